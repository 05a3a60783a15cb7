/*
 * Sets up the watchface layout's views and applies one fixed value: the tab indicator colour. It
 * has no variables and observes no fields, so bit 0x1 is the only dirty flag. That bit is set by
 * invalidateAll, which the constructor calls, and executeBindings clears it when it applies the
 * colour.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public class ActivityWatchfaceBindingImpl extends ActivityWatchfaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The back image and view pager have no bindings, so mapBindings finds them by id and puts
        // them at indices 2 and 3; the tab layout (1) and root (0) are found by their tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_iv_back, 2);
        sViewsWithIds.put(R.id.act_watchface_view_page, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWatchfaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWatchfaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are taken in declaration order, not index order: the ImageView is index 2,
        // the tab layout index 1 and the pager index 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Only the views found by tag get their tag cleared; the views found by id keep whatever
        // tag they had.
        this.actWatchfaceStl.setTag(null);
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
        // Returns true for every id without storing anything, because there is no variable field
        // to assign.
        boolean variableSet = true;
            return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {

            // 0xffffffff is an ARGB colour int meaning opaque white; it is applied on the first
            // pass and again after each invalidateAll.
            this.actWatchfaceStl.setIndicatorColor(0xffffffff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
