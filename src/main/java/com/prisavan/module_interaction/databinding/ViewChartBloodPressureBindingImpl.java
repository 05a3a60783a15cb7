/*
 * Keeps the blood pressure chart card in step with a BloodPressureChartViewModel. Two text views
 * show the selected reading and date, and a BarChart receives an x axis, a y axis, bar data and a
 * selection listener. Five ObservableFields on the view model sit in slots 0 to 4, where a change
 * in slot n sets bit 1<<n. setVm sets 0x20 and invalidateAll sets 0x40, and both reach every step.
 * executeBindings reads and writes a value only when its mask overlaps the dirty bits.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ViewChartBloodPressureBindingImpl extends ViewChartBloodPressureBinding {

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
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView3;

    public ViewChartBloodPressureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 4 tagged views: the DefaultCardView root at index 0, two text views,
        // and the chart at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewChartBloodPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves observable slots 0 to 4. Adding a watched field means raising this count and
        // extending onFieldChange and the flag bits together.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[0];
        // With the view captured, its binding marker tag is no longer needed and is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Because every bit is dirty on this first pass, all views are written and all five fields
        // are registered before any later change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask, so assigning it alone is enough to refresh
                // everything.
                mDirtyFlags = 0x40L;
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
        // Any id other than vm is rejected with false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureChartViewModel Vm) {
        // mVm is stored before 0x20 is set, so a pass that clears the bit reads the new model.
        // Since 0x20 is in every mask, a new model re-registers all five fields and rewrites all
        // views.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slot numbers passed to updateRegistration, so the two must change
        // together.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 3 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
            case 4 :
                return onChangeVmChartBarDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedBp(androidx.databinding.ObservableField<java.lang.String> VmSelectedBp, int fieldId) {
        // Only BR._all, the id ObservableField uses for set(), marks slot 0 dirty. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        // Slot 1 sets bit 0x2, so only the date text is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        // Slot 2 sets bit 0x4, so only the x axis is sent again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        // Slot 3 sets bit 0x8, so only the y axis is sent again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartBarDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartBarDataObservableField, int fieldId) {
        // Slot 4 sets bit 0x10, so only the bar data is sent again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot-and-clear under the lock lets a change that lands mid-pass set its bit
            // again for a later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmSelectedBp = null;
        java.lang.String vmSelectedBpGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate = null;
        java.lang.String vmSelectedDateGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartBarDataObservableField = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartBarDataObservableFieldGet = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureChartViewModel vm = mVm;

        // For example, selectedBp.set(...) gives 0x1, and 0x1 & 0x61 is nonzero, so the reading is
        // re-read and written. The other masks (0x62, 0x64, 0x68, 0x70, 0x60) lack 0x1, so nothing
        // else runs.
        if ((dirtyFlags & 0x61L) != 0) {
            if (vm != null) {
                // read vm.selectedBp
                vmSelectedBp = vm.selectedBp;
            }
            // Moves slot 0's listener to the current field and drops any previous one. A null vm
            // passes null here, which leaves slot 0 unwatched.
            updateRegistration(0, vmSelectedBp);
            if (vmSelectedBp != null) {
                // read vm.selectedBp.get()
                vmSelectedBpGet = vmSelectedBp.get();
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
                // read vm.yAxisObservableField
                vmYAxisObservableField = vm.yAxisObservableField;
            }
            updateRegistration(3, vmYAxisObservableField);
            if (vmYAxisObservableField != null) {
                // read vm.yAxisObservableField.get()
                vmYAxisObservableFieldGet = vmYAxisObservableField.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (vm != null) {
                // read vm.chartBarDataObservableField
                vmChartBarDataObservableField = vm.chartBarDataObservableField;
            }
            // Slot 4 follows chartBarDataObservableField, so the field the view model exposes must
            // be an ObservableField for its changes to arrive.
            updateRegistration(4, vmChartBarDataObservableField);
            if (vmChartBarDataObservableField != null) {
                // read vm.chartBarDataObservableField.get()
                vmChartBarDataObservableFieldGet = vmChartBarDataObservableField.get();
            }
        }
        // The listener is a plain field, so its mask 0x60 has only the vm and invalidate bits, and
        // it is re-read only then.
        if ((dirtyFlags & 0x60L) != 0) {
            if (vm != null) {
                // read vm.onDataSelectedListener
                vmOnDataSelectedListener = vm.onDataSelectedListener;
            }
        }
        // Every write shares its read's mask, so a value reaches its view only in a pass that just
        // read it.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectedBpGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSelectedDateGet);
        }
        // With several bits dirty, the chart receives its x axis, then its y axis, then its data,
        // then its listener.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            this.mboundView3.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.mboundView3.setYAxis(vmYAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.mboundView3.setChartDatas(vmChartBarDataObservableFieldGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.mboundView3.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedBp
        flag 1 (0x2L): vm.selectedDate
        flag 2 (0x4L): vm.xAxisObservableField
        flag 3 (0x8L): vm.yAxisObservableField
        flag 4 (0x10L): vm.chartBarDataObservableField
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
