/*
 * Binds the menstrual help layout, keeping the root and three card views; it has no variables or
 * observed fields. Its only work is a styling step: invalidateAll sets bit 0x1, and
 * executeBindings, on seeing that bit, sets a shadow limit of 7 on each card.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.R;

public class ActivityMenstrualHellpBindingImpl extends ActivityMenstrualHellpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // app_bar takes slot 4 of the 5-slot array; slots 0 to 3 hold the root and the three
        // cards.
        sViewsWithIds.put(R.id.app_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView3;
    // Binding Fields
    private long mDirtyFlags = -1L;

    public ActivityMenstrualHellpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMenstrualHellpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is watched.
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, the one that applies the shadow limits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag, and nothing else sets it, so the card setup runs again only on
        // another invalidateAll.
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

    /**
     * No variables exist here; the method ignores both arguments and still returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable is registered, so no local id arrives here and the method always reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock before acting, so an invalidate during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setMyShadowLimit(7);
            this.mboundView2.setMyShadowLimit(7);
            this.mboundView3.setMyShadowLimit(7);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
