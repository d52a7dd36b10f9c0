/*
 * Implements the adapter_item binding, in which one click listener on the inner layout reports the
 * item's position to the current FragmentViewModel. The position and view-model setters mark dirty
 * bits and request a rebind, but executeBindings acts only on the full-rebind bit, which attaches
 * that listener. Because the click handler reads both values when the click happens, later setter
 * calls still take effect without any view update.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel;

public class AdapterItemBindingImpl extends AdapterItemBinding implements com.pelrono.rahul.fsplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Untagged ids imageView, title and subTitle go to slots 2 to 4 of the five-slot bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrono.rahul.fsplayer.R.id.imageView, 2);
        sViewsWithIds.put(com.pelrono.rahul.fsplayer.R.id.title, 3);
        sViewsWithIds.put(com.pelrono.rahul.fsplayer.R.id.subTitle, 4);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public AdapterItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no observable fields, and
        // onFieldChange accordingly returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.layout.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so later lookups on the view return it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8 so the first pass installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 6, 5 and 8 select position, view model and image source. Any other id returns false.
        if (6 == variableId) {
            setPosition((Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((FragmentViewModel) variable);
        }
        else if (8 == variableId) {
            setImgSrc((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Flag 0x1 is not tested in executeBindings. A new position matters only because the
            // click handler reads mPosition when the click happens.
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
    @Override
    public void setImgSrc(@Nullable String ImgSrc) {
        // Only stores the string. No view reads it in this binding.
        this.mImgSrc = ImgSrc;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel viewModel = mViewModel;

        // Mask 0x8 matches only a full pass, so the listener is installed once and kept.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layout.setOnClickListener(mCallback3);
        }
    }
    /**
     * sourceId is not checked, since one listener exists. A null view model turns the click into a
     * no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // viewModel
        com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAdapterItemClicked(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): all
    flag mapping end*/
}
