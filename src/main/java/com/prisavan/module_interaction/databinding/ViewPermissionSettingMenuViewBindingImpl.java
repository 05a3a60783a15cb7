/*
 * Concrete binding for the permission menu row that keeps the switch's checked state in step with
 * the Boolean value. setValue stores the value, sets dirty bit 0x1, notifies property listeners
 * and requests a rebind; invalidateAll sets bit 0x2 to force a full pass. executeBindings copies
 * and clears the flags under the lock, then unboxes the value and calls setChecked on the switch
 * when either bit is present. The title and explanation are only exposed as fields and are never
 * bound.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewPermissionSettingMenuViewBindingImpl extends ViewPermissionSettingMenuViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two text views are listed here. The switch at slot 1 is located through its
        // binding tag, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.ps_title, 2);
        sViewsWithIds.put(R.id.ps_explain, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPermissionSettingMenuViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, switch, title and explanation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPermissionSettingMenuViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the explanation is slot 3, the title slot 2 and
        // the switch slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the switch are tag-cleared because they were located by tag rather than by
        // id.
        this.valueSwitcher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for full invalidation. executeBindings tests 0x3, so either this
                // bit or a value change reaches the switch.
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
        // Only BR.value is accepted, and any other id returns false. The cast throws
        // ClassCastException for a non-Boolean argument.
        if (BR.value == variableId) {
            setValue((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValue(@Nullable java.lang.Boolean Value) {
        this.mValue = Value;
        synchronized(this) {
            // OR-ing keeps any pending full-invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told before the rebind is scheduled. The switch changes on the
        // next executeBindings, not here.
        notifyPropertyChanged(BR.value);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // The value is read after the flag swap, so a value set during this pass is applied now
        // and also leaves bit 0x1 set for another pass.
        java.lang.Boolean value = mValue;

        // Mask 0x3 covers the value bit and the full-invalidation bit. After construction the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so the switch is set. safeUnbox turns a null value
        // into false, leaving the switch unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.valueSwitcher, androidx.databinding.ViewDataBinding.safeUnbox(value));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
