/*
 * Concrete binding for the contacts list item. It maps eight views from the root, hands seven of
 * them to the base class, and keeps the root LinearLayout itself. It observes no fields and holds
 * no variables, so a binding pass only clears the dirty flag.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ViewContactsListItemBindingImpl extends ViewContactsListItemBinding {

    /**
     * sIncludes stays null. sViewsWithIds maps each child id to its slot in the bindings array,
     * and slot 0 is the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewContactsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewContactsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 7
        // (item_contacts_iv_add) becomes itemContactsIvAdd, slot 5 the adjust icon and slot 2 the
        // delete icon, each as the static table assigns it.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings stays true until executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // There is nothing to bind, so the pass just clears the flag under the same lock the other
        // methods use.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_contacts_ll, 1);
        sViewsWithIds.put(R.id.item_contacts_iv_delete, 2);
        sViewsWithIds.put(R.id.item_contacts_tv_name, 3);
        sViewsWithIds.put(R.id.item_contacts_tv_phone, 4);
        sViewsWithIds.put(R.id.item_contacts_iv_adjust, 5);
        sViewsWithIds.put(R.id.item_contacts_v_line, 6);
        sViewsWithIds.put(R.id.item_contacts_iv_add, 7);
    }
}
