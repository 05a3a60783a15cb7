/*
 * Wraps an inflated device-menu layout whose root is a ShadowLayout and exposes its icon, name and
 * value views through the superclass. The constructor maps the views into a four-slot array and
 * passes slots 1 to 3 up. No bindable variables exist, so a binding pass only clears the dirty
 * flag that invalidateAll sets.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;

public class WidgetDeviceMenuBindingImpl extends WidgetDeviceMenuBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the array mapBindings fills; slot 0 is the root, which is why 4
        // is passed as the array size below.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.value, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }
    @NonNull
    private final com.lihang.ShadowLayout shadowLayout;

    public WidgetDeviceMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the views by slot: 0 root, 1 name, 2 value, 3 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetDeviceMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.MarqueeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track; requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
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
        // With no variables declared, every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flags, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
