/*
 * Binds an SpO2SummaryViewModel to four TextViews inside a LinearLayout, showing the model's
 * lastSpo2, lastTime, minSpo2 and maxSpo2 ObservableFields. setVm and the field listeners only set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits and
 * re-reads and re-sets only the texts they mark. A new model or invalidateAll refreshes all four
 * texts, while a single field change refreshes only its own TextView.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewSummarySpO2BindingImpl extends ViewSummarySpO2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewSummarySpO2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: the root LinearLayout at index 0 and the TextViews at 1 to 4, matching the
        // mboundView suffixes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSummarySpO2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, 0 to 3, for lastSpo2, lastTime, minSpo2 and maxSpo2, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Releases the binding tag from each view once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Puts this binding on the root so a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough for a full refresh, because each mask in
                // executeBindings includes it.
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
        // Other ids return false so the caller knows the variable is not declared here.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 appears in all four masks, so swapping the model, even to null, re-reads
            // every field and re-registers every listener slot.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 3 report no change and leave the flags as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLastSpo2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLastTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMinSpo2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMaxSpo2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLastSpo2(androidx.databinding.ObservableField<java.lang.String> VmLastSpo2, int fieldId) {
        // Only BR._all, the id that ObservableField.set notifies with, marks the field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLastTime(androidx.databinding.ObservableField<java.lang.String> VmLastTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMinSpo2(androidx.databinding.ObservableField<java.lang.String> VmMinSpo2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMaxSpo2(androidx.databinding.ObservableField<java.lang.String> VmMaxSpo2, int fieldId) {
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
            // Clearing under the lock means a field change that lands mid-pass sets new bits and
            // triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmLastSpo2 = null;
        java.lang.String vmLastSpo2Get = null;
        androidx.databinding.ObservableField<java.lang.String> vmLastTime = null;
        java.lang.String vmLastTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMinSpo2 = null;
        java.lang.String vmMinSpo2Get = null;
        androidx.databinding.ObservableField<java.lang.String> vmMaxSpo2 = null;
        java.lang.String vmMaxSpo2Get = null;
        com.prisavan.module_interaction.ui.widget.main_activity.SpO2SummaryViewModel vm = mVm;

        // Example: minSpo2.set(...) sets bit 0x4, so dirtyFlags is 0x4. Only the 0x34 test passes,
        // slot 2 is re-registered, and only mboundView3 gets new text. With vm null every text
        // becomes null.
        if ((dirtyFlags & 0x31L) != 0) {
            if (vm != null) {
                // read vm.lastSpo2
                vmLastSpo2 = vm.lastSpo2;
            }
            // Moves listener slot 0 to the current lastSpo2 field, or clears it when the field is
            // null, so a replaced model's field stops triggering rebinds.
            updateRegistration(0, vmLastSpo2);
            if (vmLastSpo2 != null) {
                // read vm.lastSpo2.get()
                vmLastSpo2Get = vmLastSpo2.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (vm != null) {
                // read vm.lastTime
                vmLastTime = vm.lastTime;
            }
            updateRegistration(1, vmLastTime);
            if (vmLastTime != null) {
                // read vm.lastTime.get()
                vmLastTimeGet = vmLastTime.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (vm != null) {
                // read vm.minSpo2
                vmMinSpo2 = vm.minSpo2;
            }
            updateRegistration(2, vmMinSpo2);
            if (vmMinSpo2 != null) {
                // read vm.minSpo2.get()
                vmMinSpo2Get = vmMinSpo2.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (vm != null) {
                // read vm.maxSpo2
                vmMaxSpo2 = vm.maxSpo2;
            }
            updateRegistration(3, vmMaxSpo2);
            if (vmMaxSpo2 != null) {
                // read vm.maxSpo2.get()
                vmMaxSpo2Get = vmMaxSpo2.get();
            }
        }
        // Views are updated only after all reads, each under the same mask used for its read, so a
        // text is set only from a value read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLastSpo2Get);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLastTimeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMinSpo2Get);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMaxSpo2Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.lastSpo2
        flag 1 (0x2L): vm.lastTime
        flag 2 (0x4L): vm.minSpo2
        flag 3 (0x8L): vm.maxSpo2
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
