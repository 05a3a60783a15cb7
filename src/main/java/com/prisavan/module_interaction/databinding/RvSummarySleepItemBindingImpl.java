/*
 * Binds one rv_summary_sleep_item row to a SleepSummaryViewModel and an ItemViewModel. The row
 * fills three TextViews: a time text formatted by the view model from item.sleepDate, the item's
 * sleepScope and the item's sleepTime. The row has no click handling and no observable fields, so
 * only the two setters and invalidateAll schedule work. They do this by setting bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock and uses masks to
 * refresh just the TextViews whose inputs changed.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class RvSummarySleepItemBindingImpl extends RvSummarySleepItemBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag bits: 0x1 vm, 0x2 item, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RvSummarySleepItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: the root LinearLayout at index 0, two TextViews at indexes 1 and 2,
        // and the sleep-time TextView at index 3 passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvSummarySleepItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so changes inside ItemViewModel are not watched and need
        // setItem or invalidateAll to show.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvSleepItemTvSleepTime.setTag(null);
        setRootTag(root);
        // Starts with only the initial bit so the first executeBindings fills all three TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x7 and 0x6, so this single bit makes executeBindings
                // refresh every TextView.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial one, means TextViews still need refreshing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for vm or item, letting a caller see when a variable id is not part of
        // this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in mask 0x7 but not 0x6. A new vm therefore refreshes only the formatted
            // time in mboundView1 and leaves scope and sleep time alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setItem(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.ItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in both 0x7 and 0x6, so a new item refreshes all three TextViews.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a setter running meanwhile sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel vm = mVm;
        com.prisavan.module_interaction.ui.widget.main_activity.SleepSummaryViewModel.ItemViewModel item = mItem;
        java.lang.String itemSleepTime = null;
        long itemSleepDate = 0;
        java.lang.String itemSleepScope = null;
        java.lang.String vmItemHourMinItemSleepDate = null;

        // Mask 0x7 means any of vm, item or initial, because the formatted text depends on both
        // objects.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null item, sleepDate stays 0 and that 0 is still handed to itemHourMin
                // when vm is present.
                if (item != null) {
                    // read item.sleepDate
                    itemSleepDate = item.sleepDate;
                }


                // With a null vm the text stays null and mboundView1 is set with no text.
                if (vm != null) {
                    // read vm.itemHourMin(itemSleepDate)
                    vmItemHourMinItemSleepDate = vm.itemHourMin(itemSleepDate);
                }


        }
        // Mask 0x6 is item or initial only, since scope and sleep time come straight from the item
        // and do not involve vm.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.sleepTime
                    itemSleepTime = item.sleepTime;
                    // read item.sleepScope
                    itemSleepScope = item.sleepScope;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Refreshes the formatted time whenever vm or item changes; for example, setVm alone
            // sets 0x1, and 0x1 & 0x7 is nonzero.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmItemHourMinItemSleepDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item both strings stay null and both TextViews are set with no text
            // instead of keeping earlier values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSleepScope);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rvSleepItemTvSleepTime, itemSleepTime);
        }
    }
}
