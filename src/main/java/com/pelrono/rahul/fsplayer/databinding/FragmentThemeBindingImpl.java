/*
 * Binds the theme screen to a ThemeViewModel through click listeners only. The constructor maps
 * eight slots and builds one listener per theme image, with source ids 1 to 6. It then calls
 * invalidateAll, whose bit makes executeBindings attach those listeners. Clicks go through
 * _internalCallbackOnClick, which reads mViewModel at that moment. So setViewModel just stores the
 * value, and the next click uses it without any listener being attached again.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.viewmodels.ThemeViewModel;

/**
 * Binds fragment_theme. Each of the six theme images (slots 1 to 6) calls onImageClick with its own
 * theme index, 0 to 5.
 */
public class FragmentThemeBindingImpl extends FragmentThemeBinding implements com.pelrono.rahul.fsplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar has an id without a binding expression. It sits in slot 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The theme images are in slots 1 to 6, and each carries only a click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public FragmentThemeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: the root in 0, the six images in 1 to 6, the toolbar in 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentThemeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 1);
        // Source id n stands for theme index n minus 1. For example, mCallback9 (id 2) on the
        // second image calls onImageClick(1).
        mCallback9 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the full-pass bit. With it set, executeBindings attaches all six
                // listeners.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted. Other ids return false and change nothing.
        if (com.pelrono.rahul.fsplayer.BR.viewModel == variableId) {
            setViewModel((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ThemeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a pass, but executeBindings has nothing to redo for it. The
            // listeners already in place read the new value on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pelrono.rahul.fsplayer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits that are set while the pass runs for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners read mViewModel when a click happens, so they are set on a full pass
        // only.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback11);
            this.mboundView5.setOnClickListener(mCallback12);
            this.mboundView6.setOnClickListener(mCallback13);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ThemeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model, clicks on the images are ignored.
        if (!viewModelJavaLangObjectNull) {
            return;
        }
        // Example: the fourth image (mboundView4, mCallback11, id 4) calls onImageClick(3). Source
        // ids outside 1 to 6 do nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onImageClick(0);
                break;
            }
            case 2: {
                viewModel.onImageClick(1);
                break;
            }
            case 3: {
                viewModel.onImageClick(2);
                break;
            }
            case 4: {
                viewModel.onImageClick(3);
                break;
            }
            case 5: {
                viewModel.onImageClick(4);
                break;
            }
            case 6: {
                viewModel.onImageClick(5);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
