/*
 * Typed entry points for the fragment_song_list layout, holding its toolbar and the binding of the
 * included fragment_layout. The static inflate methods create the layout's views, and the bind
 * methods wrap views that already exist; all of them return the result as this type. The subclass
 * fills the final fields through the protected constructor.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrono.rahul.fsplayer.R;

/**
 * Typed handle for the fragment_song_list layout: its toolbar and the included fragment_layout,
 * whose binding holds the song list's RecyclerView. It has no bindable variables.
 */
public abstract class FragmentSongListBinding extends ViewDataBinding {
    /**
     * This is the binding of the included layout, not a View. Its own views are reached through
     * it.
     */
    @NonNull
    public final FragmentLayoutBinding songListView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * _localFieldCount is the number of observables the subclass watches. For this layout it is
     * zero.
     */
    protected FragmentSongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FragmentLayoutBinding songListView, android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.songListView = songListView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. The overloads that take an explicit component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSongListBinding>inflateInternal(inflater, R.layout.fragment_song_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentSongListBinding>inflateInternal(inflater, R.layout.fragment_song_list, null, false, component);
    }

    public static FragmentSongListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSongListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to the views of an already inflated fragment_song_list instead of inflating new
        // ones.
        return (FragmentSongListBinding)bind(component, view, R.layout.fragment_song_list);
    }
}
