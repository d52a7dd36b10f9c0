/*
 * Declares the binding for the adapter_item layout: public references to its image, container and
 * two text views, plus three bindable variables (a position, an image source string and a
 * FragmentViewModel) whose setters are abstract. Every static inflate and bind helper ends in
 * ViewDataBinding with the adapter_item resource and casts the result to this type. The getters
 * return only what the last setter stored.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel;

public abstract class AdapterItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout layout;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Boxed, so the position can be null. The implementation passes it unchanged to
     * onAdapterItemClicked.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected String mImgSrc;
    @Bindable
    protected FragmentViewModel mViewModel;

    /**
     * Keeps the views already resolved by the subclass. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected AdapterItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imageView, android.widget.LinearLayout layout, android.widget.TextView subTitle
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.subTitle = subTitle;
        this.title = title;
    }
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setImgSrc(@Nullable String ImgSrc);
    @Nullable
    public String getImgSrc() {
        return mImgSrc;
    }
    public abstract void setViewModel(@Nullable FragmentViewModel ViewModel);
    @Nullable
    public FragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdapterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return (AdapterItemBinding)android.databinding.ViewDataBinding.<AdapterItemBinding>inflateInternal(inflater, com.pelrono.rahul.fsplayer.R.layout.adapter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // No parent and no attach, so the item root comes back detached.
        return (AdapterItemBinding)android.databinding.ViewDataBinding.<AdapterItemBinding>inflateInternal(inflater, com.pelrono.rahul.fsplayer.R.layout.adapter_item, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Resolves the binding for a view already inflated from adapter_item.
        return (AdapterItemBinding)bind(bindingComponent, view, com.pelrono.rahul.fsplayer.R.layout.adapter_item);
    }
}
