/*
 * Base type for the sleep-timer screen's binding. It stores eleven views (a manual-time EditText,
 * nine RadioButtons and a Toolbar) alongside an optional SleepTimeViewModel, and provides static
 * inflate and bind factories for R.layout.fragment_set_sleep_timer. Factory overloads that lack a
 * component pass DataBindingUtil's default component on to the overloads that take one. Those
 * overloads hand the layout id to ViewDataBinding.inflateInternal or bind. A concrete subclass
 * must implement setViewModel and resolve the views it gives to the constructor.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.viewmodels.SleepTimeViewModel;

public abstract class FragmentSetSleepTimerBinding extends android.databinding.ViewDataBinding {

    @android.databinding.Bindable
    protected SleepTimeViewModel mViewModel;
    public final android.widget.EditText editTextManualTime;
    public final android.widget.RadioButton radioButton;
    public final android.widget.RadioButton radioButtonFive;
    public final android.widget.RadioButton radioButtonFour;
    public final android.widget.RadioButton radioButtonManualTime;
    public final android.widget.RadioButton radioButtonOne;
    public final android.widget.RadioButton radioButtonSeven;
    public final android.widget.RadioButton radioButtonSix;
    public final android.widget.RadioButton radioButtonThree;
    public final android.widget.RadioButton radioButtonTwo;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Views arrive already resolved from the layout; localFieldCount is forwarded so the base
     * class knows how many observables it may register.
     */
    protected FragmentSetSleepTimerBinding(Object bindingComponent, View root, int localFieldCount,
    android.widget.EditText editTextManualTime, android.widget.RadioButton radioButton, android.widget.RadioButton radioButtonFive, android.widget.RadioButton radioButtonFour, android.widget.RadioButton radioButtonManualTime, android.widget.RadioButton radioButtonOne, android.widget.RadioButton radioButtonSeven, android.widget.RadioButton radioButtonSix, android.widget.RadioButton radioButtonThree, android.widget.RadioButton radioButtonTwo, android.support.v7.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.editTextManualTime = editTextManualTime;
        this.radioButton = radioButton;
        this.radioButtonFive = radioButtonFive;
        this.radioButtonFour = radioButtonFour;
        this.radioButtonManualTime = radioButtonManualTime;
        this.radioButtonOne = radioButtonOne;
        this.radioButtonSeven = radioButtonSeven;
        this.radioButtonSix = radioButtonSix;
        this.radioButtonThree = radioButtonThree;
        this.radioButtonTwo = radioButtonTwo;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the view model and schedule a rebind of whatever views depend on it.
     */
    public abstract void setViewModel(@Nullable SleepTimeViewModel viewModel);

    @Nullable
    public SleepTimeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSetSleepTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which avoids the deprecated overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSetSleepTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return android.databinding.ViewDataBinding.<FragmentSetSleepTimerBinding>inflateInternal(inflater, R.layout.fragment_set_sleep_timer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSetSleepTimerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSetSleepTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so no parent layout params are applied and the caller must add
        // the root view itself.
        return android.databinding.ViewDataBinding.<FragmentSetSleepTimerBinding>inflateInternal(inflater, R.layout.fragment_set_sleep_timer, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSetSleepTimerBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSetSleepTimerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast presumes the view came from fragment_set_sleep_timer, since the library chooses
        // the binding class by layout id.
        return (FragmentSetSleepTimerBinding)bind(bindingComponent, view, R.layout.fragment_set_sleep_timer);
    }
}
