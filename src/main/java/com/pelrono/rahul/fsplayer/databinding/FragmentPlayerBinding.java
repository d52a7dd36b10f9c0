/*
 * Base type for the player screen's binding. It holds fifteen view references and the
 * PlayerViewModel that drives them, and offers static factories that inflate or bind
 * R.layout.fragment_player. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the versions that take one. Those versions
 * call ViewDataBinding.inflateInternal or the library's bind with the layout id. Subclasses supply
 * setViewModel and pass the resolved views to the constructor.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.viewmodels.PlayerViewModel;

public abstract class FragmentPlayerBinding extends android.databinding.ViewDataBinding {

    /**
     * Holds the bound view model, which may be null; it is written only through a subclass's
     * setViewModel.
     */
    @android.databinding.Bindable
    protected PlayerViewModel mViewModel;
    public final android.widget.Button buttonBack;
    public final android.widget.ImageView buttonFavorite;
    public final android.widget.ImageView buttonNext;
    public final android.widget.ImageView buttonNoRepeat;
    public final android.widget.ImageView buttonPlayPause;
    public final android.widget.ImageView buttonPrevious;
    public final android.widget.TextView currentTime;
    public final android.widget.Button equalizer;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageViewGif;
    public final android.widget.TextView maxTime;
    public final android.widget.SeekBar seekBar;
    public final android.widget.Button share;
    public final android.widget.TextView songNumber;
    public final android.widget.TextView title;

    /**
     * localFieldCount tells the base class how many observable fields this binding can register
     * listeners on; the views arrive already resolved and are kept in final fields.
     */
    protected FragmentPlayerBinding(Object bindingComponent, View root, int localFieldCount,
    android.widget.Button buttonBack, android.widget.ImageView buttonFavorite, android.widget.ImageView buttonNext, android.widget.ImageView buttonNoRepeat, android.widget.ImageView buttonPlayPause, android.widget.ImageView buttonPrevious, android.widget.TextView currentTime, android.widget.Button equalizer, android.widget.ImageView imageView, android.widget.ImageView imageViewGif, android.widget.TextView maxTime, android.widget.SeekBar seekBar, android.widget.Button share, android.widget.TextView songNumber, android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonFavorite = buttonFavorite;
        this.buttonNext = buttonNext;
        this.buttonNoRepeat = buttonNoRepeat;
        this.buttonPlayPause = buttonPlayPause;
        this.buttonPrevious = buttonPrevious;
        this.currentTime = currentTime;
        this.equalizer = equalizer;
        this.imageView = imageView;
        this.imageViewGif = imageViewGif;
        this.maxTime = maxTime;
        this.seekBar = seekBar;
        this.share = share;
        this.songNumber = songNumber;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

    @Nullable
    public PlayerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so this is the overload to call when no custom
        // component is needed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
        // only supplies layout params.
        return android.databinding.ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return android.databinding.ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPlayerBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlayerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_player, since the library picks the
        // binding class from that layout id.
        return (FragmentPlayerBinding)bind(bindingComponent, view, R.layout.fragment_player);
    }
}
