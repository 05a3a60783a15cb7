/*
 * Binds a layout whose one view, the root, is a PeriodMonthView. The public constructor has the
 * inflated tree scanned into a one-slot array. The private one passes slot 0 to the parent as
 * monthView and then marks the binding dirty. There are no variables or watched fields, so a
 * rebind only clears the dirty flag.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewMenstrualPagerMonthContainerBindingImpl extends ViewMenstrualPagerMonthContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from construction until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewMenstrualPagerMonthContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the array for the root at index 0 alone; the null includes and id
        // table mean no other views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewMenstrualPagerMonthContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.page.menstrual.PeriodMonthView) bindings[0]
            );
        // Clears the tag that mapBindings read from the root, so setRootTag can then register this
        // binding on the root view.
        this.monthView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use. requestRebind then schedules executeBindings.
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
            // Any variableId is reported as set, but nothing is stored and no flag changes.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no expressions are evaluated.
            // Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
