/*
 * Keeps the GPS workout settings screen in step with a WorkoutsGpsSettingsViewModel. Each of ten
 * observable view-model fields is registered under a local id from 0 to 9. A change to one of
 * them, a new view model or a full invalidation sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the values whose bits are set,
 * and pushes them into switches, texts, visibilities and click listeners. The play switch is
 * two-way: its inverse listener writes user toggles back into vm.playSwitch, which marks that
 * field's bit again.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

public class ActivityGpsWorkoutsSettingsBindingImpl extends ActivityGpsWorkoutsSettingsBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry only an id and no binding expression; each maps to its slot in the
     * bindings array so the base-class constructor can receive it as a public field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 21 to 26 follow the expression-bound views at 0 to 20, which is why mapBindings is
        // asked for 27 slots in the constructor.
        sViewsWithIds.put(R.id.app_bar, 21);
        sViewsWithIds.put(R.id.heart_rate_early_warning, 22);
        sViewsWithIds.put(R.id.heart_rate_early_warning_switch, 23);
        sViewsWithIds.put(R.id.heart_rate, 24);
        sViewsWithIds.put(R.id.heart_rate_switch, 25);
        sViewsWithIds.put(R.id.audition, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView20;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView1valueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the DefaultSwitchView reports a user change. It reads the view's current value
        // through the adapter and stores it in vm.playSwitch, and does nothing when the view model
        // or the field is null.
        @Override
        public void onChange() {
            // Inverse of vm.playSwitch.get()
            //         is vm.playSwitch.set((java.lang.Boolean) callbackArg_0)
            java.lang.Boolean callbackArg0 = com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(mboundView1);
            // localize variables for thread safety
            // vm
            com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel vm = mVm;
            // vm.playSwitch
            androidx.databinding.ObservableBoolean vmPlaySwitch = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.playSwitch != null
            boolean vmPlaySwitchJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPlaySwitch = vm.playSwitch;

                vmPlaySwitchJavaLangObjectNull = (vmPlaySwitch) != (null);
                if (vmPlaySwitchJavaLangObjectNull) {




                    // ObservableBoolean.set notifies only when the value actually differs; that
                    // notification reaches onChangeVmPlaySwitch and marks bit 0x8, so the view is
                    // rebound from the stored value.
                    vmPlaySwitch.set(((boolean) (callbackArg0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 27-slot array, using binding tags and
     * sViewsWithIds, before the private constructor picks the views out of it.
     */
    public ActivityGpsWorkoutsSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 4 and 6 to 20 become the private bound views here; slot 5 and slots 21 to 26 go
     * to the superclass.
     */
    private ActivityGpsWorkoutsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 10 local observable fields matches ids 0 to 9, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 10
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[25]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.broadcastFrequency.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // Construction ends with bit 0x800 set, so the first executeBindings runs every block,
        // including the one-time listener and string setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x800, which every
                // view-model mask below contains, so the next pass rebinds everything.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Checks the shared flag word under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from a field change, setVm or invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted; any other id returns false, telling the caller that the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x400 stands for the view model itself. It is in every mask except the
            // 0x800-only ones, so a new or null vm re-reads and re-registers all ten observables.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's vm property, then schedules the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Reached through the registrations made in executeBindings. The local id picks the view-model
     * observable that fired and so its bit, 1 << id: 0x1 for caloriesSwitch through 0x200 for
     * distanceSwitch.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCaloriesSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmHeartRateVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPaceSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmPlaySwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmHeartRateSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmBroadcastSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmHeartRateWarningSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmWorkoutType((androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 8 :
                return onChangeVmDurationSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmDistanceSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown id causes no rebind.
        return false;
    }
    private boolean onChangeVmCaloriesSwitch(androidx.databinding.ObservableBoolean VmCaloriesSwitch, int fieldId) {
        // Only whole-object notifications (BR._all) count, which is how ObservableBoolean and
        // ObservableField report a new value; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeartRateVal(androidx.databinding.ObservableField<java.lang.String> VmHeartRateVal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaceSwitch(androidx.databinding.ObservableBoolean VmPaceSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlaySwitch(androidx.databinding.ObservableBoolean VmPlaySwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeartRateSwitch(androidx.databinding.ObservableBoolean VmHeartRateSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBroadcastSecond(androidx.databinding.ObservableField<java.lang.String> VmBroadcastSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeartRateWarningSwitch(androidx.databinding.ObservableBoolean VmHeartRateWarningSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new WorkoutType sets 0x80, which drives the distance-related visibilities and the speed or
     * pace label in executeBindings.
     */
    private boolean onChangeVmWorkoutType(androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmWorkoutType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDurationSwitch(androidx.databinding.ObservableBoolean VmDurationSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistanceSwitch(androidx.databinding.ObservableBoolean VmDistanceSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the pending bits under the lock, so a change that arrives during this pass
     * sets fresh bits and causes another rebind instead of being lost. Each read block runs when
     * its observable's bit, 0x400 (vm) or 0x800 (invalidateAll) is set. It falls back to false or
     * null when vm or the field is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmCaloriesSwitch = null;
        boolean vmDurationSwitch = false;
        boolean vmDistanceSwitch1 = false;
        boolean vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistance = false;
        androidx.databinding.ObservableBoolean vmPaceSwitch1 = null;
        java.lang.CharSequence stringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingSpeedVmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceNoStepStringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingPace = null;
        androidx.databinding.ObservableBoolean vmDurationSwitch1 = null;
        int vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceViewGONEViewVISIBLE1 = 0;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType vmWorkoutType = null;
        boolean vmPlaySwitch = false;
        androidx.databinding.ObservableBoolean vmHeartRateSwitch1 = null;
        java.lang.CharSequence stringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingEquipmentToBeConnect = null;
        int vmPlaySwitchViewVISIBLEViewGONE = 0;
        boolean vmHeartRateWarningSwitch = false;
        androidx.databinding.ObservableBoolean vmHeartRateWarningSwitch1 = null;
        boolean vmCaloriesSwitch1 = false;
        java.lang.String vmHeartRateVal = null;
        androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> vmWorkoutType1 = null;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsViewModel vm = mVm;
        java.lang.String vmBroadcastSecond = null;
        android.view.View.OnClickListener vmPaceListener = null;
        androidx.databinding.ObservableBoolean vmDistanceSwitch2 = null;
        androidx.databinding.ObservableField<java.lang.String> vmHeartRateVal1 = null;
        boolean vmPaceSwitch2 = false;
        android.view.View.OnClickListener vmCaloriesListener = null;
        boolean vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceNoStep = false;
        androidx.databinding.ObservableBoolean vmPlaySwitch1 = null;
        android.widget.CompoundButton.OnCheckedChangeListener vmPlayCheckedChangeListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmBroadcastSecond1 = null;
        android.view.View.OnClickListener vmDurationListener = null;
        boolean vmHeartRateSwitch2 = false;
        android.view.View.OnClickListener vmDistanceListener = null;

        // The equipment string never depends on the view model, so it is loaded only on a full
        // invalidation.
        if ((dirtyFlags & 0x800L) != 0) {
            // read @string/app_main_workouts_gps_setting_equipment_to_be_connect
            stringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingEquipmentToBeConnect = ResourceUtils.getString(R.string.app_main_workouts_gps_setting_equipment_to_be_connect);
        }

        // 0xfff covers all twelve bits that field changes, setVm and invalidateAll can set; the
        // higher bits are only set inside this pass.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (vm != null) {
                        // read vm.caloriesSwitch
                        vmCaloriesSwitch = vm.caloriesSwitch;
                    }
                    // Registering before the null check keeps the listener on the current
                    // observable, or drops the previous one when vm or the field is null, in which
                    // case the value stays false.
                    updateRegistration(0, vmCaloriesSwitch);


                    if (vmCaloriesSwitch != null) {
                        // read vm.caloriesSwitch.get()
                        vmCaloriesSwitch1 = vmCaloriesSwitch.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (vm != null) {
                        // read vm.heartRateVal
                        vmHeartRateVal1 = vm.heartRateVal;
                    }
                    updateRegistration(1, vmHeartRateVal1);


                    if (vmHeartRateVal1 != null) {
                        // read vm.heartRateVal.get()
                        vmHeartRateVal = vmHeartRateVal1.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (vm != null) {
                        // read vm.paceSwitch
                        vmPaceSwitch1 = vm.paceSwitch;
                    }
                    updateRegistration(2, vmPaceSwitch1);


                    if (vmPaceSwitch1 != null) {
                        // read vm.paceSwitch.get()
                        vmPaceSwitch2 = vmPaceSwitch1.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (vm != null) {
                        // read vm.playSwitch
                        vmPlaySwitch1 = vm.playSwitch;
                    }
                    updateRegistration(3, vmPlaySwitch1);


                    if (vmPlaySwitch1 != null) {
                        // read vm.playSwitch.get()
                        vmPlaySwitch = vmPlaySwitch1.get();
                    }
                // Records the branch taken on the local copy only, as 0x8000 for true and 0x4000
                // for false. The visibility then follows: true shows mboundView2, while false or a
                // null vm hides it with GONE.
                if((dirtyFlags & 0xc08L) != 0) {
                    if(vmPlaySwitch) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read vm.playSwitch ? View.VISIBLE : View.GONE
                    vmPlaySwitchViewVISIBLEViewGONE = ((vmPlaySwitch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Listeners are plain vm fields, not observables, so they refresh only when vm is replaced
        // or everything is invalidated. With a null vm they are all null, which detaches the
        // previous ones.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (vm != null) {
                    // read vm.paceListener
                    vmPaceListener = vm.paceListener;
                    // read vm.durationListener
                    vmDurationListener = vm.durationListener;
                    // read vm.playCheckedChangeListener
                    vmPlayCheckedChangeListener = vm.playCheckedChangeListener;
                    // read vm.distanceListener
                    vmDistanceListener = vm.distanceListener;
                    // read vm.caloriesListener
                    vmCaloriesListener = vm.caloriesListener;
                }
        }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (vm != null) {
                        // read vm.heartRateSwitch
                        vmHeartRateSwitch1 = vm.heartRateSwitch;
                    }
                    updateRegistration(4, vmHeartRateSwitch1);


                    if (vmHeartRateSwitch1 != null) {
                        // read vm.heartRateSwitch.get()
                        vmHeartRateSwitch2 = vmHeartRateSwitch1.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (vm != null) {
                        // read vm.broadcastSecond
                        vmBroadcastSecond1 = vm.broadcastSecond;
                    }
                    updateRegistration(5, vmBroadcastSecond1);


                    if (vmBroadcastSecond1 != null) {
                        // read vm.broadcastSecond.get()
                        vmBroadcastSecond = vmBroadcastSecond1.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (vm != null) {
                        // read vm.heartRateWarningSwitch
                        vmHeartRateWarningSwitch1 = vm.heartRateWarningSwitch;
                    }
                    updateRegistration(6, vmHeartRateWarningSwitch1);


                    if (vmHeartRateWarningSwitch1 != null) {
                        // read vm.heartRateWarningSwitch.get()
                        vmHeartRateWarningSwitch = vmHeartRateWarningSwitch1.get();
                    }
            }
            // Both DeviceWorkoutUtil checks below run on the current workout type, which is null
            // when vm or the field is null.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (vm != null) {
                        // read vm.workoutType
                        vmWorkoutType1 = vm.workoutType;
                    }
                    updateRegistration(7, vmWorkoutType1);


                    if (vmWorkoutType1 != null) {
                        // read vm.workoutType.get()
                        vmWorkoutType = vmWorkoutType1.get();
                    }


                // read DeviceWorkoutUtil.isWorkoutTypeWithDistance(vm.workoutType.get())
                vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistance = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(vmWorkoutType);
                // read DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(vm.workoutType.get())
                vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceNoStep = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistanceNoStep(vmWorkoutType);
                // The distance check is recorded as 0x20000 or 0x10000. The same result also sets
                // one shared visibility for four views.
                if((dirtyFlags & 0xc80L) != 0) {
                    if(vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistance) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // The no-step check picks the label: 0x2000 selects the speed string and 0x1000
                // the pace string. For example, a type for which isWorkoutTypeWithDistanceNoStep
                // returns true sets 0x2000, so mboundView13 shows the speed text.
                if((dirtyFlags & 0xc80L) != 0) {
                    if(vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceNoStep) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read DeviceWorkoutUtil.isWorkoutTypeWithDistance(vm.workoutType.get()) ? View.VISIBLE : View.GONE
                    vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceViewGONEViewVISIBLE1 = ((vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Masks 0xd00 and 0xe00 are 0x100 and 0x200 combined with the vm and invalidate bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (vm != null) {
                        // read vm.durationSwitch
                        vmDurationSwitch1 = vm.durationSwitch;
                    }
                    updateRegistration(8, vmDurationSwitch1);


                    if (vmDurationSwitch1 != null) {
                        // read vm.durationSwitch.get()
                        vmDurationSwitch = vmDurationSwitch1.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (vm != null) {
                        // read vm.distanceSwitch
                        vmDistanceSwitch2 = vm.distanceSwitch;
                    }
                    updateRegistration(9, vmDistanceSwitch2);


                    if (vmDistanceSwitch2 != null) {
                        // read vm.distanceSwitch.get()
                        vmDistanceSwitch1 = vmDistanceSwitch2.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // Only reached after the 0xc80 block has run, since only that block sets 0x2000 or
            // 0x1000. Otherwise the label stays null, but it is not written either, because its
            // setter is also guarded by 0xc80.
            stringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingSpeedVmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceNoStepStringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingPace = ResourceUtils.getString(R.string.app_main_workouts_gps_setting_speed);
        }
        else if((dirtyFlags & 0x1000L) != 0) {
            stringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingSpeedVmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceNoStepStringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingPace = ResourceUtils.getString(R.string.app_main_workouts_gps_setting_pace);
        }
            // Write phase: each block pushes the values read above into views under the same mask,
            // so a change to one observable touches only its own views. For example, a
            // caloriesSwitch change sets 0x1 alone, so only the 0xc01 blocks run and only
            // mboundView18 is re-checked.
            if ((dirtyFlags & 0xc20L) != 0) {

                this.broadcastFrequency.setValue(vmBroadcastSecond);
            }
            // mboundView1 gets the view model's checked-change listener, and the four FrameLayouts
            // get the duration, pace, calories and distance click listeners.
            if ((dirtyFlags & 0xc00L) != 0) {

                this.mboundView1.setOnCheckedChangeListener(vmPlayCheckedChangeListener);
                this.mboundView10.setOnClickListener(vmDurationListener);
                this.mboundView14.setOnClickListener(vmPaceListener);
                this.mboundView17.setOnClickListener(vmCaloriesListener);
                this.mboundView7.setOnClickListener(vmDistanceListener);
            }
            // The play value both sets the switch and shows or hides mboundView2.
            if ((dirtyFlags & 0xc08L) != 0) {

                this.mboundView1.setValue(vmPlaySwitch);
                this.mboundView2.setVisibility(vmPlaySwitchViewVISIBLEViewGONE);
            }
            // The inverse listener is attached on a full invalidation, so user toggles of
            // mboundView1 flow back into vm.playSwitch from the first bind on.
            if ((dirtyFlags & 0x800L) != 0) {

                this.mboundView1.setValueAttrChanged(mboundView1valueAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, stringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingEquipmentToBeConnect);
            }
            // CompoundButtonBindingAdapter.setChecked leaves the button alone when it already has
            // that state, so rebinding does not fire its listener again.
            if ((dirtyFlags & 0xd00L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, vmDurationSwitch);
            }
            // mboundView12, mboundView16, mboundView6 and mboundView9 share one visibility:
            // VISIBLE when the workout type has distance, GONE otherwise.
            if ((dirtyFlags & 0xc80L) != 0) {

                this.mboundView12.setVisibility(vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceViewGONEViewVISIBLE1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingSpeedVmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceNoStepStringValueRUtilsGetStringRStringAppMainWorkoutsGpsSettingPace);
                this.mboundView16.setVisibility(vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceViewGONEViewVISIBLE1);
                this.mboundView6.setVisibility(vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceViewGONEViewVISIBLE1);
                this.mboundView9.setVisibility(vmWorkoutTypeWorkoutsUtilIsWorkoutTypeWithDistanceViewGONEViewVISIBLE1);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, vmPaceSwitch2);
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView18, vmCaloriesSwitch1);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView20, vmHeartRateSwitch2);
            }
            // The heart-rate text in mboundView3 is vm.heartRateVal, or null when the view model
            // or the field is null.
            if ((dirtyFlags & 0xc02L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmHeartRateVal);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmHeartRateWarningSwitch);
            }
            // The distance switch mboundView8 follows vm.distanceSwitch and is false when vm is
            // null.
            if ((dirtyFlags & 0xe00L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, vmDistanceSwitch1);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
