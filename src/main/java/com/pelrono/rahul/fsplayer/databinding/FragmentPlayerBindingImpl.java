/*
 * Binds the player screen to a PlayerViewModel. Four observable strings (maxTime, songTitle,
 * currentTime, currentPlayingSongNumber) feed four TextViews, the seek bar's progress goes to
 * onSeekTimeChanged, and eight clickable views call click handlers. A long mDirtyFlags bitmask
 * records what changed: setViewModel, observable callbacks through onFieldChange and invalidateAll
 * each set bits and request a rebind. executeBindings later takes and clears the mask under the
 * lock and refreshes only the views whose masks overlap it. Clicks go through
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.viewmodels.PlayerViewModel;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding implements com.pelrono.rahul.fsplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView and imageViewGif have no binding expressions, so they are found by id and take
        // slots 14 and 15.
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.image_view_gif, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * One listener instance is cached for the life of the binding and handed the current view
     * model on each rebind.
     */
    @Nullable
    private OnProgressChangedImpl mViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;

    public FragmentPlayerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: slot 0 is the root RelativeLayout, and slots 1 to 15 hold the views
        // passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding can watch; registration ids 0 to 3 match
        // the cases in onFieldChange. Slot order differs from field order: for example, buttonBack
        // is slot 1, songNumber is slot 2 and title is slot 13.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared on each mapped view except imageView and imageViewGif, which were found
        // by id.
        this.buttonBack.setTag(null);
        this.buttonFavorite.setTag(null);
        this.buttonNext.setTag(null);
        this.buttonNoRepeat.setTag(null);
        this.buttonPlayPause.setTag(null);
        this.buttonPrevious.setTag(null);
        this.currentTime.setTag(null);
        this.equalizer.setTag(null);
        this.maxTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.share.setTag(null);
        this.songNumber.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 8);
        mCallback29 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 6);
        // Called last so that all views and listeners exist before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5 (0x20), but every block in executeBindings tests a mask
                // containing 0x20, so a full invalidation refreshes all text, the seek listener
                // and the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // A value of another type fails the cast with ClassCastException; any other id leaves
            // the binding untouched and returns false.
            setViewModel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 appears in the masks 0x31, 0x32, 0x34, 0x38 and 0x30, so a new view model
            // re-reads all four observables and the seek listener but leaves the click listeners
            // alone.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property id 5 changed, before the rebind is
        // requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 is maxTime, 1
        // songTitle, 2 currentTime and 3 currentPlayingSongNumber. Returning true reports that a
        // dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaxTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSongTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentPlayingSongNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelMaxTime(android.databinding.ObservableField<java.lang.String> ViewModelMaxTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 is tested only by the 0x31 masks, so just maxTime is re-read and its
                    // TextView updated; other fieldIds return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSongTitle(android.databinding.ObservableField<java.lang.String> ViewModelSongTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 triggers only the 0x32 blocks, which refresh title.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTime(android.databinding.ObservableField<java.lang.String> ViewModelCurrentTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 triggers only the 0x34 blocks, which refresh currentTime.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPlayingSongNumber(android.databinding.ObservableField<java.lang.String> ViewModelCurrentPlayingSongNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x8 triggers only the 0x38 blocks, which refresh songNumber.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // set marks new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMaxTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMaxTime = null;
        java.lang.String viewModelSongTitleGet = null;
        com.pelrono.rahul.fsplayer.viewmodels.PlayerViewModel viewModel = mViewModel;
        java.lang.String viewModelCurrentTimeGet = null;
        OnProgressChangedImpl viewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentTime = null;
        java.lang.String viewModelCurrentPlayingSongNumberGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSongTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentPlayingSongNumber = null;

        // 0x31 combines maxTime (0x1), viewModel (0x10) and full invalidation (0x20). After
        // setViewModel the mask is 0x10, and 0x10 & 0x31 is nonzero, so this block runs.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.maxTime
                    viewModelMaxTime = viewModel.getMaxTime();
                }
                // Runs even when viewModelMaxTime is null, so the listener on any observable
                // registered earlier under id 0 is dropped and the new one, if any, is registered.
                updateRegistration(0, viewModelMaxTime);


                // With no view model or no observable, viewModelMaxTimeGet stays null and that
                // null goes to setText.
                if (viewModelMaxTime != null) {
                    // read viewModel.maxTime.get()
                    viewModelMaxTimeGet = viewModelMaxTime.get();
                }
        }
        // Follows the maxTime pattern for songTitle, using registration id 1 and bit 0x2.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.songTitle
                    viewModelSongTitle = viewModel.getSongTitle();
                }
                updateRegistration(1, viewModelSongTitle);


                if (viewModelSongTitle != null) {
                    // read viewModel.songTitle.get()
                    viewModelSongTitleGet = viewModelSongTitle.get();
                }
        }
        // Uses registration id 2 and bit 0x4 for currentTime.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentTime
                    viewModelCurrentTime = viewModel.getCurrentTime();
                }
                updateRegistration(2, viewModelCurrentTime);


                if (viewModelCurrentTime != null) {
                    // read viewModel.currentTime.get()
                    viewModelCurrentTimeGet = viewModelCurrentTime.get();
                }
        }
        // Uses registration id 3 and bit 0x8 for currentPlayingSongNumber.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentPlayingSongNumber
                    viewModelCurrentPlayingSongNumber = viewModel.getCurrentPlayingSongNumber();
                }
                updateRegistration(3, viewModelCurrentPlayingSongNumber);


                if (viewModelCurrentPlayingSongNumber != null) {
                    // read viewModel.currentPlayingSongNumber.get()
                    viewModelCurrentPlayingSongNumberGet = viewModelCurrentPlayingSongNumber.get();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // Reuses one OnProgressChangedImpl per binding and points it at the current view
                // model instead of allocating a listener each pass; inside this null check,
                // setValue returns the instance.
                if (viewModel != null) {
                    // read viewModel::onSeekTimeChanged
                    viewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mViewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(viewModel));
                }
        }
        // Only flag 5 reaches here, so click listeners are attached on invalidation. They need no
        // refresh on a view model change, because each click reads mViewModel afresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonBack.setOnClickListener(mCallback26);
            this.buttonFavorite.setOnClickListener(mCallback29);
            this.buttonNext.setOnClickListener(mCallback32);
            this.buttonNoRepeat.setOnClickListener(mCallback33);
            this.buttonPlayPause.setOnClickListener(mCallback31);
            this.buttonPrevious.setOnClickListener(mCallback30);
            this.equalizer.setOnClickListener(mCallback28);
            this.share.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentTime, viewModelCurrentTimeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxTime, viewModelMaxTimeGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the progress callback is supplied; the start-tracking, stop-tracking and
            // inverse listeners are null. With no view model set, the progress argument is null
            // too.
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch) null, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch) null, viewModelOnSeekTimeChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (android.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.songNumber, viewModelCurrentPlayingSongNumberGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelSongTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reading mViewModel once per click means a view model set after the listeners were
        // attached still receives clicks; with none set, the click does nothing.
        PlayerViewModel viewModel = mViewModel;
        // Ids map to views as follows: 1 buttonBack, 2 share, 3 equalizer, 4 buttonFavorite, 5
        // buttonPrevious, 6 buttonPlayPause, 7 buttonNext, 8 buttonNoRepeat.
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onShareClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onEqualizerClick();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onFavoriteClick();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onPreviousClick();
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.onPlayPauseClick();
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    viewModel.onPlayTypeClick();
                }
                break;
            }
        }
    }
    // callback impls
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.maxTime
        flag 1 (0x2L): viewModel.songTitle
        flag 2 (0x4L): viewModel.currentTime
        flag 3 (0x8L): viewModel.currentPlayingSongNumber
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
public static class OnProgressChangedImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged {
    /**
     * The view model that progress events are forwarded to; setValue replaces it on each rebind.
     */
    private com.pelrono.rahul.fsplayer.viewmodels.PlayerViewModel value;
    public OnProgressChangedImpl setValue(com.pelrono.rahul.fsplayer.viewmodels.PlayerViewModel value) {
        this.value = value;
        // Returning null when no view model is given means the caller passes no progress listener
        // rather than one with nothing to forward to.
        return this.value == null ? null : this;
    }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            // Needs value to be non-null. The binding hands this object out only after setValue
            // returned it, which happens only for a non-null view model; the SeekBar, progress and
            // from-user flag pass through unchanged.
            this.value.onSeekTimeChanged(arg0, arg1, arg2);
        }
}
}
