/*
 * Binds a StressChartViewModel to a card holding four text views, a line chart and a bar chart.
 * Six observable fields of the model each own one bit of mDirtyFlags, which the onChange handlers
 * set; setVm sets bit 64 and invalidateAll sets bit 128. executeBindings takes and clears those
 * bits under the lock, re-reads each model value whose mask matches, and re-registers the observed
 * fields. It then pushes those values to the views. The model's time range picks which chart is
 * shown, and its selected stress text decides whether one text view is hidden.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChart;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChart;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;
import com.prisavan.module_interaction.ui.widget.main_activity.StressChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;

import java.util.List;

public class ViewChartStressBindingImpl extends ViewChartStressBinding {

    /**
     * Both static tables are null (see the static block), so mapBindings gets no included layouts
     * and no extra id table; all seven bound views come back in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final DefaultCardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LineChart mboundView5;
    @NonNull
    private final BarChart mboundView6;
    /**
     * Pending-change bits: 1 x axis, 2 selected date, 4 bar data, 8 selected stress, 16 line data,
     * 32 y axis, 64 new model, 128 full refresh. It starts as -1, so every bit is set until the
     * constructor's invalidateAll narrows it to 128.
     */
    private long mDirtyFlags = -1L;

    public ViewChartStressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects seven views, indices 0 to 6, from the root, and the private
        // constructor casts each one to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewChartStressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching localFieldId 0 to 5 in
        // onFieldChange and the slots passed to updateRegistration.
        super(bindingComponent, root, 6);
        this.mboundView0 = (DefaultCardView) bindings[0];
        // Each bound view's tag is reset to null once the view has been mapped.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (LineChart) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (BarChart) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first pass, so all views are filled from the
        // current model, or from nulls and defaults when no model is set yet.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 128 lies inside every mask tested in executeBindings (193 through 224), so this one
            // bit refreshes every view.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    /**
     * True from construction until executeBindings has cleared the flags, and again after any
     * change handler or setVm sets a bit.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false and changes nothing.
        if (variableId == BR.vm) {
            this.setVm((StressChartViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVm(@Nullable StressChartViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 64 is also in each view mask, so a new model re-reads and re-registers all six
            // fields. It also re-reads the time range and the listener, which are not observed and
            // refresh only through bits 64 and 128.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 is the x axis
     * field and 5 the y axis field. A true return tells the base class that a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVmXAxisObservableField((ObservableField) object, fieldId);
            case 1:
                return this.onChangeVmSelectedDate((ObservableField) object, fieldId);
            case 2:
                return this.onChangeVmChartBarDataObservableField((ObservableField) object, fieldId);
            case 3:
                return this.onChangeVmSelectedStress((ObservableField) object, fieldId);
            case 4:
                return this.onChangeVmChartLineDataObservableField((ObservableField) object, fieldId);
            case 5:
                return this.onChangeVmYAxisObservableField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVmXAxisObservableField(ObservableField<XAxis> VmXAxisObservableField, int fieldId) {
        // Only a whole-value change (BR._all), as ObservableField.set reports it, marks bit 1; any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmSelectedDate(ObservableField<String> VmSelectedDate, int fieldId) {
        // Same pattern as the x axis handler, with bit 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmChartBarDataObservableField(ObservableField<List<ChartData<BarChartData>>> VmChartBarDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmSelectedStress(ObservableField<String> VmSelectedStress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmChartLineDataObservableField(ObservableField<List<ChartData<LineChartData>>> VmChartLineDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmYAxisObservableField(ObservableField<YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        List chartBarData = null;
        String selectedStress = null;
        StressChartViewModel vm = this.mVm;
        XAxis XAxisObservableFieldValue = null;
        boolean isDay = false;
        ObservableField VmSelectedDate = null;
        TimeRange vmTimeRange = null;
        String selectedDate = null;
        // 8 is View.GONE and 0 is View.VISIBLE, the two values the visibility locals below switch
        // between.
        int scarVisibility = 8;
        List chartLineData = null;
        String stressScope = null;
        int scarVisibility1 = 0;
        YAxis YAxisObservableFieldValue = null;
        BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        int lineChartVisibility = 0;
        // 255 covers the eight tracked bits, so model values are read only when some change is
        // pending.
        if ((dirtyFlags & 255L) != 0L) {
            long temp;
            // 193 is 128 | 64 | 1: a full refresh, a new model, or an x axis change.
            if ((dirtyFlags & 193L) != 0L) {
                VmSelectedDate = vm != null ? vm.xAxisObservableField : null;
                // Points slot 0 at the current model's x axis field, or unregisters it when there
                // is no model, so later set calls on that field reach
                // onChangeVmXAxisObservableField.
                this.updateRegistration(0, VmSelectedDate);
                if (VmSelectedDate != null) {
                    XAxisObservableFieldValue = (XAxis) VmSelectedDate.get();
                }
            }

            // 192 is 128 | 64. The time range and the listener are plain fields, so they are read
            // only on a full refresh or a new model.
            if ((dirtyFlags & 192L) != 0L) {
                vmTimeRange = vm != null ? vm.timeRange : null;
                vmOnDataSelectedListener = vm != null ? vm.onDataSelectedListener : null;
                // A null model or a null time range counts as not DAY.
                isDay = vmTimeRange != null ? vmTimeRange.equals(TimeRange.DAY) : false;
                if ((dirtyFlags & 192L) != 0L) {
                    if (isDay) {
                        temp = dirtyFlags | 2048L | 8192L;
                    } else {
                        temp = dirtyFlags | 1024L | 4096L;
                    }

                    dirtyFlags = temp;
                }

                // Example: DAY makes the line chart GONE and the bar chart VISIBLE. Any other
                // range, or none, gives the reverse, so exactly one chart shows.
                lineChartVisibility = isDay ? 8 : 0;
                scarVisibility1 = isDay ? 0 : 8;
            }

            // 194 is 128 | 64 | 2; the blocks below follow the same pattern with 196, 200, 208 and
            // 224 for bits 4, 8, 16 and 32.
            if ((dirtyFlags & 194L) != 0L) {
                VmSelectedDate = vm != null ? vm.selectedDate : null;
                this.updateRegistration(1, VmSelectedDate);
                if (VmSelectedDate != null) {
                    selectedDate = (String) VmSelectedDate.get();
                }
            }

            if ((dirtyFlags & 196L) != 0L) {
                ObservableField VmChartBarDataObservableField = vm != null ? vm.chartBarDataObservableField : null;
                this.updateRegistration(2, VmChartBarDataObservableField);
                if (VmChartBarDataObservableField != null) {
                    chartBarData = (List) VmChartBarDataObservableField.get();
                }
            }

            if ((dirtyFlags & 200L) != 0L) {
                ObservableField VmSelectedStress1 = vm != null ? vm.selectedStress : null;
                this.updateRegistration(3, VmSelectedStress1);
                if (VmSelectedStress1 != null) {
                    selectedStress = (String) VmSelectedStress1.get();
                }

                // Only the exact text "--" counts as empty; a null selection does not.
                boolean isEmpty = selectedStress != null ? selectedStress.equals("--") : false;
                if ((dirtyFlags & 200L) != 0L) {
                    if (isEmpty) {
                        temp = dirtyFlags | 512L;
                    } else {
                        temp = dirtyFlags | 256L;
                    }

                    dirtyFlags = temp;
                }

                // The scope text comes from the model's stressScope for the selected value, so it
                // is recomputed whenever the selection changes; with no model it is null.
                stressScope = vm != null ? vm.stressScope(selectedStress) : null;
                // Example: "--" hides the view at index 2, while "42" or null leaves it VISIBLE.
                scarVisibility = isEmpty ? 8 : 0;
            }

            if ((dirtyFlags & 208L) != 0L) {
                ObservableField VmChartLineDataObservableField = vm != null ? vm.chartLineDataObservableField : null;
                this.updateRegistration(4, VmChartLineDataObservableField);
                if (VmChartLineDataObservableField != null) {
                    chartLineData = (List) VmChartLineDataObservableField.get();
                }
            }

            if ((dirtyFlags & 224L) != 0L) {
                ObservableField VmYAxisObservableField = vm != null ? vm.yAxisObservableField : null;
                this.updateRegistration(5, VmYAxisObservableField);
                if (VmYAxisObservableField != null) {
                    YAxisObservableFieldValue = (YAxis) VmYAxisObservableField.get();
                }
            }
        }

        // Each view write repeats the mask of the value it uses, so a change to one field touches
        // only its own views.
        if ((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, selectedDate);
        }

        if ((dirtyFlags & 200L) != 0L) {
            this.mboundView2.setVisibility(scarVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, selectedStress);
            TextViewBindingAdapter.setText(this.mboundView4, stressScope);
        }

        // Both charts receive the same listener, including null when there is no model.
        if ((dirtyFlags & 192L) != 0L) {
            this.mboundView5.setVisibility(lineChartVisibility);
            this.mboundView5.setOnDataSelectedListener(vmOnDataSelectedListener);
            this.mboundView6.setVisibility(scarVisibility1);
            this.mboundView6.setOnDataSelectedListener(vmOnDataSelectedListener);
        }

        if ((dirtyFlags & 208L) != 0L) {
            this.mboundView5.setChartDatas(chartLineData);
        }

        // The x and y axes are shared by both charts, so either axis change updates the two charts
        // together.
        if ((dirtyFlags & 193L) != 0L) {
            this.mboundView5.setXAxis(XAxisObservableFieldValue);
            this.mboundView6.setXAxis(XAxisObservableFieldValue);
        }

        if ((dirtyFlags & 224L) != 0L) {
            this.mboundView5.setYAxis(YAxisObservableFieldValue);
            this.mboundView6.setYAxis(YAxisObservableFieldValue);
        }

        if ((dirtyFlags & 196L) != 0L) {
            this.mboundView6.setChartDatas(chartBarData);
        }

    }

    static {
        sViewsWithIds = null;
        sIncludes = null;
    }
}
