/*
 * Keeps the four views of the distance chart card in step with a DistanceChartViewModel: a date
 * text, a distance text, and a bar chart that receives data, both axes and a selection listener.
 * Changes set bits in mDirtyFlags: bits 0x1 to 0x10 for the five observed ObservableFields, 0x20
 * for a new view model and 0x40 for a full invalidation. requestRebind then schedules
 * executeBindings. That pass takes and clears the bits under the lock, re-reads only the flagged
 * values, re-registers listeners on the current fields and writes the results into the views.
 * onFieldChange receives field changes by the ids 0 to 4 used in updateRegistration.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ViewChartDistanceBindingImpl extends ViewChartDistanceBinding {

    /**
     * Both tables are null because the layout has no included layouts and no id-referenced views,
     * so mapBindings collects only the tagged views.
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
     * Shows the selected date from vm.selectedDate.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the selected distance text from vm.selectedDistance.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives chart data, both axes and the data-selected listener; the card in mboundView0 only
     * has its tag cleared.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView3;

    public ViewChartDistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots, indexes 0 to 3, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewChartDistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one for each local field id 0 to 4 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[0];
        // Clears the marker tag mapBindings relied on to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[3];
        this.mboundView3.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Schedules the first pass, so views receive values even before a view model exists; those
        // values are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x40 alone passes every mask in executeBindings, so
                // all views are rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the value was not taken; a wrong type
        // throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.DistanceChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.DistanceChartViewModel Vm) {
        // Bit 0x20 makes the next pass re-read every field of the new model and move listeners off
        // the old model's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's vm property, separate from the view refresh.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow updateRegistration: 0 distance, 1 date, 2 x axis, 3 chart data, 4 y axis.
        // Returning true makes the base class request a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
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
    private boolean onChangeVmSelectedDistance(androidx.databinding.ObservableField<java.lang.String> VmSelectedDistance, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id sets bit 0x1 and other
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        // Bit 0x2 matches only mask 0x62, so only the date text is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        // Bit 0x4 matches only mask 0x64, so only setXAxis runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartDataObservableField, int fieldId) {
        // Bit 0x8 matches only mask 0x68, so only setChartDatas runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        // Bit 0x10 matches only mask 0x70, so only setYAxis runs.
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
        // Taking and clearing the bits under the lock means a change during this pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps one pass from mixing two models if setVm runs concurrently.
        com.prisavan.module_interaction.ui.widget.main_activity.DistanceChartViewModel Vm = mVm;
        java.lang.String vmSelectedDistance = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartDataObservableFieldGet = null;
        java.lang.String vmSelectedDate = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDistance1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate1 = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartDataObservableField = null;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;

        // 0x7f is all seven bits; if none is set, every read and every setter is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The mask is the field bit plus 0x20 and 0x40. For example, selectedDate.set gives
            // 0x2: 0x2 & 0x61 is 0, so this block is skipped, while 0x2 & 0x62 is nonzero, so only
            // the date block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (Vm != null) {
                        // read Vm.selectedDistance
                        vmSelectedDistance1 = Vm.selectedDistance;
                    }
                    // Moves listener id 0 to the current field; a null vm passes null, which drops
                    // the old listener and leaves the text null.
                    updateRegistration(0, vmSelectedDistance1);


                    if (vmSelectedDistance1 != null) {
                        // read Vm.selectedDistance.get()
                        vmSelectedDistance = vmSelectedDistance1.get();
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
            // The listener has no registration, so it is re-read only on a new vm or a full
            // invalidation.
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

            // Each write reuses the mask of its read, so views not flagged keep their earlier
            // content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectedDate);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSelectedDistance);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // With 0x20 or 0x40 set, all four chart setters run in this order: data, listener, x
            // axis, y axis.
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
        flag 0 (0x1L): vm.selectedDistance
        flag 1 (0x2L): vm.selectedDate
        flag 2 (0x4L): vm.xAxisObservableField
        flag 3 (0x8L): vm.chartDataObservableField
        flag 4 (0x10L): vm.yAxisObservableField
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
