/*
 * Binds an SpO2ChartViewModel to a card that holds six text views and a bar chart, and keeps them
 * in step with the model's observable fields. setVm and the per-field change handlers OR a bit
 * into mDirtyFlags, and invalidateAll overwrites it with 0x80; a rebind is then requested.
 * executeBindings later takes and clears those bits under the instance lock. It re-reads only the
 * model members whose bits are set, re-registers listeners on the observable ones, and then writes
 * the values into the views. mDirtyFlags is the state shared between callers and the binding pass,
 * so after construction every read or write of it happens inside synchronized(this).
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;

public class ViewChartSpO2BindingImpl extends ViewChartSpO2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView0;
    /**
     * Shows vm.selectedSpo2 as text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * VISIBLE only while vm.timeRange is TimeRange.DAY, and GONE otherwise, including when the
     * model is null.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows vm.selectedSpo2Min as text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * GONE when the minimum text equals "--" and VISIBLE otherwise, so a null minimum still leaves
     * it shown.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows vm.selectedSpo2Max as text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * VISIBLE only when the maximum text has at least one character; null and empty text both give
     * GONE.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives the model's data list, x axis, y axis and selection listener.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.chart.bar_chart.BarChart mboundView7;

    /**
     * mapBindings walks root and returns an array of 8 views indexed by their binding tag. The
     * private constructor casts that array slot by slot, so a layout whose tagged views differ in
     * type or position fails there with ClassCastException.
     */
    public ViewChartSpO2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewChartSpO2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots. It matches the updateRegistration ids 0 to 5 and
        // the cases of onFieldChange, so registering another field needs this count raised.
        super(bindingComponent, root, 6
            );
        // Sets all bits. invalidateAll below then replaces them with 0x80, which every mask in
        // executeBindings contains, so the first pass binds everything.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[0];
        // Drops the tag that let mapBindings locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them, but 0x80 is part of every mask, so the
     * result is a full rebind. requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings to clear it, including bits from
     * field changes that have not been bound yet.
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
     * Accepts only BR.vm and returns false for any other id without changing state. A value of the
     * wrong type fails at the cast, while null is passed on to setVm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x40 is set, so the queued pass reads the new object. 0x40 is
     * in every mask, so every view is recomputed and each observable slot moves to the new model's
     * fields. With a null model the three texts are set to null, mboundView2 and mboundView6 go
     * GONE, mboundView4 stays VISIBLE, and the chart receives nulls.
     */
    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's own vm property before the rebind is queued.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings, so case n
     * must stay paired with the field registered at slot n. An unknown slot returns false and
     * triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedSpo2Min((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmXAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis>) object, fieldId);
            case 2 :
                return onChangeVmSelectedSpo2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSelectedSpo2Max((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmChartDataObservableField((androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>>) object, fieldId);
            case 5 :
                return onChangeVmYAxisObservableField((androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-field notifications (BR._all), which is the id ObservableField.set
     * reports; returning true tells the base class that a rebind is needed. Bit 0x1 is part of
     * mask 0xc1, which recomputes the minimum text and the visibility of mboundView4.
     */
    private boolean onChangeVmSelectedSpo2Min(androidx.databinding.ObservableField<java.lang.String> VmSelectedSpo2Min, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only mask 0xc2, so an x-axis change re-reads and resets just the chart's x
     * axis.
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
     * Bit 0x4 feeds mask 0xc4, which refreshes only the text of mboundView1.
     */
    private boolean onChangeVmSelectedSpo2(androidx.databinding.ObservableField<java.lang.String> VmSelectedSpo2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0xc8, which covers the text of mboundView5 and the visibility of
     * mboundView6.
     */
    private boolean onChangeVmSelectedSpo2Max(androidx.databinding.ObservableField<java.lang.String> VmSelectedSpo2Max, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0xd0, which hands the current list to the chart through setChartDatas.
     */
    private boolean onChangeVmChartDataObservableField(androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> VmChartDataObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0xe0, which resets the chart's y axis.
     */
    private boolean onChangeVmYAxisObservableField(androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> VmYAxisObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block tests a mask made of its own field bit plus 0x40 (model replaced) and 0x80 (full
     * rebind). Example: a change to selectedSpo2Max leaves the flags at 0x8. 0x8 & 0xc8 is
     * non-zero, while 0x8 ANDed with 0xc1, 0xc2, 0xc0, 0xc4, 0xd0 or 0xe0 is zero. So only the
     * maximum text and the visibility of mboundView6 are recomputed and written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside one lock means a change that arrives while views are being
        // written sets fresh bits and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.module_interaction.ui.chart.YAxis vmYAxisObservableFieldGet = null;
        int vmSelectedSpo2MinEqualsDashViewGoneViewVisible = 0;
        java.lang.String vmSelectedSpo2MinGet = null;
        java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>> vmChartDataObservableFieldGet = null;
        int vmTimeRangeDayViewVisibleViewGone = 0;
        com.prisavan.module_interaction.ui.chart.BaseChart.OnDataSelectedListener vmOnDataSelectedListener = null;
        java.lang.String vmSelectedSpo2MaxGet = null;
        int vmSelectedSpo2MaxNotEmptyViewVisibleViewGone = 0;
        com.prisavan.module_interaction.ui.chart.XAxis vmXAxisObservableFieldGet = null;
        java.lang.String vmSelectedSpo2Get = null;
        // Read once, so the whole pass works on one model even if setVm runs meanwhile.
        com.prisavan.module_interaction.ui.widget.main_activity.SpO2ChartViewModel vm = mVm;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    // read vm.selectedSpo2Min
                    androidx.databinding.ObservableField<java.lang.String> vmSelectedSpo2Min = null;
                    boolean vmSelectedSpo2MinEqualsDash = false;
                if (vm != null) {
                    // read vm.selectedSpo2Min
                    vmSelectedSpo2Min = vm.selectedSpo2Min;
                }
                // Registers slot 0 on the current field and replaces any earlier one. When the
                // model or the field is null the slot is emptied, so an old model's field stops
                // causing rebinds.
                updateRegistration(0, vmSelectedSpo2Min);


                if (vmSelectedSpo2Min != null) {
                    // read vm.selectedSpo2Min.get()
                    vmSelectedSpo2MinGet = vmSelectedSpo2Min.get();
                }
                // Only the exact string "--" hides mboundView4; a null value leaves the flag false
                // and the view VISIBLE.
                if (vmSelectedSpo2MinGet != null) {
                    // read vm.selectedSpo2Min.get().equals("--")
                    vmSelectedSpo2MinEqualsDash = vmSelectedSpo2MinGet.equals("--");
                }


                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= vmSelectedSpo2MinEqualsDash ? 0x800L : 0x400L;
                }

                // read vm.selectedSpo2Min.get().equals("--") ? View.GONE : View.VISIBLE
                vmSelectedSpo2MinEqualsDashViewGoneViewVisible = vmSelectedSpo2MinEqualsDash ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                    // read vm.xAxisObservableField
                    androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.XAxis> vmXAxisObservableField = null;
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
            // timeRange and onDataSelectedListener are plain members read without registration. A
            // change to them on the current model does not appear until setVm or invalidateAll
            // sets 0x40 or 0x80.
            if ((dirtyFlags & 0xc0L) != 0) {


                    // read vm.timeRange
                    com.prisavan.module_interaction.ui.widget.main_activity.TimeRange vmTimeRange = null;
                if (vm != null) {
                    // read vm.timeRange
                    vmTimeRange = vm.timeRange;
                    // read vm.onDataSelectedListener
                    vmOnDataSelectedListener = vm.onDataSelectedListener;
                }
                // read vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY
                boolean vmTimeRangeDayBoolean = vmTimeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY;


                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= vmTimeRangeDayBoolean ? 0x2000L : 0x1000L;
                }

                // read vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY ? View.VISIBLE : View.GONE
                vmTimeRangeDayViewVisibleViewGone = vmTimeRangeDayBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read vm.selectedSpo2
                    androidx.databinding.ObservableField<java.lang.String> vmSelectedSpo2 = null;
                if (vm != null) {
                    // read vm.selectedSpo2
                    vmSelectedSpo2 = vm.selectedSpo2;
                }
                updateRegistration(2, vmSelectedSpo2);


                if (vmSelectedSpo2 != null) {
                    // read vm.selectedSpo2.get()
                    vmSelectedSpo2Get = vmSelectedSpo2.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read vm.selectedSpo2Max
                    androidx.databinding.ObservableField<java.lang.String> vmSelectedSpo2Max = null;
                if (vm != null) {
                    // read vm.selectedSpo2Max
                    vmSelectedSpo2Max = vm.selectedSpo2Max;
                }
                updateRegistration(3, vmSelectedSpo2Max);


                if (vmSelectedSpo2Max != null) {
                    // read vm.selectedSpo2Max.get()
                    vmSelectedSpo2MaxGet = vmSelectedSpo2Max.get();
                }
                int vmSelectedSpo2MaxGetLength = 0;
                // A null maximum counts as length 0, so mboundView6 is GONE for null or "" and
                // VISIBLE for a value such as "98" (length 2).
                if ((vmSelectedSpo2MaxGet) != null) {
                    // read vm.selectedSpo2Max.get().length()
                    vmSelectedSpo2MaxGetLength = vmSelectedSpo2MaxGet.length();
                }
                // read vm.selectedSpo2Max.get().length() > 0
                boolean vmSelectedSpo2MaxGetLengthGreater0 = vmSelectedSpo2MaxGetLength > 0;


                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= vmSelectedSpo2MaxGetLengthGreater0 ? 0x200L : 0x100L;
                }

                // read vm.selectedSpo2Max.get().length() > 0 ? View.VISIBLE : View.GONE
                vmSelectedSpo2MaxNotEmptyViewVisibleViewGone = vmSelectedSpo2MaxGetLengthGreater0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read vm.chartDataObservableField
                    androidx.databinding.ObservableField<java.util.List<com.prisavan.module_interaction.ui.chart.ChartData<com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData>>> vmChartDataObservableField = null;
                if (vm != null) {
                    // read vm.chartDataObservableField
                    vmChartDataObservableField = vm.chartDataObservableField;
                }
                updateRegistration(4, vmChartDataObservableField);


                if (vmChartDataObservableField != null) {
                    // read vm.chartDataObservableField.get()
                    vmChartDataObservableFieldGet = vmChartDataObservableField.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read vm.yAxisObservableField
                    androidx.databinding.ObservableField<com.prisavan.module_interaction.ui.chart.YAxis> vmYAxisObservableField = null;
                if (vm != null) {
                    // read vm.yAxisObservableField
                    vmYAxisObservableField = vm.yAxisObservableField;
                }
                updateRegistration(5, vmYAxisObservableField);


                if (vmYAxisObservableField != null) {
                    // read vm.yAxisObservableField.get()
                    vmYAxisObservableFieldGet = vmYAxisObservableField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {
            // Views are written only after all reads, each under the same mask that produced its
            // value, so a local still at its null default never reaches a view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSelectedSpo2Get);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView2.setVisibility(vmTimeRangeDayViewVisibleViewGone);
            this.mboundView7.setOnDataSelectedListener(vmOnDataSelectedListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSelectedSpo2MinGet);
            this.mboundView4.setVisibility(vmSelectedSpo2MinEqualsDashViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSelectedSpo2MaxGet);
            this.mboundView6.setVisibility(vmSelectedSpo2MaxNotEmptyViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView7.setChartDatas(vmChartDataObservableFieldGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView7.setXAxis(vmXAxisObservableFieldGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView7.setYAxis(vmYAxisObservableFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedSpo2Min
        flag 1 (0x2L): vm.xAxisObservableField
        flag 2 (0x4L): vm.selectedSpo2
        flag 3 (0x8L): vm.selectedSpo2Max
        flag 4 (0x10L): vm.chartDataObservableField
        flag 5 (0x20L): vm.yAxisObservableField
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.selectedSpo2Max.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.selectedSpo2Max.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.selectedSpo2Min.get().equals("--") ? View.GONE : View.VISIBLE
        flag 11 (0x800L): vm.selectedSpo2Min.get().equals("--") ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY ? View.VISIBLE : View.GONE
    flag mapping end*/
}
