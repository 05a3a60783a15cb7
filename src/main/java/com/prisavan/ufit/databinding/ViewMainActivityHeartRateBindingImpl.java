/*
 * Keeps the heart-rate card in step with a MainActivityViewModel. It reads four observables from
 * the model (maximum, minimum and current heart rate, and a right-to-left flag), plus a path
 * effect and a static shader, and writes them into three text views and an ArcCanvasView. setVm
 * and the observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. Bits 0x1 to
 * 0x8 stand for the four observables, 0x10 for a new view model and 0x20 for a full refresh, and
 * mDirtyFlags is only touched inside synchronized(this).
 */
package com.prisavan.ufit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the heart-rate layout: heartRateValue comes from the parent type, and the
 * other bound views are held here.
 */
public class ViewMainActivityHeartRateBindingImpl extends ViewMainActivityHeartRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final com.cydetro.android.scaffold.ui.widget.SimpleCardWidget mboundView0;
    /**
     * The arc chart: executeBindings drives its visibility, path effect, shader and reverse mode.
     */
    @NonNull
    private final com.cydetro.android.scaffold.ui.canvas.ArcCanvasView mboundView1;
    /**
     * Shows the formatted maximum label, while mboundView4 below shows the minimum label.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Pending work bits. It starts with every bit set, but the constructor's invalidateAll
     * replaces that with 0x20 before any binding runs. Bits 0x40 and up only ever appear in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewMainActivityHeartRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the five tagged views indexed as in the layout, and index 2 is
        // handed to the parent as heartRateValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewMainActivityHeartRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4,
                (android.widget.TextView) bindings[2]
        );
        // Each bound view's tag is cleared once mapBindings has located it.
        this.heartRateValue.setTag(null);
        this.mboundView0 = (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cydetro.android.scaffold.ui.canvas.ArcCanvasView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties the root view to this binding, so binding lookups on that root return this
        // instance.
        setRootTag(root);
        // Schedules the first full pass so the views are filled before setVm is called. With no
        // view model every value reads as 0, so the texts show "--" and the arc is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because every mask tested in
            // executeBindings contains 0x20, so this one bit reruns every step.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even only 0x10 after setVm, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 32 is accepted and routed to setVm. Any other id returns false to tell
        // the caller this binding has no such variable.
        if (32 == variableId) {
            setVm((com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x10 makes executeBindings re-read every view-model field and re-register all
            // four observables. It does not re-apply the static shader, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding that the vm property changed, before the rebind is
        // queued.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmMaxHeartRate((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeVmMinHeartRate((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeVmHeartRate((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeVmIsRTL((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmMaxHeartRate(androidx.databinding.ObservableInt Vm, int fieldId) {
        // Only fieldId 0 marks the bit and reports a change; any other id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMinHeartRate(androidx.databinding.ObservableInt Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHeartRate(androidx.databinding.ObservableInt Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsRTL(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under one lock means a change that lands while the
            // views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.PathEffect vmHeartRateChartPathEffect = null;
        androidx.databinding.ObservableInt vmMaxHeartRate = null;
        androidx.databinding.ObservableInt vmMinHeartRate = null;
        androidx.databinding.ObservableInt vmHeartRate = null;
        androidx.databinding.ObservableBoolean vmIsRTL = null;
        int vmMaxHeartRateInt = 0;
        boolean vmMaxHeartRatePositive = false;
        int vmMinHeartRateInt = 0;
        boolean vmMinHeartRatePositive = false;
        int vmHeartRateInt = 0;
        boolean vmHeartRatePositive = false;
        int vmHeartRateVisibility = 0;
        int vmIsRTLInt = 0;
        java.lang.String vmHeartRateText = null;
        java.lang.String vmMaxHeartRateText = null;
        java.lang.String vmMinHeartRateText = null;
        java.lang.String vmMaxHeartRateLabel = null;
        java.lang.String vmMinHeartRateLabel = null;
        java.lang.String vmHeartRateValue = null;
        com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel vm = mVm;

        // 0x3f covers the six input bits, and the view model is read only when one of them is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                // read Vm.heartRateChartPathEffect
                if (vm != null) {
                    // heartRateChartPathEffect is a plain field, so it is re-read only on a new
                    // view model or a full refresh, not on an observable change.
                    vmHeartRateChartPathEffect = vm.heartRateChartPathEffect;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read Vm.maxHeartRate
                vmMaxHeartRate = (vm != null) ? vm.maxHeartRate : null;
                // Registering slot 0 with the current observable makes its later changes arrive in
                // onFieldChange as localFieldId 0.
                updateRegistration(0, vmMaxHeartRate);
                // read Vm.maxHeartRate.get() > 0
                vmMaxHeartRateInt = (vmMaxHeartRate != null) ? vmMaxHeartRate.get() : 0;
                vmMaxHeartRatePositive = vmMaxHeartRateInt > 0;
                if ((dirtyFlags & 0x31L) != 0) {
                    // Records the branch in the local flags: 0x80 when the maximum is positive,
                    // 0x40 otherwise. The number text below is built only under 0x80.
                    dirtyFlags |= vmMaxHeartRatePositive ? 0x80L : 0x40L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read Vm.minHeartRate
                vmMinHeartRate = (vm != null) ? vm.minHeartRate : null;
                updateRegistration(1, vmMinHeartRate);
                // read Vm.minHeartRate.get() > 0
                vmMinHeartRateInt = (vmMinHeartRate != null) ? vmMinHeartRate.get() : 0;
                vmMinHeartRatePositive = vmMinHeartRateInt > 0;
                if ((dirtyFlags & 0x32L) != 0) {
                    // The minimum uses the same scheme: 0x800 when positive, 0x400 otherwise.
                    dirtyFlags |= vmMinHeartRatePositive ? 0x800L : 0x400L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read Vm.heartRate
                vmHeartRate = (vm != null) ? vm.heartRate : null;
                updateRegistration(2, vmHeartRate);
                // read Vm.heartRate.get() > 0
                vmHeartRateInt = (vmHeartRate != null) ? vmHeartRate.get() : 0;
                vmHeartRatePositive = vmHeartRateInt > 0;
                if ((dirtyFlags & 0x34L) != 0) {
                    // A positive heart rate sets 0x2000 and 0x8000, and any other value sets
                    // 0x1000 and 0x4000. Only 0x8000 is tested later, to build the number text.
                    dirtyFlags = vmHeartRatePositive ? (dirtyFlags | 0x2000L | 0x8000L) : (dirtyFlags | 0x1000L | 0x4000L);
                }
                // read Vm.heartRate.get() > 0 ? View.VISIBLE : View.GONE
                vmHeartRateVisibility = vmHeartRatePositive ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read Vm.isRTL
                vmIsRTL = (vm != null) ? vm.isRTL : null;
                updateRegistration(3, vmIsRTL);
                // read Vm.isRTL.get() ? 1 : 0
                vmIsRTLInt = (vmIsRTL != null && vmIsRTL.get()) ? 1 : 0;
                if ((dirtyFlags & 0x38L) != 0) {
                    // 0x200 marks right-to-left and 0x100 left-to-right. The int form is what
                    // setCvReverseMode takes.
                    dirtyFlags |= (vmIsRTLInt != 0) ? 0x200L : 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // For example, a heart rate of 72 becomes "72". When the rate is not positive this
            // stays null and the placeholder is used instead.
            vmHeartRateText = "" + vmHeartRateInt;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            vmMaxHeartRateText = "" + vmMaxHeartRateInt;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            vmMinHeartRateText = "" + vmMinHeartRateInt;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Fills the maximum format string with the number or "--". For example, a maximum of
            // 180 passes "180" and a maximum of 0 passes "--". The resources are reached through
            // mboundView3.
            vmMaxHeartRateLabel = mboundView3.getResources().getString(com.prisavan.ufit.R.string.app_main_activity_value_max, vmMaxHeartRatePositive ? vmMaxHeartRateText : "--");
        }
        if ((dirtyFlags & 0x32L) != 0) {
            vmMinHeartRateLabel = mboundView4.getResources().getString(com.prisavan.ufit.R.string.app_main_activity_value_min, vmMinHeartRatePositive ? vmMinHeartRateText : "--");
        }
        if ((dirtyFlags & 0x34L) != 0) {
            vmHeartRateValue = vmHeartRatePositive ? vmHeartRateText : "--";
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Text and visibility share mask 0x34, so both change whenever the heart rate, the
            // view model or a full refresh is flagged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heartRateValue, vmHeartRateValue);
            mboundView1.setVisibility(vmHeartRateVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            mboundView1.setCvPaintPathEffect(vmHeartRateChartPathEffect);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The shader is a static field of MainActivityViewModel, so it is applied only on a
            // full refresh (0x20), not when a new view model is set.
            mboundView1.setCvPaintShader(com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel.heartRateChartShader);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Passes 1 for right-to-left and 0 otherwise.
            mboundView1.setCvReverseMode(vmIsRTLInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMaxHeartRateLabel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMinHeartRateLabel);
        }
    }

}
