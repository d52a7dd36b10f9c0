/*
 * Typed entry points for the song_adapter_item layout, one row of a song list. It holds the image,
 * title and subtitle views, plus the row's SongData and FragmentViewModel. The inflate methods
 * create a new row's views and the bind methods wrap existing ones. The subclass decides in the
 * two setters how the values reach its click handlers.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.models.SongData;
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel;

/**
 * Typed views for one row of a song list, with the row's song and the FragmentViewModel that its
 * clicks go to.
 */
public abstract class SongAdapterItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;
    @Bindable
    protected FragmentViewModel mViewModel;
    @Bindable
    protected SongData mSongData;

    /**
     * The views arrive in the order imageView, subTitle, title. The subclass must pass its slots
     * in that same order.
     */
    protected SongAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView imageView, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.subTitle = subTitle;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable FragmentViewModel viewModel);

    @Nullable
    public FragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the song and schedule a rebind. A row reused for another song gets its
     * new SongData through here.
     */
    public abstract void setSongData(@Nullable SongData songData);

    @Nullable
    public SongData getSongData() {
        // Null until setSongData has been called.
        return mSongData;
    }

    @NonNull
    public static SongAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root and attachToRoot are passed on unchanged for inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SongAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SongAdapterItemBinding>inflateInternal(inflater, R.layout.song_adapter_item, root, attachToRoot, component);
    }

    @NonNull
    public static SongAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SongAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<SongAdapterItemBinding>inflateInternal(inflater, R.layout.song_adapter_item, null, false, component);
    }

    public static SongAdapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SongAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps the views of an already inflated song_adapter_item.
        return (SongAdapterItemBinding)bind(component, view, R.layout.song_adapter_item);
    }
}
