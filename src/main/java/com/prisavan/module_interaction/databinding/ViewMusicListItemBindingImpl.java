/*
 * Connects the music list item's views to the typed fields of ViewMusicListItemBinding. The static
 * table gives eleven view ids an array slot each. mapBindings walks the inflated tree once and
 * fills a twelve-slot array, with the root in slot 0. The private constructor casts each slot and
 * passes it in the parent's parameter order. No variables are bound, so the remaining methods only
 * set, test and clear one dirty flag.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ViewMusicListItemBindingImpl extends ViewMusicListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot must be below the count given to mapBindings and must match the cast in the
        // constructor. For example, item_contacts_iv_add is put at 9, so bindings[9] is cast to
        // ImageView and becomes itemContactsIvAdd.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.item_contacts_ll, 2);
        sViewsWithIds.put(R.id.item_contacts_iv_delete, 3);
        sViewsWithIds.put(R.id.item_contacts_tv_name, 4);
        sViewsWithIds.put(R.id.item_contacts_tv_phone, 5);
        sViewsWithIds.put(R.id.item_select_music, 6);
        sViewsWithIds.put(R.id.item_contacts_iv_adjust, 7);
        sViewsWithIds.put(R.id.item_contacts_v_line, 8);
        sViewsWithIds.put(R.id.item_contacts_iv_add, 9);
        sViewsWithIds.put(R.id.menu_layout, 10);
        sViewsWithIds.put(R.id.menu_text, 11);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewMusicListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root at index 0 plus the eleven mapped ids at 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewMusicListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. So the
        // slots appear as 1, 9, 7, 3 and so on, and slot 0 comes last as scrollView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.prisavan.module_interaction.ui.page.music.SlideMenuScrollView) bindings[0]
            );
        // Removes the tag mapBindings read from the root before setRootTag stores this binding
        // there.
        this.scrollView.setTag(null);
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
            // Returns true for any id, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is written.
            mDirtyFlags = 0;
        }
    }
}
