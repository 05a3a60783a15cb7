/*
 * Shows a device name inside a formatted string on the pair screen. setDeviceName stores the name,
 * sets bit 0x1 and schedules a pass. executeBindings then formats the string resource with the
 * name and writes the result to the TextView. The full-refresh bit 0x2 is in the same mask 0x3, so
 * the first pass after construction writes the text even before any name is set.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityBindDevicePairBindingImpl extends ActivityBindDevicePairBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 2 and 3. Slot 1 is the TextView that carries the bound text
        // and is found by its tag; slot 0 is the root.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.pair_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityBindDevicePairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBindDevicePairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are registered, so the local field count is zero.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.deviceName == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the name; notifyPropertyChanged informs observers of this binding before the
     * rebind is scheduled.
     */
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = mDeviceName;

        // Example: setDeviceName sets 0x1, and 0x1 & 0x3 is non-zero, so the text is rebuilt. The
        // resources come from the root view.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setText(getRoot().getResources().getString(com.prisavan.module_interaction.R.string.device_ui_module_bind_pair_dialog_title, deviceName));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceName
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
