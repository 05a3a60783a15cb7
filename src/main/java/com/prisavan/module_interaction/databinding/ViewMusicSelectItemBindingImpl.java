/*
 * Connects the music selection row's views to the fields of ViewMusicSelectItemBinding. The static
 * table gives six ids slots 1 to 6. mapBindings fills a seven-slot array, with the root
 * ConstraintLayout in slot 0. The constructor casts the slots in the parent's parameter order. No
 * variables are bound, so the binding only tracks one dirty flag.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ViewMusicSelectItemBindingImpl extends ViewMusicSelectItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the constructor's casts. For example, iv_exist_in_watch at 5 is
        // cast to ImageView and becomes ivExistInWatch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_contacts_tv_name, 1);
        sViewsWithIds.put(R.id.item_contacts_tv_phone, 2);
        sViewsWithIds.put(R.id.item_select_music, 3);
        sViewsWithIds.put(R.id.iv_select_music, 4);
        sViewsWithIds.put(R.id.iv_exist_in_watch, 5);
        sViewsWithIds.put(R.id.item_contacts_v_line, 6);
    }
    /**
     * Starts with all bits dirty until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewMusicSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root at index 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewMusicSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are swapped relative to their fields' order. The parent lists
        // ivExistInWatch before ivSelectMusic, so bindings[5] comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag mapBindings read from the root before setRootTag registers this binding
        // on it.
        this.rootview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for any id; nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and no views are touched.
            mDirtyFlags = 0;
        }
    }
}
