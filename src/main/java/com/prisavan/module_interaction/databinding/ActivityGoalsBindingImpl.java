/*
 * Binds a goals screen layout to a GoalsViewModel. It turns five observable integer intervals into
 * labelled text on five DefaultMenuView rows and routes the app bar's back click to the view
 * model. Each observable field and the vm variable owns one bit of mDirtyFlags, and bit 0x40 means
 * everything is stale. Change handlers and setVm set bits, then executeBindings clears the flags
 * under lock and refreshes only the rows whose masks match. The back click passes through
 * mCallback84 into _internalCallbackOnClick, which reads the current vm at click time.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implements the generated OnClickListener.Listener so the shared callback object can route clicks
 * back into _internalCallbackOnClick.
 */
public class ActivityGoalsBindingImpl extends ActivityGoalsBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no extra include or id tables for this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A single listener instance, created once in the constructor with source id 1, and attached
     * to the app bar only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public ActivityGoalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the seven mapped views, indices 0 to 6, into an array and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGoalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can watch, matching local field ids 0
        // to 4 used by updateRegistration and onFieldChange; slot 0 of the array is the root
        // LinearLayout and slots 1 to 6 are the named views.
        super(bindingComponent, root, 5
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[2]
            );
        // Each mapped view has its tag reset to null once the binding holds a direct reference to
        // it.
        this.actionTimeClick.setTag(null);
        this.appBar.setTag(null);
        this.calorieClick.setTag(null);
        this.distanceClick.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sleepClick.setTag(null);
        this.stepsClick.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to fill every row and attach the back listener, since
        // only bit 0x40 covers the listener step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 steps, 0x2 distance, 0x4 active time, 0x8 calorie, 0x10 sleep, 0x20
                // vm and 0x40 full rebind; assigning instead of OR-ing is enough because 0x40
                // falls inside every mask tested in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is known here; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.goals.GoalsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.goals.GoalsViewModel Vm) {
        // The field is written before the bit is set, so the scheduled rebind reads the new view
        // model; 0x20 is in every row mask, so a new or null vm refreshes all five rows and
        // re-registers their fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so 0 to 4 map to steps, distance,
        // active time, calorie and sleep; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStepsInterval((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmDistanceInterval((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmActiveTimeInterval((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmCalorieInterval((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmSleepInterval((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStepsInterval(androidx.databinding.ObservableField<java.lang.Integer> VmStepsInterval, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableField.set reports, marks
        // the steps row dirty; any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistanceInterval(androidx.databinding.ObservableField<java.lang.Integer> VmDistanceInterval, int fieldId) {
        // Same rule as the steps handler, for the distance row bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActiveTimeInterval(androidx.databinding.ObservableField<java.lang.Integer> VmActiveTimeInterval, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorieInterval(androidx.databinding.ObservableField<java.lang.Integer> VmCalorieInterval, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSleepInterval(androidx.databinding.ObservableField<java.lang.Integer> VmSleepInterval, int fieldId) {
        // Same rule again for the sleep row bit 0x10, the last of the five watched fields.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.page.goals.GoalsViewModel vm = mVm;
        java.lang.String androidStringAppMainActivityHour = null;
        java.lang.String androidStringAppMainActivityKcal = null;
        java.lang.String someStringsVm = null;
        java.lang.String someStringsVm2 = null;
        java.lang.String someStringsVm3 = null;
        java.lang.String someStringsSomethingKcal = null;
        java.lang.String someStringsSomethingHour = null;
        java.lang.String someStringsSomethingSteps = null;
        java.lang.String someStringsSomethingKm = null;
        java.lang.String someStringsSomethingMin = null;
        java.lang.Integer vmStepsIntervalGet = null;
        java.lang.Integer vmDistanceIntervalGet = null;
        java.lang.Integer vmActiveTimeIntervalGet = null;
        java.lang.Integer vmCalorieIntervalGet = null;
        java.lang.Integer vmSleepIntervalGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmStepsInterval = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmDistanceInterval = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmActiveTimeInterval = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmCalorieInterval = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmSleepInterval = null;

        // The sleep unit word is loaded only when the sleep row, the vm or a full rebind is dirty,
        // which is exactly when the sleep text below uses it.
        if ((dirtyFlags & 0x70L) != 0) {

                // read @string/_app_main_activity_hour
                androidStringAppMainActivityHour = com.prisavan.module_service.util.ResourceUtils.getString(R.string._app_main_activity_hour);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // read @string/_app_main_activity_kcal
                androidStringAppMainActivityKcal = com.prisavan.module_service.util.ResourceUtils.getString(R.string._app_main_activity_kcal);
        }
        // 0x7f covers all five field bits plus vm and full rebind; each inner block tests its own
        // bit OR-ed with 0x60.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.stepsInterval
                    vmStepsInterval = vm.stepsInterval;
                }
                // Runs even when the field is null: it moves watch slot 0 to the current vm's
                // field, or drops the watch, so a replaced view model's field stops causing
                // rebinds.
                updateRegistration(0, vmStepsInterval);

                if (vmStepsInterval != null) {
                    // read vm.stepsInterval.get()
                    vmStepsIntervalGet = vmStepsInterval.get();
                }

                // read String.valueOf(vm.stepsInterval.get()) + " "
                someStringsVm = java.lang.String.valueOf(vmStepsIntervalGet) + " ";
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (vm != null) {
                    // read vm.distanceInterval
                    vmDistanceInterval = vm.distanceInterval;
                }
                updateRegistration(1, vmDistanceInterval);

                if (vmDistanceInterval != null) {
                    // read vm.distanceInterval.get()
                    vmDistanceIntervalGet = vmDistanceInterval.get();
                }

                // read String.valueOf(vm.distanceInterval.get()) + " "
                someStringsVm2 = java.lang.String.valueOf(vmDistanceIntervalGet) + " ";
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (vm != null) {
                    // read vm.activeTimeInterval
                    vmActiveTimeInterval = vm.activeTimeInterval;
                }
                updateRegistration(2, vmActiveTimeInterval);

                if (vmActiveTimeInterval != null) {
                    // read vm.activeTimeInterval.get()
                    vmActiveTimeIntervalGet = vmActiveTimeInterval.get();
                }

                // read String.valueOf(vm.activeTimeInterval.get()) + " "
                someStringsVm3 = java.lang.String.valueOf(vmActiveTimeIntervalGet) + " ";
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.calorieInterval
                    vmCalorieInterval = vm.calorieInterval;
                }
                updateRegistration(3, vmCalorieInterval);

                if (vmCalorieInterval != null) {
                    // read vm.calorieInterval.get()
                    vmCalorieIntervalGet = vmCalorieInterval.get();
                }

                // read String.valueOf(vm.calorieInterval.get()) + " " + @string/_app_main_activity_kcal
                someStringsSomethingKcal = java.lang.String.valueOf(vmCalorieIntervalGet) + " " + androidStringAppMainActivityKcal;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.sleepInterval
                    vmSleepInterval = vm.sleepInterval;
                }
                updateRegistration(4, vmSleepInterval);

                if (vmSleepInterval != null) {
                    // read vm.sleepInterval.get()
                    vmSleepIntervalGet = vmSleepInterval.get();
                }

                // read String.valueOf(vm.sleepInterval.get()) + " " + @string/_app_main_activity_hour
                someStringsSomethingHour = java.lang.String.valueOf(vmSleepIntervalGet) + " " + androidStringAppMainActivityHour;
            }
        }
        // These three rows get their unit resource appended here, after the vm block, onto the
        // prefix built there under the same mask.
        if ((dirtyFlags & 0x61L) != 0) {

                // read String.valueOf(vm.stepsInterval.get()) + " " + @string/device_ui_module_goals_steps_unit
                someStringsSomethingSteps = someStringsVm + com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_goals_steps_unit);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // read String.valueOf(vm.distanceInterval.get()) + " " + @string/_app_main_activity_km
                someStringsSomethingKm = someStringsVm2 + com.prisavan.module_service.util.ResourceUtils.getString(R.string._app_main_activity_km);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // read String.valueOf(vm.activeTimeInterval.get()) + " " + @string/_app_main_activity_min
                someStringsSomethingMin = someStringsVm3 + com.prisavan.module_service.util.ResourceUtils.getString(R.string._app_main_activity_min);
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
            // Each row setter runs only when its own mask matches, so a change to one interval
            // leaves the other rows' text untouched.
            this.actionTimeClick.setValue(someStringsSomethingMin);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener never changes, so it is attached only on a full rebind, which the
            // constructor's invalidateAll guarantees once.
            this.appBar.setOnBackClickListener(this.mCallback84);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.calorieClick.setValue(someStringsSomethingKcal);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.distanceClick.setValue(someStringsSomethingKm);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.sleepClick.setValue(someStringsSomethingHour);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.stepsClick.setValue(someStringsSomethingSteps);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisavan.module_interaction.ui.page.goals.GoalsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // vm is copied to a local once so a concurrent setVm cannot null it between the check and
        // the call; sourceId is not consulted because this class creates only the one callback, id
        // 1.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
