/*
 * Keeps the title of an included pair-dialog layout in step with a device name, inside a scroll
 * view whose LinearLayout also holds a pair button. setDeviceName stores the name, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings then formats the title resource with the name,
 * passes it to the included binding's setDialogTitle and flushes that binding in the same pass.
 * Dirty bits are changed under synchronized(this) and start fully set, so the first pass binds
 * everything.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class FragmentBindDevicePairBindingImpl extends FragmentBindDevicePairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots of the bindings array: 0 is the scroll view, 1 the LinearLayout, 2 the included
        // binding and 3 the pair button. The constructor's casts rely on this order.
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

    public FragmentBindDevicePairBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBindDevicePairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.boundScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.boundScrollView.setTag(null);
        this.boundLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLayout.setTag(null);
        this.includedBinding = (com.prisavan.module_interaction.databinding.ViewBindPairDialogBinding) bindings[2];
        // Makes the included binding a child of this one, so its rebinds run through this binding.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. It passes the 0x3 mask, so the title is rebuilt
                // even if the name never changed.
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
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.deviceName is handled. Other ids return false, and a non-String value fails the
     * cast.
     */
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
        // Snapshot and clear happen in one locked step, so a setter that runs during this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = mDeviceName;
        java.lang.String deviceUiModuleBindPairDialogTitleViewBindPairDialogDialogTitleAndroidStringDeviceUiModuleBindPairDialogTitleDeviceName = null;

        // Example: after only setDeviceName, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // title is formatted again. With neither bit set, the included binding keeps its old
        // title.
        if ((dirtyFlags & 0x3L) != 0) {
                    deviceUiModuleBindPairDialogTitleViewBindPairDialogDialogTitleAndroidStringDeviceUiModuleBindPairDialogTitleDeviceName = getRoot().getResources().getString(R.string.device_ui_module_bind_pair_dialog_title, deviceName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.includedBinding.setDialogTitle(deviceUiModuleBindPairDialogTitleViewBindPairDialogDialogTitleAndroidStringDeviceUiModuleBindPairDialogTitleDeviceName);
        }
        // Flushes the included binding now, so the new title reaches its views in this same pass.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceName
        flag 1 (0x2L): null
    flag mapping end*/
}
