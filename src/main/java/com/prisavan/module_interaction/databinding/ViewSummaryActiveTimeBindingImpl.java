/*
 * Concrete binding for the active time summary. It shows four observable strings from the model
 * (steps, distance, duration and calorie) in four text views, and attaches one click command to
 * each of the four LinearLayouts that hold them. Dirty bits 0x1, 0x2, 0x4 and 0x8 track those four
 * strings, 0x10 a new vm and 0x20 a full rebind. Each block in executeBindings tests a mask of its
 * own bit plus 0x30, so a change to one string refreshes only its text view. Registration slots 0
 * to 3 keep listeners on the current observables, and onFieldChange maps each slot back to its
 * bit.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewSummaryActiveTimeBindingImpl extends ViewSummaryActiveTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so all nine views are found through binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ViewSummaryActiveTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root. The odd slots 1, 3, 5 and 7 are clickable LinearLayouts, and
        // each is followed by its TextView in slots 2, 4, 6 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSummaryActiveTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one per observable string: 0 steps, 1 distance, 2 duration, 3
        // calorie.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and it is part of every mask in executeBindings, so
                // a full rebind refreshes every view.
                mDirtyFlags = 0x20L;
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
        // Returns true only for BR.vm; a value of another type throws ClassCastException at the
        // cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.ActiveTimeSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.ActiveTimeSummaryViewModel Vm) {
        // The field is stored before bit 0x10 is set, so the scheduled pass reads the new model.
        // notifyPropertyChanged tells listeners on this binding that vm changed.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration in executeBindings. An unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSteps((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCalorie((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSteps(androidx.databinding.ObservableField<java.lang.String> VmSteps, int fieldId) {
        // Only a whole-object change notification counts. Example: vm.steps.set(...) arrives on
        // slot 0, sets 0x1 and returns true, so a rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1, marking bit 0x2.
     */
    private boolean onChangeVmDistance(androidx.databinding.ObservableField<java.lang.String> VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 2, marking bit 0x4.
     */
    private boolean onChangeVmDuration(androidx.databinding.ObservableField<java.lang.String> VmDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 3, marking bit 0x8.
     */
    private boolean onChangeVmCalorie(androidx.databinding.ObservableField<java.lang.String> VmCalorie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically, so a string that changes during the pass sets
            // its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOStepsClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> vmSteps = null;
        java.lang.String vmStepsGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOnDistanceClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
        java.lang.String vmDistanceGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOnMinuteClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> vmDuration = null;
        java.lang.String vmDurationGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOnCalorieClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> vmCalorie = null;
        java.lang.String vmCalorieGet = null;
        // Reads mVm once so every expression in this pass comes from the same model.
        com.prisavan.module_interaction.ui.widget.main_activity.ActiveTimeSummaryViewModel vm = mVm;

        // Commands are read only for a new vm or a full rebind (mask 0x30); a change to one
        // observable string leaves the command listeners alone.
        if ((dirtyFlags & 0x30L) != 0) {
            if (vm != null) {
                // read vm.oStepsClickCommand
                vmOStepsClickCommand = vm.oStepsClickCommand;
            }
        }
        // Mask 0x31 is the steps bit plus 0x30. Example: with only 0x1 dirty, this block runs, but
        // the 0x32, 0x34 and 0x38 blocks skip.
        if ((dirtyFlags & 0x31L) != 0) {
            if (vm != null) {
                // read vm.steps
                vmSteps = vm.steps;
            }
            // Moves slot 0 onto the steps observable of the current vm, dropping the listener on
            // one from an earlier model; with null, nothing is observed.
            updateRegistration(0, vmSteps);
            if (vmSteps != null) {
                // read vm.steps.get()
                vmStepsGet = vmSteps.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (vm != null) {
                // read vm.onDistanceClickCommand
                vmOnDistanceClickCommand = vm.onDistanceClickCommand;
            }
        }
        // Mask 0x32: the distance string is reread when distance, vm or everything is dirty.
        if ((dirtyFlags & 0x32L) != 0) {
            if (vm != null) {
                // read vm.distance
                vmDistance = vm.distance;
            }
            updateRegistration(1, vmDistance);
            if (vmDistance != null) {
                // read vm.distance.get()
                vmDistanceGet = vmDistance.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (vm != null) {
                // read vm.onMinuteClickCommand
                vmOnMinuteClickCommand = vm.onMinuteClickCommand;
            }
        }
        // Mask 0x34: the duration string and its registration on slot 2.
        if ((dirtyFlags & 0x34L) != 0) {
            if (vm != null) {
                // read vm.duration
                vmDuration = vm.duration;
            }
            updateRegistration(2, vmDuration);
            if (vmDuration != null) {
                // read vm.duration.get()
                vmDurationGet = vmDuration.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (vm != null) {
                // read vm.onCalorieClickCommand
                vmOnCalorieClickCommand = vm.onCalorieClickCommand;
            }
        }
        // Mask 0x38: the calorie string and its registration on slot 3. Example: a calorie update
        // gives dirtyFlags 0x8, so only this block and the mboundView8 text update run.
        if ((dirtyFlags & 0x38L) != 0) {
            if (vm != null) {
                // read vm.calorie
                vmCalorie = vm.calorie;
            }
            updateRegistration(3, vmCalorie);
            if (vmCalorie != null) {
                // read vm.calorie.get()
                vmCalorieGet = vmCalorie.get();
            }
        }
        // Each container gets its command only on mask 0x30; the steps command is read from the
        // field spelled oStepsClickCommand.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmOStepsClickCommand, false);
        }
        // A null vm or observable leaves vmStepsGet null, and that null reaches the text adapter.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmStepsGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, vmOnDistanceClickCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDistanceGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmOnMinuteClickCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDurationGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, vmOnCalorieClickCommand, false);
        }
        // Last step: only calorie text is refreshed on 0x38; the other text views keep their
        // earlier values.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmCalorieGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.steps
        flag 1 (0x2L): vm.distance
        flag 2 (0x4L): vm.duration
        flag 3 (0x8L): vm.calorie
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
