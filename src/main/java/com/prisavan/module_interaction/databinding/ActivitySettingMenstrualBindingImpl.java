/*
 * Keeps the menstrual-settings screen in step with its view model. Two duration menus show a
 * number plus a day-unit string, and two switches are bound both ways to observable booleans.
 * Changes to the view model or its four observed fields set bits in mDirtyFlags, under a lock on
 * this object, and then ask for a rebind. executeBindings later takes those bits and refreshes
 * only the views that depend on them. The app bar's back click and the two frames' clicks are sent
 * to the current view model, so setVm must be called before any of these can reach it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

/**
 * Implements the click-callback listener so that mCallback1 can send the back click into
 * _internalCallbackOnClick.
 */
public class ActivitySettingMenstrualBindingImpl extends ActivitySettingMenstrualBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings fills its 8 slots only from the
     * tagged views of this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.AppBarView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private androidx.databinding.InverseBindingListener menstrualStartSwitchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.menstrualPeriodStartSwitch.get()
            //         is vm.menstrualPeriodStartSwitch.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            // vm.menstrualPeriodStartSwitch
            androidx.databinding.ObservableBoolean vmMenstrualPeriodStartSwitch = null;
            // vm
            com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.menstrualPeriodStartSwitch != null
            boolean vmMenstrualPeriodStartSwitchJavaLangObjectNull = false;



            // If vm or its field is null the toggle is dropped, and the new state lives only on
            // the view until the next forward bind overwrites it.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMenstrualPeriodStartSwitch = vm.menstrualPeriodStartSwitch;

                vmMenstrualPeriodStartSwitchJavaLangObjectNull = (vmMenstrualPeriodStartSwitch) != (null);
                if (vmMenstrualPeriodStartSwitchJavaLangObjectNull) {




                    // Setting the observable fires onFieldChange case 3, which triggers a rebind;
                    // setChecked then finds the view already in that state and leaves it alone.
                    vmMenstrualPeriodStartSwitch.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    private androidx.databinding.InverseBindingListener fertileStartSwitchCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.fertilePeriodStartSwitch.get()
            //         is vm.fertilePeriodStartSwitch.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            // localize variables for thread safety
            // vm.fertilePeriodStartSwitch
            androidx.databinding.ObservableBoolean vmFertilePeriodStartSwitch = null;
            // vm.fertilePeriodStartSwitch != null
            boolean vmFertilePeriodStartSwitchJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFertilePeriodStartSwitch = vm.fertilePeriodStartSwitch;

                vmFertilePeriodStartSwitchJavaLangObjectNull = (vmFertilePeriodStartSwitch) != (null);
                if (vmFertilePeriodStartSwitchJavaLangObjectNull) {




                    vmFertilePeriodStartSwitch.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySettingMenstrualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // 8 is the number of view slots, indices 0 through 7, that the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySettingMenstrualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                View root, Object[] bindings) {
        // 4 is the number of observed fields, matching the localFieldId cases 0 to 3 in
        // onFieldChange. The two menu views in slots 3 and 2 are handed to the base class.
        super(bindingComponent, root, 4
                , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[3]
                , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[2]
        );
        // Clearing the layout tags on each bound view marks it as taken by this binding.
        this.durationCycle.setTag(null);
        this.durationMenstruation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root view with this binding so that later lookups of the root find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. It runs after the field initializer has set mDirtyFlags,
        // so it replaces that value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the initial-bind bit is left. Because every mask in
            // executeBindings includes 0x20, every branch still runs.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit left unprocessed counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id returns false and the binding is
        // unchanged.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel Vm) {
        // The new model is stored before the flag is set, so a rebind that is already queued reads
        // the new value.
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x10 makes executeBindings re-read every field of the model and re-register its
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // must match the order used there.
        switch (localFieldId) {
            case 0:
                return onChangeVmDurationCycle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeVmDurationM((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeVmFertilePeriodStartSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmMenstrualPeriodStartSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDurationCycle(androidx.databinding.ObservableField<java.lang.Integer> VmDurationCycle, int fieldId) {
        // Only a whole-object change, BR._all, marks the field dirty. Returning true asks the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationM(androidx.databinding.ObservableField<java.lang.Integer> VmDurationM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFertilePeriodStartSwitch(androidx.databinding.ObservableBoolean VmFertilePeriodStartSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMenstrualPeriodStartSwitch(androidx.databinding.ObservableBoolean VmMenstrualPeriodStartSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component values
        java.lang.String durationCycleVmDurationCycleToString = null;
        java.lang.String vmDurationMToString = null;
        com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel vm = mVm;
        java.lang.String durationCycleVmDurationCycleToStringVmDayUnit = null;
        androidx.databinding.ObservableField vmDurationCycle = null;
        java.lang.String durationMenstruationEmptyVmDayUnitDurationMenstruationEmptyVmDurationMToStringVmDayUnit = null;
        java.lang.Integer vmDurationCycleGet = null;
        java.lang.String durationCycleEmptyVmDayUnitDurationCycleEmptyVmDurationCycleToStringVmDayUnit = null;
        java.lang.String vmDayUnit = null;
        android.view.View.OnClickListener vmMenstrualPeriodStartSwitchListener = null;
        androidx.databinding.ObservableBoolean vmFertilePeriodStartSwitch = null;
        androidx.databinding.ObservableField vmDurationM = null;
        java.lang.Integer vmDurationMGet = null;
        android.view.View.OnClickListener vmFertilePeriodStartSwitchListener = null;
        boolean vmMenstrualPeriodStartSwitchGet = false;
        boolean vmFertilePeriodStartSwitchGet = false;
        androidx.databinding.ObservableBoolean vmMenstrualPeriodStartSwitch = null;
        java.lang.String vmDurationMToStringVmDayUnit = null;
        boolean vmJavaLangObjectNull = false;

        // 0x3f covers all six bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is durationCycle, vm or initial bind. For example, if durationCycle changes
            // alone (0x1), this block runs but the durationM block, mask 0x32, does not.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read vm.durationCycle
                    vmDurationCycle = null;
                    if (vm != null) {
                        // read vm.durationCycle
                        vmDurationCycle = vm.durationCycle;
                    }
                    // Moves the listener for slot 0 to the current observable, or removes it when
                    // the observable is null, so that later changes reach case 0 of onFieldChange.
                    updateRegistration(0, vmDurationCycle);


                    if (vmDurationCycle != null) {
                        // read vm.durationCycle.get()
                        vmDurationCycleGet = (java.lang.Integer) vmDurationCycle.get();
                    }
                    // read String.valueOf(vm.durationCycle.get())
                    durationCycleVmDurationCycleToString = java.lang.String.valueOf(vmDurationCycleGet);


                    // read (String.valueOf(vm.durationCycle.get())) + (" ")
                    durationCycleVmDurationCycleToStringVmDayUnit = (durationCycleVmDurationCycleToString) + (" ");
            }
            // The listeners are plain fields, not observables, so they are re-read only on a vm
            // change or the initial bind. Reassigning them later does not update the frames.
            if ((dirtyFlags & 0x30L) != 0) {



                    // read vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {




                        vmMenstrualPeriodStartSwitchListener = vm.menstrualPeriodStartSwitchListener;
                        vmFertilePeriodStartSwitchListener = vm.fertilePeriodStartSwitchListener;
                    }


            }
            // Same steps as the cycle block, but for durationM in slot 1, under mask 0x32.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read vm.durationM
                    vmDurationM = null;
                    if (vm != null) {
                        // read vm.durationM
                        vmDurationM = vm.durationM;
                    }
                    updateRegistration(1, vmDurationM);


                    if (vmDurationM != null) {
                        // read vm.durationM.get()
                        vmDurationMGet = (java.lang.Integer) vmDurationM.get();
                    }
                    // read String.valueOf(vm.durationM.get())
                    vmDurationMToString = java.lang.String.valueOf(vmDurationMGet);


                    // read (String.valueOf(vm.durationM.get())) + (" ")
                    vmDurationMToStringVmDayUnit = (vmDurationMToString) + (" ");
            }
            // Reads the fertile switch state from slot 2. It stays false when vm or the field is
            // null.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read vm.fertilePeriodStartSwitch
                    vmFertilePeriodStartSwitch = null;
                    if (vm != null) {
                        // read vm.fertilePeriodStartSwitch
                        vmFertilePeriodStartSwitch = vm.fertilePeriodStartSwitch;
                    }
                    updateRegistration(2, vmFertilePeriodStartSwitch);


                    if (vmFertilePeriodStartSwitch != null) {
                        // read vm.fertilePeriodStartSwitch.get()
                        vmFertilePeriodStartSwitchGet = vmFertilePeriodStartSwitch.get();
                    }
            }
            // Reads the menstrual switch state from slot 3. It stays false when vm or the field is
            // null.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read vm.menstrualPeriodStartSwitch
                    vmMenstrualPeriodStartSwitch = null;
                    if (vm != null) {
                        // read vm.menstrualPeriodStartSwitch
                        vmMenstrualPeriodStartSwitch = vm.menstrualPeriodStartSwitch;
                    }
                    updateRegistration(3, vmMenstrualPeriodStartSwitch);


                    if (vmMenstrualPeriodStartSwitch != null) {
                        // read vm.menstrualPeriodStartSwitch.get()
                        vmMenstrualPeriodStartSwitchGet = vmMenstrualPeriodStartSwitch.get();
                    }
            }
        }
        // The day-unit string is read only when one of the two duration texts must be rebuilt,
        // meaning mask 0x33.
        if ((dirtyFlags & 0x33L) != 0) {

                // read @string/device_ui_module_menstrual_setting_day_unit
                vmDayUnit = ResourceUtils.getString(R.string.device_ui_module_menstrual_setting_day_unit);

                // Example: 28 becomes "28 " and then "28 " followed by the day-unit string.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read ((String.valueOf(vm.durationCycle.get())) + (" ")) + (@string/device_ui_module_menstrual_setting_day_unit)
                    durationCycleEmptyVmDayUnitDurationCycleEmptyVmDurationCycleToStringVmDayUnit = (durationCycleVmDurationCycleToStringVmDayUnit) + (vmDayUnit);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // read ((String.valueOf(vm.durationM.get())) + (" ")) + (@string/device_ui_module_menstrual_setting_day_unit)
                    durationMenstruationEmptyVmDayUnitDurationMenstruationEmptyVmDurationMToStringVmDayUnit = (vmDurationMToStringVmDayUnit) + (vmDayUnit);
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Sends the finished cycle text to the menu view.
            this.durationCycle.setValue(durationCycleEmptyVmDayUnitDurationCycleEmptyVmDurationCycleToStringVmDayUnit);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.durationMenstruation.setValue(durationMenstruationEmptyVmDayUnitDurationMenstruationEmptyVmDurationMToStringVmDayUnit);
        }
        // Listeners are wired only on the initial bind, because they do not depend on the model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnBackClickListener(mCallback1);
            // With a null checked-change listener, the adapter only forwards toggles to the
            // inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, menstrualStartSwitchCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, fertileStartSwitchCheckedListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null vm leaves both listeners null, which removes any click handler from the
            // frames.
            this.mboundView4.setOnClickListener(vmMenstrualPeriodStartSwitchListener);
            this.mboundView6.setOnClickListener(vmFertilePeriodStartSwitchListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs when the menstrual switch field, vm or initial-bind bit is dirty, and pushes
            // the model state to the view.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmMenstrualPeriodStartSwitchGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Same for the fertile switch under mask 0x34.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, vmFertilePeriodStartSwitchGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.prisavan.module_interaction.ui.page.menstrual.SettingMenstrualViewModel vm = mVm;



        // sourceId is ignored because mCallback1 is the only callback. A back click with no vm set
        // does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Hands closing the screen to the view model.
            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.durationCycle
        flag 1 (0x2L): vm.durationM
        flag 2 (0x4L): vm.fertilePeriodStartSwitch
        flag 3 (0x8L): vm.menstrualPeriodStartSwitch
        flag 4 (0x10L): vm
        flag 5 (0x20L): initial bind
    flag mapping end*/
}
