/*
 * Applies a HeartRateSummaryViewModel to the heart-rate summary layout. The avgHr and hrRange
 * observable strings fill two text views, and two card views get a fixed shadow limit. Setting the
 * model or a field change only sets bits in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits and updates only the views they cover. The two unit text views are
 * captured by id and passed to the parent class, not bound to data.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateSummaryViewModel;

public class ViewSummaryHeartRateBindingImpl extends ViewSummaryHeartRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the two unit views' ids to slots 5 and 6, so mapBindings captures them although
        // they carry no binding expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_summary_tv_hr_range_unit, 5);
        sViewsWithIds.put(R.id.view_summary_tv_avg_hr_unit, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DefaultCardView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final DefaultCardView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Bits: 1 avgHr, 2 hrRange, 4 model replaced, 8 full invalidation. They are read and written
     * only under synchronized(this).
     */
    private long mDirtyFlags;

    public ViewSummaryHeartRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 slots: 0 to 4 for the bound views, and 5 and 6 for the id-mapped
        // unit views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewSummaryHeartRateBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 6 (avg unit) and slot 5 (range unit) are given in the parent's parameter order,
        // which lists the avg unit first. The 2 is the number of observable local fields, ids 0
        // and 1.
        super(bindingComponent, root, 2, (TextView) bindings[6], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DefaultCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DefaultCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 13, 14 and 15, so on its own it refreshes both texts and the
            // shadow limits.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.setVm((HeartRateSummaryViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVm(@Nullable HeartRateSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 4 is in masks 13 and 14, so a new model, even null, re-reads and re-registers
            // both fields.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        // The ids match updateRegistration: 0 is avgHr and 1 is hrRange. Only a BR._all
        // notification sets a bit; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmAvgHr((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVmHrRange((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVmAvgHr(ObservableField<String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeVmHrRange(ObservableField<String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        String vmAvgHr = null;
        // Copy-and-clear under the lock, so changes that arrive during the pass set new bits for
        // the next pass.
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HeartRateSummaryViewModel vm = this.mVm;
        String vmHrRange = null;
        if ((15L & localDirtyFlags) != 0L) {
            // 13 is 8|4|1. Example: an hrRange change alone gives flags 2, which fails this test
            // but passes 14, so only mboundView2 is refreshed.
            if ((localDirtyFlags & 13L) != 0L) {
                ObservableField<String> avgHr = vm != null ? vm.avgHr : null;
                // Moves the id-0 listener to the current avgHr field. With a null model or field
                // it unregisters, and the text becomes null.
                this.updateRegistration(0, avgHr);
                vmAvgHr = avgHr != null ? avgHr.get() : null;
            }

            if ((localDirtyFlags & 14L) != 0L) {
                ObservableField<String> hrRange = vm != null ? vm.hrRange : null;
                this.updateRegistration(1, hrRange);
                vmHrRange = hrRange != null ? hrRange.get() : null;
            }
        }

        if ((8L & localDirtyFlags) != 0L) {
            // The limit of 7 does not depend on the model and is set only on a full invalidation.
            this.mboundView1.setMyShadowLimit(7);
            this.mboundView3.setMyShadowLimit(7);
        }

        if ((localDirtyFlags & 14L) != 0L) {
            // mboundView2 shows hrRange and mboundView4 shows avgHr, each behind its own field's
            // mask.
            TextViewBindingAdapter.setText(this.mboundView2, vmHrRange);
        }

        if ((localDirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, vmAvgHr);
        }

    }
}
