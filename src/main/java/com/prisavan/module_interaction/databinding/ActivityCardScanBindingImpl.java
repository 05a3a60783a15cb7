/*
 * Locates the scan screen's views and hands them to the base class. The layout has no binding
 * expressions, so executeBindings only clears the dirty mask. The constructor's invalidateAll,
 * like any later call, sets the single bit 0x1. That bit keeps hasPendingBindings true until the
 * next pass clears it.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;

public class ActivityCardScanBindingImpl extends ActivityCardScanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All six views are found by id in slots 1 to 6, since none has a binding expression; slot
        // 0 is the root.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.rim, 2);
        sViewsWithIds.put(R.id.viewfinder_view, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.image, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCardScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCardScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so no registration slots are reserved.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.ViewfinderView) bindings[3]
            );
        // Only the root is found by tag; the other views were located by id, so their tags are
        // left untouched.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // No variables exist here, yet any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because no view depends on a binding value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
