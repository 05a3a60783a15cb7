/*
 * Keeps the four views of the calories chart card in step with a CaloriesChartViewModel: a date
 * text, a calories text, and a bar chart that receives data, both axes and a selection listener.
 * Each change is recorded as a bit in mDirtyFlags. There is one bit per observed ObservableField,
 * one for a new view model and one for a full invalidation, and requestRebind then schedules
 * executeBindings. executeBindings takes and clears the bits under the lock, re-reads only the
 * values whose bits are set, moves listeners onto the current fields, and pushes those values into
 * the views. The view model arrives through setVm or setVariable, and field changes arrive through
 * onFieldChange using the ids 0 to 4 passed to updateRegistration.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ViewChartCaloriesBindingImpl extends ViewChartCaloriesBinding {

    /**
     * Both tables stay null because the layout has no included layouts and no views referenced by
     * id, so mapBindings collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView0;
    /**
     * Shows the selected date, taken from vm.selectedDate.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the selected calories text, taken from vm.selectedCalories.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives chart data, both axes and the data-selected listener; mboundView0, the card at
     * index 0, only has its tag cleared and is given no values.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView3;

    public ViewChartCaloriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 4 slots, indexes 0 to 3, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewChartCaloriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can register, one per local field id 0
        // to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[0];
        // Clears the marker tag mapBindings used to locate this view once the view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[3];
        this.mboundView3.setTag(null);
        // Ties the root view to this binding so DataBindingUtil.getBinding can find it from the
        // root.
        setRootTag(root);
        // Schedules the first executeBindings so every view gets a value before any view model is
        // set; with no view model those values are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone passes every mask in executeBindings (0x61,
                // 0x62, 0x60, 0x64, 0x68, 0x70), so every view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a field change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable on this layout, so any other id returns false and tells the
        // caller the value was not taken; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.CaloriesChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.CaloriesChartViewModel Vm) {
        // Stored outside the lock; bit 0x20 makes the next pass re-read every field of the new
        // model and move listeners off the old model's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own vm property, which is separate from refreshing
        // the views.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 calories, 1 date, 2 x axis, 3
        // chart data, 4 y axis. Returning true makes the base class request a rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedCalories((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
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
    private boolean onChangeVmSelectedCalories(androidx.databinding.ObservableField<java.lang.String> VmSelectedCalories, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id sets bit 0x1; any other
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        // Bit 0x2 passes only mask 0x62, so only the date text is re-read and rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        // Bit 0x4 passes only mask 0x64, so only setXAxis runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartDataObservableField, int fieldId) {
        // Bit 0x8 passes only mask 0x68, so only setChartDatas runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        // Bit 0x10 passes only mask 0x70, so only setYAxis runs.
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
        // Snapshotting and clearing under the lock means a change that arrives while views update
        // sets a fresh bit and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a concurrent setVm cannot mix the fields of two models in one pass.
        com.prisavan.module_interaction.ui.widget.main_activity.CaloriesChartViewModel Vm = mVm;
        java.lang.String vmSelectedCalories = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartDataObservableFieldGet = null;
        java.lang.String vmSelectedDate = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedCalories1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate1 = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartDataObservableField = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;

        // 0x7f covers all seven flag bits; with none of them set nothing is read, and every setter
        // below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the field's own bit plus 0x20 for a new vm and 0x40 for a full rebind.
            // For example, selectedCalories.set gives 0x1: 0x1 & 0x61 is nonzero, so this block
            // runs, while 0x62, 0x60, 0x64, 0x68 and 0x70 each give 0.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Vm != null) {
                        // read Vm.selectedCalories
                        vmSelectedCalories1 = Vm.selectedCalories;
                    }
                    // Moves listener id 0 onto the current field; with a null vm the field is
                    // null, so the old listener is dropped and the text becomes null.
                    updateRegistration(0, vmSelectedCalories1);


                    // A null field leaves the value null instead of throwing.
                    if (vmSelectedCalories1 != null) {
                        // read Vm.selectedCalories.get()
                        vmSelectedCalories = vmSelectedCalories1.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (Vm != null) {
                        // read Vm.selectedDate
                        vmSelectedDate1 = Vm.selectedDate;
                    }
                    updateRegistration(1, vmSelectedDate1);


                    if (vmSelectedDate1 != null) {
                        // read Vm.selectedDate.get()
                        vmSelectedDate = vmSelectedDate1.get();
                    }
            }
            // The listener is a plain field with no registration id, so it is re-read only when vm
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (Vm != null) {
                        // read Vm.onDataSelectedListener
                        vmOnDataSelectedListener = Vm.onDataSelectedListener;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (Vm != null) {
                        // read Vm.xAxisObservableField
                        vmXAxisObservableField = Vm.xAxisObservableField;
                    }
                    updateRegistration(2, vmXAxisObservableField);


                    if (vmXAxisObservableField != null) {
                        // read Vm.xAxisObservableField.get()
                        vmXAxisObservableFieldGet = vmXAxisObservableField.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (Vm != null) {
                        // read Vm.chartDataObservableField
                        vmChartDataObservableField = Vm.chartDataObservableField;
                    }
                    updateRegistration(3, vmChartDataObservableField);


                    if (vmChartDataObservableField != null) {
                        // read Vm.chartDataObservableField.get()
                        vmChartDataObservableFieldGet = vmChartDataObservableField.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (Vm != null) {
                        // read Vm.yAxisObservableField
                        vmYAxisObservableField = Vm.yAxisObservableField;
                    }
                    updateRegistration(4, vmYAxisObservableField);


                    if (vmYAxisObservableField != null) {
                        // read Vm.yAxisObservableField.get()
                        vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Each write uses the same mask as its read, so a view is written only in a pass that
            // re-read its value; otherwise it keeps its earlier content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectedDate);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSelectedCalories);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // When 0x20 or 0x40 is set, all four chart setters run in this order: data, listener,
            // x axis, y axis.
            this.mboundView3.setChartDatas(vmChartDataObservableFieldGet);
        }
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
        flag 0 (0x1L): vm.selectedCalories
        flag 1 (0x2L): vm.selectedDate
        flag 2 (0x4L): vm.xAxisObservableField
        flag 3 (0x8L): vm.chartDataObservableField
        flag 4 (0x10L): vm.yAxisObservableField
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
