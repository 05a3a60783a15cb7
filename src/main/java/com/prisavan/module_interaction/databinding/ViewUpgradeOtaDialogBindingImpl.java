/*
 * Concrete binding for the OTA upgrade dialog. A static id table assigns slots 1 to 10 to the ten
 * named views, and mapBindings fills an 11-entry array from the RelativeLayout root. The private
 * constructor then passes those entries to the base class. The layout has no variables or
 * observable fields, so the dirty-bit methods only track one pending flag, which executeBindings
 * clears.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;

public class ViewUpgradeOtaDialogBindingImpl extends ViewUpgradeOtaDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here are the indexes read in the constructor below, so changing one means
     * changing both.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_upgrade_tv_msg, 1);
        sViewsWithIds.put(R.id.dialog_upgrade_tv_version, 2);
        sViewsWithIds.put(R.id.dialog_upgrade_btn_cancel, 3);
        sViewsWithIds.put(R.id.dialog_upgrade_btn_update, 4);
        sViewsWithIds.put(R.id.ota_confirm, 5);
        sViewsWithIds.put(R.id.confirm_tv_title, 6);
        sViewsWithIds.put(R.id.confirm_tv_content, 7);
        sViewsWithIds.put(R.id.confirm_ota_ll, 8);
        sViewsWithIds.put(R.id.confirm_ota_cancel, 9);
        sViewsWithIds.put(R.id.confirm_ota_confirm, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewUpgradeOtaDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at slot 0 plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewUpgradeOtaDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved. The entries are reordered to the base constructor's
        // parameter order; for example confirmOtaCancel comes from slot 9 and otaConfirm from slot
        // 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The cast throws ClassCastException if the layout's root is anything other than a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for a full refresh, because this binding has no values to
                // read.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and the views are left exactly as inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
