/*
 * Binds fragment_song_list, whose only bound part is the included fragment_layout binding. The
 * constructor registers that binding as contained. After that, invalidateAll, hasPendingBindings
 * and executeBindings each pass through to it, and this binding's own dirty bit carries no work.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.R;

/**
 * Binds fragment_song_list. It has no expressions of its own; the included fragment_layout binding
 * is bound and rebound with it.
 */
public class FragmentSongListBindingImpl extends FragmentSongListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes fragment_layout, whose binding takes slot 1; the toolbar
        // takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 holds one include, named fragment_layout, which takes slot 1 and is inflated
        // from R.layout.fragment_layout.
        sIncludes.setIncludes(0,
            new String[] {"fragment_layout"},
            new int[] {1},
            new int[] {R.layout.fragment_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSongListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the included binding and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSongListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.pelrono.rahul.fsplayer.databinding.FragmentLayoutBinding) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the included binding send its rebind requests through this one. It runs before
        // invalidateAll, so the first pass covers both bindings.
        setContainedBinding(this.songListView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this call, a full invalidate would not rebind the included binding's views.
        songListView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have pending work even when this one has none.
        if (songListView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // Runs the included binding's pending work synchronously within this pass.
        executeBindingsOn(songListView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
