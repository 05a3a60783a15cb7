/*
 * Drives the device header: a status TextView is shown only while the view model's bound LiveData
 * and its firmwareUpgradeable LiveData both hold true, and is GONE otherwise. Changes are tracked
 * in mDirtyFlags, where 0x1 marks firmwareUpgradeable, 0x2 bound, 0x4 the view model itself and
 * 0x8 a full refresh. Setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings later takes and clears them under the object lock and recomputes the visibility.
 * The two LiveData values are observed through registration slots 0 (firmwareUpgradeable) and 1
 * (bound), which onFieldChange maps back to flags.
 */
package com.prisavan.ufit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;

public class ViewMainDeviceHeaderBindingImpl extends ViewMainDeviceHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the watch-face frame has an id; it lands in slot 2 of the bindings array, while
        // slots 0 and 1 (root layout and status text) are found by their binding tags.
        sViewsWithIds.put(R.id.device_watchface_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.TextView statusText;

    public ViewMainDeviceHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMainDeviceHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding tracks, the two LiveData slots.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x8 alone falls inside the 0xf mask that
                // executeBindings tests and so forces every expression to be recomputed.
                mDirtyFlags = 0x8L;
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
        if (32 == variableId) {
            setVm((com.prisavan.ufit.ui.page.main.device.MainDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prisavan.ufit.ui.page.main.device.MainDeviceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 alone is enough: any bit in 0xf makes executeBindings re-read vm.bound and
            // re-register its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFirmwareUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmBound((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFirmwareUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmFirmwareUpgradeable, int fieldId) {
        // Only a change of the whole value (field id 0) marks the binding dirty; returning true
        // lets the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmBound(androidx.lifecycle.LiveData<java.lang.Boolean> VmBound, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmBoundGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmBound = null;
        boolean vmBoundJavaLangObjectNull = false;
        com.prisavan.ufit.ui.page.main.device.MainDeviceViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmFirmwareUpgradeable = null;
        boolean vmBoundJavaLangBooleanFalse = false;
        java.lang.Boolean vmFirmwareUpgradeableGetValue = null;
        boolean vmFirmwareUpgradeableJavaLangObjectNull = false;

        // The bound value is needed for every outcome, so it is read whenever any of the four
        // input bits is set.
        if ((dirtyFlags & 0xfL) != 0) {


                if (vm != null) {
                    // read vm.bound
                    vmBound = vm.bound;
                }
                // Re-registers slot 1 on the current LiveData, so replacing the view model moves
                // the observer to the new one; a null vm leaves vmBound null and safeUnbox then
                // yields false.
                updateLiveDataRegistration(1, vmBound);


                if (vmBound != null) {
                    // read vm.bound.getValue()
                    vmBoundGetValue = vmBound.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.bound.getValue())
                vmBoundJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmBoundGetValue);
            if((dirtyFlags & 0xfL) != 0) {
                if(vmBoundJavaLangBooleanFalse) {
                        // 0x80 records that bound is true and firmwareUpgradeable must be read;
                        // 0x40 records the false case, where it is skipped.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // firmwareUpgradeable is read and slot 0 registered only on this branch; when bound is
        // false the earlier slot 0 registration is left as it was.
        if ((dirtyFlags & 0x80L) != 0) {

                if (vm != null) {
                    // read vm.firmwareUpgradeable
                    vmFirmwareUpgradeable = vm.firmwareUpgradeable;
                }
                updateLiveDataRegistration(0, vmFirmwareUpgradeable);


                if (vmFirmwareUpgradeable != null) {
                    // read vm.firmwareUpgradeable.getValue()
                    vmFirmwareUpgradeableGetValue = vmFirmwareUpgradeable.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.firmwareUpgradeable.getValue())
                vmFirmwareUpgradeableJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmFirmwareUpgradeableGetValue);
        }

        // Example: bound true and firmwareUpgradeable true give true; bound true with a null
        // firmware value unboxes to false; bound false gives false without reading the firmware
        // value.
        if ((dirtyFlags & 0xfL) != 0) {

                // read (vm.bound) ? (vm.firmwareUpgradeable.getValue()) : false
                vmBoundJavaLangObjectNull = ((vmBoundJavaLangBooleanFalse)) ? (vmFirmwareUpgradeableJavaLangObjectNull) : false;

            if((dirtyFlags & 0xfL) != 0) {
                if(vmBoundJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // GONE rather than INVISIBLE, so the hidden status text takes no space in the header
            // layout.
            this.statusText.setVisibility(((vmBoundJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.firmwareUpgradeable
        flag 1 (0x2L): vm.bound
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): (vm.bound) ? (vm.firmwareUpgradeable.getValue()) : false
        flag 5 (0x20L): (vm.bound) ? (vm.firmwareUpgradeable.getValue()) : false
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.bound.getValue())
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.bound.getValue())
    flag mapping end*/
}
