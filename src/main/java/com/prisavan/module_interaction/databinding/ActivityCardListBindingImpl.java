/*
 * Builds the card list binding from an inflated tree and applies its only binding, a shadow limit
 * of 8 on the two card views, on the first pass. No observable fields are watched, and no binding
 * reads the view model stored by setVm. After construction, executeBindings therefore has nothing
 * more to update unless invalidateAll is called again.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityCardListBindingImpl extends ActivityCardListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // app_bar and cards_item_container carry no binding expression, so they are found by id
        // and placed in slots 3 and 4.
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.cards_item_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: root 0, cardsContainer 1, addBtn 2, and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[2]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[3]
            , (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.addBtn.setTag(null);
        this.cardsContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the pass that sets the shadow limits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this forces the shadow limits to
                // be applied again.
                mDirtyFlags = 0x2L;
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.card.CardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind, since executeBindings
     * never reads it.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.card.CardListViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no field was registered; any callback returns false and schedules no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so a later invalidateAll queues its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.addBtn.setMyShadowLimit(8);
            this.cardsContainer.setMyShadowLimit(8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
