/*
 * Drives the permission-setting help screen from one observable value, vm.phoneType. When that
 * value, the view model or the whole binding is invalidated, executeBindings reads the current
 * PhoneType once. It passes that value to the view model's phoneTypeString, settingMethodName and
 * settingMethodList1 to settingMethodList5, and writes the results into two text views and five
 * help item views. setVm and the ObservableField listener set bits in mDirtyFlags and request a
 * rebind. executeBindings takes those bits and then moves the listener to whatever field the
 * current view model holds.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityPermissionSettingHelpBindingImpl extends ActivityPermissionSettingHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views that have no expressions are looked up by id, in slots 8 to 10.
        // Slots 0 to 7 hold the root and the views whose content is bound.
        sViewsWithIds.put(R.id.go_back, 8);
        sViewsWithIds.put(R.id.current_phone, 9);
        sViewsWithIds.put(R.id.goto_set, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityPermissionSettingHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 covers slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionSettingHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for vm.phoneType, which updateRegistration
        // and onFieldChange both use. The arguments are cast by slot; for example, bindings[9]
        // (current_phone) is a LinearLayout and bindings[10] (goto_set) is a MaterialButton.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[5]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingHelpItemView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // goto1 to goto5 are the help item views from slots 3 to 7, held by the superclass; their
        // tags are cleared like those of the text views held here.
        this.goto1.setTag(null);
        this.goto2.setTag(null);
        this.goto3.setTag(null);
        this.goto4.setTag(null);
        this.goto5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for a full rebind. It falls inside the 0x7 mask, so the first
                // pass writes all seven views even when no view model is set, and each view then
                // gets null.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets bit 0x2 so that the next pass reads vm.phoneType again and moves the listener.
            // notifyPropertyChanged tells anything observing this binding that vm changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the only observable, registered by updateRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneType((androidx.databinding.ObservableField<com.prisavan.module_service.util.PhoneType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneType(androidx.databinding.ObservableField<com.prisavan.module_service.util.PhoneType> VmPhoneType, int fieldId) {
        // ObservableField.set notifies with BR._all, so a new PhoneType arrives here and sets 0x1.
        // Returning true makes the base class schedule a rebind; any other field id is ignored.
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
            // Takes and clears the flags in one locked step, so a change that arrives during this
            // pass sets new bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.prisavan.module_service.util.PhoneType> vmPhoneType = null;
        com.prisavan.module_service.util.PhoneType vmPhoneTypeGet = null;
        com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpViewModel vm = mVm;

        // All three bits share the 0x7 mask, so any change recomputes every view. For example,
        // after phoneType.set(x) the flags are 0x1, and 0x1 & 0x7 is nonzero, so all seven setters
        // run with x.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.phoneType
                vmPhoneType = vm.phoneType;
            }
            // Re-registers listener 0 on the current ObservableField. Passing null, when vm or its
            // phoneType is null, drops the listener from any earlier field.
            updateRegistration(0, vmPhoneType);
            if (vmPhoneType != null) {
                // read vm.phoneType.get()
                vmPhoneTypeGet = vmPhoneType.get();
            }
        }
        // A null vm gives null text. A non-null vm gets the PhoneType read above, which may itself
        // be null if the field holds no value.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (vm != null ? vm.phoneTypeString(vmPhoneTypeGet) : null));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (vm != null ? vm.settingMethodName(vmPhoneTypeGet) : null));
        }
        // Each help item gets its own list for the same PhoneType, and setResList receives null
        // when there is no view model.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.goto1.setResList((vm != null ? vm.settingMethodList1(vmPhoneTypeGet) : null));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.goto2.setResList((vm != null ? vm.settingMethodList2(vmPhoneTypeGet) : null));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.goto3.setResList((vm != null ? vm.settingMethodList3(vmPhoneTypeGet) : null));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.goto4.setResList((vm != null ? vm.settingMethodList4(vmPhoneTypeGet) : null));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.goto5.setResList((vm != null ? vm.settingMethodList5(vmPhoneTypeGet) : null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneType
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
