/*
 * Typed entry points for the fragment_theme layout, holding its toolbar and the ThemeViewModel set
 * on it. The inflate methods create the layout's views and the bind methods wrap existing ones.
 * The subclass fills the toolbar through the protected constructor, and its setViewModel decides
 * how a new view model reaches the click handlers.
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

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.viewmodels.ThemeViewModel;

/**
 * Typed handle for the fragment_theme layout: its toolbar and the ThemeViewModel that the six theme
 * images report their clicks to.
 */
public abstract class FragmentThemeBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @Bindable
    protected ThemeViewModel mViewModel;

    protected FragmentThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ThemeViewModel viewModel);

    @Nullable
    public ThemeViewModel getViewModel() {
        // Returns the last value set, or null before any setViewModel call.
        return mViewModel;
    }

    @NonNull
    public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is passed on to inflateInternal. The overloads without it use
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.fragment_theme, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root itself.
        return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.fragment_theme, null, false, component);
    }

    public static FragmentThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentThemeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps the views of an already inflated fragment_theme.
        return (FragmentThemeBinding)bind(component, view, R.layout.fragment_theme);
    }
}
