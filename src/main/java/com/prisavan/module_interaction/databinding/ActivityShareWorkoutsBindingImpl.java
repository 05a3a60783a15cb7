/*
 * Keeps the workout share screen's text views and avatar in step with a ShareWorkoutsViewModel and
 * with the current user taken from SecurityContextHolder's live data. Setters and change callbacks
 * only OR bits into mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and
 * clears those bits in one step, re-reads only the sources whose bits are set, re-registers
 * listeners on them and writes only the affected views. The registration ids 0 to 8 given to
 * updateRegistration must match the cases in onFieldChange, because the base class routes each
 * change back by that id.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Binds a ShareWorkoutsViewModel and the current user to the workout share layout. Dirty bit 0
 * tracks the user live data, bits 1–8 the view model's observable fields, bit 9 the view model
 * itself and bit 10 a full rebind.
 */
public class ActivityShareWorkoutsBindingImpl extends ActivityShareWorkoutsBinding {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression. Each id maps to its slot in the
        // bindings array (11 to 24), which is how the constructor finds share_thumbnail, the
        // social buttons and the other unbound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.share_thumbnail, 12);
        sViewsWithIds.put(R.id.share_bg, 13);
        sViewsWithIds.put(R.id.share_top_ll, 14);
        sViewsWithIds.put(R.id.share_camera_bg, 15);
        sViewsWithIds.put(R.id.share_album_bg, 16);
        sViewsWithIds.put(R.id.share_page_next, 17);
        sViewsWithIds.put(R.id.tv, 18);
        sViewsWithIds.put(R.id.share_facebook, 19);
        sViewsWithIds.put(R.id.share_twitter, 20);
        sViewsWithIds.put(R.id.share_wechat, 21);
        sViewsWithIds.put(R.id.share_wechat_moments, 22);
        sViewsWithIds.put(R.id.share_qq, 23);
        sViewsWithIds.put(R.id.share_q_zone, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows vm.deviceName, mboundView4 the user's info_name and mboundView5
     * vm.toDayTime. Like the root layout above, they have no id, so this class is the only place
     * that holds them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks the inflated tree and fills a 25-slot array: indices 0 to 10 hold the
     * tagged bound views and indices 11 to 24 come from sViewsWithIds.
     */
    public ActivityShareWorkoutsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityShareWorkoutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can register, matching registration
        // ids 0 to 8. Bits 9 and 10 of mDirtyFlags are not slots.
        super(bindingComponent, root, 9
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[18]
            );
        // Bound views carry tags only so that mapBindings can find them. Once each view is wired
        // to its field, its tag is cleared.
        this.clockInDayNumber.setTag(null);
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.shareCalorie.setTag(null);
        this.shareDistance.setTag(null);
        this.shareDuration.setTag(null);
        this.shareHeartRate.setTag(null);
        this.shareStep.setTag(null);
        // setRootTag records this binding on the root view so that a later lookup on that view can
        // find it. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The full-rebind bit 0x400 alone is enough,
                // because every mask tested in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a freshly set vm or an observable change
            // that has not been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here. Any other id returns false so the caller can tell it
        // was ignored. A value of the wrong type fails the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.share.ShareWorkoutsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.share.ShareWorkoutsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 9 appears in every vm field mask (0x602, 0x604 and so on). A new view model
            // therefore makes the next pass re-read all eight fields and move their listeners to
            // the new ones. The user avatar and name are not refreshed.
            mDirtyFlags |= 0x200L;
        }
        // The binding is itself observable, so notifyPropertyChanged tells its observers that vm
        // changed. requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration; for example,
        // case 3 is whatever vm.clockNumber was when it was registered. Unknown ids return false
        // and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSecurityContextHolderGetUserLiveData((androidx.lifecycle.LiveData<com.prisavan.module_service.bean.User>) object, fieldId);
            case 1 :
                return onChangeVmDistance((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmClockNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCalorie((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmToDayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmHeartRate((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmDuration((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecurityContextHolderGetUserLiveData(androidx.lifecycle.LiveData<com.prisavan.module_service.bean.User> SecurityContextHolderGetUserLiveData, int fieldId) {
        // Only a whole-object change (BR._all) is handled, which is how LiveData and the
        // Observable types used here report changes. Returning true tells the base class that a
        // rebind is needed. Each handler below follows the same pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistance(androidx.databinding.ObservableInt VmDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSteps(androidx.databinding.ObservableInt VmSteps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmClockNumber(androidx.databinding.ObservableField<java.lang.String> VmClockNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorie(androidx.databinding.ObservableInt VmCalorie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmToDayTime(androidx.databinding.ObservableField<java.lang.String> VmToDayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeartRate(androidx.databinding.ObservableInt VmHeartRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDuration(androidx.databinding.ObservableInt VmDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A change that arrives mid-pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmDistanceInt1000 = null;
        com.prisavan.module_interaction.ui.page.share.ShareWorkoutsViewModel vm = mVm;
        int vmDurationGet = 0;
        int vmStepsGet = 0;
        int vmHeartRateGet = 0;
        java.lang.String userInfoProfileUrl = null;
        int vmDistanceGet = 0;
        int vmCalorieGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmToDayTime = null;
        java.lang.String userInfoName = null;
        androidx.databinding.ObservableField<java.lang.String> vmClockNumber = null;
        com.prisavan.module_service.bean.User user = null;
        androidx.lifecycle.LiveData<com.prisavan.module_service.bean.User> securityContextHolderGetUserLiveData = null;
        androidx.databinding.ObservableInt vmSteps = null;
        androidx.databinding.ObservableInt vmHeartRate = null;
        java.lang.String VmHeartRateInt = null;
        androidx.databinding.ObservableInt vmCalorie = null;
        java.lang.String vmToDayTimeGet = null;
        java.lang.String vmClockNumberGet = null;
        java.lang.String userInfoProfileUrlGetUploadFileUtilsParsePath = null;
        java.lang.String VmDeviceNameGet = null;
        androidx.databinding.ObservableInt vmDuration = null;
        java.lang.String vmCalorieInt = null;
        java.lang.String vmStepsInt1 = null;
        java.lang.String vmDurationInt = null;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceName = null;
        androidx.databinding.ObservableInt vmDistance = null;

        // 0x7fe covers bits 1 to 10, so the vm reads are skipped when only the user live data
        // changed (0x1). For example, a heart-rate change sets 0x80: only the 0x680 block below
        // runs, and only shareHeartRate is rewritten.
        if ((dirtyFlags & 0x7feL) != 0) {


            // With a null vm the field stays null, and updateRegistration drops any listener held
            // at id 1.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (vm != null) {
                        // read vm.distance
                        vmDistance = vm.distance;
                    }
                    updateRegistration(1, vmDistance);


                    // The distance is divided by 1000 as a double before formatting; for example,
                    // 12345 becomes 12.345. With no vm or no field the int stays 0, so the
                    // formatter still runs on 0.0.
                    if (vmDistance != null) {
                        // read vm.distance.get()
                        vmDistanceGet = vmDistance.get();
                    }


                        // read com.prisavan.module_service.util.NumberUtils.formatWithTwoDecimal(vm.distance.get() / 1000D)
                        VmDistanceInt1000 = com.prisavan.module_service.util.NumberUtils.formatWithTwoDecimal(vmDistanceGet/1000D);
            }
            // Steps, calorie, heart rate and duration become text through string concatenation. A
            // missing vm therefore shows "0" rather than blank text.
            if ((dirtyFlags & 0x604L) != 0) {
                    if (vm != null) {
                        // read vm.steps
                        vmSteps = vm.steps;
                    }
                    updateRegistration(2, vmSteps);


                    if (vmSteps != null) {
                        // read vm.steps.get()
                        vmStepsGet = vmSteps.get();
                    }


                        // read ("" + vm.steps.get())
                        vmStepsInt1 = ("" + vmStepsGet);
            }
            // String fields pass through unchanged. A null vm or a null field leaves the text
            // null.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (vm != null) {
                        // read vm.clockNumber
                        vmClockNumber = vm.clockNumber;
                    }
                    updateRegistration(3, vmClockNumber);


                    if (vmClockNumber != null) {
                        // read vm.clockNumber.get()
                        vmClockNumberGet = vmClockNumber.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (vm != null) {
                        // read vm.calorie
                        vmCalorie = vm.calorie;
                    }
                    updateRegistration(4, vmCalorie);


                    if (vmCalorie != null) {
                        // read vm.calorie.get()
                        vmCalorieGet = vmCalorie.get();
                    }


                        // read ("" + vm.calorie.get())
                        vmCalorieInt = ("" + vmCalorieGet);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (vm != null) {
                        // read vm.deviceName
                        vmDeviceName = vm.deviceName;
                    }
                    updateRegistration(5, vmDeviceName);


                    if (vmDeviceName != null) {
                        // read vm.deviceName.get()
                        VmDeviceNameGet = vmDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (vm != null) {
                        // read vm.toDayTime
                        vmToDayTime = vm.toDayTime;
                    }
                    updateRegistration(6, vmToDayTime);


                    if (vmToDayTime != null) {
                        // read vm.toDayTime.get()
                        vmToDayTimeGet = vmToDayTime.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (vm != null) {
                        // read vm.heartRate
                        vmHeartRate = vm.heartRate;
                    }
                    updateRegistration(7, vmHeartRate);


                    if (vmHeartRate != null) {
                        // read vm.heartRate.get()
                        vmHeartRateGet = vmHeartRate.get();
                    }


                        // read ("" + vm.heartRate.get())
                        VmHeartRateInt = ("" + vmHeartRateGet);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if (vm != null) {
                        // read vm.duration
                        vmDuration = vm.duration;
                    }
                    updateRegistration(8, vmDuration);


                    if (vmDuration != null) {
                        // read vm.duration.get()
                        vmDurationGet = vmDuration.get();
                    }


                        // read ("" + vm.duration.get())
                        vmDurationInt = ("" + vmDurationGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x401L) != 0) {

                // read SecurityContextHolder.getUserLiveData()
                securityContextHolderGetUserLiveData = com.prisavan.module_service.core.SecurityContextHolder.getUserLiveData();
                // LiveData updates reach onFieldChange through this registration only while a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, securityContextHolderGetUserLiveData);

                // read SecurityContextHolder.getUserLiveData().getValue()
                user = securityContextHolderGetUserLiveData.getValue();

                // A null user leaves both the name and the profile url null, and parsePath still
                // receives that null.
                if (user != null) {
                    // read SecurityContextHolder.getUserLiveData().getValue().info_profileUrl
                    userInfoProfileUrl = user.info_profileUrl;
                    // read SecurityContextHolder.getUserLiveData().getValue().info_name
                    userInfoName = user.info_name;
                }

                // read com.prisavan.module_service.util.UploadFileUtils.parsePath(SecurityContextHolder.getUserLiveData().getValue().info_profileUrl)
                userInfoProfileUrlGetUploadFileUtilsParsePath = com.prisavan.module_service.util.UploadFileUtils.parsePath(userInfoProfileUrl);
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {

            // Each write below is guarded by the same mask that computed its value, so a view is
            // set only when its inputs were read in this pass. Locals that were not read keep
            // their null or 0 defaults.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clockInDayNumber, vmClockNumberGet);
        }
        // The avatar and name are set on a full rebind (bit 0x400) and when the user live data
        // changes (bit 0x1). Setting a new vm or changing a field does not refresh them.
        if ((dirtyFlags & 0x401L) != 0) {

            com.prisavan.module_interaction.ui.binding.ImageViewAdapter.setImageUserIcon(this.ivUserIcon, userInfoProfileUrlGetUploadFileUtilsParsePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userInfoName);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, VmDeviceNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmToDayTimeGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareCalorie, vmCalorieInt);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareDistance, VmDistanceInt1000);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareDuration, vmDurationInt);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHeartRate, VmHeartRateInt);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareStep, vmStepsInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SecurityContextHolder.getUserLiveData()
        flag 1 (0x2L): vm.distance
        flag 2 (0x4L): vm.steps
        flag 3 (0x8L): vm.clockNumber
        flag 4 (0x10L): vm.calorie
        flag 5 (0x20L): vm.deviceName
        flag 6 (0x40L): vm.toDayTime
        flag 7 (0x80L): vm.heartRate
        flag 8 (0x100L): vm.duration
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
    flag mapping end*/
}
