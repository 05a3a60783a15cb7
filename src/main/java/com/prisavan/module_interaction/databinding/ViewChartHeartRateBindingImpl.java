/*
 * Connects a heart-rate chart card to a HeartRateChartViewModel. It holds the card's seven views
 * and records in the mDirtyFlags bit mask which view-model inputs have changed. setVm and
 * invalidateAll set bits and ask for a rebind, and onFieldChange sets one bit when a registered
 * observable field reports a change. executeBindings then takes and clears the mask under the
 * lock, re-reads and re-registers only the affected fields, and pushes their values into the date
 * and bpm texts, the arrow icon, the line chart and the bar chart. The view model's time range
 * decides which of the two charts is visible.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;

public class ViewChartHeartRateBindingImpl extends ViewChartHeartRateBinding  {

    /**
     * Both tables are null: the layout has no included layouts, and no views are looked up by id,
     * so mapBindings collects the seven views by their binding tags alone.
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
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView cardView;
    /**
     * Shows vm.selectedDate; its bit is 0x4.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows vm.selectedMinBpm; its bit is 0x20.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows vm.selectedBpm; its bit is 0x1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Arrow icon. It is visible only for the DAY time range, and its clicks go to
     * vm.onArrowClickCommand.
     */
    @NonNull
    private final net.steamcrafted.materialiconlib.MaterialIconView mboundView4;
    /**
     * Line chart. It is shown for the DAY range and otherwise GONE, and it takes the line data
     * plus the shared X and Y axes.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.charts.HeartRateLineChart mboundView5;
    /**
     * Bar chart, the reverse of the line chart: GONE for DAY and otherwise visible, fed the bar
     * data plus the same axes.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView6;

    public ViewChartHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Here 7 is the number of views to collect: array slots 0 to 6, which the private
        // constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewChartHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 7 is the count of observable fields, registered as ids 0 to 6 through
        // updateRegistration. It matches the view count only by coincidence.
        super(bindingComponent, root, 7
            );
        this.cardView = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[0];
        // Clears the tag that mapBindings used to find each view, so each view's tag no longer
        // holds that binding marker.
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.steamcrafted.materialiconlib.MaterialIconView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.chart.charts.HeartRateLineChart) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The first pass must fill every view, so the mask is forced to the invalidate-all bit
        // here.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x100 instead of OR-ing it in. Every mask tested in executeBindings
     * contains 0x100, so this one bit alone makes every read and every view update run. It also
     * replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pending rebind. An executeBindings pass that has copied and cleared the
     * mask reports false even while it is still running.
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
     * Only BR.vm is accepted. Any other id returns false so the caller can try another binding. A
     * value of the wrong class fails the cast in setVm's argument.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.HeartRateChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mVm is assigned before the bit is set, so the rebind reads the new model. Bit 0x80 is in
     * every mask executeBindings tests, so swapping the model refreshes all views and re-registers
     * all seven fields.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.HeartRateChartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration for that field, so case 0 is
     * selectedBpm, 1 the X axis, and so on. Ids outside 0 to 6 return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedBpm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 2 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmChartBarDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
            case 4 :
                return onChangeVmChartLineDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>>) object, fieldId);
            case 5 :
                return onChangeVmSelectedMinBpm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedBpm(androidx.databinding.ObservableField<java.lang.String> VmSelectedBpm, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the field dirty.
        // Returning true tells the base class a rebind is needed, which later runs the 0x181
        // blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which is read back by mask 0x182 to refresh both charts' X axis.
     */
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which is read back by mask 0x184 to refresh the date text.
     */
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which is read back by mask 0x188 to refresh the bar chart data.
     */
    private boolean onChangeVmChartBarDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartBarDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which is read back by mask 0x190 to refresh the line chart data.
     */
    private boolean onChangeVmChartLineDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>> VmChartLineDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which is read back by mask 0x1a0 to refresh the minimum bpm text.
     */
    private boolean onChangeVmSelectedMinBpm(androidx.databinding.ObservableField<java.lang.String> VmSelectedMinBpm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which is read back by mask 0x1c0 to refresh both charts' Y axis.
     */
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A field change that arrives during this
        // pass then sets fresh bits and schedules another pass instead of being wiped out at the
        // end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmSelectedBpm = null;
        java.lang.String vmSelectedBpmGet = null;
        final com.prisavan.module_interaction.ui.widget.main_activity.HeartRateChartViewModel vm = mVm;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        com.prisavan.module_interaction.ui.widget.main_activity.TimeRange vmTimeRange = null;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand vmOnArrowClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedDate = null;
        java.lang.String vmSelectedDateGet = null;
        int vmTimeRangeDAYVISIBLEINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedMinBpm = null;
        java.lang.String vmSelectedMinBpmGet = null;
        int vmTimeRangeDAYGONEVISIBLE = 0;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartBarDataObservableField = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartBarDataObservableFieldGet = null;
        boolean vmTimeRangeDAY = false;
        androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>>> vmChartLineDataObservableField = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.line_chart.LineChartData>> vmChartLineDataObservableFieldGet = null;
        int vmTimeRangeDAYVISIBLEGONE = 0;
        androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;


        // 0x1ff covers bits 0 to 8, so any field, model or invalidate bit leads into the reads.
        // Each later mask is one field bit plus 0x180, for example 0x181 for selectedBpm alone,
        // after setVm, or after invalidateAll.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                // With a null vm, the field stays null and its text is set from null.
                if (vm != null) {
                    // read vm.selectedBpm
                    vmSelectedBpm = vm.selectedBpm;
                }
                // Re-registering on every pass moves the listener to the current model's field.
                // Passing null after the model is cleared drops the listener from the old field.
                updateRegistration(0, vmSelectedBpm);

                if (vmSelectedBpm != null) {
                    // read vm.selectedBpm.get()
                    vmSelectedBpmGet = vmSelectedBpm.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (vm != null) {
                    // read vm.xAxisObservableField
                    vmXAxisObservableField = vm.xAxisObservableField;
                }
                updateRegistration(1, vmXAxisObservableField);

                if (vmXAxisObservableField != null) {
                    // read vm.xAxisObservableField.get()
                    vmXAxisObservableFieldGet = vmXAxisObservableField.get();
                }
            }
            // timeRange, the listener and the command are plain reads, not observed fields, so
            // they are picked up only when vm is replaced or everything is invalidated (0x180).
            if ((dirtyFlags & 0x180L) != 0) {

                // A null vm leaves vmTimeRange null, which does not equal DAY, so the views take
                // the non-DAY layout.
                if (vm != null) {
                    // read vm.timeRange
                    vmTimeRange = vm.timeRange;
                    // read vm.onDataSelectedListener
                    vmOnDataSelectedListener = vm.onDataSelectedListener;
                    // read vm.onArrowClickCommand
                    vmOnArrowClickCommand = vm.onArrowClickCommand;
                }


                // read vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY
                vmTimeRangeDAY = vmTimeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY;
                if((dirtyFlags & 0x180L) != 0) {
                    if(vmTimeRangeDAY) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY ? View.VISIBLE : View.INVISIBLE
                    vmTimeRangeDAYVISIBLEINVISIBLE = ((vmTimeRangeDAY) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY ? View.VISIBLE : View.GONE
                    vmTimeRangeDAYVISIBLEGONE = ((vmTimeRangeDAY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY ? View.GONE : View.VISIBLE
                    vmTimeRangeDAYGONEVISIBLE = ((vmTimeRangeDAY) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x184L) != 0) {

                if (vm != null) {
                    // read vm.selectedDate
                    vmSelectedDate = vm.selectedDate;
                }
                updateRegistration(2, vmSelectedDate);

                if (vmSelectedDate != null) {
                    // read vm.selectedDate.get()
                    vmSelectedDateGet = vmSelectedDate.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (vm != null) {
                    // read vm.chartBarDataObservableField
                    vmChartBarDataObservableField = vm.chartBarDataObservableField;
                }
                updateRegistration(3, vmChartBarDataObservableField);

                if (vmChartBarDataObservableField != null) {
                    // read vm.chartBarDataObservableField.get()
                    vmChartBarDataObservableFieldGet = vmChartBarDataObservableField.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (vm != null) {
                    // read vm.chartLineDataObservableField
                    vmChartLineDataObservableField = vm.chartLineDataObservableField;
                }
                updateRegistration(4, vmChartLineDataObservableField);

                if (vmChartLineDataObservableField != null) {
                    // read vm.chartLineDataObservableField.get()
                    vmChartLineDataObservableFieldGet = vmChartLineDataObservableField.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (vm != null) {
                    // read vm.selectedMinBpm
                    vmSelectedMinBpm = vm.selectedMinBpm;
                }
                updateRegistration(5, vmSelectedMinBpm);

                if (vmSelectedMinBpm != null) {
                    // read vm.selectedMinBpm.get()
                    vmSelectedMinBpmGet = vmSelectedMinBpm.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (vm != null) {
                    // read vm.yAxisObservableField
                    vmYAxisObservableField = vm.yAxisObservableField;
                }
                updateRegistration(6, vmYAxisObservableField);

                if (vmYAxisObservableField != null) {
                    // read vm.yAxisObservableField.get()
                    vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                }
            }
        }
        // Date text, refreshed by bit 0x4, 0x80 or 0x100.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectedDateGet);
        }
        // Minimum bpm text, refreshed by bit 0x20, 0x80 or 0x100.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSelectedMinBpmGet);
        }
        // Current bpm text, refreshed by bit 0x1, 0x80 or 0x100.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSelectedBpmGet);
        }
        // For DAY: icon VISIBLE, line chart VISIBLE, bar chart GONE. Otherwise the icon is
        // INVISIBLE and still takes up its space, the line chart is GONE and the bar chart is
        // VISIBLE.
        if ((0x180L & dirtyFlags) != 0) {

            this.mboundView4.setVisibility(vmTimeRangeDAYVISIBLEINVISIBLE);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vmOnArrowClickCommand, false);
            this.mboundView5.setVisibility(vmTimeRangeDAYVISIBLEGONE);
            // Both charts get the same vm.onDataSelectedListener, so a selection on whichever
            // chart is shown reaches the same handler.
            this.mboundView5.setOnDataSelectedListener(vmOnDataSelectedListener);
            this.mboundView6.setVisibility(vmTimeRangeDAYGONEVISIBLE);
            this.mboundView6.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView5.setChartDatas(vmChartLineDataObservableFieldGet);
        }
        // One X axis value feeds both charts, so a single 0x2 change updates the visible chart and
        // the hidden one.
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView5.setXAxis(vmXAxisObservableFieldGet);
            this.mboundView6.setXAxis(vmXAxisObservableFieldGet);
        }
        // Likewise one Y axis value feeds both charts, updated by bit 0x40.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView5.setYAxis(vmYAxisObservableFieldGet);
            this.mboundView6.setYAxis(vmYAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView6.setChartDatas(vmChartBarDataObservableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedBpm
        flag 1 (0x2L): vm.xAxisObservableField
        flag 2 (0x4L): vm.selectedDate
        flag 3 (0x8L): vm.chartBarDataObservableField
        flag 4 (0x10L): vm.chartLineDataObservableField
        flag 5 (0x20L): vm.selectedMinBpm
        flag 6 (0x40L): vm.yAxisObservableField
        flag 7 (0x80L): vm
        flag 8 (0x100L): invalidate all
        flags 10, 12, 14 (0x400L, 0x1000L, 0x4000L): vm.timeRange == TimeRange.DAY
        flags 9, 11, 13 (0x200L, 0x800L, 0x2000L): vm.timeRange != TimeRange.DAY
    flag mapping end*/
}
