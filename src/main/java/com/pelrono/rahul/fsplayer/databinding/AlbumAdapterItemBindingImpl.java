/*
 * Concrete binding for the album list item: it locates the item's views, records pending work in a
 * bit mask, and in executeBindings attaches one click listener to the root card view. The
 * constructor maps the views, creates the click callback and calls invalidateAll, which schedules
 * the first binding pass. A click arrives in _internalCallbackOnClick, which passes the current
 * position to the view model. setPosition and setViewModel set dirty bits and request a rebind;
 * setImgSrc and setVisibility only store their values.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel;

public class AlbumAdapterItemBindingImpl extends AlbumAdapterItemBinding implements com.pelrono.rahul.fsplayer.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array that mapBindings fills; slot 0 is the root
     * card, which has no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 1);
        sViewsWithIds.put(R.id.imageView1, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.txtCount, 4);
    }
    /**
     * Bits: 0x1 position changed, 0x2 view model changed, 0x10 full rebind. It starts with every
     * bit set, so hasPendingBindings is true until the constructor's invalidateAll narrows it to
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    private final android.view.View.OnClickListener mCallback34;

    public AlbumAdapterItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlbumAdapterItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick receives when the card is clicked.
        mCallback34 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits already pending are replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x10L;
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
        // Any id not handled here returns false, telling the caller this layout has no such
        // variable.
        if (6 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((FragmentViewModel) variable);
        }
        else if (8 == variableId) {
            setImgSrc((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setVisibility((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only records the value for getImgSrc. No dirty bit is set and no rebind follows;
     * setVisibility behaves the same way.
     */
    @Override
    public void setImgSrc(@Nullable java.lang.String ImgSrc) {
        this.mImgSrc = ImgSrc;
    }
    @Override
    public void setVisibility(@Nullable java.lang.Integer Visibility) {
        this.mVisibility = Visibility;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter running at the same time sets its
        // bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPosition = mPosition;
        FragmentViewModel viewModel = mViewModel;

        // Example: after construction the mask is 0x10, so the first pass attaches the listener. A
        // later setPosition leaves only 0x1, and the listener is not attached again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback34);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Position and model are read at click time, so the reported position is the latest one
        // set even without a binding pass. A null position is passed on as null, and a click with
        // no view model does nothing.
        java.lang.Integer viewModelPosition = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        FragmentViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAdapterItemClicked(viewModelPosition);
        }
    }
}
