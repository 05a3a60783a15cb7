/*
 * Keeps a workout lock-screen layout in step with live workout figures. The constructor takes
 * fourteen views out of the inflated tree. executeBindings reads pace, speed, calories, heart
 * rate, distance, steps, duration and workout type from PhoneWorkoutManager.INSTANCE, formats them
 * and writes them into the text views. Which rows show is decided by the view model's own workout
 * type, not the manager's. Each input owns one bit in mDirtyFlags: setVm, invalidateAll and the
 * change handlers set bits under the object lock and request a rebind, and executeBindings takes
 * and clears the whole mask, then refreshes only the views whose bits were set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Watches nine observable slots, numbered 0 to 8: eight belong to the manager and one to the view
 * model's workoutType. The tv_exit image is passed up to the base class and gets no binding
 * expression here.
 */
public class ActivityWorkOutsLockScreenBindingImpl extends ActivityWorkOutsLockScreenBinding  {

    /**
     * Null because no included layout in this screen needs a binding of its own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are listed here. tv_exit takes slot 13,
        // the last of the fourteen slots mapBindings fills, and the private constructor hands that
        // slot to super as the ImageView.
        sViewsWithIds.put(R.id.tv_exit, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.prisavan.module_interaction.ui.widget.MarqueeTextView workoutTypeView;
    @Nullable
    private final android.widget.LinearLayout distanceLabelLayout;
    @Nullable
    private final android.widget.TextView speedView;
    @Nullable
    private final android.widget.LinearLayout distanceLayout;
    @Nullable
    private final android.widget.TextView durationView;
    @Nullable
    private final android.widget.TextView distanceView;
    @Nullable
    private final android.widget.TextView caloriesView;
    @Nullable
    private final android.widget.TextView bpmView;
    @Nullable
    private final android.widget.LinearLayout stepLabelLayout;
    @Nullable
    private final android.widget.TextView paceView;
    @Nullable
    private final android.widget.LinearLayout stepLayout;
    @Nullable
    private final android.widget.TextView stepView;

    /**
     * mapBindings walks root and fills a 14-slot array, placing each view by its binding tag or by
     * its entry in sViewsWithIds. The private constructor then casts every slot to its view type.
     */
    public ActivityWorkOutsLockScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWorkOutsLockScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots the base class must track, matching the cases 0 to 8
        // in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view. Each bound view below
        // goes through the same step right after it is cast.
        this.rootLayout.setTag(null);
        this.workoutTypeView = (com.prisavan.module_interaction.ui.widget.MarqueeTextView) bindings[1];
        this.workoutTypeView.setTag(null);
        this.distanceLabelLayout = (android.widget.LinearLayout) bindings[10];
        this.distanceLabelLayout.setTag(null);
        this.speedView = (android.widget.TextView) bindings[11];
        this.speedView.setTag(null);
        this.distanceLayout = (android.widget.LinearLayout) bindings[12];
        this.distanceLayout.setTag(null);
        this.durationView = (android.widget.TextView) bindings[2];
        this.durationView.setTag(null);
        this.distanceView = (android.widget.TextView) bindings[3];
        this.distanceView.setTag(null);
        this.caloriesView = (android.widget.TextView) bindings[4];
        this.caloriesView.setTag(null);
        this.bpmView = (android.widget.TextView) bindings[5];
        this.bpmView.setTag(null);
        this.stepLabelLayout = (android.widget.LinearLayout) bindings[6];
        this.stepLabelLayout.setTag(null);
        this.paceView = (android.widget.TextView) bindings[7];
        this.paceView.setTag(null);
        this.stepLayout = (android.widget.LinearLayout) bindings[8];
        this.stepLayout.setTag(null);
        this.stepView = (android.widget.TextView) bindings[9];
        this.stepView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only the invalidate-all bit and schedules the first pass. Every mask that
        // executeBindings tests contains 0x400, so that pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Any pending bits are replaced, which loses nothing
                // because 0x400 alone selects every branch of executeBindings.
                mDirtyFlags = 0x400L;
        }
        // Schedules a later executeBindings pass instead of binding straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x400 the constructor leaves until the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding's own vm property that it changed, separately from
        // scheduling the rebind on the next line.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneWorkoutManagerINSTANCEPaceObservable((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangePhoneWorkoutManagerINSTANCEWorkoutType((androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 2 :
                return onChangePhoneWorkoutManagerINSTANCESpeedObservable((androidx.databinding.ObservableDouble) object, fieldId);
            case 3 :
                return onChangeVmWorkoutType((androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 4 :
                return onChangePhoneWorkoutManagerINSTANCECaloriesObservable((androidx.databinding.ObservableLong) object, fieldId);
            case 5 :
                return onChangePhoneWorkoutManagerINSTANCEBpmObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangePhoneWorkoutManagerINSTANCEDistanceObservable((androidx.databinding.ObservableLong) object, fieldId);
            case 7 :
                return onChangePhoneWorkoutManagerINSTANCEStepObservable((androidx.databinding.ObservableLong) object, fieldId);
            case 8 :
                return onChangePhoneWorkoutManagerINSTANCEDurationObservable((androidx.databinding.ObservableLong) object, fieldId);
        }
        // An unknown slot marks nothing dirty and causes no rebind.
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCEPaceObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEPaceObservable, int fieldId) {
        // Only a whole-value change (BR._all) marks the pace bit; a notification for any other
        // property id is ignored and returns false. The handlers below follow the same rule, each
        // with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCEWorkoutType(androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> PhoneWorkoutManagerINSTANCEWorkoutType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCESpeedObservable(androidx.databinding.ObservableDouble PhoneWorkoutManagerINSTANCESpeedObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorkoutType(androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmWorkoutType, int fieldId) {
        // Slot 3 is the only slot tied to the view model. Its bit 0x8 is part of the same 0x608
        // mask as vm itself (0x200), so either change recomputes visibility.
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
    private boolean onChangePhoneWorkoutManagerINSTANCEBpmObservable(androidx.databinding.ObservableInt PhoneWorkoutManagerINSTANCEBpmObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCEDistanceObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEDistanceObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCEStepObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEStepObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneWorkoutManagerINSTANCEDurationObservable(androidx.databinding.ObservableLong PhoneWorkoutManagerINSTANCEDurationObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A change that arrives during this pass then
        // sets fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Primitive reads start at 0 and references at null. If the manager returns no observable,
        // 0 is the value that gets formatted; for example, paceText becomes formatPace(0).
        long phoneWorkoutManagerINSTANCEPaceObservableGet = 0;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm = mVm;
        java.lang.String paceText = null;
        boolean vmWorkoutTypeWithDistance = false;
        androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> phoneWorkoutManagerINSTANCEWorkoutType = null;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType phoneWorkoutManagerINSTANCEWorkoutTypeValue = null;
        androidx.databinding.ObservableDouble phoneWorkoutManagerINSTANCESpeedObservable = null;
        androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> vmWorkoutType = null;
        long phoneWorkoutManagerINSTANCEStepObservableGet = 0;
        double phoneWorkoutManagerINSTANCESpeedObservableGet = 0;
        int phoneWorkoutManagerINSTANCEBpmObservableGet = 0;
        boolean vmWorkoutTypeWithStep = false;
        boolean vmWorkoutTypeWithDistanceOnly = false;
        androidx.databinding.ObservableLong phoneWorkoutManagerINSTANCEStepObservable = null;
        androidx.databinding.ObservableInt phoneWorkoutManagerINSTANCEBpmObservable = null;
        java.lang.String distanceText = null;
        java.lang.String workoutTypeText = null;
        java.lang.String speedText = null;
        java.lang.String caloriesText = null;
        long phoneWorkoutManagerINSTANCECaloriesObservableGet = 0;
        androidx.databinding.ObservableLong phoneWorkoutManagerINSTANCEDistanceObservable = null;
        long phoneWorkoutManagerINSTANCEDistanceObservableGet = 0;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType vmWorkoutTypeGet = null;
        java.lang.String bpmText = null;
        int stepVisibility = 0;
        androidx.databinding.ObservableLong phoneWorkoutManagerINSTANCECaloriesObservable = null;
        androidx.databinding.ObservableLong phoneWorkoutManagerINSTANCEPaceObservable = null;
        int distanceVisibility = 0;
        androidx.databinding.ObservableLong phoneWorkoutManagerINSTANCEDurationObservable = null;
        long phoneWorkoutManagerINSTANCEDurationObservableGet = 0;
        java.lang.String durationText = null;
        java.lang.String stepText = null;

        // 0x401 = invalidate all (0x400) | pace (0x1). Registering slot 0 again on each pass moves
        // the listener if the manager now returns a different observable, or drops it if the
        // manager returns null.
        if ((dirtyFlags & 0x401L) != 0) {
                // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.paceObservable
                phoneWorkoutManagerINSTANCEPaceObservable = com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.getPaceObservable();
                updateRegistration(0, phoneWorkoutManagerINSTANCEPaceObservable);

                if (phoneWorkoutManagerINSTANCEPaceObservable != null) {
                    // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.paceObservable.get()
                    phoneWorkoutManagerINSTANCEPaceObservableGet = phoneWorkoutManagerINSTANCEPaceObservable.get();
                }

                // read com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatPace(com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.paceObservable.get())
                paceText = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatPace(phoneWorkoutManagerINSTANCEPaceObservableGet);
        }
        // 0x402 = invalidate all | manager workoutType (0x2). The name shown in workoutTypeView
        // comes from this manager value, while row visibility further down uses the view model's
        // type.
        if ((dirtyFlags & 0x402L) != 0) {
                // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.workoutType
                phoneWorkoutManagerINSTANCEWorkoutType = com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.getWorkoutType();
                // LiveData goes through its own registration call, but it shares the slot
                // numbering, so its changes arrive in onFieldChange as slot 1.
                updateLiveDataRegistration(1, phoneWorkoutManagerINSTANCEWorkoutType);

                if (phoneWorkoutManagerINSTANCEWorkoutType != null) {
                    // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.workoutType.getValue()
                    phoneWorkoutManagerINSTANCEWorkoutTypeValue = phoneWorkoutManagerINSTANCEWorkoutType.getValue();
                }

                // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeName(com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.workoutType.getValue())
                workoutTypeText = com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeName(phoneWorkoutManagerINSTANCEWorkoutTypeValue);
        }
        // 0x608 = invalidate all (0x400) | vm replaced (0x200) | vm.workoutType changed (0x8).
        // Both a new model and a new type on the same model therefore recompute visibility.
        if ((dirtyFlags & 0x608L) != 0) {
                if (vm != null) {
                    // read com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.workoutType
                    vmWorkoutType = vm.getWorkoutType();
                }
                // Runs even when vm is null, so a listener left on a previous model's workoutType
                // is removed.
                updateRegistration(3, vmWorkoutType);

                if (vmWorkoutType != null) {
                    // read com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.workoutType.get()
                    vmWorkoutTypeGet = vmWorkoutType.get();
                }

                // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithStep(com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.workoutType.get())
                vmWorkoutTypeWithStep = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithStep(vmWorkoutTypeGet);
                // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.workoutType.get())
                vmWorkoutTypeWithDistance = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(vmWorkoutTypeGet);
            if((dirtyFlags & 0x608L) != 0) {
                if(vmWorkoutTypeWithStep) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x608L) != 0) {
                if(vmWorkoutTypeWithDistance) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read (isWorkoutTypeWithStep(vm.workoutType.get())) ? (View.VISIBLE) : (View.GONE)
            stepVisibility = ((vmWorkoutTypeWithStep) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // distance views only show for distance workouts that have no steps
            vmWorkoutTypeWithDistanceOnly = vmWorkoutTypeWithDistance && !vmWorkoutTypeWithStep;
            if((dirtyFlags & 0x608L) != 0) {
                if(vmWorkoutTypeWithDistanceOnly) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Worked cases: a type with both distance and steps shows the step rows and hides the
            // distance rows. Distance without steps shows the distance rows and hides the step
            // rows. Neither hides both.
            distanceVisibility = ((vmWorkoutTypeWithDistanceOnly) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x404 = invalidate all | speed (0x4); the double read here goes straight to formatSpeed.
        if ((dirtyFlags & 0x404L) != 0) {
                // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.speedObservable
                phoneWorkoutManagerINSTANCESpeedObservable = com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.getSpeedObservable();
                updateRegistration(2, phoneWorkoutManagerINSTANCESpeedObservable);

                if (phoneWorkoutManagerINSTANCESpeedObservable != null) {
                    // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.speedObservable.get()
                    phoneWorkoutManagerINSTANCESpeedObservableGet = phoneWorkoutManagerINSTANCESpeedObservable.get();
                }

                // read com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatSpeed(com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.speedObservable.get())
                speedText = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatSpeed(phoneWorkoutManagerINSTANCESpeedObservableGet);
        }
        // 0x410 = invalidate all | calories (0x10).
        if ((dirtyFlags & 0x410L) != 0) {
                // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.caloriesObservable
                phoneWorkoutManagerINSTANCECaloriesObservable = com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.getCaloriesObservable();
                updateRegistration(4, phoneWorkoutManagerINSTANCECaloriesObservable);

                if (phoneWorkoutManagerINSTANCECaloriesObservable != null) {
                    // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.caloriesObservable.get()
                    phoneWorkoutManagerINSTANCECaloriesObservableGet = phoneWorkoutManagerINSTANCECaloriesObservable.get();
                }

                // read ("") + ((com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.caloriesObservable.get()) / (1000))
                caloriesText = ("") + ((phoneWorkoutManagerINSTANCECaloriesObservableGet) / (1000L));
        }
        // 0x420 = invalidate all | heart rate (0x20). The int is shown as it is, so 72 becomes
        // "72".
        if ((dirtyFlags & 0x420L) != 0) {
                // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.bpmObservable
                phoneWorkoutManagerINSTANCEBpmObservable = com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.getBpmObservable();
                updateRegistration(5, phoneWorkoutManagerINSTANCEBpmObservable);

                if (phoneWorkoutManagerINSTANCEBpmObservable != null) {
                    // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.bpmObservable.get()
                    phoneWorkoutManagerINSTANCEBpmObservableGet = phoneWorkoutManagerINSTANCEBpmObservable.get();
                }

                // read ("") + (com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.bpmObservable.get())
                bpmText = ("") + (phoneWorkoutManagerINSTANCEBpmObservableGet);
        }
        // 0x440 = invalidate all | distance (0x40), formatted by the view model's static
        // formatDistance.
        if ((dirtyFlags & 0x440L) != 0) {
                // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.distanceObservable
                phoneWorkoutManagerINSTANCEDistanceObservable = com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.getDistanceObservable();
                updateRegistration(6, phoneWorkoutManagerINSTANCEDistanceObservable);

                if (phoneWorkoutManagerINSTANCEDistanceObservable != null) {
                    // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.distanceObservable.get()
                    phoneWorkoutManagerINSTANCEDistanceObservableGet = phoneWorkoutManagerINSTANCEDistanceObservable.get();
                }

                // read com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatDistance(com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.distanceObservable.get())
                distanceText = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatDistance(phoneWorkoutManagerINSTANCEDistanceObservableGet);
        }
        // 0x480 = invalidate all | steps (0x80); the count is shown without formatting.
        if ((dirtyFlags & 0x480L) != 0) {
                // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.stepObservable
                phoneWorkoutManagerINSTANCEStepObservable = com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.getStepObservable();
                updateRegistration(7, phoneWorkoutManagerINSTANCEStepObservable);

                if (phoneWorkoutManagerINSTANCEStepObservable != null) {
                    // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.stepObservable.get()
                    phoneWorkoutManagerINSTANCEStepObservableGet = phoneWorkoutManagerINSTANCEStepObservable.get();
                }

                // read ("") + (com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.stepObservable.get())
                stepText = ("") + (phoneWorkoutManagerINSTANCEStepObservableGet);
        }
        // 0x500 = invalidate all | duration (0x100), formatted by formatDuration.
        if ((dirtyFlags & 0x500L) != 0) {
                // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.durationObservable
                phoneWorkoutManagerINSTANCEDurationObservable = com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.getDurationObservable();
                updateRegistration(8, phoneWorkoutManagerINSTANCEDurationObservable);

                if (phoneWorkoutManagerINSTANCEDurationObservable != null) {
                    // read com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.durationObservable.get()
                    phoneWorkoutManagerINSTANCEDurationObservableGet = phoneWorkoutManagerINSTANCEDurationObservable.get();
                }

                // read com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatDuration(com.prisavan.module_interaction.device.PhoneWorkoutManager.INSTANCE.durationObservable.get())
                durationText = com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel.formatDuration(phoneWorkoutManagerINSTANCEDurationObservableGet);
        }
        // Each view is written only under the same mask that computed its value. A pass triggered
        // by one input therefore leaves the other views' text alone instead of overwriting it with
        // the null defaults above.
        if ((dirtyFlags & 0x402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutTypeView, workoutTypeText);
        }
        // Label and value layouts take the same visibility, so each row's caption and value appear
        // and disappear together.
        if ((dirtyFlags & 0x608L) != 0) {
            this.distanceLabelLayout.setVisibility(distanceVisibility);
            this.distanceLayout.setVisibility(distanceVisibility);
            this.stepLabelLayout.setVisibility(stepVisibility);
            this.stepLayout.setVisibility(stepVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedView, speedText);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, durationText);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, distanceText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesView, caloriesText);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bpmView, bpmText);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceView, paceText);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepView, stepText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x400
     * before any pass runs. The meaning of each bit is listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PhoneWorkoutManager.INSTANCE.paceObservable
        flag 1 (0x2L): PhoneWorkoutManager.INSTANCE.workoutType
        flag 2 (0x4L): PhoneWorkoutManager.INSTANCE.speedObservable
        flag 3 (0x8L): vm.workoutType
        flag 4 (0x10L): PhoneWorkoutManager.INSTANCE.caloriesObservable
        flag 5 (0x20L): PhoneWorkoutManager.INSTANCE.bpmObservable
        flag 6 (0x40L): PhoneWorkoutManager.INSTANCE.distanceObservable
        flag 7 (0x80L): PhoneWorkoutManager.INSTANCE.stepObservable
        flag 8 (0x100L): PhoneWorkoutManager.INSTANCE.durationObservable
        flag 9 (0x200L): vm
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): !isWorkoutTypeWithDistance(vm.workoutType.get())
        flag 12 (0x1000L): isWorkoutTypeWithDistance(vm.workoutType.get())
        flag 13 (0x2000L): distance views gone
        flag 14 (0x4000L): distance views visible
        flag 15 (0x8000L): !isWorkoutTypeWithStep(vm.workoutType.get())
        flag 16 (0x10000L): isWorkoutTypeWithStep(vm.workoutType.get())
    flag mapping end*/
}
