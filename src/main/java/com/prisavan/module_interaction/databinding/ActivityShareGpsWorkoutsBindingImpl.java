/*
 * Keeps the GPS-workout share screen in step with a ShareWorkoutsGpsViewModel: it maps the
 * inflated layout to view fields, watches eight observable properties of the model and rewrites
 * only the views whose inputs changed. Change signals from setVm, invalidateAll and the observable
 * callbacks all become bits in mDirtyFlags, set under the object's lock. requestRebind then
 * schedules executeBindings, which takes and clears those bits in one step and uses them to choose
 * which properties to re-read and which views to update. Re-reading a property also re-registers
 * its listener, so a swapped model or a replaced field is watched from then on.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityShareGpsWorkoutsBindingImpl extends ActivityShareGpsWorkoutsBinding {

    /**
     * No included sub-layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slots 11 to 35 are views with ids
        // but no expressions, while slots 0 to 10 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.share_thumbnail, 12);
        sViewsWithIds.put(R.id.share_bg, 13);
        sViewsWithIds.put(R.id.iv_bg, 14);
        sViewsWithIds.put(R.id.map_container, 15);
        sViewsWithIds.put(R.id.share_iv_bg, 16);
        sViewsWithIds.put(R.id.iv_play, 17);
        sViewsWithIds.put(R.id.share_top_ll, 18);
        sViewsWithIds.put(R.id.iv_user_icon, 19);
        sViewsWithIds.put(R.id.tv_user_name, 20);
        sViewsWithIds.put(R.id.share_bottom_user_date, 21);
        sViewsWithIds.put(R.id.pad, 22);
        sViewsWithIds.put(R.id.tv_workouts_distance, 23);
        sViewsWithIds.put(R.id.tv_workouts_duration_unit, 24);
        sViewsWithIds.put(R.id.iv_user_icon1, 25);
        sViewsWithIds.put(R.id.top_select, 26);
        sViewsWithIds.put(R.id.share_map_switch, 27);
        sViewsWithIds.put(R.id.share_map_locus, 28);
        sViewsWithIds.put(R.id.share_camera_bg, 29);
        sViewsWithIds.put(R.id.share_album_bg, 30);
        sViewsWithIds.put(R.id.share_page_next, 31);
        sViewsWithIds.put(R.id.share_facebook, 32);
        sViewsWithIds.put(R.id.share_twitter, 33);
        sViewsWithIds.put(R.id.share_wechat, 34);
        sViewsWithIds.put(R.id.share_wechat_moments, 35);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView1 and mboundView4 have no id, so this class keeps its own references to them; they
     * show vm.toDayTime and vm.distance.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Builds the 36-slot bindings array (indices 0 to 35, matching the highest index in
     * sViewsWithIds) inside the this(...) call, because that call must come first and cannot use a
     * local.
     */
    public ActivityShareGpsWorkoutsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityShareGpsWorkoutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching registration ids 0 to 7 in executeBindings
        // and onFieldChange; the other arguments pick views out of bindings by index, so their
        // order must match the parent constructor's parameters.
        super(bindingComponent, root, 8
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[25]
            , (androidx.fragment.app.FragmentContainerView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the root and on each view that carries an expression; the root's tag
        // is set again by setRootTag below.
        this.bg.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.clockInDayNumber.setTag(null);
        this.tvWorkoutsType.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvWorkoutsDuration.setTag(null);
        this.shareDuration.setTag(null);
        this.shareCalorie.setTag(null);
        this.sharePace.setTag(null);
        this.sharePaceNormal.setTag(null);
        this.sharePaceVideoPlay.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll then marks everything dirty
        // so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 9 (0x200), which every mask in executeBindings includes, so one
                // call forces every property to be re-read and every view rewritten; plain
                // assignment drops other pending bits, which the full pass covers anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings; it reads under the same
     * lock the setters use.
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
     * Accepts only the vm variable id; for any other id nothing is stored and false is returned. A
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before flag 8 (0x100) is raised, so the rebind reads it; every mask
     * includes 0x100, so all eight properties are re-read and re-registered. A null model leaves
     * null texts, 0 calories and video treated as false.
     */
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding's vm property hear of the change before the rebind runs.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Runs when an observable registered in slot localFieldId fires; the slot picks the typed
     * handler, and each cast relies on executeBindings registering that slot with the matching
     * type. true asks for a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmToDayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmClockNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmWorkoutType((androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 3 :
                return onChangeVmDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCalorie((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmPace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmVideo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the one bit for its slot (slot n sets 1 << n, e.g. slot 5, calorie, sets
     * 0x20), but only when fieldId is BR._all, the id these observable types send when their value
     * changes; other ids are ignored.
     */
    private boolean onChangeVmToDayTime(androidx.databinding.ObservableField<java.lang.String> VmToDayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmClockNumber(androidx.databinding.ObservableField<java.lang.String> VmClockNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorkoutType(androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmWorkoutType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistance(androidx.databinding.ObservableField<java.lang.String> VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDuration(androidx.databinding.ObservableField<java.lang.String> VmDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorie(androidx.databinding.ObservableInt VmCalorie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPace(androidx.databinding.ObservableField<java.lang.String> VmPace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideo(androidx.databinding.ObservableBoolean VmVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The first group of checks re-reads each property whose own bit, flag 8 or flag 9 is set and
     * re-registers it; the second group writes the views. Example: if only vm.calorie fires,
     * dirtyFlags is 0x20, only the mask 0x320 matches, and only shareCalorie is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change signalled during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmToDayTime = null;
        java.lang.String vmToDayTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmClockNumber = null;
        java.lang.String vmClockNumberGet = null;
        androidx.databinding.ObservableField<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> vmWorkoutType = null;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType vmWorkoutTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
        java.lang.String vmDistanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDuration = null;
        java.lang.String vmDurationGet = null;
        androidx.databinding.ObservableInt vmCalorie = null;
        int vmCalorieGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmPace = null;
        java.lang.String vmPaceGet = null;
        androidx.databinding.ObservableBoolean vmVideo = null;
        boolean vmVideoGet = false;
        // mVm is read once into a local so the whole pass uses one model even if setVm runs
        // meanwhile.
        com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsViewModel vm = mVm;

        if ((dirtyFlags & 0x301L) != 0) {
            if (vm != null) {
                // read vm.toDayTime
                vmToDayTime = vm.toDayTime;
            }
            // updateRegistration moves the slot-0 listener onto the current field and drops the
            // one on any previous field; a null field just clears the slot, so an old model's
            // field no longer triggers rebinds.
            updateRegistration(0, vmToDayTime);
            if (vmToDayTime != null) {
                // read vm.toDayTime.get()
                vmToDayTimeGet = vmToDayTime.get();
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            if (vm != null) {
                // read vm.clockNumber
                vmClockNumber = vm.clockNumber;
            }
            updateRegistration(1, vmClockNumber);
            if (vmClockNumber != null) {
                // read vm.clockNumber.get()
                vmClockNumberGet = vmClockNumber.get();
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            if (vm != null) {
                // read vm.workoutType
                vmWorkoutType = vm.workoutType;
            }
            updateRegistration(2, vmWorkoutType);
            if (vmWorkoutType != null) {
                // read vm.workoutType.get()
                vmWorkoutTypeGet = vmWorkoutType.get();
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {
            if (vm != null) {
                // read vm.distance
                vmDistance = vm.distance;
            }
            updateRegistration(3, vmDistance);
            if (vmDistance != null) {
                // read vm.distance.get()
                vmDistanceGet = vmDistance.get();
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            if (vm != null) {
                // read vm.duration
                vmDuration = vm.duration;
            }
            updateRegistration(4, vmDuration);
            if (vmDuration != null) {
                // read vm.duration.get()
                vmDurationGet = vmDuration.get();
            }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            if (vm != null) {
                // read vm.calorie
                vmCalorie = vm.calorie;
            }
            updateRegistration(5, vmCalorie);
            if (vmCalorie != null) {
                // read vm.calorie.get()
                vmCalorieGet = vmCalorie.get();
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            if (vm != null) {
                // read vm.pace
                vmPace = vm.pace;
            }
            updateRegistration(6, vmPace);
            if (vmPace != null) {
                // read vm.pace.get()
                vmPaceGet = vmPace.get();
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            if (vm != null) {
                // read vm.video
                vmVideo = vm.video;
            }
            updateRegistration(7, vmVideo);
            if (vmVideo != null) {
                // read vm.video.get()
                vmVideoGet = vmVideo.get();
            }
        }
        // Each view write is guarded by the same mask as the read that feeds it, so a view only
        // receives a value that was actually re-read in this pass.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmToDayTimeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clockInDayNumber, vmClockNumberGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkoutsType, com.prisavan.module_interaction.util.DeviceWorkoutUtil.getWorkoutTypeName(vmWorkoutTypeGet));
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDistanceGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkoutsDuration, vmDurationGet);
        }
        // vm.duration feeds tvWorkoutsDuration and shareDuration, and vm.pace feeds sharePace,
        // sharePaceNormal and sharePaceVideoPlay, so one change updates all of its views.
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareDuration, vmDurationGet);
        }
        // String.valueOf turns the int into text, e.g. 350 shows as 350; with no model the default
        // 0 is shown.
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareCalorie, java.lang.String.valueOf(vmCalorieGet));
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharePace, vmPaceGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharePaceNormal, vmPaceGet);
        }
        // vm.video switches between the two pace views: true hides sharePaceNormal and shows
        // sharePaceVideoPlay, false does the reverse, so one of them is visible after any pass
        // that reads video.
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 1

            this.sharePaceNormal.setVisibility(vmVideoGet ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharePaceVideoPlay, vmPaceGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 1

            this.sharePaceVideoPlay.setVisibility(vmVideoGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.toDayTime
        flag 1 (0x2L): vm.clockNumber
        flag 2 (0x4L): vm.workoutType
        flag 3 (0x8L): vm.distance
        flag 4 (0x10L): vm.duration
        flag 5 (0x20L): vm.calorie
        flag 6 (0x40L): vm.pace
        flag 7 (0x80L): vm.video
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
