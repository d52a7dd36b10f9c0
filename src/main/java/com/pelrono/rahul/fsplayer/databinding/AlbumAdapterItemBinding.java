/*
 * Declares the binding for one album list item. It exposes the item's image, container and two
 * text views, and holds four bindable values: a FragmentViewModel, a position, an image source
 * string and a visibility integer. A subclass stores these values through the abstract setters.
 * Callers get an instance from an inflate method, which inflates R.layout.album_adapter_item, or
 * from bind for a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component. Each getter returns whatever its setter last stored, so it
 * is null until that setter runs.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel;

public abstract class AlbumAdapterItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtCount;
    /**
     * These are protected so the concrete subclass can write them in its setters; the getters
     * below only read them back.
     */
    @Bindable
    protected FragmentViewModel mViewModel;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected String mImgSrc;
    @Bindable
    protected Integer mVisibility;

    /**
     * The subclass passes in child views it has already located; _localFieldCount tells the base
     * class how many observable fields it will register for change callbacks.
     */
    protected AlbumAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView imageView1, LinearLayout layout1, TextView title, TextView txtCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.layout1 = layout1;
        this.title = title;
        this.txtCount = txtCount;
    }

    public abstract void setViewModel(@Nullable FragmentViewModel viewModel);

    @Nullable
    public FragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setImgSrc(@Nullable String imgSrc);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public String getImgSrc() {
        return mImgSrc;
    }

    public abstract void setVisibility(@Nullable Integer visibility);

    @Nullable
    public Integer getVisibility() {
        return mVisibility;
    }

    @NonNull
    public static AlbumAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlbumAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlbumAdapterItemBinding>inflateInternal(inflater, R.layout.album_adapter_item, root, attachToRoot, component);
    }

    @NonNull
    public static AlbumAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlbumAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root gets no layout params from
        // a container until the caller adds it somewhere.
        return ViewDataBinding.<AlbumAdapterItemBinding>inflateInternal(inflater, R.layout.album_adapter_item, null, false, component);
    }

    public static AlbumAdapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlbumAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from album_adapter_item; the cast only
        // narrows the return type.
        return (AlbumAdapterItemBinding)bind(component, view, R.layout.album_adapter_item);
    }
}
