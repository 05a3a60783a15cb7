/*
 * Binds a DistanceSummaryViewModel to a layout of fifteen views. Four ObservableField<String>
 * values (steps, calorie, distance, duration) fill text views. The model's time range chooses
 * total or average label strings and hides one view, and three click commands go to three card
 * rows. Setting the model and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes just the
 * views the bits cover, using the fixed local ids under which each field is registered.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;
import com.prisavan.module_interaction.ui.widget.main_activity.DistanceSummaryViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.util.ResourceUtils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ViewSummaryDistanceBindingImpl extends ViewSummaryDistanceBinding {

    /**
     * Both are null, so mapBindings maps no included layouts and no views by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The number in each view name is its slot in the bindings array that mapBindings returns.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final DefaultCardView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final DefaultCardView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final DefaultCardView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Pending-work bits, guarded by synchronized(this): 1 steps, 2 calorie, 4 distance, 8
     * duration, 16 model replaced, 32 full invalidation. Higher bits appear only in the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewSummaryDistanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 15-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ViewSummaryDistanceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 is the number of observable local fields this binding can register, ids 0 to 3, as
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag drops the layout's binding marker once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (DefaultCardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DefaultCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (DefaultCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so that a later bind on the same view finds it.
        this.setRootTag(root);
        // Queues the first full bind; without it the views keep their layout defaults until some
        // other rebind is requested.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32, yet every mask in executeBindings includes 32, so this one bit
            // refreshes every view, including the constant shadow limits.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id changes nothing and returns
        // false.
        if (BR.vm == variableId) {
            this.setVm((DistanceSummaryViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVm(@Nullable DistanceSummaryViewModel Vm) {
        // The field is assigned before bit 16 is set, so the next pass reads the new model. Bit 16
        // is in every model-dependent mask, so a new model, even null, refreshes all texts,
        // labels, visibility and commands and re-registers all four fields.
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        // Notifies observers of this binding that vm changed; requestRebind then schedules
        // executeBindings.
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 steps, 1 calorie, 2 distance, 3
        // duration. Each handler sets that field's own bit.
        switch (localFieldId) {
            case 0:
                return onChangeVmSteps((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVmCalorie((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVmDistance((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeVmDuration((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVmSteps(ObservableField<String> Vm, int fieldId) {
        // Only a whole-object notification (BR._all) marks steps dirty. Any other property id
        // returns false, which means no rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeVmCalorie(ObservableField<String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeVmDistance(ObservableField<String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeVmDuration(ObservableField<String> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The model is read once, so a concurrent setVm cannot mix two models in one pass.
        DistanceSummaryViewModel vm = this.mVm;
        String vmSteps = null;
        String vmCalorie = null;
        String vmDistance = null;
        String vmDuration = null;
        boolean timeRangeIsDay = false;
        int vmTimeRangeVisibility = 0;
        BindingCommand onCalorieClickCommandC = null;
        BindingCommand onStepsClickCommandC = null;
        BindingCommand onMinuteClickCommandC = null;
        // 63 covers bits 1 to 32. Example: a steps-only change gives flags 1, so mask 49 matches
        // while 48, 50, 52 and 56 do not, and only mboundView5 gets new text.
        if ((63L & localDirtyFlags) != 0L) {
            if ((49L & localDirtyFlags) != 0L) {
                ObservableField<String> steps = vm != null ? vm.steps : null;
                // Re-registering under id 0 moves the listener to the current steps field. It
                // drops the listener when the model or field is null, and the text then becomes
                // null.
                this.updateRegistration(0, steps);
                vmSteps = steps != null ? steps.get() : null;
            }

            // 48 covers only a new model or a full invalidation, so labels, visibility and
            // commands are not recomputed when just a value field changes.
            if ((48L & localDirtyFlags) != 0L) {
                TimeRange timeRange = null;
                if (vm != null) {
                    onStepsClickCommandC = vm.oStepsClickCommand;
                    timeRange = vm.timeRange;
                    onMinuteClickCommandC = vm.onMinuteClickCommand;
                    onCalorieClickCommandC = vm.onCalorieClickCommand;
                }

                // A null model leaves timeRange null, which counts as not DAY, so average labels
                // are used and the view stays visible.
                timeRangeIsDay = timeRange == TimeRange.DAY;
                if (timeRangeIsDay) {
                    localDirtyFlags |= 2048L;
                } else {
                    localDirtyFlags |= 1024L;
                }

                // select which label strings are resolved below
                if (timeRangeIsDay) {
                    localDirtyFlags |= 128L;
                    localDirtyFlags |= 512L;
                    localDirtyFlags |= 8192L;
                } else {
                    localDirtyFlags |= 64L;
                    localDirtyFlags |= 256L;
                    localDirtyFlags |= 4096L;
                }

                // DAY gives 8 (View.GONE) and hides mboundView1; any other range gives 0
                // (View.VISIBLE).
                vmTimeRangeVisibility = timeRangeIsDay ? 8 : 0;
            }

            if ((50L & localDirtyFlags) != 0L) {
                ObservableField<String> calorie = vm != null ? vm.calorie : null;
                this.updateRegistration(1, calorie);
                vmCalorie = calorie != null ? calorie.get() : null;
            }

            if ((52L & localDirtyFlags) != 0L) {
                ObservableField<String> distance = vm != null ? vm.distance : null;
                this.updateRegistration(2, distance);
                vmDistance = distance != null ? distance.get() : null;
            }

            if ((56L & localDirtyFlags) != 0L) {
                ObservableField<String> duration = vm != null ? vm.duration : null;
                this.updateRegistration(3, duration);
                vmDuration = duration != null ? duration.get() : null;
            }
        }

        String strAvgSteps = null;
        String strTotalCalorie = null;
        String strAvgCalorie = null;
        String strAvgActiveTime = null;
        String strTotalActiveTime = null;
        String strTotalSteps = null;
        // Each string is fetched only if its local bit was set above. For example, DAY sets 128,
        // 512 and 8192, so only the three total strings are loaded and the average ones stay null.
        if ((64L & localDirtyFlags) != 0L) {
            strAvgSteps = ResourceUtils.getString(R.string.device_ui_module_summary_avg_steps);
        }

        if ((512L & localDirtyFlags) != 0L) {
            strTotalCalorie = ResourceUtils.getString(R.string.device_ui_module_summary_total_calorie);
        }

        if ((256L & localDirtyFlags) != 0L) {
            strAvgCalorie = ResourceUtils.getString(R.string.device_ui_module_summary_avg_calorie);
        }

        if ((4096L & localDirtyFlags) != 0L) {
            strAvgActiveTime = ResourceUtils.getString(R.string.device_ui_module_summary_avg_active_time);
        }

        if ((8192L & localDirtyFlags) != 0L) {
            strTotalActiveTime = ResourceUtils.getString(R.string.device_ui_module_summary_total_active_time);
        }

        if ((128L & localDirtyFlags) != 0L) {
            strTotalSteps = ResourceUtils.getString(R.string.device_ui_module_summary_total_steps);
        }

        String activeTimeLabel = null;
        String calorieLabel = null;
        String stepsLabel = null;
        // The same timeRangeIsDay test that chose which strings to load picks among them here, so
        // the null alternative is never selected.
        if ((48L & localDirtyFlags) != 0L) {
            activeTimeLabel = timeRangeIsDay ? strTotalActiveTime : strAvgActiveTime;
            calorieLabel = timeRangeIsDay ? strTotalCalorie : strAvgCalorie;
            stepsLabel = timeRangeIsDay ? strTotalSteps : strAvgSteps;
        }

        if ((48L & localDirtyFlags) != 0L) {
            this.mboundView1.setVisibility(vmTimeRangeVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, activeTimeLabel);
            // mboundView12 runs the calorie command, mboundView4 the steps command and mboundView8
            // the minute command. A null model passes null commands.
            ViewAdapter.onClickCommand(this.mboundView12, onCalorieClickCommandC, false);
            TextViewBindingAdapter.setText(this.mboundView14, calorieLabel);
            ViewAdapter.onClickCommand(this.mboundView4, onStepsClickCommandC, false);
            TextViewBindingAdapter.setText(this.mboundView6, stepsLabel);
            ViewAdapter.onClickCommand(this.mboundView8, onMinuteClickCommandC, false);
        }

        if ((32L & localDirtyFlags) != 0L) {
            // The shadow limit does not depend on the model, so it is set only on a full
            // invalidation, including the first bind from the constructor.
            this.mboundView11.setMyShadowLimit(5);
            this.mboundView3.setMyShadowLimit(5);
            this.mboundView7.setMyShadowLimit(5);
        }

        if ((50L & localDirtyFlags) != 0L) {
            // Value texts: calorie goes to mboundView13, distance to mboundView2, steps to
            // mboundView5 and duration to mboundView9, each behind its own field mask.
            TextViewBindingAdapter.setText(this.mboundView13, vmCalorie);
        }

        if ((52L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, vmDistance);
        }

        if ((49L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, vmSteps);
        }

        if ((56L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, vmDuration);
        }

    }
}
