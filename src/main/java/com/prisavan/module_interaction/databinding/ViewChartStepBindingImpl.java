/*
 * Binds a StepChartViewModel to a card with two text views and a bar chart. mboundView1 shows
 * selectedDate, mboundView2 shows selectedStep, and mboundView3 gets the chart data, both axes and
 * the selection listener. Field changes, setVm and invalidateAll mark bits in mDirtyFlags, and a
 * rebind is requested. executeBindings then snapshots and clears those bits under the lock,
 * re-reads only the members whose bits are set, moves each observable registration to the current
 * field, and writes the results. Bits 0x1 to 0x10 each stand for one observable, 0x20 for a new
 * model and 0x40 for a full rebind.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class ViewChartStepBindingImpl extends ViewChartStepBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView3;

    /**
     * mapBindings gathers the 4 tagged views into an array by tag index, and the private
     * constructor casts them in that order; a layout whose views differ in type fails with
     * ClassCastException.
     */
    public ViewChartStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewChartStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one for each updateRegistration id 0 to 4 and each case in
        // onFieldChange.
        super(bindingComponent, root, 5
            );
        // Sets all bits, then invalidateAll narrows them to 0x40, which every mask below contains,
        // so the first pass binds everything.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[0];
        // Drops the tag that let mapBindings locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x40, the bit shared by all masks, then requests the rebind
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings to consume it.
     */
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
     * Only BR.vm is accepted and other ids return false; a value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.StepChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x20 so the queued pass reads it. 0x20 is in every mask, so
     * all bindings are recomputed and each slot moves to the new model's fields. With a null model
     * both texts become null and the chart receives null data, axes and listener.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.StepChartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Case n must match slot n in executeBindings: 0 is selectedStep, 1 selectedDate, 2 the x
     * axis, 3 the chart data and 4 the y axis. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedStep((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 3 :
                return onChangeVmChartDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
            case 4 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id ObservableField.set sends, marks bit 0x1; returning true makes the base
     * class request a rebind.
     */
    private boolean onChangeVmSelectedStep(androidx.databinding.ObservableField<java.lang.String> VmSelectedStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a new date sets 0x2. In executeBindings 0x2 & 0x62 is non-zero, while 0x2 ANDed
     * with 0x61, 0x60, 0x64, 0x68 and 0x70 is zero, so only the text of mboundView1 is re-read and
     * rewritten.
     */
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives mask 0x64, which covers only the chart's x axis.
     */
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives mask 0x68, which covers only the chart data list.
     */
    private boolean onChangeVmChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives mask 0x70, which covers only the chart's y axis.
     */
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every block's mask combines its own field bit with 0x20 and 0x40, so a new model or a full
     * rebind recomputes everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock keeps changes made during the pass as fresh bits for
        // a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSelectedStepGet = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        java.lang.String vmSelectedDateGet = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartDataObservableFieldGet = null;
        // Read once, so the pass sees a single model even if setVm runs meanwhile.
        com.prisavan.module_interaction.ui.widget.main_activity.StepChartViewModel vm = mVm;

        // 0x7f covers every bit that can be set here. The locals are reset to null at its start,
        // so a skipped block leaves its value null, and the writes below use the same masks, so
        // such nulls never reach a view.
        if ((dirtyFlags & 0x7fL) != 0) {
                // read vm.selectedStep
                androidx.databinding.ObservableField<java.lang.String> vmSelectedStep = null;
                // read vm.yAxisObservableField.get()
                vmYAxisObservableFieldGet = null;
                // read vm.yAxisObservableField
                androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
                // read vm.onDataSelectedListener
                vmOnDataSelectedListener = null;
                // read vm.xAxisObservableField
                androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
                // read vm.xAxisObservableField.get()
                vmXAxisObservableFieldGet = null;
                // read vm.selectedDate
                androidx.databinding.ObservableField<java.lang.String> vmSelectedDate = null;
                // read vm.selectedDate.get()
                vmSelectedDateGet = null;
                // read vm.chartDataObservableField
                androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartDataObservableField = null;
                // read vm.chartDataObservableField.get()
                vmChartDataObservableFieldGet = null;
                // read vm.selectedStep.get()
                vmSelectedStepGet = null;

            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.selectedStep
                    vmSelectedStep = vm.selectedStep;
                }
                // Moves slot 0 to the current field; a null model or field empties the slot, so an
                // old field stops triggering rebinds.
                updateRegistration(0, vmSelectedStep);


                if (vmSelectedStep != null) {
                    // read vm.selectedStep.get()
                    vmSelectedStepGet = vmSelectedStep.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.selectedDate
                    vmSelectedDate = vm.selectedDate;
                }
                updateRegistration(1, vmSelectedDate);


                if (vmSelectedDate != null) {
                    // read vm.selectedDate.get()
                    vmSelectedDateGet = vmSelectedDate.get();
                }
            }
            // onDataSelectedListener is a plain member with no registration, so replacing it on
            // the current model shows up only after setVm or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {
                if (vm != null) {
                    // read vm.onDataSelectedListener
                    vmOnDataSelectedListener = vm.onDataSelectedListener;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.xAxisObservableField
                    vmXAxisObservableField = vm.xAxisObservableField;
                }
                updateRegistration(2, vmXAxisObservableField);


                if (vmXAxisObservableField != null) {
                    // read vm.xAxisObservableField.get()
                    vmXAxisObservableFieldGet = vmXAxisObservableField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.chartDataObservableField
                    vmChartDataObservableField = vm.chartDataObservableField;
                }
                updateRegistration(3, vmChartDataObservableField);


                if (vmChartDataObservableField != null) {
                    // read vm.chartDataObservableField.get()
                    vmChartDataObservableFieldGet = vmChartDataObservableField.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.yAxisObservableField
                    vmYAxisObservableField = vm.yAxisObservableField;
                }
                updateRegistration(4, vmYAxisObservableField);


                if (vmYAxisObservableField != null) {
                    // read vm.yAxisObservableField.get()
                    vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            // Writes happen after all reads, each guarded by the mask that produced its value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectedDateGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSelectedStepGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView3.setChartDatas(vmChartDataObservableFieldGet);
        }
        // Passes null when the model is null, which replaces any listener set earlier.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView3.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView3.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView3.setYAxis(vmYAxisObservableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedStep
        flag 1 (0x2L): vm.selectedDate
        flag 2 (0x4L): vm.xAxisObservableField
        flag 3 (0x8L): vm.chartDataObservableField
        flag 4 (0x10L): vm.yAxisObservableField
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
