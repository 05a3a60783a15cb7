/*
 * Binds one WorkoutsDetailViewModel.Item to a ProgressAndText row: titlePace and paceTime become
 * the left and right texts, and maxPace, paceProgress and proColor set the bar's max, progress and
 * color. Item's fields are read directly rather than through observables, so the row refreshes
 * only when setItem is called or everything is invalidated. executeBindings copies and clears
 * mDirtyFlags under the lock and then writes all five values in one batch.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class RvWorkoutsDetailPaceItemBindingImpl extends RvWorkoutsDetailPaceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.ProgressAndText mboundView1;

    public RvWorkoutsDetailPaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 views: index 0 is the LinearLayout root and index 1 the
        // ProgressAndText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvWorkoutsDetailPaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing observable is registered, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.ProgressAndText) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 mask, so the first pass writes every value into the
                // ProgressAndText.
                mDirtyFlags = 0x4L;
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
        // Accepts only the vm and item ids and returns false for any other; a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel Vm) {
        this.mVm = Vm;
    }
    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is the item half of the 0x6 mask; editing fields inside the same Item sets no
            // bit, so setItem must be called again to show them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observables are registered for this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a setItem made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPaceProgress = 0;
        java.lang.String itemTitlePace = null;
        int itemProColor = 0;
        int itemMaxPace = 0;
        com.prisavan.module_interaction.ui.page.workouts.WorkoutsDetailViewModel.Item item = mItem;
        java.lang.String itemPaceTime = null;

        // 0x6 = 0x4 (initial pass) | 0x2 (item); either one causes all five values to be read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item the defaults are written instead: both texts become null, and
                // max, progress and color become 0.
                if (item != null) {
                    // read item.paceProgress
                    itemPaceProgress = item.paceProgress;
                    // read item.titlePace
                    itemTitlePace = item.titlePace;
                    // read item.proColor
                    itemProColor = item.proColor;
                    // read item.maxPace
                    itemMaxPace = item.maxPace;
                    // read item.paceTime
                    itemPaceTime = item.paceTime;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Written in one batch, so the texts, bar limits and color always come from the same
            // Item.
            this.mboundView1.setLeftText(itemTitlePace);
            this.mboundView1.setMax(itemMaxPace);
            this.mboundView1.setProgress(itemPaceProgress);
            this.mboundView1.setProgressColor(itemProColor);
            this.mboundView1.setRightText(itemPaceTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
