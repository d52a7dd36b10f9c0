/*
 * Concrete binding for the equalizer screen. It keeps the switch's checked state in step with the
 * view model's isEqualizerOn observable, routes switch changes to onEqualizerOnOffToggle, and
 * forwards clicks on the back button and the dropdown icon to the view model. Setters and
 * observable changes set bits in mDirtyFlags and request a rebind; executeBindings then takes the
 * mask and updates only the views those bits affect. executeBindings also registers the observable
 * in slot 0, so later changes to it reach onFieldChange, which marks the switch state dirty again.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.viewmodels.EqualizerViewModel;

public class FragmentEqualizerBindingImpl extends FragmentEqualizerBinding implements com.pelrono.rahul.fsplayer.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 through 21. Slot 0 (root) and slots 1 to 3 (back button, switch,
     * dropdown icon) have no entry; they are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.equalizer_action_container, 4);
        sViewsWithIds.put(R.id.equalizer_fragment_title, 5);
        sViewsWithIds.put(R.id.lineChart, 6);
        sViewsWithIds.put(R.id.spinner_equalize_preset, 7);
        sViewsWithIds.put(R.id.equalizerContainer, 8);
        sViewsWithIds.put(R.id.seekBar1, 9);
        sViewsWithIds.put(R.id.textView1, 10);
        sViewsWithIds.put(R.id.seekBar2, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.seekBar3, 13);
        sViewsWithIds.put(R.id.textView3, 14);
        sViewsWithIds.put(R.id.seekBar4, 15);
        sViewsWithIds.put(R.id.textView4, 16);
        sViewsWithIds.put(R.id.seekBar5, 17);
        sViewsWithIds.put(R.id.textView5, 18);
        sViewsWithIds.put(R.id.controllerBass, 19);
        sViewsWithIds.put(R.id.controller3D, 20);
        sViewsWithIds.put(R.id.equalizerBlocker, 21);
    }
    /**
     * Bits: 0x1 isEqualizerOn value changed, 0x2 view model replaced, 0x4 full rebind. The value
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * A cached listener, created once and pointed at the current view model through setValue on
     * later passes.
     */
    private OnCheckedChangeListenerImpl mViewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public FragmentEqualizerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentEqualizerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot, which updateRegistration(0, ...) uses for
        // isEqualizerOn.
        super(bindingComponent, root, 1
            , (com.pelrono.rahul.fsplayer.views.customviews.AnalogController) bindings[20]
            , (com.pelrono.rahul.fsplayer.views.customviews.AnalogController) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Switch) bindings[2]
            , (com.db.chart.view.LineChartView) bindings[6]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[9]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[11]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[13]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[15]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        this.equalizerBackBtn.setTag(null);
        this.equalizerSwitch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerDropdownIcon.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 let _internalCallbackOnClick tell the back button from the dropdown
        // icon.
        mCallback2 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is this layout's only variable; any other id returns false.
        if (5 == variableId) {
            setViewModel((EqualizerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EqualizerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEqualizerOn((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole field value changed, which is what ObservableField.set reports.
     * Returning true asks the base class to schedule a rebind; other ids are ignored.
     */
    private boolean onChangeViewModelIsEqualizerOn(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsEqualizerOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsEqualizerOn = null;
        EqualizerViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsEqualizerOnGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsEqualizerOnGet = false;
        com.pelrono.rahul.fsplayer.databinding.FragmentEqualizerBindingImpl.OnCheckedChangeListenerImpl viewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // Runs when the value, the view model or everything changed. Example: if isEqualizerOn
        // holds null, safeUnbox yields false and the switch is unchecked. With a null view model,
        // updateRegistration(0, null) drops the old observable's registration and the switch is
        // also unchecked.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isEqualizerOn
                viewModelIsEqualizerOn = viewModel.isEqualizerOn();
            }
            updateRegistration(0, viewModelIsEqualizerOn);

            if (viewModelIsEqualizerOn != null) {
                // read viewModel.isEqualizerOn.get()
                viewModelIsEqualizerOnGet = viewModelIsEqualizerOn.get();
            }
            androidDatabindingViewDataBindingSafeUnboxViewModelIsEqualizerOnGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsEqualizerOnGet);
            // The listener depends only on the view model, so a value-only change (mask 0x1) skips
            // this block and keeps the listener already installed.
            if ((dirtyFlags & 0x6L) != 0) {
                // When the model is null the listener variable stays null, and setListeners below
                // then clears the switch's change listener.
                if (viewModel != null) {
                    // read viewModel::onEqualizerOnOffToggle
                    viewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener;
                    if (viewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        viewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                        mViewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener = viewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener;
                    }
                    viewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener = viewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listeners never change, so they are attached only on a full rebind.
            this.equalizerBackBtn.setOnClickListener(mCallback1);
            this.spinnerDropdownIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // CompoundButton.setChecked notifies the installed change listener when the state
            // differs, so an observable update can reach onEqualizerOnOffToggle. The listener's
            // model has already been updated above in this pass.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.equalizerSwitch, androidDatabindingViewDataBindingSafeUnboxViewModelIsEqualizerOnGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The inverse-binding listener is null, so switch changes are not written back into
            // isEqualizerOn; only onEqualizerOnOffToggle sees them.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.equalizerSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnEqualizerOnOffToggleAndroidWidgetCompoundButtonOnCheckedChangeListener, (android.databinding.InverseBindingListener)null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time; a click while it is null does nothing.
        EqualizerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSpinnerDropDownClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClick();
                }
                break;
            }
        }
    }

    /**
     * Adapts the view model's onEqualizerOnOffToggle(CompoundButton, boolean) to
     * CompoundButton.OnCheckedChangeListener, so a single instance can be kept and pointed at a
     * new model.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private EqualizerViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener at all.
         */
        public OnCheckedChangeListenerImpl setValue(EqualizerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Relies on setValue having received a non-null model; executeBindings only installs
            // this listener after doing that.
            this.value.onEqualizerOnOffToggle(arg0, arg1);
        }
    }
}
