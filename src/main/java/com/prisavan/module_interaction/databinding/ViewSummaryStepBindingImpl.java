/*
 * Binds a fifteen-view step-summary layout to a StepSummaryViewModel. Four observable strings
 * (steps, calorie, distance, duration) fill the value labels. The model's time range chooses
 * between total and average caption strings and hides one label, and three click commands are
 * attached to card rows. setVm, invalidateAll and the field-change callbacks record changes as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The local field ids passed to updateRegistration
 * must match the cases in onFieldChange, or field changes stop reaching the views.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.main_activity.StepSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ViewSummaryStepBindingImpl extends ViewSummaryStepBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-addressed views, and
     * every view comes from the fifteen indexed slots.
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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // 0x1 vm.steps, 0x2 vm.calorie, 0x4 vm.distance, 0x8 vm.duration, 0x10 vm, 0x20 initial bind;
    // higher bits select the labels that depend on vm.timeRange
    private long mDirtyFlags = -1L;
    public ViewSummaryStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 15 views indexed by their layout
        // position; the private constructor casts each slot to its declared type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewSummaryStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching ids 0 to 3 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared after mapBindings has used it to find the view, so the layout
        // tags are not left on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: only the initial-bind bit is kept, and every
                // mask tested in executeBindings includes 0x20, so every input is re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is handled; any other id returns false so a generic caller can tell the
        // value was ignored, and a non-StepSummaryViewModel value for vm fails the cast.
        if (BR.vm == variableId) {
            setVm((StepSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable StepSummaryViewModel Vm) {
        // mVm is written before the flag so the next executeBindings, which reads mVm once, sees
        // the new model; bit 0x10 is part of every mask there, so replacing vm refreshes all bound
        // views.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 steps, 1 calorie, 2 distance, 3 duration; any
        // other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSteps((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCalorie((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSteps(androidx.databinding.ObservableField<java.lang.String> VmSteps, int fieldId) {
        // Only whole-object notifications (BR._all, which ObservableField.set sends) mark the
        // field dirty; returning true lets the base class schedule a rebind, while other property
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorie(androidx.databinding.ObservableField<java.lang.String> VmCalorie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistance(androidx.databinding.ObservableField<java.lang.String> VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDuration(androidx.databinding.ObservableField<java.lang.String> VmDuration, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalCalorie = null;
        androidx.databinding.ObservableField<java.lang.String> VmSteps = null;
        com.prisavan.module_interaction.ui.widget.main_activity.TimeRange VmTimeRange = null;
        java.lang.String avgActiveTime = null;
        java.lang.String avgCalorie = null;
        BindingCommand VmOnDistanceClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand VmOnCalorieClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> VmCalorie = null;
        BindingCommand VmOnMinuteClickCommand = null;
        int VmTimeRangeDAYViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> VmDistance = null;
        androidx.databinding.ObservableField<java.lang.String> VmDuration = null;
        boolean VmTimeRangeDAY = false;
        boolean VmTimeRangeDAY1 = false;
        java.lang.String calorieName = null;
        java.lang.String avgDistance = null;
        java.lang.String totalDistance = null;
        java.lang.String distanceName = null;
        java.lang.String activeTimeName = null;
        java.lang.String totalActiveTime = null;
        // The model is read once; with a null model every text becomes null, every command null,
        // and the time range counts as not DAY.
        com.prisavan.module_interaction.ui.widget.main_activity.StepSummaryViewModel Vm = mVm;
        java.lang.String caloriesString = null;
        java.lang.String stepString = null;
        java.lang.String distanceString = null;
        java.lang.String activeTimeString = null;

        // mDirtyFlags only ever holds bits 0x1 to 0x20, so this covers every input; the caption
        // bits above 0x20 are added only inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Time range and commands are plain fields rather than observables, so they are
            // re-read only when vm is replaced or on the initial bind.
            if ((dirtyFlags & 0x30L) != 0) {

                if (Vm != null) {
                    // read Vm.timeRange
                    VmTimeRange = Vm.timeRange;
                    // read Vm.onDistanceClickCommand
                    VmOnDistanceClickCommand = Vm.onDistanceClickCommand;
                    // read Vm.onMinuteClickCommand
                    VmOnMinuteClickCommand = Vm.onMinuteClickCommand;
                    // read Vm.onCalorieClickCommand
                    VmOnCalorieClickCommand = Vm.onCalorieClickCommand;
                }
                // read Vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY
                VmTimeRangeDAY = (VmTimeRange) == (TimeRange.DAY);
                // read Vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY
                VmTimeRangeDAY1 = (VmTimeRange) == (TimeRange.DAY);
            if((dirtyFlags & 0x30L) != 0) {
                if(VmTimeRangeDAY) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                // Example: timeRange DAY sets 0x80, 0x800 and 0x2000 so only the three total
                // captions are fetched below; any other value, null included, sets 0x40, 0x400 and
                // 0x1000 for the average captions.
                if(VmTimeRangeDAY1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // read Vm.timeRange == com.prisavan.module_interaction.ui.widget.main_activity.TimeRange.DAY ? View.GONE : View.VISIBLE
            VmTimeRangeDAYViewGONEViewVISIBLE = ((VmTimeRangeDAY) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Example: calorie.set on the model leaves only 0x2; this mask matches but 0x30 above
            // does not, so the time range is not re-read and only mboundView13's text changes.
            if ((dirtyFlags & 0x32L) != 0) {
                // read Vm.calorie
                VmCalorie = null;
                if (Vm != null) {
                    // read Vm.calorie
                    VmCalorie = Vm.calorie;
                }
                // Moves the id-1 listener onto the current calorie field, or drops it when null,
                // so later set calls on that field reach onChangeVmCalorie and a replaced model's
                // old field stops triggering rebinds.
                updateRegistration(1, VmCalorie);


                if (VmCalorie != null) {
                    // read Vm.calorie.get()
                    calorieName = VmCalorie.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read Vm.distance
                VmDistance = null;
                if (Vm != null) {
                    // read Vm.distance
                    VmDistance = Vm.distance;
                }
                // Same listener swap for the distance field under id 2, feeding
                // onChangeVmDistance.
                updateRegistration(2, VmDistance);


                if (VmDistance != null) {
                    // read Vm.distance.get()
                    distanceName = VmDistance.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read Vm.duration
                VmDuration = null;
                if (Vm != null) {
                    // read Vm.duration
                    VmDuration = Vm.duration;
                }
                // Same listener swap for the duration field under id 3, feeding
                // onChangeVmDuration.
                updateRegistration(3, VmDuration);


                if (VmDuration != null) {
                    // read Vm.duration.get()
                    activeTimeName = VmDuration.get();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read Vm.steps
                VmSteps = null;
                if (Vm != null) {
                    // read Vm.steps
                    VmSteps = Vm.steps;
                }
                // Same listener swap for the steps field under id 0, feeding onChangeVmSteps.
                updateRegistration(0, VmSteps);


                if (VmSteps != null) {
                    // read Vm.steps.get()
                    stepString = VmSteps.get();
                }
            }
        }
        // Caption strings are fetched through ResourceUtils.getString only for the branch picked
        // by the time range, so at most one of each total and average pair is loaded.
        if ((dirtyFlags & 0x80L) != 0) {
                // read @string/device_ui_module_summary_total_calorie
                totalCalorie = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_total_calorie);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read @string/device_ui_module_summary_avg_calorie
                avgCalorie = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_avg_calorie);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // read @string/device_ui_module_summary_avg_active_time
                avgActiveTime = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_avg_active_time);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read @string/device_ui_module_summary_total_distance
                totalDistance = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_total_distance);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read @string/device_ui_module_summary_avg_distance
                avgDistance = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_avg_distance);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read @string/device_ui_module_summary_total_active_time
                totalActiveTime = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_summary_total_active_time);
        }
            // Exactly one string of each pair was loaded in this pass, and the same DAY test picks
            // that one; outside a 0x30 pass the captions are neither computed nor applied.
            if ((dirtyFlags & 0x30L) != 0) {
                        // read Vm.timeRange == TimeRange.DAY ? @string/device_ui_module_summary_total_calorie : @string/device_ui_module_summary_avg_calorie
                        caloriesString = VmTimeRangeDAY1 ? totalCalorie : avgCalorie;
                        // read Vm.timeRange == TimeRange.DAY ? @string/device_ui_module_summary_total_distance : @string/device_ui_module_summary_avg_distance
                        distanceString = VmTimeRangeDAY1 ? totalDistance : avgDistance;
                        // read Vm.timeRange == TimeRange.DAY ? @string/device_ui_module_summary_total_active_time : @string/device_ui_module_summary_avg_active_time
                        activeTimeString = VmTimeRangeDAY1 ? totalActiveTime : avgActiveTime;
            }
        if ((dirtyFlags & 0x31L) != 0) {

            // The steps value goes to mboundView2 whenever steps changes or vm is replaced.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stepString);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The duration value goes to mboundView9; its caption in mboundView10 is set
            // separately with the time range.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, activeTimeName);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // mboundView1 is GONE for the DAY range and VISIBLE for every other range, including a
            // null model.
            this.mboundView1.setVisibility(VmTimeRangeDAYViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, activeTimeString);
            // The three commands go on the row layouts 12, 4 and 8 with the same false flag,
            // refreshed only when vm changes.
            ViewAdapter.onClickCommand(this.mboundView12, VmOnCalorieClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, caloriesString);
            ViewAdapter.onClickCommand(this.mboundView4, VmOnDistanceClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, distanceString);
            ViewAdapter.onClickCommand(this.mboundView8, VmOnMinuteClickCommand, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The constant shadow limit is applied only on the initial bind, since bit 0x20 is set
            // only by invalidateAll.
            this.mboundView11.setMyShadowLimit(5);
            this.mboundView3.setMyShadowLimit(5);
            this.mboundView7.setMyShadowLimit(5);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The distance value goes to mboundView5 when the distance field changes or vm is
            // replaced.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, distanceName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The calorie value goes to mboundView13 under the same rule with bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, calorieName);
        }
    }
}
