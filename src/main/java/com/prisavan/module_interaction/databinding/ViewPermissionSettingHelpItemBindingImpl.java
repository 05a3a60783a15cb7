/*
 * Concrete binding for the permission-setting help item layout, wiring seven views: the root
 * LinearLayout plus six children found by id. The static id table gives each child a slot in the
 * array that mapBindings fills. The private constructor casts those slots to the view types the
 * parent constructor expects. No variables or observed fields exist, so a binding pass only clears
 * the dirty flag.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewPermissionSettingHelpItemBindingImpl extends ViewPermissionSettingHelpItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot index. Slot 0 is reserved for the root, so numbering
        // starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.permission_setting_help_item_title, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.setting_permission_content, 3);
        sViewsWithIds.put(R.id.settings_hint, 4);
        sViewsWithIds.put(R.id.details, 5);
        sViewsWithIds.put(R.id.settings_permission, 6);
    }

    public ViewPermissionSettingHelpItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 7 equals the root plus the six ids above; an index of 7 or more in
        // the table would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewPermissionSettingHelpItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. Slot 5 (details) goes
        // first as the RecyclerView, slot 0 is the root LinearLayout and slot 2 (title) goes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is cleared here; the six children were located through the id table.
        this.permissionSettingHelpItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single dirty bit, and any nonzero value reports pending bindings.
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
        boolean variableSet = true;
        // Every variable id is rejected, so false is returned.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags together under the object lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
