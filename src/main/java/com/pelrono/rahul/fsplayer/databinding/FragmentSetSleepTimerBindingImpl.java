/*
 * Binds the sleep-timer screen to a SleepTimeViewModel. The constructor maps thirteen view slots
 * and builds ten click listeners whose source ids reach the view model through
 * _internalCallbackOnClick. It then calls invalidateAll, which schedules the first executeBindings
 * pass. Shared state is mDirtyFlags: setViewModel, a change to the watched manualTime field and
 * invalidateAll set bits under a lock, and executeBindings takes and clears them in one step
 * before reading mViewModel. The manual-minutes field forms a loop: typing writes manualTime
 * through the inverse listener, the field change marks the binding dirty, and the next pass writes
 * that text back to the field.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelrono.rahul.fsplayer.R;
import com.pelrono.rahul.fsplayer.viewmodels.SleepTimeViewModel;

/**
 * Binds fragment_set_sleep_timer. Radio buttons 1 to 9 report their index in SleepTimeViewModel's
 * timer array (0 to 8), the Set button (slot 11) calls onSetTimeClick, and the manual minutes field
 * (slot 10) is bound both ways to viewModel.manualTime.
 */
public class FragmentSetSleepTimerBindingImpl extends FragmentSetSleepTimerBinding implements com.pelrono.rahul.fsplayer.generated.callback.OnClickListener.Listener {

    /**
     * No layout is included here, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. Only the toolbar is listed, in slot 12, so
     * mapBindings can find it by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The Set button. Its only binding is the click listener with source id 10.
     */
    @NonNull
    private final android.widget.Button mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    // Inverse binding: what is typed in the manual field is written back to viewModel.manualTime.
    private android.databinding.InverseBindingListener editTextManualTimeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change of the manual field once setTextWatcher in executeBindings has
        // attached this listener. With a null view model or a null manualTime the typed text is
        // dropped. Otherwise set makes manualTime notify, which comes back here as onFieldChange
        // for slot 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.manualTime.get()
            //         is viewModel.manualTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextManualTime);
            // localize variables for thread safety
            SleepTimeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> viewModelManualTime = viewModel.getManualTime();
                if (viewModelManualTime != null) {
                    // Example: typing "15" sets manualTime to "15", and the next pass calls
                    // setText with "15". TextViewBindingAdapter.setText leaves the field alone
                    // when it already shows that text, so the loop ends there.
                    viewModelManualTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentSetSleepTimerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The thirteen slots are the root (0), nine radio buttons (1 to 9), the manual EditText
        // (10), the Set button (11) and the toolbar (12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSetSleepTimerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched observable: slot 0 is viewModel.manualTime.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[10]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[12]
            );
        // mapBindings located these views by their tags. Clearing the tags leaves the views
        // untagged once they are held in fields.
        this.editTextManualTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.radioButton.setTag(null);
        this.radioButtonOne.setTag(null);
        this.radioButtonTwo.setTag(null);
        this.radioButtonThree.setTag(null);
        this.radioButtonFour.setTag(null);
        this.radioButtonFive.setTag(null);
        this.radioButtonSix.setTag(null);
        this.radioButtonSeven.setTag(null);
        this.radioButtonManualTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners: source ids 1 to 9 are the radio buttons, 10 the Set button
        mCallback16 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 6);
        mCallback22 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 7);
        mCallback23 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 8);
        mCallback24 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 9);
        mCallback25 = new com.pelrono.rahul.fsplayer.generated.callback.OnClickListener(this, 10);
        // Comes last, so the first pass is scheduled only after every view field and listener
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough, because executeBindings treats
                // it as a full pass and its 0x7 test already includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The all-ones starting value also
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known. Any other id returns false, so the caller learns this layout
        // has no such variable, and the value is ignored. A value of the wrong type fails the cast
        // with ClassCastException.
        if (com.pelrono.rahul.fsplayer.BR.viewModel == variableId) {
            setViewModel((SleepTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SleepTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read manualTime from the new view model and move the
            // registration onto it.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's viewModel property about the change before the rebind
        // is requested.
        notifyPropertyChanged(com.pelrono.rahul.fsplayer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only one ever registered, by updateRegistration in
            // executeBindings. Other ids fall through to false.
            case 0 :
                return onChangeViewModelManualTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelManualTime(android.databinding.ObservableField<java.lang.String> ViewModelManualTime, int fieldId) {
        // ObservableField.set reports its change as field id 0. Other ids leave the flags alone
        // and return false, so no rebind follows.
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
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelManualTime = null;
        java.lang.String viewModelManualTimeGet = null;
        SleepTimeViewModel viewModel = mViewModel;

        // Any of the three bits means the manual text may have changed, so it is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.manualTime
                    viewModelManualTime = viewModel.getManualTime();
                }
                // Moves the slot 0 listener onto the current manualTime. With a null view model or
                // field it gets null, and the old field stops marking this binding dirty. Example:
                // after switching from view model A to B, changes to A's manualTime are no longer
                // seen.
                updateRegistration(0, viewModelManualTime);


                if (viewModelManualTime != null) {
                    // read viewModel.manualTime.get()
                    viewModelManualTimeGet = viewModelManualTime.get();
                }
        }
        // Click listeners and the text watcher read mViewModel when they fire, so they are set on
        // a full pass only.
        if ((dirtyFlags & 0x4L) != 0) {

            this.radioButton.setOnClickListener(mCallback16);
            this.radioButtonOne.setOnClickListener(mCallback17);
            this.radioButtonTwo.setOnClickListener(mCallback18);
            this.radioButtonThree.setOnClickListener(mCallback19);
            this.radioButtonFour.setOnClickListener(mCallback20);
            this.radioButtonFive.setOnClickListener(mCallback21);
            this.radioButtonSix.setOnClickListener(mCallback22);
            this.radioButtonSeven.setOnClickListener(mCallback23);
            this.radioButtonManualTime.setOnClickListener(mCallback24);
            this.mboundView11.setOnClickListener(mCallback25);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextManualTime, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextManualTimeandroidTextAttrChanged);
        }
        // The same 0x7 test as the read above, so the field is written on every pass that re-read
        // the value. With a null view model or field, viewModelManualTimeGet stays null and null
        // is passed to setText.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextManualTime, viewModelManualTimeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SleepTimeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, every click on this screen is dropped.
        if (!viewModelJavaLangObjectNull) {
            return;
        }
        // Source ids 1 to 9 pass the timer index id minus 1. For example, radioButtonThree carries
        // mCallback19 with id 4, which calls onRadioButtonClick(3). Id 10 is the Set button.
        switch(sourceId) {
            case 1: {
                viewModel.onRadioButtonClick(0);
                break;
            }
            case 2: {
                viewModel.onRadioButtonClick(1);
                break;
            }
            case 3: {
                viewModel.onRadioButtonClick(2);
                break;
            }
            case 4: {
                viewModel.onRadioButtonClick(3);
                break;
            }
            case 5: {
                viewModel.onRadioButtonClick(4);
                break;
            }
            case 6: {
                viewModel.onRadioButtonClick(5);
                break;
            }
            case 7: {
                viewModel.onRadioButtonClick(6);
                break;
            }
            case 8: {
                viewModel.onRadioButtonClick(7);
                break;
            }
            case 9: {
                viewModel.onRadioButtonClick(8);
                break;
            }
            case 10: {
                viewModel.onSetTimeClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.manualTime
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
