/*
 * Binds a layout rooted at a RelativeLayout to the MainWorkoutsGpsViewModel held in mVm, pushing
 * distance, calorie, duration, date, last-workout and workout-type values into text views, an
 * image and view visibilities. Each of the seven observables read from vm has its own bit in
 * mDirtyFlags, vm itself has bit 0x80 and a full refresh has bit 0x100. onFieldChange, setVm and
 * invalidateAll only set bits and request a rebind. executeBindings then reads and clears the bits
 * under the same lock, recomputes only the dirty groups and writes them to the views. Observers
 * are attached to the observables inside executeBindings, so a change reaches onFieldChange only
 * after a pass has registered that object.
 */
package com.prisavan.ufit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.ufit.R;

public class FragmentMainWorkoutsGpsBindingImpl extends FragmentMainWorkoutsGpsBinding  {

    /**
     * sIncludes is null, so mapBindings is given no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views that are found by id into fixed slots, 14 through 21, of the bindings array
        // that mapBindings fills. The constructor casts those same slot numbers, so a slot changed
        // here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.last_workout_desc, 15);
        sViewsWithIds.put(R.id.statistics_container, 16);
        sViewsWithIds.put(R.id.slected_workout_type, 17);
        sViewsWithIds.put(R.id.go_btn, 18);
        sViewsWithIds.put(R.id.goal_btn, 19);
        sViewsWithIds.put(R.id.settings_btn, 20);
        sViewsWithIds.put(R.id.weather_widget, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The number in each mboundView name is the slot it was cast from in the bindings array;
     * executeBindings writes to these views directly.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * 22 is the size of the bindings array, one slot for each index from 0 through 21.
     */
    public FragmentMainWorkoutsGpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * 7 is the count of local observable slots, matching ids 0 to 6 used by onFieldChange and by
     * the registration calls in executeBindings.
     */
    private FragmentMainWorkoutsGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[14]
            , (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[16]
            , (androidx.fragment.app.FragmentContainerView) bindings[21]
            );
        // Clears the tag on each view taken from the bindings array, so the tags used for locating
        // views do not stay on them.
        this.mapContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full pass and replaces the all-ones starting value of mDirtyFlags
        // with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x100, so
                // this single bit recomputes and rewrites every group.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including bits set only by onFieldChange. After
     * executeBindings clears the flags, it stays false until a change, setVm or invalidateAll sets
     * a bit again.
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
     * 32 is the id this binding uses for vm, the same id passed to notifyPropertyChanged in setVm.
     * Any other id leaves the state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setVm((com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every mask, so assigning vm, even to the same object or to null, recomputes
     * all values and re-registers all seven slots against the objects the new vm holds. With vm
     * null, the formatters get null or 0L.
     */
    public void setVm(@Nullable com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration, 0
     * through 6. Returning true asks for another pass; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedWorkoutType((androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType>) object, fieldId);
            case 1 :
                return onChangeVmTotalDistance((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeVmTotalCalories((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeVmUserLiveData((androidx.lifecycle.LiveData<com.prisavan.module_service.bean.User>) object, fieldId);
            case 4 :
                return onChangeVmLastWorkout((androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint>) object, fieldId);
            case 5 :
                return onChangeVmTotalDuration((androidx.databinding.ObservableLong) object, fieldId);
            case 6 :
                return onChangeVmSelectedDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed. Any other property id is ignored and returns
     * false, so no rebind is queued for it.
     */
    private boolean onChangeVmSelectedWorkoutType(androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> VmSelectedWorkoutType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is caught only by mask 0x182, so a distance change rewrites mboundView8 and nothing
     * else.
     */
    private boolean onChangeVmTotalDistance(androidx.databinding.ObservableLong VmTotalDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is caught only by mask 0x184, which covers the calories text in mboundView9.
     */
    private boolean onChangeVmTotalCalories(androidx.databinding.ObservableLong VmTotalCalories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is caught only by mask 0x198, so a change of user alone refreshes the image in
     * mboundView11 but no last-workout text.
     */
    private boolean onChangeVmUserLiveData(androidx.lifecycle.LiveData<com.prisavan.module_service.bean.User> VmUserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in both 0x190 and 0x198, so a last-workout change rewrites its texts, both
     * visibilities and the image.
     */
    private boolean onChangeVmLastWorkout(androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint> VmLastWorkout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is caught only by mask 0x1a0, which covers the duration text in mboundView10.
     */
    private boolean onChangeVmTotalDuration(androidx.databinding.ObservableLong VmTotalDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is caught only by mask 0x1c0, which covers the date text in mboundView7.
     */
    private boolean onChangeVmSelectedDate(androidx.databinding.ObservableField<java.util.Date> VmSelectedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so a change arriving mid-pass sets fresh bits
     * and triggers a later pass instead of being lost. Locals keep their null, 0 or false defaults
     * unless their group is dirty. The view writes at the end test the same masks, so a default is
     * never written to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel vm = mVm;
        java.lang.String vmTotalDistanceFormatted = null;
        java.lang.String vmSelectedDateFormatted = null;
        androidx.lifecycle.LiveData<com.prisavan.module_service.bean.User> vmUserLiveData = null;
        com.prisavan.module_service.bean.User vmUserLiveDataValue = null;
        java.lang.String vmLastWorkoutDistanceOrCalories = null;
        int vmSelectedWorkoutTypeWithDistanceViewGONEViewVISIBLE = 0;
        java.lang.String vmTotalCaloriesFormatted = null;
        java.lang.String vmTotalDurationFormatted = null;
        boolean vmLastWorkoutGetValueNull = false;
        androidx.databinding.ObservableLong vmTotalDuration = null;
        int vmLastWorkoutTypeImg = 0;
        java.util.Date vmSelectedDateGetValue = null;
        androidx.databinding.ObservableLong vmTotalDistance = null;
        com.prisavan.module_service.bean.DeviceWorkoutWithPoint vmLastWorkoutGetValue = null;
        java.lang.String vmLastWorkoutTime = null;
        java.lang.String vmLastWorkoutType = null;
        androidx.databinding.ObservableField<java.util.Date> vmSelectedDate = null;
        int vmLastWorkoutNullViewVISIBLEViewGONE = 0;
        int vmLastWorkoutNotNullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableLong vmTotalCalories = null;
        int vmSelectedWorkoutTypeWithDistanceViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType> vmSelectedWorkoutType = null;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType vmSelectedWorkoutTypeGetValue = null;
        boolean vmSelectedWorkoutTypeWithDistance = false;
        boolean vmLastWorkoutGetValueNotNull = false;
        java.lang.String vmLastWorkoutDistanceOrCaloriesUnit = null;
        androidx.databinding.ObservableField<com.prisavan.module_service.bean.DeviceWorkoutWithPoint> vmLastWorkout = null;

        // 0x1ff covers bits 0 through 8. If none of them is set, nothing is computed and every
        // view write below is also skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {

                    // 0x181 is selectedWorkoutType, vm or full refresh. Example: dirtyFlags 0x1
                    // gives 0x1 & 0x181 = 0x1, so this group runs, while 0x1 & 0x182 = 0 skips the
                    // distance group.
                    if ((dirtyFlags & 0x181L) != 0) {
                        if (vm != null) {
                            // read Vm.selectedWorkoutType
                            vmSelectedWorkoutType = vm.selectedWorkoutType;
                        }
                        // Registration runs on every pass of this group, so the observer follows
                        // whatever object vm holds now. With vm null, null is registered and
                        // nothing is observed for slot 0.
                        updateLiveDataRegistration(0, vmSelectedWorkoutType);

                        if (vmSelectedWorkoutType != null) {
                            // read Vm.selectedWorkoutType.getValue()
                            vmSelectedWorkoutTypeGetValue = vmSelectedWorkoutType.getValue();
                        }
                        // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.selectedWorkoutType.getValue())
                        vmSelectedWorkoutTypeWithDistance = com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(vmSelectedWorkoutTypeGetValue);
                        if((dirtyFlags & 0x181L) != 0) {
                            if(vmSelectedWorkoutTypeWithDistance) {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.selectedWorkoutType.getValue()) ? View.VISIBLE : View.GONE
                        vmSelectedWorkoutTypeWithDistanceViewVISIBLEViewGONE = ((vmSelectedWorkoutTypeWithDistance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.selectedWorkoutType.getValue()) ? View.GONE : View.VISIBLE
                        vmSelectedWorkoutTypeWithDistanceViewGONEViewVISIBLE = ((vmSelectedWorkoutTypeWithDistance) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    // When vm or totalDistance is null, formatTotalDistance still runs with 0L, so
                    // the text shows the formatter's result for zero instead of keeping an old
                    // value.
                    if ((dirtyFlags & 0x182L) != 0) {

                            if (vm != null) {
                                // read Vm.totalDistance
                                vmTotalDistance = vm.totalDistance;
                            }
                            updateRegistration(1, vmTotalDistance);

                            // read com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatTotalDistance(Vm.totalDistance.get())
                            vmTotalDistanceFormatted = com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatTotalDistance(vmTotalDistance != null ? vmTotalDistance.get() : 0L);
                    }
                    if ((dirtyFlags & 0x184L) != 0) {

                            if (vm != null) {
                                // read Vm.totalCalories
                                vmTotalCalories = vm.totalCalories;
                            }
                            updateRegistration(2, vmTotalCalories);

                            // read com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatTotalCalories(Vm.totalCalories.get())
                            vmTotalCaloriesFormatted = com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatTotalCalories(vmTotalCalories != null ? vmTotalCalories.get() : 0L);
                    }
                    // Both objects are read in one group because the image below needs the last
                    // workout and the user together. Example: only bit 0x8 set gives 0x8 & 0x198
                    // nonzero but 0x8 & 0x190 = 0, so only the image is recomputed.
                    if ((dirtyFlags & 0x198L) != 0) {

                                    if (vm != null) {
                                        // read Vm.userLiveData
                                        vmUserLiveData = vm.userLiveData;
                                        // read Vm.lastWorkout
                                        vmLastWorkout = vm.lastWorkout;
                                    }
                                    updateLiveDataRegistration(3, vmUserLiveData);
                                    updateRegistration(4, vmLastWorkout);

                                    if (vmUserLiveData != null) {
                                        // read Vm.userLiveData.getValue()
                                        vmUserLiveDataValue = vmUserLiveData.getValue();
                                    }
                                    if (vmLastWorkout != null) {
                                        // read Vm.lastWorkout.get()
                                        vmLastWorkoutGetValue = vmLastWorkout.get();
                                    }

                                    // The text and visibility values depend only on the last
                                    // workout, vm or a full refresh, not on the user.
                                    if ((dirtyFlags & 0x190L) != 0) {
                                        vmLastWorkoutType = com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatLastWorkoutType(vmLastWorkoutGetValue);
                                        vmLastWorkoutTime = com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatLastWorkoutTime(vmLastWorkoutGetValue);
                                        // read (Vm.lastWorkout.get()) != (null)
                                        vmLastWorkoutGetValueNotNull = ((vmLastWorkoutGetValue) != (null));
                                        vmLastWorkoutDistanceOrCaloriesUnit = com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatLastWorkoutDistanceOrCaloriesUnit(vmLastWorkoutGetValue);
                                        // read (Vm.lastWorkout.get()) == (null)
                                        vmLastWorkoutGetValueNull = ((vmLastWorkoutGetValue) == (null));
                                        vmLastWorkoutDistanceOrCalories = com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatLastWorkoutDistanceOrCalories(vmLastWorkoutGetValue);
                                        if((dirtyFlags & 0x190L) != 0) {
                                            if(vmLastWorkoutGetValueNotNull) {
                                                    dirtyFlags |= 0x400L;
                                            }
                                            else {
                                                    dirtyFlags |= 0x200L;
                                            }
                                        }
                                        if((dirtyFlags & 0x190L) != 0) {
                                            if(vmLastWorkoutGetValueNull) {
                                                    dirtyFlags |= 0x1000L;
                                            }
                                            else {
                                                    dirtyFlags |= 0x800L;
                                            }
                                        }

                                        // The two values are complements. A null last workout
                                        // makes mboundView1 VISIBLE and mboundView2 GONE, and a
                                        // non-null one does the reverse.
                                        vmLastWorkoutNotNullViewVISIBLEViewGONE = ((vmLastWorkoutGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                                        vmLastWorkoutNullViewVISIBLEViewGONE = ((vmLastWorkoutGetValueNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                                    }

                                    // read com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.fetchLastWorkoutTypeImg(Vm.lastWorkout.get(), Vm.userLiveData.getValue())
                                    vmLastWorkoutTypeImg = com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.fetchLastWorkoutTypeImg(vmLastWorkoutGetValue, vmUserLiveDataValue);
                    }
            // As with distance, a null vm or totalDuration is formatted as 0L.
            if ((dirtyFlags & 0x1a0L) != 0) {

                        if (vm != null) {
                            // read Vm.totalDuration
                            vmTotalDuration = vm.totalDuration;
                        }
                        updateRegistration(5, vmTotalDuration);

                        // read com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatTotalDuration(Vm.totalDuration.get())
                        vmTotalDurationFormatted = com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatTotalDuration(vmTotalDuration != null ? vmTotalDuration.get() : 0L);
            }
            // " >" is appended to whatever formatSelectedDate returns, also when the date or vm is
            // null.
            if ((dirtyFlags & 0x1c0L) != 0) {

                        if (vm != null) {
                            // read Vm.selectedDate
                            vmSelectedDate = vm.selectedDate;
                        }
                        updateRegistration(6, vmSelectedDate);

                        if (vmSelectedDate != null) {
                            // read Vm.selectedDate.get()
                            vmSelectedDateGetValue = vmSelectedDate.get();
                        }

                        // read com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatSelectedDate(Vm.selectedDate.get()) + " >"
                        vmSelectedDateFormatted = com.prisavan.ufit.ui.page.main.workouts.MainWorkoutsGpsViewModel.formatSelectedDate(vmSelectedDateGetValue) + " >";
            }
    }
    // batch finished
    if ((dirtyFlags & 0x181L) != 0) {

        // Both values come from the same boolean with opposite results, so exactly one of
        // mapContainer and mboundView13 is set VISIBLE.
        this.mapContainer.setVisibility(vmSelectedWorkoutTypeWithDistanceViewVISIBLEViewGONE);
        this.mboundView13.setVisibility(vmSelectedWorkoutTypeWithDistanceViewGONEViewVISIBLE);
    }
    // Mask 0x190 matches the group that computed these texts and visibilities, so only values
    // computed in this pass are written.
    if ((dirtyFlags & 0x190L) != 0) {

        this.mboundView1.setVisibility(vmLastWorkoutNullViewVISIBLEViewGONE);
        this.mboundView2.setVisibility(vmLastWorkoutNotNullViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLastWorkoutType);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLastWorkoutDistanceOrCalories);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmLastWorkoutDistanceOrCaloriesUnit);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmLastWorkoutTime);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmTotalDurationFormatted);
    }
    // Same mask as the group that computed the image, 0x198, so a change of user alone reaches
    // this write.
    if ((dirtyFlags & 0x198L) != 0) {

        this.mboundView11.setImageResource(vmLastWorkoutTypeImg);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmSelectedDateFormatted);
    }
    if ((dirtyFlags & 0x182L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmTotalDistanceFormatted);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmTotalCaloriesFormatted);
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedWorkoutType
        flag 1 (0x2L): vm.totalDistance
        flag 2 (0x4L): vm.totalCalories
        flag 3 (0x8L): vm.userLiveData
        flag 4 (0x10L): vm.lastWorkout
        flag 5 (0x20L): vm.totalDuration
        flag 6 (0x40L): vm.selectedDate
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): Vm.lastWorkout.get() != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): Vm.lastWorkout.get() != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): Vm.lastWorkout.get() == null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): Vm.lastWorkout.get() == null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.selectedWorkoutType.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.selectedWorkoutType.getValue()) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.selectedWorkoutType.getValue()) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): com.prisavan.module_interaction.util.DeviceWorkoutUtil.isWorkoutTypeWithDistance(Vm.selectedWorkoutType.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
