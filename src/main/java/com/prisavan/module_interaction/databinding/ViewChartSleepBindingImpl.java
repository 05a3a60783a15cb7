/*
 * Binds a SleepChartViewModel to a sleep summary card of nineteen views: text for the selected
 * date, hour, minute, bed time and rise time, a bar chart, a sleep chart, and containers whose
 * visibility follows the view model. Ten observable fields of the view model are watched. A change
 * sets one bit in mDirtyFlags through onFieldChange and its matching onChange method, and
 * requestRebind later runs executeBindings. executeBindings takes and clears the flags under the
 * lock, reads only the view-model values whose bits are set, and derives further branch bits for
 * its choices. It then writes each result into the views. The constructor calls invalidateAll, so
 * the first pass fills every view, with nulls and defaults until setVm supplies a view model.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.charts.SleepChartData;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.List;

/**
 * Each mboundView field holds the view found at the same index of the bindings array, index 0
 * being the root card; the view model itself is read from mVm, which this class assigns but does
 * not declare, so it comes from the superclass.
 */
public class ViewChartSleepBindingImpl extends ViewChartSleepBinding {

    /**
     * Both lookup tables are null, so mapBindings finds views only by their binding indexes, with
     * no included layouts and no views located by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.charts.SleepChart mboundView9;

    // registered change listeners
    private static final int INDEX_VM_RISE_TIME = 0;
    /**
     * Each INDEX constant is both the slot passed to updateRegistration and the case in
     * onFieldChange, and slot i owns dirty bit 1 << i; for example INDEX_VM_SELECTED_DATE, 8, maps
     * to 0x100 and INDEX_VM_NAP_TAG, 9, maps to 0x200.
     */
    private static final int INDEX_VM_BAR_CHART_DATA_OBSERVABLE_FIELD = 1;
    private static final int INDEX_VM_SELECT_MIN = 2;
    private static final int INDEX_VM_SELECT_HOUR = 3;
    private static final int INDEX_VM_SLEEP_CHART_DATA_OBSERVABLE_FIELD = 4;
    private static final int INDEX_VM_Y_AXIS_OBSERVABLE_FIELD = 5;
    private static final int INDEX_VM_BED_TIME = 6;
    private static final int INDEX_VM_X_AXIS_OBSERVABLE_FIELD = 7;
    private static final int INDEX_VM_SELECTED_DATE = 8;
    private static final int INDEX_VM_NAP_TAG = 9;
    /**
     * Walks the inflated root and collects 19 views into an array indexed by their binding index,
     * then hands that array to the private constructor.
     */
    public ViewChartSleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewChartSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed to the superclass is the number of observable slots, matching INDEX
        // constants 0 to 9.
        super(bindingComponent, root, 10
            );
        // Each cast relies on the layout placing a view of exactly this type at that index; a
        // mismatch fails here with ClassCastException.
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.chart.bar_chart.BarChart) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.prisavan.module_interaction.ui.chart.charts.SleepChart) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before setVm is called,
        // giving null text and default visibilities in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing the starting value of -1 and any pending bits with
        // 0x800, which each view-model section mask in executeBindings includes.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than running it now; the flags are read when that pass
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x800 from invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id leaves the binding unchanged and returns false so
        // the caller can tell. A value of the wrong type fails the cast below with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SleepChartViewModel Vm) {
        // The field is assigned outside the lock; only the dirty flags are guarded by it.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x400 is part of every view-model section mask, so a new view model, or null,
            // re-reads and re-registers all ten observables as well as the plain fields timeRange
            // and onDataSelectedListener.
            mDirtyFlags |= 0x400L;
        }
        // Tells any observers of this binding that its vm property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change; localFieldId is the INDEX slot it
        // was registered under. Returning true asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case INDEX_VM_RISE_TIME :
                return onChangeVmRiseTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INDEX_VM_BAR_CHART_DATA_OBSERVABLE_FIELD :
                return onChangeVmBarChartDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
            case INDEX_VM_SELECT_MIN :
                return onChangeVmSelectMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INDEX_VM_SELECT_HOUR :
                return onChangeVmSelectHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INDEX_VM_SLEEP_CHART_DATA_OBSERVABLE_FIELD :
                return onChangeVmSleepChartDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.charts.SleepChartData>>>) object, fieldId);
            case INDEX_VM_Y_AXIS_OBSERVABLE_FIELD :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
            case INDEX_VM_BED_TIME :
                return onChangeVmBedTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INDEX_VM_X_AXIS_OBSERVABLE_FIELD :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case INDEX_VM_SELECTED_DATE :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INDEX_VM_NAP_TAG :
                return onChangeVmNapTag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, which ObservableField.set reports, sets the bit and
     * returns true; any other field id is ignored. The other onChange methods follow the same
     * pattern, each with its own bit from 0x2 to 0x200.
     */
    private boolean onChangeVmRiseTime(androidx.databinding.ObservableField<java.lang.String> VmRiseTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBarChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmBarChartDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectMin(androidx.databinding.ObservableField<java.lang.String> VmSelectMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectHour(androidx.databinding.ObservableField<java.lang.String> VmSelectHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSleepChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.charts.SleepChartData>>> VmSleepChartDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBedTime(androidx.databinding.ObservableField<java.lang.String> VmBedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> VmXAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.lang.String> VmSelectedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean also reports set as a whole-object change, so toggling napTag sets bit
     * 0x200.
     */
    private boolean onChangeVmNapTag(androidx.databinding.ObservableBoolean VmNapTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Bits 0x1 to 0x800 come from the observables, setVm and invalidateAll,
     * while larger bits are branch markers set only on the local copy so later steps know which
     * side of each condition applies. A value not read in a pass keeps its default, but it is also
     * not written, because each view write is guarded by the same mask as the read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single view model even if setVm runs concurrently.
        SleepChartViewModel vm = mVm;
        String vmRiseTimeGet = null;
        List<ChartData<BarChartData>> vmBarChartDataObservableFieldGet = null;
        String vmSelectMinGet = null;
        String vmSelectHourGet = null;
        boolean vmSelectHourGetLengthGreaterThan0 = false;
        ObservableField<List<ChartData<SleepChartData>>> vmSleepChartDataObservableField = null;
        List<ChartData<SleepChartData>> vmSleepChartDataObservableFieldGet = null;
        boolean vmNapTagGet = false;
        int vmSleepChartDataObservableFieldGetSize = 0;
        boolean vmSleepChartDataObservableFieldGetSizeGreaterThan1 = false;
        int vmNapTagViewGoneViewVISIBLE = 0;
        int vmNapTagViewVISIBLEViewGone = 0;
        BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        YAxis vmYAxisObservableFieldGet = null;
        String vmBedTimeGet = null;
        XAxis vmXAxisObservableFieldGet = null;
        TimeRange vmTimeRange = null;
        boolean vmTimeRangeDAY = false;
        int vmTimeRangeDAYViewGoneViewVISIBLE = 0;
        int vmTimeRangeDAYViewVISIBLEViewGone = 0;
        String vmSelectedDateGet = null;

        // Mask 0xfff covers every source bit; when none is set nothing is read, and the later
        // steps, whose masks then fail, write nothing.
        if ((dirtyFlags & 0xfffL) != 0) {


                // 0xc01 means riseTime changed, the view model was replaced, or everything was
                // invalidated; each section below pairs 0xc00 with its own bit in the same way.
                if ((dirtyFlags & 0xc01L) != 0) {
                        ObservableField<String> vmRiseTime = null;
                        if (vm != null) {
                            // read vm.riseTime
                            vmRiseTime = vm.riseTime;
                        }
                        // Moves the slot 0 listener to the current observable, dropping any
                        // listener on a previous view model's field; with a null vm the slot is
                        // cleared and the text below becomes null.
                        updateRegistration(INDEX_VM_RISE_TIME, vmRiseTime);


                        if (vmRiseTime != null) {
                            // read vm.riseTime.get()
                            vmRiseTimeGet = vmRiseTime.get();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        ObservableField<List<ChartData<BarChartData>>> vmBarChartDataObservableField = null;
                        if (vm != null) {
                            // read vm.barChartDataObservableField
                            vmBarChartDataObservableField = vm.barChartDataObservableField;
                        }
                        updateRegistration(INDEX_VM_BAR_CHART_DATA_OBSERVABLE_FIELD, vmBarChartDataObservableField);


                        if (vmBarChartDataObservableField != null) {
                            // read vm.barChartDataObservableField.get()
                            vmBarChartDataObservableFieldGet = vmBarChartDataObservableField.get();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        ObservableField<String> vmSelectMin = null;
                        if (vm != null) {
                            // read vm.selectMin
                            vmSelectMin = vm.selectMin;
                        }
                        updateRegistration(INDEX_VM_SELECT_MIN, vmSelectMin);


                        if (vmSelectMin != null) {
                            // read vm.selectMin.get()
                            vmSelectMinGet = vmSelectMin.get();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        ObservableField<String> vmSelectHour = null;
                        if (vm != null) {
                            // read vm.selectHour
                            vmSelectHour = vm.selectHour;
                        }
                        updateRegistration(INDEX_VM_SELECT_HOUR, vmSelectHour);


                        if (vmSelectHour != null) {
                            // read vm.selectHour.get()
                            vmSelectHourGet = vmSelectHour.get();
                        }


                        // read (vm.selectHour.get()).length() > 0
                        vmSelectHourGetLengthGreaterThan0 = ((vmSelectHourGet != null) ? vmSelectHourGet.length() : 0) > 0;
                        // Records the length test as a branch bit: 0x20000 for a non-empty hour,
                        // 0x10000 for an empty or null one.
                        if ((dirtyFlags & 0xc08L) != 0) {
                            if (vmSelectHourGetLengthGreaterThan0) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                }
                // Mask 0xe10 joins napTag, 0x200, and the sleep list, 0x10, with 0xc00, because
                // the minute and multi-sleep visibilities depend on both; the two observables are
                // therefore read and registered together.
                if ((dirtyFlags & 0xe10L) != 0) {
                        ObservableBoolean vmNapTag = null;
                        if (vm != null) {
                            // read vm.sleepChartDataObservableField
                            vmSleepChartDataObservableField = vm.sleepChartDataObservableField;
                            // read vm.napTag
                            vmNapTag = vm.napTag;
                        }
                        updateRegistration(INDEX_VM_SLEEP_CHART_DATA_OBSERVABLE_FIELD, vmSleepChartDataObservableField);
                        updateRegistration(INDEX_VM_NAP_TAG, vmNapTag);


                        if (vmSleepChartDataObservableField != null) {
                            // read vm.sleepChartDataObservableField.get()
                            vmSleepChartDataObservableFieldGet = vmSleepChartDataObservableField.get();
                        }
                        if (vmNapTag != null) {
                            // read vm.napTag.get()
                            vmNapTagGet = vmNapTag.get();
                        }
                        // The nap flag picks which summary label is loaded later: 0x2000 selects
                        // the nap label and 0x1000 the night-sleep label, so only one string
                        // resource is read per pass.
                        if ((dirtyFlags & 0xe00L) != 0) {
                            if (vmNapTagGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // These blocks store the same nap result under other branch bits used
                        // further down; 0x10000000000, set when napTag is false, is what later
                        // triggers the timeRange check for the minute views.
                        if ((dirtyFlags & 0x10000e00L) != 0) {
                            if (vmNapTagGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        if ((dirtyFlags & 0x800e00L) != 0) {
                            if (vmNapTagGet) {
                                    dirtyFlags |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000L;
                            }
                        }
                        if ((dirtyFlags & 0xe10L) != 0) {
                            if (vmNapTagGet) {
                                    dirtyFlags |= 0x20000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000000L;
                            }
                        }


                        // A null list leaves the size at 0, so the more-than-one test below comes
                        // out false.
                        if (vmSleepChartDataObservableFieldGet != null) {
                            // read vm.sleepChartDataObservableField.get().size()
                            vmSleepChartDataObservableFieldGetSize = vmSleepChartDataObservableFieldGet.size();
                        }


                        // read (vm.sleepChartDataObservableField.get().size()) > (1)
                        vmSleepChartDataObservableFieldGetSizeGreaterThan1 = (vmSleepChartDataObservableFieldGetSize) > (1);
                        if ((dirtyFlags & 0x200000L) != 0) {
                            if (vmSleepChartDataObservableFieldGetSizeGreaterThan1) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        // 0x20000000 marks more than one sleep entry and 0x10000000 one or none;
                        // the latter causes the nap-driven visibility used by the multi-sleep view
                        // to be recomputed later.
                        if ((dirtyFlags & 0xe10L) != 0) {
                            if (vmSleepChartDataObservableFieldGetSizeGreaterThan1) {
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000L;
                            }
                        }


                        // View.VISIBLE is 0 and View.GONE is 8; the two results are opposites, one
                        // for views shown only during a nap and one for views hidden during a nap.
                        if ((dirtyFlags & 0xe00L) != 0) {
                            // read vm.napTag.get() ? View.GONE : View.VISIBLE
                            vmNapTagViewGoneViewVISIBLE = ((vmNapTagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read vm.napTag.get() ? View.VISIBLE : View.GONE
                            vmNapTagViewVISIBLEViewGone = ((vmNapTagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                }
                // onDataSelectedListener is a plain field rather than an observable, so it is read
                // only when the view model is set or everything is invalidated, and the same
                // instance goes to both charts.
                if ((dirtyFlags & 0xc00L) != 0) {
                        if (vm != null) {
                            // read vm.onDataSelectedListener
                            vmOnDataSelectedListener = vm.onDataSelectedListener;
                        }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        ObservableField<YAxis> vmYAxisObservableField = null;
                        if (vm != null) {
                            // read vm.yAxisObservableField
                            vmYAxisObservableField = vm.yAxisObservableField;
                        }
                        updateRegistration(INDEX_VM_Y_AXIS_OBSERVABLE_FIELD, vmYAxisObservableField);


                        if (vmYAxisObservableField != null) {
                            // read vm.yAxisObservableField.get()
                            vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        ObservableField<String> vmBedTime = null;
                        if (vm != null) {
                            // read vm.bedTime
                            vmBedTime = vm.bedTime;
                        }
                        updateRegistration(INDEX_VM_BED_TIME, vmBedTime);


                        if (vmBedTime != null) {
                            // read vm.bedTime.get()
                            vmBedTimeGet = vmBedTime.get();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        ObservableField<XAxis> vmXAxisObservableField = null;
                        if (vm != null) {
                            // read vm.xAxisObservableField
                            vmXAxisObservableField = vm.xAxisObservableField;
                        }
                        updateRegistration(INDEX_VM_X_AXIS_OBSERVABLE_FIELD, vmXAxisObservableField);


                        if (vmXAxisObservableField != null) {
                            // read vm.xAxisObservableField.get()
                            vmXAxisObservableFieldGet = vmXAxisObservableField.get();
                        }
                }
                // timeRange is also a plain field with no registration, so changing it alone
                // schedules no pass; a new value is seen only when a selectHour, napTag, setVm or
                // invalidateAll bit brings a pass here. A null view model or null range counts as
                // not DAY.
                if ((dirtyFlags & 0xe08L) != 0) {

                        if (vm != null) {
                            // read vm.timeRange
                            vmTimeRange = vm.timeRange;
                        }


                        // read vm.timeRange == TimeRange.DAY
                        vmTimeRangeDAY = (vmTimeRange) == (TimeRange.DAY);
                        // Each DAY result is stored as branch-bit pairs for the later conditions
                        // that use it: 0x200000/0x100000 for the sleep-count visibility,
                        // 0x800000/0x400000 for the nap row, 0x2000000/0x1000000 and
                        // 0x800000000/0x400000000 for the range views, and 0x8000000/0x4000000 for
                        // the hour summary.
                        if ((dirtyFlags & 0x10000000000L) != 0) {
                            if (vmTimeRangeDAY) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                        if ((dirtyFlags & 0xe00L) != 0) {
                            if (vmTimeRangeDAY) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        if ((dirtyFlags & 0xc00L) != 0) {
                            if (vmTimeRangeDAY) {
                                    dirtyFlags |= 0x2000000L;
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                                    dirtyFlags |= 0x400000000L;
                            }
                        }
                        if ((dirtyFlags & 0xc08L) != 0) {
                            if (vmTimeRangeDAY) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }


                        // These two visibilities are written only under 0xc00, so they are
                        // computed only then; a DAY range shows the views at index 8 and 12 and
                        // hides the date text and the bar chart.
                        if ((dirtyFlags & 0xc00L) != 0) {
                            // read vm.timeRange == TimeRange.DAY ? View.GONE : View.VISIBLE
                            vmTimeRangeDAYViewGoneViewVISIBLE = ((vmTimeRangeDAY) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read vm.timeRange == TimeRange.DAY ? View.VISIBLE : View.GONE
                            vmTimeRangeDAYViewVISIBLEViewGone = ((vmTimeRangeDAY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                }
                // Mask 0xd00 is the selectedDate bit 0x100 joined with 0xc00; the date text goes
                // to the view at index 1.
                if ((dirtyFlags & 0xd00L) != 0) {
                        ObservableField<String> vmSelectedDate = null;
                        if (vm != null) {
                            // read vm.selectedDate
                            vmSelectedDate = vm.selectedDate;
                        }
                        updateRegistration(INDEX_VM_SELECTED_DATE, vmSelectedDate);


                        if (vmSelectedDate != null) {
                            // read vm.selectedDate.get()
                            vmSelectedDateGet = vmSelectedDate.get();
                        }
                }
        }
        // Loads the night-sleep label from resources and appends a colon and a space; this happens
        // only when napTag was false in this pass.
        String vmNightSleepLabel = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // read @string/device_ui_module_summary_sleep_night_sleep + (": ")
            vmNightSleepLabel = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_night_sleep) + (": ");
        }
        // Bit 0x10000000000 can be set by a sleep-list change alone, which does not enter the
        // timeRange block above, so the range is read again here; with a null vm the comparison is
        // false.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // read vm.timeRange == TimeRange.DAY
            vmTimeRangeDAY = ((vm != null) ? vm.timeRange : vmTimeRange) == (TimeRange.DAY);
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (vmTimeRangeDAY) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (vmTimeRangeDAY) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (vmTimeRangeDAY) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (vmTimeRangeDAY) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // The hour text drives whether the hour and unit show, whether the unit is plural, and the
        // branch bits for those choices.
        boolean selectHourGreaterThan1 = false;
        int selectHourVisibility = 0;
        if ((dirtyFlags & 0xc08L) != 0) {
            // an empty hour counts as "0"
            int selectHour = Integer.parseInt(vmSelectHourGetLengthGreaterThan0 ? vmSelectHourGet : "0");
            boolean selectHourGreaterThan0 = (selectHour) > (0);
            selectHourGreaterThan1 = (selectHour) > (1);
            if ((dirtyFlags & 0xc08L) != 0) {
                if (selectHourGreaterThan0) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            // The more-than-one pair, 0x80000000 and 0x40000000, decides which unit string is
            // loaded below.
            if ((dirtyFlags & 0xc08L) != 0) {
                if (selectHourGreaterThan1) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            selectHourVisibility = ((selectHourGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        String vmNapSummary = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            // read @string/device_ui_module_summary_sleep_nap + (": ")
            vmNapSummary = ResourceUtils.getString(R.string.device_ui_module_summary_sleep_nap) + (": ");
        }
        // With napTag set the nap label is kept, otherwise the night-sleep label replaces it;
        // outside mask 0xe00 the text is null, but it is then not written.
        if ((dirtyFlags & 0xe00L) != 0) {
                if (!vmNapTagGet) {
                    vmNapSummary = vmNightSleepLabel;
                }
        }
        else {
            vmNapSummary = null;
        }
        String sleepHrLabel = null;
        // Singular hour unit, loaded only when the parsed hour is 1 or less.
        if ((dirtyFlags & 0x40000000L) != 0) {
            sleepHrLabel = ResourceUtils.getString(R.string.app_main_activity_sleep_hr);
        }
        int sleepSizeVisibility = 0;
        // Runs only for a DAY range with napTag false; it re-reads the sleep list and sets
        // sleepSizeVisibility to VISIBLE for two or more entries and GONE otherwise.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (vm != null) {
                // read vm.sleepChartDataObservableField
                vmSleepChartDataObservableField = vm.sleepChartDataObservableField;
            }
            updateRegistration(INDEX_VM_SLEEP_CHART_DATA_OBSERVABLE_FIELD, vmSleepChartDataObservableField);
            if (vmSleepChartDataObservableField != null) {
                // read vm.sleepChartDataObservableField.get()
                vmSleepChartDataObservableFieldGet = vmSleepChartDataObservableField.get();
            }


            // read (vm.sleepChartDataObservableField.get().size()) > (1)
            vmSleepChartDataObservableFieldGetSizeGreaterThan1 = ((vmSleepChartDataObservableFieldGet != null) ? vmSleepChartDataObservableFieldGet.size() : vmSleepChartDataObservableFieldGetSize) > (1);
            if ((dirtyFlags & 0x200000L) != 0) {
                if (vmSleepChartDataObservableFieldGetSizeGreaterThan1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xe10L) != 0) {
                if (vmSleepChartDataObservableFieldGetSizeGreaterThan1) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            sleepSizeVisibility = ((vmSleepChartDataObservableFieldGetSizeGreaterThan1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Nap row at index 18: in a DAY range it follows napTag, VISIBLE during a nap and GONE
        // otherwise; in any other range it is 0, which equals View.VISIBLE.
        int napDayVisibility = ((dirtyFlags & 0xe00L) != 0) ? ((vmTimeRangeDAY) ? (vmNapTagViewVISIBLEViewGone) : (0)) : (0);
        int selectHourLengthVisibility = 0;
        // 0x8000000 is set only for a DAY range, so the summary label's visibility from the hour
        // length is computed only then; in other ranges the label is hidden below.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // read (vm.selectHour.get()).length() > 0
            boolean selectHourLengthGreaterThan0 = ((vmSelectHourGet != null) ? vmSelectHourGet.length() : 0) > (0);
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (selectHourLengthGreaterThan0) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            selectHourLengthVisibility = ((selectHourLengthGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Plural hour unit, loaded only when the parsed hour is above 1.
        String sleepHrsLabel = ((dirtyFlags & 0x80000000L) != 0) ? ResourceUtils.getString(R.string.app_main_activity_sleep_hrs) : null;
        // Outside the DAY-without-nap case the minute views fall back to 0, View.VISIBLE, so in
        // any range other than DAY they always show.
        if ((dirtyFlags & 0x10000000000L) == 0 || !vmTimeRangeDAY) {
            sleepSizeVisibility = 0;
        }
        int summaryLabelVisibility = 0;
        String sleepHourUnit = null;
        // Example: DAY with hour "7" shows the summary label and picks the plural unit; a range
        // other than DAY hides the label whatever the hour.
        if ((dirtyFlags & 0xc08L) != 0) {
            summaryLabelVisibility = ((vmTimeRangeDAY) ? (selectHourLengthVisibility) : (android.view.View.GONE));
            sleepHourUnit = ((selectHourGreaterThan1) ? (sleepHrsLabel) : (sleepHrLabel));
        }
        int selectMinVisibility = 0;
        // During a nap the minute views at index 5 and 6 stay VISIBLE; otherwise they take
        // sleepSizeVisibility, so in a DAY range fewer than two recorded sleeps hide them and two
        // or more show them.
        if ((dirtyFlags & 0xe10L) != 0) {
            selectMinVisibility = ((vmNapTagGet) ? (0) : (sleepSizeVisibility));
        }
        // Recomputed for the one-or-none case because the earlier value is set only under the nap
        // mask 0xe00, while this step can be reached by a sleep-list change alone.
        if ((dirtyFlags & 0x10000000L) != 0) {
            vmNapTagViewGoneViewVISIBLE = ((vmNapTagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The view at index 11 shows only with at most one sleep entry and no nap; two or more
        // entries hide it regardless of napTag.
        int multiSleepVisibility = 0;
        if ((dirtyFlags & 0xe10L) != 0) {
            multiSleepVisibility = ((vmSleepChartDataObservableFieldGetSizeGreaterThan1) ? (android.view.View.GONE) : (vmNapTagViewGoneViewVISIBLE));
        }
        // Each write below is guarded by the mask that read its value, so a pass touches only the
        // views whose inputs changed.
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmSelectedDateGet);
        }
        // Range-driven visibilities and the shared selection listener change only when the view
        // model is set or everything is invalidated.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mboundView1.setVisibility(vmTimeRangeDAYViewGoneViewVISIBLE);
            this.mboundView12.setVisibility(vmTimeRangeDAYViewVISIBLEViewGone);
            this.mboundView7.setVisibility(vmTimeRangeDAYViewGoneViewVISIBLE);
            this.mboundView7.setOnDataSelectedListener(vmOnDataSelectedListener);
            this.mboundView8.setVisibility(vmTimeRangeDAYViewVISIBLEViewGone);
            this.mboundView9.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        // Nap-driven writes: the view at index 10 shows during a nap, the containers at 15 to 17
        // and the sleep chart hide during a nap, and the summary text switches between the nap and
        // night-sleep labels.
        if ((dirtyFlags & 0xe00L) != 0) {
            this.mboundView10.setVisibility(vmNapTagViewVISIBLEViewGone);
            this.mboundView15.setVisibility(vmNapTagViewGoneViewVISIBLE);
            this.mboundView16.setVisibility(vmNapTagViewGoneViewVISIBLE);
            this.mboundView17.setVisibility(vmNapTagViewGoneViewVISIBLE);
            this.mboundView18.setVisibility(napDayVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, vmNapSummary);
            this.mboundView9.setVisibility(vmNapTagViewGoneViewVISIBLE);
        }
        // Combined sleep-count and nap visibilities; the views at index 5 and 6 share one value.
        if ((dirtyFlags & 0xe10L) != 0) {
            this.mboundView11.setVisibility(multiSleepVisibility);
            this.mboundView5.setVisibility(selectMinVisibility);
            this.mboundView6.setVisibility(selectMinVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, vmBedTimeGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, vmRiseTimeGet);
        }
        // Hour section: summary label visibility, hour text and unit, with hour and unit shown
        // only for a parsed hour above 0.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView2.setVisibility(summaryLabelVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, vmSelectHourGet);
            this.mboundView3.setVisibility(selectHourVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, sleepHourUnit);
            this.mboundView4.setVisibility(selectHourVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, vmSelectMinGet);
        }
        // The bar chart's inputs each have their own bit, so a new axis does not resend the data
        // list and a new list does not resend the axes.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mboundView7.setChartDatas(vmBarChartDataObservableFieldGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.mboundView7.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.mboundView7.setYAxis(vmYAxisObservableFieldGet);
        }
        // The sleep chart receives its list under 0xc10, so a list change updates it even while
        // napTag keeps it hidden.
        if ((dirtyFlags & 0xc10L) != 0) {
            this.mboundView9.setChartDatas(vmSleepChartDataObservableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
