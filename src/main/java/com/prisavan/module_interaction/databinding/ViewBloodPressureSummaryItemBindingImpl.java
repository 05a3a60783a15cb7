/*
 * Binds one blood pressure summary entry to a row of four text views under the LinearLayout root.
 * The item's time, systolic, diastolic and state strings go to mboundView1 through mboundView4.
 * setItem and invalidateAll only set bits in mDirtyFlags and schedule a rebind. executeBindings
 * later takes and clears those bits under the instance lock and writes the views. The item's
 * fields are read as plain fields and nothing is registered for change notification, so a changed
 * item shows only after setItem is called again or the binding is invalidated.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewBloodPressureSummaryItemBindingImpl extends ViewBloodPressureSummaryItemBinding {

    /**
     * Both lookups are null because the layout has no included layouts and no extra id-only views,
     * so mapBindings finds views only by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewBloodPressureSummaryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 5 views, one per tagged view in the layout, and the
        // private constructor takes it. The array index is the number in each mboundView field
        // name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewBloodPressureSummaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the number of local observable slots, because this layout observes
        // nothing; onFieldChange therefore never has a slot to report.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding marker tag is cleared once the view is captured, so the tag no
        // longer carries lookup data.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        // invalidateAll then schedules a first pass that writes every view, even before any item
        // is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x2 alone reaches every step in
                // executeBindings. It also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means setItem or invalidateAll ran since the last executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable belongs to this layout. Any other id leaves the binding untouched
        // and returns false.
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel.BpItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel.BpItem Item) {
        // mItem is stored before the dirty bit is set, so a rebind that sees the bit also sees the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setItem arriving during the pass
            // sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTime = null;
        java.lang.String itemSystolic = null;
        java.lang.String itemDiastolic = null;
        java.lang.String itemState = null;
        com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel.BpItem item = mItem;

        // Mask 0x3 is the item bit plus the invalidate bit, so every read and write below runs
        // together. For example, setItem(x) leaves 0x1, and 0x1 & 0x3 is nonzero, so all four
        // texts refresh. With a null item every local stays null and each text view receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.time
                itemTime = item.time;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.systolic
                itemSystolic = item.systolic;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.diastolic
                itemDiastolic = item.diastolic;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.state
                itemState = item.state;
            }
        }
        // All four values are read before any view is written, so every text view shows data from
        // the same item.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSystolic);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDiastolic);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
