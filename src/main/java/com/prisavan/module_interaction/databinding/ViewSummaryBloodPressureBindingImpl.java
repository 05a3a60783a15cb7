/*
 * Binds a blood pressure summary layout of fourteen views to a BloodPressureSummaryViewModel. A
 * long bit set, mDirtyFlags, records which inputs changed. setVm, invalidateAll and the
 * observable-field callbacks set bits and request a rebind. executeBindings takes a snapshot of
 * the bits, clears them, and refreshes only the texts, adapter and visibilities whose masks
 * overlap that snapshot. Four observed inputs are registered in local slots 0 to 3, matching bits
 * 0x1 to 0x8: max, min and average readings and the item list.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;

public class ViewSummaryBloodPressureBindingImpl extends ViewSummaryBloodPressureBinding {

    /**
     * Both tables are null, so mapBindings finds every view by its binding tag rather than through
     * an include or id lookup.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the hypertension threshold label built in the constant pass.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Card that is hidden when vm.timeRange is TimeRange.DAY and shown otherwise; mboundView8 and
     * mboundView12 follow the same rule.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView10;
    /**
     * Receives vm.maxBp.get() whenever a mask containing 0x1, 0x10 or 0x20 is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView12;
    /**
     * Receives vm.minBp.get().
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows the diastolic high threshold label.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the hypotension threshold label.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the diastolic low threshold label.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The only card shown for TimeRange.DAY; it is hidden for every other range.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView5;
    /**
     * List of BpItem rows, hidden when vm.listDataList reports isEmpty().
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    /**
     * Visible only when the list size is not above zero, which makes it the opposite of the
     * RecyclerView for non-null lists.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView8;
    /**
     * Receives vm.avgBp.get().
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings collects the 14 tagged views into an array whose index equals each field's
     * numeric suffix; the private constructor then casts each slot.
     */
    public ViewSummaryBloodPressureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewSummaryBloodPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local field slots; it must cover slot ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view, once the reference is
        // stored; each view below is treated the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so the framework can find the binding from that
        // view later.
        setRootTag(root);
        // Schedules the first pass so constant texts are written even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the constant bit 0x20, yet each vm mask (0x31, 0x32, 0x34, 0x38, 0x30)
                // contains 0x20, so the next pass recomputes everything, with vm still null if
                // setVm was never called.
                mDirtyFlags = 0x20L;
        }
        // Asks the framework to run executeBindings later rather than binding synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false, which tells the caller this layout
        // has no such variable.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel Vm) {
        // Stored outside the lock; bit 0x10 makes every vm-dependent mask match on the next pass,
        // so all fields are reread from the new instance.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that its vm property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 maxBp, 1 minBp, 2 avgBp, 3
        // listDataList; returning true asks the framework to rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeVmMaxBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeVmMinBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeVmAvgBp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeVmListDataList((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel.BpItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMaxBp(androidx.databinding.ObservableField<java.lang.String> VmMaxBp, int fieldId) {
        // Only a BR._all notification marks the field dirty, and that is the id
        // ObservableField.set() reports; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMinBp(androidx.databinding.ObservableField<java.lang.String> VmMinBp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvgBp(androidx.databinding.ObservableField<java.lang.String> VmAvgBp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any BR._all change to the observed list sets bit 0x8, which reruns the adapter and both list
     * visibilities.
     */
    private boolean onChangeVmListDataList(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel.BpItem> VmListDataList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the same lock the setters use, so a change
        // arriving mid-pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMaxBpGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> vmMaxBp = null;
        androidx.databinding.ObservableField<java.lang.String> vmMinBp = null;
        androidx.databinding.ObservableField<java.lang.String> vmAvgBp = null;
        java.lang.String hypertensionText = null;
        java.lang.String diastolicHighText = null;
        java.lang.String hypotensionText = null;
        java.lang.String diastolicLowText = null;
        java.lang.String vmMinBpGet = null;
        com.prisavan.module_service.core.MyObservableArrayList vmListDataList = null;
        com.prisavan.module_interaction.ui.widget.main_activity.BloodPressureSummaryViewModel vm = mVm;
        com.prisavan.module_interaction.ui.widget.main_activity.TimeRange vmTimeRange = null;
        boolean vmTimeRangeTimeRangeDAY = false;
        int vmListDataListSize = 0;
        boolean vmListDataListSizeJavaLangInt0 = false;
        boolean vmListDataListIsEmpty = false;
        java.lang.String vmAvgBpGet = null;
        int vmListDataListIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int vmListDataListSizeJavaLangInt0AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int vmTimeRangeTimeRangeDAYAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int vmTimeRangeTimeRangeDAYAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // 0x3f is the union of the six input bits; the derived bits above 0x20 are never stored in
        // mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The maximum value is reread if maxBp notified (0x1), vm was replaced (0x10) or
                // all bindings were invalidated (0x20).
                if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.maxBp
                        vmMaxBp = vm.maxBp;
                    }
                    // Moves slot 0's listener to the current field, or drops it when the field or
                    // vm is null, so a previous view model's field no longer triggers rebinds.
                    updateRegistration(0, vmMaxBp);


                    // A null field leaves vmMaxBpGet null, which the text setter then applies to
                    // mboundView11.
                    if (vmMaxBp != null) {
                        // read vm.maxBp.get()
                        vmMaxBpGet = vmMaxBp.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.minBp
                        vmMinBp = vm.minBp;
                    }
                    updateRegistration(1, vmMinBp);


                    if (vmMinBp != null) {
                        // read vm.minBp.get()
                        vmMinBpGet = vmMinBp.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.avgBp
                        vmAvgBp = vm.avgBp;
                    }
                    updateRegistration(2, vmAvgBp);


                    if (vmAvgBp != null) {
                        // read vm.avgBp.get()
                        vmAvgBpGet = vmAvgBp.get();
                    }
                }
                // The list and its itemBinding are read together, so both adapter inputs always
                // come from the same vm.
                if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.listDataList
                        vmListDataList = vm.listDataList;
                        // read vm.itemBinding
                        vmItemBinding = vm.itemBinding;
                    }
                    updateRegistration(3, vmListDataList);


                    // With a null list, isEmpty stays false and size stays 0, so the RecyclerView
                    // is VISIBLE and mboundView7 is also VISIBLE; with 3 items, the RecyclerView
                    // is VISIBLE and mboundView7 is GONE; with an empty list, the RecyclerView is
                    // GONE and mboundView7 is VISIBLE.
                    if(vmListDataList != null) {
                        // read vm.listDataList.isEmpty()
                        vmListDataListIsEmpty = vmListDataList.isEmpty();
                        // read vm.listDataList.size()
                        vmListDataListSize = vmListDataList.size();
                    }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(vmListDataListIsEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read vm.listDataList.isEmpty() ? View.GONE : View.VISIBLE
                    vmListDataListIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE = ((vmListDataListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.listDataList.size() > 0
                    vmListDataListSizeJavaLangInt0 = vmListDataListSize > 0;
                    if((dirtyFlags & 0x38L) != 0) {
                        if(vmListDataListSizeJavaLangInt0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read vm.listDataList.size() > 0 ? View.GONE : View.VISIBLE
                    vmListDataListSizeJavaLangInt0AndroidViewViewGONEAndroidViewViewVISIBLE = ((vmListDataListSizeJavaLangInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // timeRange is a plain field with no registration, so assigning vm.timeRange alone
                // changes nothing on screen until setVm or invalidateAll runs again.
                if ((dirtyFlags & 0x30L) != 0) {
                    // With vm null, vmTimeRange stays null and the comparison below is false, so
                    // cards 8, 10 and 12 become VISIBLE and card 5 becomes GONE.
                    if(vm != null) {
                        // read vm.timeRange
                        vmTimeRange = vm.timeRange;
                    }


                    // read vm.timeRange == TimeRange.DAY
                    vmTimeRangeTimeRangeDAY = (vmTimeRange) == (TimeRange.DAY);
                    if((dirtyFlags & 0x30L) != 0) {
                        if(vmTimeRangeTimeRangeDAY) {
                                dirtyFlags |= 0x200L | 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L | 0x1000L;
                        }
                    }


                    // read vm.timeRange == TimeRange.DAY ? View.GONE : View.VISIBLE
                    vmTimeRangeTimeRangeDAYAndroidViewViewGONEAndroidViewViewVISIBLE = ((vmTimeRangeTimeRangeDAY) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.timeRange == TimeRange.DAY ? View.VISIBLE : View.GONE
                    vmTimeRangeTimeRangeDAYAndroidViewViewVISIBLEAndroidViewViewGONE = ((vmTimeRangeTimeRangeDAY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Bit 0x20 is set only by invalidateAll, so resource strings are fetched through
        // ResourceUtils and concatenated only on that pass, not after setVm.
        if ((dirtyFlags & 0x20L) != 0) {

            // read @string/app_main_activity_bp_diastolic
            java.lang.String diastolicString = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_activity_bp_diastolic);
            // read @string/app_main_activity_bp_hypotension
            java.lang.String hypotensionString = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_activity_bp_hypotension);
            // read @string/app_main_activity_bp_unit
            java.lang.String unitString = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_activity_bp_unit);
            // read @string/app_main_activity_bp_systolic
            java.lang.String systolicString = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_activity_bp_systolic);
            // read @string/app_main_activity_bp_hypertension
            java.lang.String hypertensionString = com.prisavan.module_service.util.ResourceUtils.getString(R.string.app_main_activity_bp_hypertension);
            // For resource labels H, S, D and U, the steps below yield H:S≥140U, D≥90U, then
            // H':S'<90U and D<60U using the hypotension label; each label keeps its own fixed
            // threshold.
            diastolicLowText = diastolicString + "<60";
            diastolicHighText = diastolicString + "≥90";
            hypotensionText = hypotensionString + ":";
            hypertensionText = hypertensionString + ":";
            diastolicLowText = diastolicLowText + unitString;
            diastolicHighText = diastolicHighText + unitString;
            hypotensionText = hypotensionText + systolicString;
            hypertensionText = hypertensionText + systolicString;
            hypotensionText = hypotensionText + "<90";
            hypertensionText = hypertensionText + "≥140";
            hypotensionText = hypotensionText + unitString;
            hypertensionText = hypertensionText + unitString;
        }
        // The same constant bit guards the writes, so the four threshold labels and shadow limit 7
        // on cards 8, 10 and 12 are applied only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hypertensionText);
            this.mboundView10.setMyShadowLimit(7);
            this.mboundView12.setMyShadowLimit(7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, diastolicHighText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hypotensionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, diastolicLowText);
            this.mboundView8.setMyShadowLimit(7);
        }
        // Each reading's text is written under the same mask that read it, so the local variable
        // is always current when it is applied.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmMaxBpGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmAvgBpGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmMinBpGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView6.setVisibility(vmListDataListIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE);
            // Hands the current itemBinding and list to the adapter helper with the remaining
            // adapter arguments null; it runs on every 0x38 pass, including when vm is null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, vmItemBinding, vmListDataList, null, null, null, null);
            this.mboundView7.setVisibility(vmListDataListSizeJavaLangInt0AndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Cards 8, 10 and 12 share one visibility value, and card 5 takes the opposite, so exactly
        // one of the two groups is shown.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView10.setVisibility(vmTimeRangeTimeRangeDAYAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.mboundView12.setVisibility(vmTimeRangeTimeRangeDAYAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.mboundView5.setVisibility(vmTimeRangeTimeRangeDAYAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.mboundView8.setVisibility(vmTimeRangeTimeRangeDAYAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.maxBp
        flag 1 (0x2L): vm.minBp
        flag 2 (0x4L): vm.avgBp
        flag 3 (0x8L): vm.listDataList
        flag 4 (0x10L): vm
        flag 5 (0x20L): constant bindings
        flag 6 (0x40L): vm.listDataList.size() > 0 is false
        flag 7 (0x80L): vm.listDataList.size() > 0 is true
        flag 8 (0x100L): vm.timeRange == TimeRange.DAY is false
        flag 9 (0x200L): vm.timeRange == TimeRange.DAY is true
        flag 10 (0x400L): vm.listDataList.isEmpty() is false
        flag 11 (0x800L): vm.listDataList.isEmpty() is true
        flag 12 (0x1000L): vm.timeRange == TimeRange.DAY is false
        flag 13 (0x2000L): vm.timeRange == TimeRange.DAY is true
    flag mapping end*/
}
