/*
 * Locates the language screen's views but binds no values to them. The layout has no expressions,
 * so executeBindings only clears the dirty mask, and setVm stores the model without requesting a
 * rebind. The app bar and list are found by id and handed to the parent constructor.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityDeviceLanguageBindingImpl extends ActivityDeviceLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both views have ids only, so mapBindings places them in slots 1 and 2; slot 0 is the
        // root LinearLayout.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.cycler_language, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Still schedules one pass, which only clears the flags.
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.system.DeviceLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.system.DeviceLanguageViewModel Vm) {
        // Sets no dirty bit and asks for no rebind, because no view depends on the model; getVm
        // simply returns it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
