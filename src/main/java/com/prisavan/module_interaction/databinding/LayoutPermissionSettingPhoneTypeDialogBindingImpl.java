/*
 * Connects the phone-type permission dialog layout to its binding. A static table gives each of
 * eight text views a slot, and the constructor has the library walk the view tree into a nine-slot
 * array and passes the views to the superclass. A single dirty-flag word records whether a rebind
 * is pending. The layout declares no variables and no observed fields, so a rebind only clears
 * that flag.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;

public class LayoutPermissionSettingPhoneTypeDialogBindingImpl extends LayoutPermissionSettingPhoneTypeDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out of the table because it holds the root view, and the ids fill slots 1
        // to 8, which is why mapBindings is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_p_s_mi, 1);
        sViewsWithIds.put(R.id.dialog_p_s_huawei, 2);
        sViewsWithIds.put(R.id.dialog_p_s_samsung, 3);
        sViewsWithIds.put(R.id.dialog_p_s_oppo, 4);
        sViewsWithIds.put(R.id.dialog_p_s_vivo, 5);
        sViewsWithIds.put(R.id.dialog_p_s_realme, 6);
        sViewsWithIds.put(R.id.dialog_p_s_meizu, 7);
        sViewsWithIds.put(R.id.dialog_p_s_other_brands, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPermissionSettingPhoneTypeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutPermissionSettingPhoneTypeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices look shuffled because the views are passed in the order the superclass
        // constructor declares its parameters, not in table order. A local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root carried, then setRootTag stores this binding on the root
        // so the library can find it again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locking on this keeps the flag write ordered against executeBindings clearing it
                // on another thread.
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
        // This layout has no variables, so any id is accepted and nothing is stored.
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
            // With no expressions to evaluate, a rebind only resets the flags, and
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
