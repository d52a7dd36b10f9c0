/*
 * Declares the binding for the activity_audio layout: typed, non-null references to the views the
 * layout exposes, plus four bindable variables (handler activity, audio view model, fragment
 * manager and controls visibility). The setters are abstract, so a subclass decides how a change
 * is tracked and applied to the views. Every static inflate and bind helper ends in
 * ViewDataBinding with the same activity_audio resource and casts the result to this type. The
 * getters only return what the last setter stored, so each reads null until its setter has run.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel;

public abstract class ActivityAudioBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.ImageView buttonNext;
    @NonNull
    public final android.widget.ImageView buttonPlayPause;
    @NonNull
    public final android.widget.ImageView buttonPrevious;
    @NonNull
    public final android.widget.FrameLayout controlLayout;
    @NonNull
    public final android.widget.TextView currentTime;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imgalbum;
    @NonNull
    public final android.widget.TextView maxtime;
    @NonNull
    public final android.support.design.widget.NavigationView navView;
    @NonNull
    public final android.support.v4.view.ViewPager pager;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Bindable fields are written only by the subclass setters. The getters below read them back
     * unchanged.
     */
    @Bindable
    protected com.pelrono.rahul.fsplayer.views.activities.AudioActivity mHandler;
    @Bindable
    protected AudioViewModel mAudioViewModel;
    @Bindable
    protected FragmentManager mManager;
    /**
     * Boxed so it can be null. The implementation unboxes it with safeUnbox, which turns null into
     * 0, before applying it to the controls.
     */
    @Bindable
    protected Integer mPlayerControlsVisibility;

    /**
     * Receives every view already resolved from the layout and keeps it in a public final field.
     * _localFieldCount is handed unchanged to ViewDataBinding.
     */
    protected ActivityAudioBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView, android.widget.LinearLayout bottomLayout, android.widget.ImageView buttonNext
        , android.widget.ImageView buttonPlayPause, android.widget.ImageView buttonPrevious, android.widget.FrameLayout controlLayout
        , android.widget.TextView currentTime, android.support.v4.widget.DrawerLayout drawerLayout, android.widget.FrameLayout frameLayout
        , android.widget.ImageView imgalbum, android.widget.TextView maxtime, android.support.design.widget.NavigationView navView
        , android.support.v4.view.ViewPager pager, android.widget.SeekBar seekBar, android.support.design.widget.TabLayout tabLayout
        , android.widget.TextView title, android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.bottomLayout = bottomLayout;
        this.buttonNext = buttonNext;
        this.buttonPlayPause = buttonPlayPause;
        this.buttonPrevious = buttonPrevious;
        this.controlLayout = controlLayout;
        this.currentTime = currentTime;
        this.drawerLayout = drawerLayout;
        this.frameLayout = frameLayout;
        this.imgalbum = imgalbum;
        this.maxtime = maxtime;
        this.navView = navView;
        this.pager = pager;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
        this.title = title;
        this.toolbar = toolbar;
    }
    /**
     * Abstract setters leave dirty tracking and rebinding to the implementation. Each paired
     * getter just returns the stored field.
     */
    public abstract void setHandler(@Nullable com.pelrono.rahul.fsplayer.views.activities.AudioActivity Handler);
    @Nullable
    public com.pelrono.rahul.fsplayer.views.activities.AudioActivity getHandler() {
        return mHandler;
    }
    public abstract void setManager(@Nullable android.support.v4.app.FragmentManager Manager);
    @Nullable
    public android.support.v4.app.FragmentManager getManager() {
        return mManager;
    }
    public abstract void setAudioViewModel(@Nullable AudioViewModel AudioViewModel);
    @Nullable
    public AudioViewModel getAudioViewModel() {
        return mAudioViewModel;
    }
    public abstract void setPlayerControlsVisibility(@Nullable Integer PlayerControlsVisibility);
    @Nullable
    public Integer getPlayerControlsVisibility() {
        return mPlayerControlsVisibility;
    }

    /**
     * Delegates to the four-argument form, using DataBindingUtil's default binding component.
     */
    @NonNull
    public static ActivityAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates activity_audio and creates its binding together. attachToRoot
     * follows LayoutInflater rules: when true, the new hierarchy is added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return (ActivityAudioBinding)android.databinding.ViewDataBinding.<ActivityAudioBinding>inflateInternal(inflater, com.pelrono.rahul.fsplayer.R.layout.activity_audio, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attach, through the two-argument overload and the default
     * component.
     */
    @NonNull
    public static ActivityAudioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // With a null parent and false, the returned root view is detached, and no parent supplies
        // its layout params.
        return (ActivityAudioBinding)android.databinding.ViewDataBinding.<ActivityAudioBinding>inflateInternal(inflater, com.pelrono.rahul.fsplayer.R.layout.activity_audio, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_audio. Uses the default component.
     */
    @NonNull
    public static ActivityAudioBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAudioBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Looks up the binding for view under the activity_audio layout id and casts it to this
        // type.
        return (ActivityAudioBinding)bind(bindingComponent, view, com.pelrono.rahul.fsplayer.R.layout.activity_audio);
    }
}
