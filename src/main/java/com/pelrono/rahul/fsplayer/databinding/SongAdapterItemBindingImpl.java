/*
 * Binds one song row to its SongData and a FragmentViewModel through two click listeners. The
 * constructor maps five slots, builds listeners with source ids 1 (the row) and 2 (the option
 * button), and calls invalidateAll so the first pass attaches them. The setters only store values
 * and schedule a pass. _internalCallbackOnClick reads both fields when a click arrives, so a row
 * reused for another song sends clicks for the song set last.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.models.SongData;
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel;

/**
 * Binds one song row. A click on the row (slot 0) plays its song through onSongNameClicked; the
 * option button (slot 1) passes itself and the song to onOptionClicked.
 */
public class SongAdapterItemBindingImpl extends SongAdapterItemBinding implements com.pelrono.rahul.fsplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image, title and subtitle have ids only. They take slots 2, 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The option button, in slot 1.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public SongAdapterItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: the root in 0, the option button in 1, the image in 2, the title in 3, the
        // subtitle in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SongAdapterItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order: the image from slot 2, subTitle
        // from slot 4, title from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 1);
        // Id 2 belongs to the option button. Id 1, on mCallback14, belongs to the whole row.
        mCallback15 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit that attaches both listeners.
                mDirtyFlags = 0x4L;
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
        // Accepts BR.songData and BR.viewModel. Any other id returns false and is ignored.
        if (com.pelrono.rahul.fsplayer.BR.songData == variableId) {
            setSongData((SongData) variable);
        }
        else if (com.pelrono.rahul.fsplayer.BR.viewModel == variableId) {
            setViewModel((FragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSongData(@Nullable SongData SongData) {
        this.mSongData = SongData;
        synchronized(this) {
            // Bit 0x1 schedules a pass, but executeBindings writes no view from songData, so the
            // pass only clears the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pelrono.rahul.fsplayer.BR.songData);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // As with songData, nothing is redrawn. The new view model is used from the next
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.pelrono.rahul.fsplayer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits that are set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read mSongData and mViewModel when a click happens, so a reused row needs
        // no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
            this.mboundView1.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // songData
        SongData songData = mSongData;
        // viewModel
        FragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model drops the click. A null songData does not; it is handed to the view
        // model as is.
        if (!viewModelJavaLangObjectNull) {
            return;
        }
        // Example: tapping the option button fires mCallback15 with id 2. onOptionClicked then
        // gets that Button as callbackArg_0, along with the row's current song.
        switch(sourceId) {
            case 1: {
                viewModel.onSongNameClicked(songData);
                break;
            }
            case 2: {
                viewModel.onOptionClicked(callbackArg_0, songData);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): songData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
