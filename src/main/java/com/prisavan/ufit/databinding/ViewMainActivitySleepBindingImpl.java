/*
 * Keeps the sleep card in step with a MainActivityViewModel. From three observable durations and a
 * right-to-left flag it computes the arc's sweep angle, an hours text and a comparison text, and
 * writes them into an ArcCanvasView and two text views. Observable callbacks and setVm only set
 * bits in mDirtyFlags under a lock. executeBindings takes and clears those bits and recomputes
 * only the outputs whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 mark yesterday's duration, the
 * goal, the current duration and the right-to-left flag, 0x10 marks a new view model and 0x20 a
 * full refresh.
 */
package com.prisavan.ufit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewMainActivitySleepBindingImpl extends ViewMainActivitySleepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final com.cydetro.android.scaffold.ui.widget.SimpleCardWidget mboundView0;
    @NonNull
    private final com.cydetro.android.scaffold.ui.canvas.ArcCanvasView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ViewMainActivitySleepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped, and index 2 becomes sleepValue in the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewMainActivitySleepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4,
                (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cydetro.android.scaffold.ui.canvas.ArcCanvasView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sleepValue.setTag(null);
        setRootTag(root);
        // With no view model yet, the first pass shows "--", a zero sweep angle and null
        // comparison text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so this single bit reruns
            // every step.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 32 is handled, and it is routed to setVm; other ids return false.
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
            // A new view model makes every field be re-read, but leaves the static shader as it
            // is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmYesterdaySleepDuration((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeVmGoalSleepDuration((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeVmSleepDuration((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeVmIsRTL((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmYesterdaySleepDuration(androidx.databinding.ObservableInt Vm, int fieldId) {
        // Only fieldId 0 sets the bit and reports a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmGoalSleepDuration(androidx.databinding.ObservableInt Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSleepDuration(androidx.databinding.ObservableInt Vm, int fieldId) {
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
            // Snapshot and reset happen under the lock, so notifications arriving mid-pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmSleepDuration = null;
        androidx.databinding.ObservableInt vmGoalSleepDuration = null;
        androidx.databinding.ObservableInt vmYesterdaySleepDuration = null;
        androidx.databinding.ObservableBoolean vmIsRTL = null;
        java.lang.CharSequence vmSleepCompareInfo = null;
        int vmYesterdaySleepDurationInt = 0;
        int vmSleepDurationInt = 0;
        boolean vmSleepDurationPositive = false;
        float vmSleepDurationFloat = 0f;
        float vmGoalSleepDurationMax = 0f;
        float vmSweepAngle = 0f;
        int vmIsRTLInt = 0;
        java.lang.String vmSleepDurationHours = null;
        java.lang.String vmSleepValueText = null;
        com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel vm = mVm;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Yesterday's value feeds only the comparison text. Mask 0x35 is therefore its own
            // bit, the current duration's bit and the view-model bits.
            if ((dirtyFlags & 0x35L) != 0) {
                // read Vm.yesterdaySleepDuration
                vmYesterdaySleepDuration = (vm != null) ? vm.yesterdaySleepDuration : null;
                updateRegistration(0, vmYesterdaySleepDuration);

                // read Vm.yesterdaySleepDuration.get()
                vmYesterdaySleepDurationInt = (vmYesterdaySleepDuration != null) ? vmYesterdaySleepDuration.get() : 0;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                // read Vm.goalSleepDuration
                vmGoalSleepDuration = (vm != null) ? vm.goalSleepDuration : null;
                updateRegistration(1, vmGoalSleepDuration);

                // goal is at least 1 to avoid dividing by zero
                vmGoalSleepDurationMax = java.lang.Math.max(((vmGoalSleepDuration != null) ? vmGoalSleepDuration.get() : 0), 1f);
            }
            // 0x37 is the union of the three masks that use the current duration, so that value is
            // read once for all of them.
            if ((dirtyFlags & 0x37L) != 0) {
                // read Vm.sleepDuration
                vmSleepDuration = (vm != null) ? vm.sleepDuration : null;
                updateRegistration(2, vmSleepDuration);
                // read Vm.sleepDuration.get()
                vmSleepDurationInt = (vmSleepDuration != null) ? vmSleepDuration.get() : 0;
                if ((dirtyFlags & 0x34L) != 0) {
                    // read Vm.sleepDuration.get() > 0
                    vmSleepDurationPositive = vmSleepDurationInt > 0;
                    if ((dirtyFlags & 0x34L) != 0) {
                        // Sets 0x200 when the duration is positive and 0x100 otherwise; only 0x200
                        // leads to the hours text.
                        dirtyFlags |= vmSleepDurationPositive ? 0x200L : 0x100L;
                    }
                }
                if ((dirtyFlags & 0x35L) != 0) {
                    // read Vm.sleepCompareInfo(Vm.sleepDuration.get(), Vm.yesterdaySleepDuration.get())
                    if (vm != null) {
                        // Stays null when there is no view model.
                        vmSleepCompareInfo = vm.sleepCompareInfo(vmSleepDurationInt, vmYesterdaySleepDurationInt);
                    }
                }
                if ((dirtyFlags & 0x36L) != 0) {
                    // share of the goal reached, capped at a full circle
                    vmSleepDurationFloat = vmSleepDurationInt;
                    // For example, 360 minutes against a goal of 480 gives 0.75 × 360 = 270
                    // degrees, while 600 against 480 is capped at 360.
                    vmSweepAngle = java.lang.Math.min(vmSleepDurationFloat / vmGoalSleepDurationMax, 1f) * 360f;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read Vm.isRTL
                vmIsRTL = (vm != null) ? vm.isRTL : null;
                updateRegistration(3, vmIsRTL);

                // read Vm.isRTL.get() ? 1 : 0
                vmIsRTLInt = (vmIsRTL != null && vmIsRTL.get()) ? 1 : 0;
                if ((dirtyFlags & 0x38L) != 0) {
                    // 0x80 marks right-to-left and 0x40 left-to-right.
                    dirtyFlags |= (vmIsRTLInt != 0) ? 0x80L : 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // minutes shown as hours
            vmSleepDurationHours = com.prisavan.module_service.util.NumberUtils.formatWithOneDecimal(vmSleepDurationFloat / 60f);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A duration of zero or less shows "--" instead of a number.
            vmSleepValueText = vmSleepDurationPositive ? vmSleepDurationHours : "--";
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // The sweep follows mask 0x36, so a goal change redraws the arc without touching the
            // texts.
            mboundView1.setArcSweepAngle(vmSweepAngle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The static shader is applied only on a full refresh.
            mboundView1.setCvPaintShader(com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel.sleepChartShader);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            mboundView1.setCvReverseMode(vmIsRTLInt);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Updated when today's or yesterday's duration changes, or when the view model
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSleepCompareInfo);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sleepValue, vmSleepValueText);
        }
    }

}
