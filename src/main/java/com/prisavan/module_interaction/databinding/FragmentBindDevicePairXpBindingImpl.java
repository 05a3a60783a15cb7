/*
 * Binds the xp variant of the pair layout: a scroll view and LinearLayout holding an included
 * pair-dialog layout and a pair button, with a device name feeding the dialog's title. A new name
 * sets dirty bit 0x1 and requests a rebind. The bind pass formats the title resource with the
 * name, gives it to the included binding, and then runs that binding's own pending work. Dirty-bit
 * updates run inside synchronized(this), and the bits begin fully set, so nothing is skipped on
 * the first pass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class FragmentBindDevicePairXpBindingImpl extends FragmentBindDevicePairXpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four binding slots: the root scroll view at 0, the LinearLayout at 1, the included
        // dialog at 2, and the pair button, found by id, at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"view_bind_pair_dialog"}, new int[]{2}, new int[]{R.layout.view_bind_pair_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pair_button, 3);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView boundScrollView;
    @NonNull
    private final android.widget.LinearLayout boundLayout;
    @NonNull
    private final com.prisavan.module_interaction.databinding.ViewBindPairDialogBinding includedBinding;

    public FragmentBindDevicePairXpBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one array with the four slots in a single walk of the view tree, and
        // the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBindDevicePairXpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.boundScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.boundScrollView.setTag(null);
        this.boundLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLayout.setTag(null);
        this.includedBinding = (com.prisavan.module_interaction.databinding.ViewBindPairDialogBinding) bindings[2];
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 already passes the 0x3 mask, so dropping a
                // pending 0x1 loses no work.
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too. Its check runs after
        // this binding's lock is released.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.deviceName == variableId) {
            setDeviceName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceName(@Nullable String DeviceName) {
        // The name is stored before the bit is set and the rebind is requested, so the next pass
        // reads the new name.
        this.mDeviceName = DeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceName);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a name set mid-pass sets its bit again and is
            // bound on the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = mDeviceName;
        java.lang.String deviceUiModuleBindPairDialogTitleViewBindPairDialogDialogTitleAndroidStringDeviceUiModuleBindPairDialogTitleDeviceName = null;

        // This is true for a new name (0x1) or a full refresh (0x2). For example, after
        // invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 is 2, so the title is built from whatever
        // name is stored, null included.
        if ((dirtyFlags & 0x3L) != 0) {
                    deviceUiModuleBindPairDialogTitleViewBindPairDialogDialogTitleAndroidStringDeviceUiModuleBindPairDialogTitleDeviceName = getRoot().getResources().getString(R.string.device_ui_module_bind_pair_dialog_title, deviceName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.includedBinding.setDialogTitle(deviceUiModuleBindPairDialogTitleViewBindPairDialogDialogTitleAndroidStringDeviceUiModuleBindPairDialogTitleDeviceName);
        }
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceName
        flag 1 (0x2L): null
    flag mapping end*/
}
