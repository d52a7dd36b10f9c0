/*
 * Declares the binding for the equalizer screen. It exposes the screen's views, among them five
 * VerticalSeekBars and five numbered text views, two AnalogController views, a line chart, a
 * preset spinner, a back button and an on/off switch, and holds one bindable EqualizerViewModel. A
 * subclass supplies the views through the constructor and implements setViewModel; getViewModel
 * then returns that model. Instances come from the static inflate methods for
 * R.layout.fragment_equalizer, or from bind for an existing view. The overloads without a
 * component pass DataBindingUtil's default one.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.db.chart.view.LineChartView;
import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.viewmodels.EqualizerViewModel;
import com.pelrono.rahul.fsplayer.views.customviews.AnalogController;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public abstract class FragmentEqualizerBinding extends ViewDataBinding {
    @NonNull
    public final AnalogController controller3D;
    @NonNull
    public final AnalogController controllerBass;
    @NonNull
    public final RelativeLayout equalizerActionContainer;
    @NonNull
    public final ImageView equalizerBackBtn;
    @NonNull
    public final FrameLayout equalizerBlocker;
    @NonNull
    public final LinearLayout equalizerContainer;
    @NonNull
    public final TextView equalizerFragmentTitle;
    @NonNull
    public final Switch equalizerSwitch;
    @NonNull
    public final LineChartView lineChart;
    /**
     * seekBar1 to seekBar5 and textView1 to textView5 are separate fields rather than arrays, so
     * code that works through the bands has to name each one.
     */
    @NonNull
    public final VerticalSeekBar seekBar1;
    @NonNull
    public final VerticalSeekBar seekBar2;
    @NonNull
    public final VerticalSeekBar seekBar3;
    @NonNull
    public final VerticalSeekBar seekBar4;
    @NonNull
    public final VerticalSeekBar seekBar5;
    @NonNull
    public final ImageView spinnerDropdownIcon;
    @NonNull
    public final Spinner spinnerEqualizePreset;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    /**
     * This is protected so the subclass's setter can write it; it stays null until setViewModel
     * runs.
     */
    @Bindable
    protected EqualizerViewModel mViewModel;

    /**
     * Parameters of the same type, such as the five seek bars or the five text views, can be
     * swapped without a compile error. The subclass's argument order alone therefore decides which
     * view each field holds.
     */
    protected FragmentEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AnalogController controller3D, AnalogController controllerBass,
                                       RelativeLayout equalizerActionContainer, ImageView equalizerBackBtn,
                                       FrameLayout equalizerBlocker, LinearLayout equalizerContainer,
                                       TextView equalizerFragmentTitle, Switch equalizerSwitch, LineChartView lineChart,
                                       VerticalSeekBar seekBar1, VerticalSeekBar seekBar2, VerticalSeekBar seekBar3,
                                       VerticalSeekBar seekBar4, VerticalSeekBar seekBar5, ImageView spinnerDropdownIcon,
                                       Spinner spinnerEqualizePreset, TextView textView1, TextView textView2, TextView textView3,
                                       TextView textView4, TextView textView5) {
        // _localFieldCount is the number of observable fields the subclass will register for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.controller3D = controller3D;
        this.controllerBass = controllerBass;
        this.equalizerActionContainer = equalizerActionContainer;
        this.equalizerBackBtn = equalizerBackBtn;
        this.equalizerBlocker = equalizerBlocker;
        this.equalizerContainer = equalizerContainer;
        this.equalizerFragmentTitle = equalizerFragmentTitle;
        this.equalizerSwitch = equalizerSwitch;
        this.lineChart = lineChart;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.seekBar5 = seekBar5;
        this.spinnerDropdownIcon = spinnerDropdownIcon;
        this.spinnerEqualizePreset = spinnerEqualizePreset;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    public abstract void setViewModel(@Nullable EqualizerViewModel viewModel);

    @Nullable
    public EqualizerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when it is false, root
        // only supplies layout params.
        return ViewDataBinding.<FragmentEqualizerBinding>inflateInternal(inflater, R.layout.fragment_equalizer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view has no layout params until the
        // caller attaches it to a container.
        return ViewDataBinding.<FragmentEqualizerBinding>inflateInternal(inflater, R.layout.fragment_equalizer, null, false, component);
    }

    public static FragmentEqualizerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from fragment_equalizer; the cast only
        // narrows the type.
        return (FragmentEqualizerBinding)bind(component, view, R.layout.fragment_equalizer);
    }
}
