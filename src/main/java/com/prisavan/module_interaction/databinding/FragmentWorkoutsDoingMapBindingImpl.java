/*
 * Binds a map-based workout screen to a WorkoutsDoingGpsViewModel and to live metrics read from
 * PhoneWorkoutManager.INSTANCE. It writes formatted distance, duration, pace, speed, steps,
 * calories and heart rate into TextViews, and shows or hides rows by workout type. The constructor
 * lets mapBindings fill a 27-slot array, keeps the views it updates itself and passes the rest,
 * including the included foot binding, to the superclass. All pending work lives in one dirty-flag
 * word. setVm, invalidateAll and the field-change handlers each set a bit under the object's lock,
 * and requestRebind schedules executeBindings. That pass snapshots and clears the word, recomputes
 * only the values whose bits are set, re-registers the observables it reads and finally flushes
 * the included foot binding.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.device.PhoneWorkoutManager;

public class FragmentWorkoutsDoingMapBindingImpl extends FragmentWorkoutsDoingMapBinding {

    /**
     * Describes the single included layout: view_workouts_doing_foot sits inside the view at
     * binding index 3, and its binding object lands at index 17 of the array that mapBindings
     * fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(3, 
            new String[] {"view_workouts_doing_foot"},
            new int[] {17},
            new int[] {com.prisavan.module_interaction.R.layout.view_workouts_doing_foot});
        // Gives id-bearing views without binding expressions fixed slots 18 to 26 in the bindings
        // array; the private constructor reads them back by exactly these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.map_container, 18);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.layer_map, 19);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.layer_map_gnss_sign_container, 20);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.layer_map_setting_btn, 21);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.layer_map_locate_btn, 22);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.bottom_sheet, 23);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.bottom_sheet_map, 24);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.bottom_sheet_data, 25);
        sViewsWithIds.put(com.prisavan.module_interaction.R.id.layer_data_gnss_sign_container, 26);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Shows the formatted distance, written from the same string as mboundView7.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Row that is VISIBLE only for workout types with steps; it shares one visibility value with
     * mboundView12.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Receives formatPace of the pace observable.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Second row whose visibility follows the with-steps check.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Shows the raw step count as decimal text.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Row that is VISIBLE only when the type has distance but no steps; it shares that value with
     * mboundView16.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Receives formatSpeed of the speed observable.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Second row tied to the distance-without-steps check.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Shows the formatted duration, written from the same string as mboundView6.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Holds the included foot layout, as sIncludes declares for index 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Shows the workout type name returned by DeviceWorkoutUtil.getWorkoutTypeName.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.MarqueeTextView mboundView5;
    /**
     * Duration copy, fed together with mboundView2.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Distance copy, fed together with mboundView1.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows calories divided by 1000 with integer division.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shows the heart-rate value as plain text, or 0 when the observable is null.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Used when a layout is bound. mapBindings walks root's view tree and fills 27 slots: 0 to 16
     * from bound views, 17 from the included binding and 18 to 26 from sViewsWithIds. The private
     * constructor then splits these up.
     */
    public FragmentWorkoutsDoingMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutsDoingMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 10 is the number of local fields, ids 0 to 9, that onFieldChange dispatches on
        // and the updateRegistration calls use. The order of the casts must match the superclass
        // constructor's parameter list, slot by slot.
        super(bindingComponent, root, 10
            , (android.widget.FrameLayout) bindings[23]
            , (com.cydetro.android.scaffold.ui.widget.SafeAreaWidget) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding) bindings[17]
            , (androidx.fragment.app.FragmentContainerView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (com.cydetro.android.scaffold.ui.widget.SafeAreaWidget) bindings[19]
            , (androidx.fragment.app.FragmentContainerView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            );
        // Marks the foot binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.layerDataFoot);
        // Resets the tag that the layout used to locate each bound view, so the view's tag is left
        // free; the same step repeats for every field below.
        this.layerDataSettingBtn.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.MarqueeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass with every value dirty, so each bound view gets written even
        // while vm is still null.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x800 alone, rather than OR-ing. Every mask in
     * executeBindings includes that bit, so one pass recomputes everything. The included foot
     * keeps separate flags and is invalidated on its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        layerDataFoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending if any bit here is set or if the foot binding still has work,
            // so callers see both as one state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layerDataFoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the vm variable is accepted. Any other id leaves the binding unchanged and returns
     * false, so callers can tell the layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel Vm) {
        // The field is written outside the lock and only the flag update is synchronized. Bit
        // 0x400 makes the next pass re-read locked and workoutType and pass the model to the foot.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding's vm property before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The foot binding gets the same owner, since it keeps its own observers; the locked
        // LiveData registered here relies on the owner set through super.
        layerDataFoot.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to the bit its handler sets: 0 foot 0x1, 1 pace 0x2, 2 locked 0x4, 3
     * speed 0x8, 4 calories 0x10, 5 step 0x20, 6 workoutType 0x40, 7 bpm 0x80, 8 distance 0x100, 9
     * duration 0x200. Returning true asks the library for a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayerDataFoot((com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding) object, fieldId);
            case 1 :
                return onChangePhoneWorkoutManagerINSTANCEPaceObservable((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeVmLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePhoneWorkoutManagerINSTANCESpeedObservable((androidx.databinding.ObservableDouble) object, fieldId);
            case 4 :
                return onChangePhoneWorkoutManagerINSTANCECaloriesObservable((androidx.databinding.ObservableLong) object, fieldId);
            case 5 :
                return onChangePhoneWorkoutManagerINSTANCEStepObservable((androidx.databinding.ObservableLong) object, fieldId);
            case 6 :
                return onChangeVmWorkoutType((androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 7 :
                return onChangePhoneWorkoutManagerINSTANCEBpmObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangePhoneWorkoutManagerINSTANCEDistanceObservable((androidx.databinding.ObservableLong) object, fieldId);
            case 9 :
                return onChangePhoneWorkoutManagerINSTANCEDurationObservable((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayerDataFoot(com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding LayerDataFoot, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Any property-specific id is
        // ignored and returns false, and every handler below follows the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCEPaceObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEPaceObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCESpeedObservable(androidx.databinding.ObservableDouble PhoneWorkoutManagerINSTANCESpeedObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCECaloriesObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCECaloriesObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCEStepObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEStepObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorkoutType(androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmWorkoutType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCEBpmObservable(androidx.databinding.ObservableInt PhoneWorkoutManagerINSTANCEBpmObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCEDistanceObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEDistanceObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCEDurationObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEDurationObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the shared flags in one locked step. A change that arrives while
        // this pass runs then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default, and each view write below is guarded by the same mask
        // as the value feeding it, so a skipped branch is never written out.
        java.lang.String VmWorkoutTypeWorkoutTypeName = null;
        java.lang.String pacePaceObservableAndroidXDatabindingObservableFromField = null;
        int VmLockedViewINVISIBLEViewVISIBLE = 0;
        // Read once, so the whole pass works on one model even if setVm runs meanwhile.
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel Vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLocked = null;
        androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmWorkoutType = null;
        androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEPaceObservable = null;
        androidx.databinding.ObservableDouble PhoneWorkoutManagerINSTANCESpeedObservable = null;
        androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCECaloriesObservable = null;
        androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEStepObservable = null;
        androidx.databinding.ObservableInt PhoneWorkoutManagerINSTANCEBpmObservable = null;
        androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEDistanceObservable = null;
        androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEDurationObservable = null;
        java.lang.String speedSpeedObservableAndroidXDatabindingObservableFromField = null;
        java.lang.String caloriesCaloriesObservableAndroidXDatabindingObservableFromField = null;
        boolean VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithStep = false;
        boolean lockedBooleanVisibility = false;
        boolean VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistance = false;
        boolean VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistanceAndNotWithStep = false;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType VmWorkoutTypeWorkoutType = null;
        int VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithStepViewVISIBLEViewGONE = 0;
        java.lang.String stepStepObservableAndroidXDatabindingObservableFromField = null;
        java.lang.String bpmBpmObservableAndroidXDatabindingObservableFromField = null;
        int VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistanceAndNotWithStepViewVISIBLEViewGONE = 0;
        java.lang.String distanceDistanceObservableAndroidXDatabindingObservableFromField = null;
        java.lang.String durationDurationObservableAndroidXDatabindingObservableFromField = null;

        // 0xc44 combines full invalidate 0x800, vm 0x400, workoutType 0x40 and locked 0x4, the
        // only bits that need anything from the view model.
        if ((dirtyFlags & 0xc44L) != 0) {

            if ((dirtyFlags & 0xc04L) != 0) {

                if (Vm != null) {
                    // read Vm.locked
                    VmLocked = Vm.getLocked();
                }
                // Moves local field 2 onto the current LiveData, or clears it when vm or locked is
                // null, so a replaced view model stops driving this binding.
                updateLiveDataRegistration(2, VmLocked);

                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.locked.getValue())
                lockedBooleanVisibility = androidx.databinding.ViewDataBinding.safeUnbox((VmLocked != null) ? VmLocked.getValue() : null);
                // A null LiveData or null value unboxes to false, which leaves the settings button
                // VISIBLE. True hides it with INVISIBLE, which keeps its space in the layout.
                if(lockedBooleanVisibility) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.locked.getValue()) ? View.INVISIBLE : View.VISIBLE
                VmLockedViewINVISIBLEViewVISIBLE = ((lockedBooleanVisibility) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                if (Vm != null) {
                    // read Vm.workoutType
                    VmWorkoutType = Vm.getWorkoutType();
                }
                // Re-registers local field 6 on the current workoutType field, the same way as
                // locked above.
                updateRegistration(6, VmWorkoutType);

                // With no view model or no type set, the DeviceWorkoutUtil calls receive null, and
                // what they return then is decided there.
                if (VmWorkoutType != null) {
                    // read Vm.workoutType.get()
                    VmWorkoutTypeWorkoutType = VmWorkoutType.get();
                }

                // read DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.workoutType.get())
                VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistance = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(VmWorkoutTypeWorkoutType);
                // read DeviceWorkoutUtil.getWorkoutTypeName(Vm.workoutType.get())
                VmWorkoutTypeWorkoutTypeName = com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeName(VmWorkoutTypeWorkoutType);
                // read DeviceWorkoutUtil.isWorkoutTypeWithStep(Vm.workoutType.get())
                VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithStep = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithStep(VmWorkoutTypeWorkoutType);
                if(VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistance) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if(VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithStep) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read (isWorkoutTypeWithStep) ? (View.VISIBLE) : (View.GONE)
                VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithStepViewVISIBLEViewGONE = ((VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithStep) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isWorkoutTypeWithDistance && !isWorkoutTypeWithStep
                VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistanceAndNotWithStep = ((VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistance) ? (!VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithStep) : (false));
                // Example: a type with distance and steps makes mboundView10 and 12 VISIBLE and 14
                // and 16 GONE. Distance without steps flips that, and a type with neither hides
                // all four.
                if(VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistanceAndNotWithStep) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                // read (isWorkoutTypeWithDistance && !isWorkoutTypeWithStep) ? (View.VISIBLE) : (View.GONE)
                VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistanceAndNotWithStepViewVISIBLEViewGONE = ((VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistanceAndNotWithStep) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // PhoneWorkoutManager.INSTANCE does not depend on vm, so each metric block runs only on
        // its own bit or on 0x800; setVm alone does not refresh these metrics.
        if ((dirtyFlags & 0x802L) != 0) {

                // read PhoneWorkoutManager.INSTANCE.paceObservable
                PhoneWorkoutManagerINSTANCEPaceObservable = PhoneWorkoutManager.INSTANCE.getPaceObservable();
                // Local field 1. A null observable reads as 0 before formatting, as in each metric
                // block below.
                updateRegistration(1, PhoneWorkoutManagerINSTANCEPaceObservable);

                // read PhoneWorkoutManager.INSTANCE.paceObservable.get()
                pacePaceObservableAndroidXDatabindingObservableFromField = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatPace(((PhoneWorkoutManagerINSTANCEPaceObservable) != null) ? PhoneWorkoutManagerINSTANCEPaceObservable.get() : 0L);
        }
        if ((dirtyFlags & 0x808L) != 0) {

                // read PhoneWorkoutManager.INSTANCE.speedObservable
                PhoneWorkoutManagerINSTANCESpeedObservable = PhoneWorkoutManager.INSTANCE.getSpeedObservable();
                updateRegistration(3, PhoneWorkoutManagerINSTANCESpeedObservable);

                // read PhoneWorkoutManager.INSTANCE.speedObservable.get()
                speedSpeedObservableAndroidXDatabindingObservableFromField = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatSpeed(((PhoneWorkoutManagerINSTANCESpeedObservable) != null) ? PhoneWorkoutManagerINSTANCESpeedObservable.get() : 0.0);
        }
        // Division binds tighter than string concatenation, so 12345 becomes "12" and any value
        // under 1000 shows "0".
        if ((dirtyFlags & 0x810L) != 0) {

                // read PhoneWorkoutManager.INSTANCE.caloriesObservable
                PhoneWorkoutManagerINSTANCECaloriesObservable = PhoneWorkoutManager.INSTANCE.getCaloriesObservable();
                updateRegistration(4, PhoneWorkoutManagerINSTANCECaloriesObservable);

                // read PhoneWorkoutManager.INSTANCE.caloriesObservable.get()
                caloriesCaloriesObservableAndroidXDatabindingObservableFromField = "" + (((PhoneWorkoutManagerINSTANCECaloriesObservable) != null) ? PhoneWorkoutManagerINSTANCECaloriesObservable.get() : 0L) / 1000L;
        }
        // Local field 5; the long count is appended to an empty string with no formatting.
        if ((dirtyFlags & 0x820L) != 0) {

                // read PhoneWorkoutManager.INSTANCE.stepObservable
                PhoneWorkoutManagerINSTANCEStepObservable = PhoneWorkoutManager.INSTANCE.getStepObservable();
                updateRegistration(5, PhoneWorkoutManagerINSTANCEStepObservable);

                // read PhoneWorkoutManager.INSTANCE.stepObservable.get()
                stepStepObservableAndroidXDatabindingObservableFromField = "" + (((PhoneWorkoutManagerINSTANCEStepObservable) != null) ? PhoneWorkoutManagerINSTANCEStepObservable.get() : 0L);
        }
        // Local field 7; the int value is shown as is.
        if ((dirtyFlags & 0x880L) != 0) {

                // read PhoneWorkoutManager.INSTANCE.bpmObservable
                PhoneWorkoutManagerINSTANCEBpmObservable = PhoneWorkoutManager.INSTANCE.getBpmObservable();
                updateRegistration(7, PhoneWorkoutManagerINSTANCEBpmObservable);

                // read PhoneWorkoutManager.INSTANCE.bpmObservable.get()
                bpmBpmObservableAndroidXDatabindingObservableFromField = "" + (((PhoneWorkoutManagerINSTANCEBpmObservable) != null) ? PhoneWorkoutManagerINSTANCEBpmObservable.get() : 0);
        }
        // Local field 8; one formatted string feeds two views.
        if ((dirtyFlags & 0x900L) != 0) {

                // read PhoneWorkoutManager.INSTANCE.distanceObservable
                PhoneWorkoutManagerINSTANCEDistanceObservable = PhoneWorkoutManager.INSTANCE.getDistanceObservable();
                updateRegistration(8, PhoneWorkoutManagerINSTANCEDistanceObservable);

                // read PhoneWorkoutManager.INSTANCE.distanceObservable.get()
                distanceDistanceObservableAndroidXDatabindingObservableFromField = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatDistance(((PhoneWorkoutManagerINSTANCEDistanceObservable) != null) ? PhoneWorkoutManagerINSTANCEDistanceObservable.get() : 0L);
        }
        // Local field 9; one formatted string feeds two views.
        if ((dirtyFlags & 0xa00L) != 0) {

                // read PhoneWorkoutManager.INSTANCE.durationObservable
                PhoneWorkoutManagerINSTANCEDurationObservable = PhoneWorkoutManager.INSTANCE.getDurationObservable();
                updateRegistration(9, PhoneWorkoutManagerINSTANCEDurationObservable);

                // read PhoneWorkoutManager.INSTANCE.durationObservable.get()
                durationDurationObservableAndroidXDatabindingObservableFromField = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatDuration(((PhoneWorkoutManagerINSTANCEDurationObservable) != null) ? PhoneWorkoutManagerINSTANCEDurationObservable.get() : 0L);
        }

        // hasMap is a constant true, so it is only sent on a full invalidate; no other bit can
        // change it.
        if ((dirtyFlags & 0x800L) != 0) {

            this.layerDataFoot.setHasMap(true);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Hands the same model to the foot on a vm change or a full invalidate; updates inside
            // the foot are driven by its own flags.
            this.layerDataFoot.setVm(Vm);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Applies the INVISIBLE or VISIBLE value derived from locked.
            this.layerDataSettingBtn.setVisibility(VmLockedViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // Writes one distance string into both distance views so they never disagree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, distanceDistanceObservableAndroidXDatabindingObservableFromField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, distanceDistanceObservableAndroidXDatabindingObservableFromField);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The two step rows and the two distance-only rows take opposite-rule values computed
            // once above.
            this.mboundView10.setVisibility(VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithStepViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithStepViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistanceAndNotWithStepViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(VmWorkoutTypeWorkoutTypeIsWorkoutTypeWithDistanceAndNotWithStepViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, VmWorkoutTypeWorkoutTypeName);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, pacePaceObservableAndroidXDatabindingObservableFromField);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stepStepObservableAndroidXDatabindingObservableFromField);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, speedSpeedObservableAndroidXDatabindingObservableFromField);
        }
        // Writes one duration string into both duration views.
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, durationDurationObservableAndroidXDatabindingObservableFromField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, durationDurationObservableAndroidXDatabindingObservableFromField);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, caloriesCaloriesObservableAndroidXDatabindingObservableFromField);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, bpmBpmObservableAndroidXDatabindingObservableFromField);
        }
        // Flushes the foot's pending bindings last, so the vm and hasMap values pushed into it
        // above take effect in this same pass.
        executeBindingsOn(layerDataFoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
