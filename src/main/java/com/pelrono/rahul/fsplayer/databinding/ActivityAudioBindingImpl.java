/*
 * Implements the activity_audio binding by mapping layout views into fields, recording which
 * inputs changed in a bit mask, and pushing only the affected values to the views in
 * executeBindings. Setters and observable-field callbacks OR bits into mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings takes and clears the mask at once, reads the
 * view model's maxTime and currentTime observables, registers them for change callbacks, then
 * applies text, visibility, pager and seek-bar wiring. Clicks arrive at _internalCallbackOnClick
 * with a numeric source id and are forwarded to the current view model, while
 * OnProgressChangedImpl relays seek-bar progress to that same model.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel;

public class ActivityAudioBindingImpl extends ActivityAudioBinding implements com.pelrono.rahul.fsplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array. This puts
     * toolbar, drawer, navigation view, frame, bottom layout, title and ad view at indexes 11 to
     * 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrono.rahul.fsplayer.R.id.toolbar, 11);
        sViewsWithIds.put(com.pelrono.rahul.fsplayer.R.id.drawerLayout, 12);
        sViewsWithIds.put(com.pelrono.rahul.fsplayer.R.id.nav_view, 13);
        sViewsWithIds.put(com.pelrono.rahul.fsplayer.R.id.frame_layout, 14);
        sViewsWithIds.put(com.pelrono.rahul.fsplayer.R.id.bottomLayout, 15);
        sViewsWithIds.put(com.pelrono.rahul.fsplayer.R.id.title, 16);
        sViewsWithIds.put(com.pelrono.rahul.fsplayer.R.id.adView, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Cached adapter reused across rebinds. executeBindings creates it once and afterwards only
     * points it at the current view model.
     */
    private OnProgressChangedImpl mAudioViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;

    /**
     * mapBindings walks root and fills an 18-slot array. Tagged views take the index from their
     * binding tag, and untagged ids take the slot listed in sViewsWithIds.
     */
    public ActivityAudioBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAudioBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 and 1 for the maxTime and
        // currentTime observables registered in executeBindings. The array indexes here must match
        // the layout tags and sViewsWithIds.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.widget.DrawerLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.support.design.widget.NavigationView) bindings[13]
            , (android.support.v4.view.ViewPager) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.support.design.widget.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.support.v7.widget.Toolbar) bindings[11]
            );
        // The binding tags were only needed by mapBindings to find these views, so they are
        // cleared once mapped.
        this.buttonNext.setTag(null);
        this.buttonPlayPause.setTag(null);
        this.buttonPrevious.setTag(null);
        this.controlLayout.setTag(null);
        this.currentTime.setTag(null);
        this.imgalbum.setTag(null);
        this.maxtime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        this.seekBar.setTag(null);
        this.tabLayout.setTag(null);
        // Tags root with this binding so later lookups on the view return it. Each listener
        // created next carries a source id: 1 album art, 2 previous, 3 play/pause, 4 next. These
        // ids match the cases in _internalCallbackOnClick and the views they are attached to in
        // executeBindings.
        setRootTag(root);
        // listeners
        mCallback6 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 2);
        // Leaves only the 0x40 "all" bit set, so the first executeBindings runs every branch,
        // including the one-time listener and tab wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings,
                // so this single bit forces a full pass.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((com.pelrono.rahul.fsplayer.views.activities.AudioActivity) variable);
        }
        else if (4 == variableId) {
            setManager((android.support.v4.app.FragmentManager) variable);
        }
        else if (7 == variableId) {
            setAudioViewModel((AudioViewModel) variable);
        }
        else if (9 == variableId) {
            setPlayerControlsVisibility((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.pelrono.rahul.fsplayer.views.activities.AudioActivity Handler) {
        // Flag 0x4 appears only in mask 0x44, so a new handler rebuilds just the pager adapter.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind then schedules
        // the view update.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setManager(@Nullable android.support.v4.app.FragmentManager Manager) {
        // Only stores the manager. executeBindings reads no manager value, so no flag is set and
        // no rebind is requested.
        this.mManager = Manager;
    }
    @Override
    public void setAudioViewModel(@Nullable AudioViewModel AudioViewModel) {
        this.mAudioViewModel = AudioViewModel;
        synchronized(this) {
            // Flag 0x10 is in masks 0x53, 0x51, 0x50 and 0x52. A new view model therefore re-reads
            // and re-registers both time observables and retargets the seek listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPlayerControlsVisibility(@Nullable Integer PlayerControlsVisibility) {
        this.mPlayerControlsVisibility = PlayerControlsVisibility;
        synchronized(this) {
            // Flag 0x20 is only in mask 0x60, so only the controls visibility is reapplied.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for maxTime, 1 for currentTime.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioViewModelMaxTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAudioViewModelCurrentTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioViewModelMaxTime(android.databinding.ObservableField<java.lang.String> AudioViewModelMaxTime, int fieldId) {
        // ObservableField.set notifies with field id 0. That sets flag 0x1, which refreshes only
        // the maxtime text. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioViewModelCurrentTime(android.databinding.ObservableField<java.lang.String> AudioViewModelCurrentTime, int fieldId) {
        // Same pattern as maxTime, but flag 0x2 limits the refresh to the currentTime text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A setter that runs during binding sets new bits
            // and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioViewModelMaxTimeGet = null;
        android.databinding.ObservableField<java.lang.String> audioViewModelCurrentTime = null;
        java.lang.String audioViewModelCurrentTimeGet = null;
        com.pelrono.rahul.fsplayer.views.activities.AudioActivity handler = mHandler;
        com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel audioViewModel = mAudioViewModel;
        OnProgressChangedImpl audioViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        android.databinding.ObservableField<java.lang.String> audioViewModelMaxTime = null;
        java.lang.Integer playerControlsVisibility = mPlayerControlsVisibility;
        int playerControlsVisibilityUnboxed = 0;

        // 0x53 is the union of the three view-model branches below. For example, a currentTime
        // change sets 0x2, which passes 0x53 and 0x52 but not 0x51 or 0x50, so only the current
        // time is re-read.
        if ((dirtyFlags & 0x53L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {

                if (audioViewModel != null) {
                    // read audioViewModel.maxTime
                    audioViewModelMaxTime = audioViewModel.getMaxTime();
                }
                // Called even with null, so an observable from an earlier view model is
                // unregistered. Slot 0 routes later changes to onChangeAudioViewModelMaxTime.
                updateRegistration(0, audioViewModelMaxTime);


                if (audioViewModelMaxTime != null) {
                    // read audioViewModel.maxTime.get()
                    audioViewModelMaxTimeGet = audioViewModelMaxTime.get();
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {

                // With a null view model the listener stays null, and the seek bar is then left
                // without progress handling. Otherwise the cached impl is created once and pointed
                // at the current model.
                if (audioViewModel != null) {
                    // read audioViewModel == null ? null : audioViewModel::onSeekTimeChanged
                    audioViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mAudioViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mAudioViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mAudioViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(audioViewModel));
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (audioViewModel != null) {
                    // read audioViewModel.currentTime
                    audioViewModelCurrentTime = audioViewModel.getCurrentTime();
                }
                // Slot 1 routes currentTime changes to onChangeAudioViewModelCurrentTime. As
                // above, a null value drops the old registration.
                updateRegistration(1, audioViewModelCurrentTime);


                if (audioViewModelCurrentTime != null) {
                    // read audioViewModel.currentTime.get()
                    audioViewModelCurrentTimeGet = audioViewModelCurrentTime.get();
                }
            }
        }
        // safeUnbox yields 0 for a null Integer instead of throwing.
        if ((dirtyFlags & 0x60L) != 0) {

                // read android.databinding.ViewDataBinding.safeUnbox(playerControlsVisibility)
                playerControlsVisibilityUnboxed = android.databinding.ViewDataBinding.safeUnbox(playerControlsVisibility);
        }
        // Runs only on a full pass. The click listeners and the tab-to-pager link depend on no
        // variable, so they are set once.
        if ((dirtyFlags & 0x40L) != 0) {

                this.buttonNext.setOnClickListener(mCallback7);
                this.buttonPlayPause.setOnClickListener(mCallback6);
                this.buttonPrevious.setOnClickListener(mCallback5);
                this.imgalbum.setOnClickListener(mCallback4);
                com.pelrono.rahul.fsplayer.utils.CustomBindingAdapterKt.bindViewPagerTabs(this.tabLayout, this.pager);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.pelrono.rahul.fsplayer.utils.CustomBindingAdapterKt.playerControlsVisibility(this.controlLayout, playerControlsVisibilityUnboxed);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentTime, audioViewModelCurrentTimeGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxtime, audioViewModelMaxTimeGet);
        }
        // Mask 0x44 means the pager adapter is rebuilt from the handler only on a full pass or
        // after setHandler.
        if ((dirtyFlags & 0x44L) != 0) {

            com.pelrono.rahul.fsplayer.utils.CustomBindingAdapterKt.bindViewPagerAdapter(this.pager, handler);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Only the progress callback is supplied. The start-tracking, stop-tracking and
            // inverse-binding listeners are passed as null.
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, audioViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (android.databinding.InverseBindingListener)null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mAudioViewModel into a local once, so a concurrent setter cannot change
        // it between the null check and the call. With a null view model the click does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // audioViewModel
                com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel audioViewModel = mAudioViewModel;
                // audioViewModel != null
                boolean audioViewModelJavaLangObjectNull = false;



                audioViewModelJavaLangObjectNull = (audioViewModel) != (null);
                if (audioViewModelJavaLangObjectNull) {


                    audioViewModel.onPlayPauseClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // audioViewModel
                com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel audioViewModel = mAudioViewModel;
                // audioViewModel != null
                boolean audioViewModelJavaLangObjectNull = false;



                audioViewModelJavaLangObjectNull = (audioViewModel) != (null);
                if (audioViewModelJavaLangObjectNull) {


                    audioViewModel.onAlbumArtClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // audioViewModel
                com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel audioViewModel = mAudioViewModel;
                // audioViewModel != null
                boolean audioViewModelJavaLangObjectNull = false;



                audioViewModelJavaLangObjectNull = (audioViewModel) != (null);
                if (audioViewModelJavaLangObjectNull) {


                    audioViewModel.onNextClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // audioViewModel
                com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel audioViewModel = mAudioViewModel;
                // audioViewModel != null
                boolean audioViewModelJavaLangObjectNull = false;



                audioViewModelJavaLangObjectNull = (audioViewModel) != (null);
                if (audioViewModelJavaLangObjectNull) {


                    audioViewModel.onPreviousClick();
                }
                break;
            }
        }
    }
    /**
     * Relays seek-bar progress events to AudioViewModel.onSeekTimeChanged. setValue returns null
     * for a null model, so the caller then attaches no listener.
     */
    public static class OnProgressChangedImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel value;
        public OnProgressChangedImpl setValue(com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1,boolean arg2) {
            this.value.onSeekTimeChanged(arg0, arg1,arg2); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioViewModel.maxTime
        flag 1 (0x2L): audioViewModel.currentTime
        flag 2 (0x4L): handler
        flag 4 (0x10L): audioViewModel
        flag 5 (0x20L): playerControlsVisibility
        flag 6 (0x40L): all
    flag mapping end*/
}
