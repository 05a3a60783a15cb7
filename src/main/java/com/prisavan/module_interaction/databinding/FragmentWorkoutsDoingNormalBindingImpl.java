/*
 * Binds the normal workouts-doing layout. A TextView shows the name that DeviceWorkoutUtil derives
 * from the model's observable workout type, and an included foot layout receives the same model
 * with its map flag turned off. A new model or a type change sets dirty bits and queues a rebind.
 * executeBindings then clears the bits, re-registers the type field in slot 0, writes the title,
 * pushes vm and hasMap into foot, and runs foot's pending bindings within the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to foot, so parent and child
 * act as one unit.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class FragmentWorkoutsDoingNormalBindingImpl extends FragmentWorkoutsDoingNormalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 matches the size of the bindings array. setIncludes records that the LinearLayout
        // at index 2 contains one view_workouts_doing_foot include, whose binding object is stored
        // at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"view_workouts_doing_foot"},
            new int[] {3},
            new int[] {com.prisavan.module_interaction.R.layout.view_workouts_doing_foot});
        sViewsWithIds = new android.util.SparseIntArray();
        // The setting button has an id but no expression, so it is found by id and stored at index
        // 4.
        sViewsWithIds.put(R.id.setting_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentWorkoutsDoingNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutsDoingNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the included binding object, not a view, and index 4 is the setting button.
        // The 1 counts the single observed field, the workout type.
        super(bindingComponent, root, 1
            , (com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the parent of foot, so rebind requests from foot go through this
        // binding.
        setContainedBinding(this.foot);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone reaches every branch of executeBindings, because each mask tested
                // there contains it.
                mDirtyFlags = 0x4L;
        }
        // Foot is invalidated as well, so its own views are rewritten in the same pass.
        foot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in foot counts as pending here, because executeBindings runs it through
        // executeBindingsOn.
        if (foot.hasPendingBindings()) {
            return true;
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

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to foot, so both bindings follow one lifecycle.
        foot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGetWorkoutType((androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGetWorkoutType(androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmGetWorkoutType, int fieldId) {
        // ObservableField.set notifies with field id 0, which is BR._all. Setting a new type
        // therefore sets bit 0x1, returns true and queues a rebind.
        if (fieldId == BR._all) {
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
        androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> vmGetWorkoutType = null;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType vmGetWorkoutTypeGet = null;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm = mVm;

        // Mask 0x7 means a type change, a new model or a full invalidation all reread the field.
        // With a null vm, getWorkoutTypeName receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.getWorkoutType()
                vmGetWorkoutType = vm.getWorkoutType();
            }
            // Observes the current field in slot 0. After a model swap this drops the old model's
            // field, so its later changes are ignored.
            updateRegistration(0, vmGetWorkoutType);
            if (vmGetWorkoutType != null) {
                // read vm.getWorkoutType().get()
                vmGetWorkoutTypeGet = vmGetWorkoutType.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeName(vmGetWorkoutTypeGet));
        }
        // Mask 0x6 skips foot when only the type changed. For example, dirty 0x1 gives 0x1 & 0x6 =
        // 0, while a new model gives 0x2 & 0x6 = 0x2, so foot receives it.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.foot.setVm(vm);
        }
        // hasMap is a constant false here, so it is written only on a full invalidation (bit 0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.foot.setHasMap(false);
        }
        // Runs foot's bindings after its variables are set, so its views are current when this
        // pass ends.
        executeBindingsOn(foot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getWorkoutType()
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
