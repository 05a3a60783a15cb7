/*
 * Binds a MainActivityViewModel to the main activity layout: step, calorie, distance and duration
 * texts, two step arcs with a marker circle, a connection icon, and the bind, firmware-upgrade and
 * permission-warning views. Each observable on the vm is registered under a local id, and
 * onFieldChange turns its changes into a bit in mDirtyFlags. setVm and invalidateAll set higher
 * bits that select every group. executeBindings takes and clears those bits in three passes: it
 * reads inputs and records which branch each condition took as extra bits, computes the values
 * that depend on those branches, and then writes to only the views whose inputs changed.
 */
package com.prisavan.ufit.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.prisavan.module_interaction.ui.binding.ConstraintLayoutAdapter;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel;

/**
 * Holds the view fields and one long of dirty bits that executeBindings reads and then clears
 * under the instance lock.
 */
public class FragmentMainActivityBindingImpl extends FragmentMainActivityBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, keyed by id and mapped to slots
        // 17 to 26 of the bindings array; slots 0 to 16 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 17);
        sViewsWithIds.put(R.id.step_container, 18);
        sViewsWithIds.put(R.id.calorie_container, 19);
        sViewsWithIds.put(R.id.distance_container, 20);
        sViewsWithIds.put(R.id.duration_container, 21);
        sViewsWithIds.put(R.id.permission_warn_close, 22);
        sViewsWithIds.put(R.id.permission_warn_setup, 23);
        sViewsWithIds.put(R.id.activity_component_container1, 24);
        sViewsWithIds.put(R.id.activity_component_container2, 25);
        sViewsWithIds.put(R.id.firmware_upgrade_hint_close_button, 26);
    }
    /**
     * Bits 0 to 11 each mark one changed vm observable, keyed by local id; 0x1000 marks a new vm
     * and 0x2000 a full refresh. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the calorie count, or "--" when it is not above 0.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows the distance text, or "--" when the distance is 10 or less.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the duration, or "-- " when it is not above 0.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Hidden while vm.permissionWarnDisabled holds true, and shown otherwise.
     */
    @NonNull
    private final com.cydetro.android.scaffold.ui.widget.SimpleCardWidget mboundView13;
    /**
     * Always gets the same visibility as goBindButton, driven by vm.bound.
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * The outer step arc, which sweeps at most 300 degrees.
     */
    @NonNull
    private final com.cydetro.android.scaffold.ui.canvas.ArcCanvasView mboundView2;
    /**
     * The small circle, which is hidden when there are no steps and is placed at the inner ring's
     * angle.
     */
    @NonNull
    private final com.cydetro.android.scaffold.ui.canvas.CircleCanvasView mboundView4;
    /**
     * Shows the goal step count, or "--" when the goal is not above 0.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Visible only when neither today nor yesterday has any steps.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view and fills a 27-slot array, one slot per tagged or id-listed
     * view. The private constructor then reads the views from that array by slot index.
     */
    public FragmentMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable ids, 0 to 11, that onFieldChange dispatches. Each
        // cast takes the view from the slot that mapBindings assigned to it.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (com.cydetro.android.scaffold.ui.canvas.ArcCanvasView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find bound views, so the views no longer carry
        // those mapping tags.
        this.appBar.setTag(null);
        this.goBindButton.setTag(null);
        this.goFirmwareUpgradeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.cydetro.android.scaffold.ui.widget.SimpleCardWidget) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.cydetro.android.scaffold.ui.canvas.ArcCanvasView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.cydetro.android.scaffold.ui.canvas.CircleCanvasView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.stepInCircle.setTag(null);
        this.stepValueText.setTag(null);
        this.stepsResidue.setTag(null);
        this.yesterdayCompare.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; no view shows vm data until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. Every group mask in executeBindings contains
                // 0x2000, so all values are recomputed anyway, and the shader setup runs only
                // because of this bit.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because the change handlers may set bits from other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id for the vm variable and matches the id passed to notifyPropertyChanged in
        // setVm. Any other id leaves the binding unchanged and returns false.
        if (32 == variableId) {
            setVm((com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.ufit.ui.page.main.activity.MainActivityViewModel Vm) {
        // Bit 0x1000 belongs to every group mask, so the next pass re-reads each observable from
        // the new vm. It also re-registers listeners, so a vm that has been replaced stops driving
        // the views.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and case n sets bit 1 << n. For example, steps uses id 4 and sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeVmYesterdaySteps((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmDistance((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmGoalSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmIsRTL((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmSteps((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmIgnoreFirmwareUpgradeable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmFirmwareUpgradeable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmBound((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmCalorie((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmPermissionWarnDisabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmDuration((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An id with no case schedules no rebind.
        return false;
    }
    private boolean onChangeVmYesterdaySteps(androidx.databinding.ObservableInt VmYesterdaySteps, int fieldId) {
        // Only fieldId 0, which stands for a change of the whole value, marks the group dirty.
        // Returning true lets the base class schedule a rebind, while any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDistance(androidx.databinding.ObservableInt VmDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGoalSteps(androidx.databinding.ObservableInt VmGoalSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both the reverse mode of the two arcs and the choice of circle angle.
     */
    private boolean onChangeVmIsRTL(androidx.databinding.ObservableBoolean VmIsRTL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSteps(androidx.databinding.ObservableInt VmSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, like bit 0x40 for firmwareUpgradeable, recomputes the upgrade button's visibility.
     */
    private boolean onChangeVmIgnoreFirmwareUpgradeable(androidx.databinding.ObservableBoolean VmIgnoreFirmwareUpgradeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFirmwareUpgradeable(androidx.lifecycle.LiveData<java.lang.Boolean> VmFirmwareUpgradeable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives both goBindButton and mboundView14.
     */
    private boolean onChangeVmBound(androidx.lifecycle.LiveData<java.lang.Boolean> VmBound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalorie(androidx.databinding.ObservableInt VmCalorie, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPermissionWarnDisabled(androidx.lifecycle.LiveData<java.lang.Boolean> VmPermissionWarnDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 only swaps the app bar's connection icon.
     */
    private boolean onChangeVmConnected(androidx.lifecycle.LiveData<java.lang.Boolean> VmConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDuration(androidx.databinding.ObservableInt VmDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null vm every read below keeps its default of 0, false or null. The texts then
        // fall back to "--", and the bind and permission views become visible.
        MainActivityViewModel vm = mVm;
        ObservableInt vmYesterdaySteps = null;
        int vmYesterdayStepsGet = 0;
        int vmDistanceGet = 0;
        boolean vmDistanceGreaterThan10 = false;
        ObservableInt vmGoalSteps = null;
        int vmGoalStepsGet = 0;
        boolean vmGoalStepsGreaterThan0 = false;
        boolean vmIsRTLGet = false;
        int vmIsRTLReverseMode = 0;
        ObservableInt vmSteps = null;
        int vmStepsGet = 0;
        boolean vmStepsLessOrEqual0 = false;
        boolean vmStepsEqualsYesterday = false;
        boolean vmStepsGreaterThan0 = false;
        int vmStepsCircleVisibility = 0;
        boolean notVmIgnoreFirmwareUpgradeable = false;
        int vmBoundVisibility = 0;
        int vmCalorieGet = 0;
        boolean vmCalorieGreaterThan0 = false;
        int vmPermissionWarnDisabledVisibility = 0;
        Drawable vmConnectedDrawable = null;
        int vmDurationGet = 0;
        boolean vmDurationGreaterThan0 = false;

        // 0x3fff covers bits 0 to 13, meaning any input changed. Bits from 0x4000 upward are added
        // only to the local copy, to record branch outcomes.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Yesterday's steps are read for their own bit and also when steps change (0x10),
            // because the comparison texts need both values.
            if ((dirtyFlags & 0x3011L) != 0) {
                if (vm != null) {
                    // read vm.yesterdaySteps
                    vmYesterdaySteps = vm.yesterdaySteps;
                }
                // Registers the observable under id 0, so its later changes reach
                // onChangeVmYesterdaySteps.
                updateRegistration(0, vmYesterdaySteps);
                if (vmYesterdaySteps != null) {
                    // read vm.yesterdaySteps.get()
                    vmYesterdayStepsGet = vmYesterdaySteps.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableInt vmDistance = null;
                if (vm != null) {
                    // read vm.distance
                    vmDistance = vm.distance;
                }
                updateRegistration(1, vmDistance);
                if (vmDistance != null) {
                    // read vm.distance.get()
                    vmDistanceGet = vmDistance.get();
                }
                // Sets branch bit 0x8000 or 0x4000. For example, 2345 takes 0x8000 and later gives
                // 2.345 to the formatter, while 8 takes 0x4000 and shows "--".
                vmDistanceGreaterThan10 = vmDistanceGet > 10;
                if((dirtyFlags & 0x3002L) != 0) {
                    if(vmDistanceGreaterThan10) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Goal steps are read when either goal or steps change, because the residue and both
            // arcs use both values.
            if ((dirtyFlags & 0x3014L) != 0) {
                if (vm != null) {
                    // read vm.goalSteps
                    vmGoalSteps = vm.goalSteps;
                }
                updateRegistration(2, vmGoalSteps);
                if (vmGoalSteps != null) {
                    // read vm.goalSteps.get()
                    vmGoalStepsGet = vmGoalSteps.get();
                }
                vmGoalStepsGreaterThan0 = vmGoalStepsGet > 0;
                // 0x800000 asks for the goal text, and 0x80000000 asks for the residue number in
                // the second pass.
                if((dirtyFlags & 0x3004L) != 0) {
                    if(vmGoalStepsGreaterThan0) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x3014L) != 0) {
                    if(vmGoalStepsGreaterThan0) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // The goal, RTL flag and steps all feed the marker circle's angle, so a change to any
            // of them re-reads the RTL flag.
            if ((dirtyFlags & 0x301cL) != 0) {
                ObservableBoolean vmIsRTL = null;
                if (vm != null) {
                    // read vm.isRTL
                    vmIsRTL = vm.isRTL;
                }
                updateRegistration(3, vmIsRTL);
                if (vmIsRTL != null) {
                    // read vm.isRTL.get()
                    vmIsRTLGet = vmIsRTL.get();
                }
                if((dirtyFlags & 0x301cL) != 0) {
                    // 0x80000 tells the second pass to compute the mirrored angle 360 minus the
                    // inner angle, while 0x40000 keeps the plain angle.
                    if(vmIsRTLGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3008L) != 0) {
                    if(vmIsRTLGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    // The arcs take an int mode: 1 for RTL and 0 otherwise.
                    vmIsRTLReverseMode = vmIsRTLGet ? 1 : 0;
                }
            }
            if ((dirtyFlags & 0x3015L) != 0) {
                if (vm != null) {
                    // read vm.steps
                    vmSteps = vm.steps;
                }
                updateRegistration(4, vmSteps);
                if (vmSteps != null) {
                    // read vm.steps.get()
                    vmStepsGet = vmSteps.get();
                }
                if ((dirtyFlags & 0x3011L) != 0) {
                    vmStepsLessOrEqual0 = vmStepsGet <= 0;
                    // Compares with the yesterday value read above, because mask 0x3011 also
                    // triggered that read.
                    vmStepsEqualsYesterday = vmStepsGet == vmYesterdayStepsGet;
                    if((dirtyFlags & 0x3011L) != 0) {
                        if(vmStepsLessOrEqual0) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                    if((dirtyFlags & 0x3011L) != 0) {
                        if(vmStepsEqualsYesterday) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                }
                // A step count above 0 selects the step text (0x8000000000), the outer angle
                // (0x2000000000) and the inner angle (0x200000000000); at 0 or below none of them
                // is computed.
                vmStepsGreaterThan0 = vmStepsGet > 0;
                if((dirtyFlags & 0x3010L) != 0) {
                    if(vmStepsGreaterThan0) {
                            dirtyFlags |= 0x20000L | 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L | 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x3014L) != 0) {
                    if(vmStepsGreaterThan0) {
                            dirtyFlags |= 0x2000000000L | 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L | 0x100000000000L;
                    }
                }
                if((dirtyFlags & 0x3011L) != 0) {
                    if(vmStepsGreaterThan0) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                // View.VISIBLE is 0, so the default already shows the circle and only the no-steps
                // case needs setting.
                if ((dirtyFlags & 0x3010L) != 0 && !vmStepsGreaterThan0) {
                    vmStepsCircleVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x3060L) != 0) {
                ObservableBoolean vmIgnoreFirmwareUpgradeable = null;
                if (vm != null) {
                    // read vm.ignoreFirmwareUpgradeable
                    vmIgnoreFirmwareUpgradeable = vm.ignoreFirmwareUpgradeable;
                }
                updateRegistration(5, vmIgnoreFirmwareUpgradeable);
                // read !vm.ignoreFirmwareUpgradeable.get()
                notVmIgnoreFirmwareUpgradeable = !(vmIgnoreFirmwareUpgradeable != null ? vmIgnoreFirmwareUpgradeable.get() : false);
                if((dirtyFlags & 0x3060L) != 0) {
                    if(notVmIgnoreFirmwareUpgradeable) {
                            // 0x200000 makes the second pass read firmwareUpgradeable; when the
                            // hint is ignored, that LiveData is neither read nor registered in
                            // this pass.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<Boolean> vmBound = null;
                if (vm != null) {
                    // read vm.bound
                    vmBound = vm.bound;
                }
                updateLiveDataRegistration(7, vmBound);
                // read vm.bound.getValue()
                boolean vmBoundGetValue = ViewDataBinding.safeUnbox(vmBound != null ? vmBound.getValue() : null);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(vmBoundGetValue) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                // Once bound, the bind button and mboundView14 are hidden.
                vmBoundVisibility = vmBoundGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableInt vmCalorie = null;
                if (vm != null) {
                    // read vm.calorie
                    vmCalorie = vm.calorie;
                }
                updateRegistration(8, vmCalorie);
                if (vmCalorie != null) {
                    // read vm.calorie.get()
                    vmCalorieGet = vmCalorie.get();
                }
                vmCalorieGreaterThan0 = vmCalorieGet > 0;
                if((dirtyFlags & 0x3100L) != 0) {
                    if(vmCalorieGreaterThan0) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<Boolean> vmPermissionWarnDisabled = null;
                if (vm != null) {
                    // read vm.permissionWarnDisabled
                    vmPermissionWarnDisabled = vm.permissionWarnDisabled;
                }
                updateLiveDataRegistration(9, vmPermissionWarnDisabled);
                // read vm.permissionWarnDisabled.getValue()
                boolean vmPermissionWarnDisabledGetValue = ViewDataBinding.safeUnbox(vmPermissionWarnDisabled != null
                        ? vmPermissionWarnDisabled.getValue() : null);
                if((dirtyFlags & 0x3200L) != 0) {
                    if(vmPermissionWarnDisabledGetValue) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // The warning card is visible unless permissionWarnDisabled holds true, and an
                // unset value also leaves it visible.
                vmPermissionWarnDisabledVisibility = vmPermissionWarnDisabledGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<Boolean> vmConnected = null;
                if (vm != null) {
                    // read vm.connected
                    vmConnected = vm.connected;
                }
                updateLiveDataRegistration(10, vmConnected);
                // read vm.connected.getValue()
                boolean vmConnectedGetValue = ViewDataBinding.safeUnbox(vmConnected != null ? vmConnected.getValue() : null);
                if((dirtyFlags & 0x3400L) != 0) {
                    if(vmConnectedGetValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                Context appBarContext;
                int connectedDrawableId;
                if (vmConnectedGetValue) {
                    appBarContext = this.appBar.getContext();
                    connectedDrawableId = R.drawable.app_main_activity_connected_true;
                } else {
                    appBarContext = this.appBar.getContext();
                    connectedDrawableId = R.drawable.app_main_activity_connected_false;
                }
                // AppCompatResources loads the drawable through the app bar's own context.
                vmConnectedDrawable = AppCompatResources.getDrawable(appBarContext, connectedDrawableId);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableInt vmDuration = null;
                if (vm != null) {
                    // read vm.duration
                    vmDuration = vm.duration;
                }
                updateRegistration(11, vmDuration);
                if (vmDuration != null) {
                    // read vm.duration.get()
                    vmDurationGet = vmDuration.get();
                }
                // 0x8000000 asks for the duration number; otherwise "-- " is shown.
                vmDurationGreaterThan0 = vmDurationGet > 0;
                if((dirtyFlags & 0x3800L) != 0) {
                    if(vmDurationGreaterThan0) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
        }

        // The second pass computes only what the branch bits ask for. It re-reads observables,
        // because the first-pass locals stay null when their groups did not run.
        boolean vmYesterdayStepsLessOrEqual0 = false;
        boolean vmYesterdayStepsGreaterThan0 = false;
        float vmInnerRingSweepAngle = 0f;
        float vmInnerRingSweepAngleRtl = 0f;
        java.lang.String vmStepsString = null;
        java.lang.String vmResidueString = null;
        boolean vmStepsGreaterThanYesterday = false;
        boolean vmFirmwareUpgradeableGet = false;
        float vmOuterRingSweepAngle = 0f;
        java.lang.String vmGoalStepsString = null;
        if ((dirtyFlags & 0x422a090ac0000L) != 0L) {
            // This group runs only when steps are not above 0, or when today differs from
            // yesterday.
            if ((dirtyFlags & 0x4020010000000L) != 0) {
                if (vm != null) {
                    vmYesterdaySteps = vm.yesterdaySteps;
                }
                updateRegistration(0, vmYesterdaySteps);
                if (vmYesterdaySteps != null) {
                    vmYesterdayStepsGet = vmYesterdaySteps.get();
                }
                // Each check is guarded by a branch bit, so the first is true only when today and
                // yesterday are both 0 or below. The second is true only when today is not above 0
                // and yesterday is above 0.
                vmYesterdayStepsLessOrEqual0 = (dirtyFlags & 0x20000000000L) != 0 && vmYesterdayStepsGet <= 0;
                vmYesterdayStepsGreaterThan0 = (dirtyFlags & 0x4000000000000L) != 0 && vmYesterdayStepsGet > 0;
            }
            float vmGoalStepsFloat = 0f;
            if ((dirtyFlags & 0x2020808c0000L) != 0) {
                if (vm != null) {
                    vmGoalSteps = vm.goalSteps;
                }
                updateRegistration(2, vmGoalSteps);
                if (vmGoalSteps != null) {
                    vmGoalStepsGet = vmGoalSteps.get();
                }
                if ((dirtyFlags & 0x2020000c0000L) != 0) {
                    // Converting to float makes the division below fractional rather than integer.
                    vmGoalStepsFloat = vmGoalStepsGet;
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    // Bit 0x800000 is set only when the goal is above 0; otherwise the third pass
                    // uses "--".
                    vmGoalStepsString = "" + vmGoalStepsGet;
                }
            }
            if ((dirtyFlags & 0x20a0900c0000L) != 0) {
                if (vm != null) {
                    vmSteps = vm.steps;
                }
                updateRegistration(4, vmSteps);
                if (vmSteps != null) {
                    vmStepsGet = vmSteps.get();
                }
                if ((dirtyFlags & 0x8000000000L) != 0) {
                    vmStepsString = "" + vmStepsGet;
                }
                if ((dirtyFlags & 0x2020000c0000L) != 0) {
                    // share of the step goal reached, capped at 1
                    float vmStepsProgress = Math.min(vmStepsGet / vmGoalStepsFloat, 1.0f);
                    if ((dirtyFlags & 0x2000000c0000L) != 0) {
                        // Example: 2500 steps with a goal of 10000 give 0.25, so the inner angle
                        // is 90, the RTL angle is 270 and the outer angle is 0.25 × 300 = 75.
                        vmInnerRingSweepAngle = 360.0f * vmStepsProgress;
                        if ((dirtyFlags & 0x80000L) != 0) {
                            vmInnerRingSweepAngleRtl = 360.0f - vmInnerRingSweepAngle;
                        }
                    }
                    if ((dirtyFlags & 0x2000000000L) != 0) {
                        vmOuterRingSweepAngle = vmStepsProgress * 300.0f;
                    }
                }
                if ((dirtyFlags & 0x80000000L) != 0) {
                    // The residue is never negative. A goal of 8000 gives "5000" at 3000 steps and
                    // "0" at 9500 steps.
                    vmResidueString = "" + Math.max(vmGoalStepsGet - vmStepsGet, 0);
                }
                if ((dirtyFlags & 0x10000000L) != 0) {
                    // 0x10000000 means today differs from yesterday, so the result chooses between
                    // the "more" and "less" texts.
                    vmStepsGreaterThanYesterday = vmStepsGet > vmYesterdayStepsGet;
                    if((dirtyFlags & 0x10000000L) != 0) {
                        if(vmStepsGreaterThanYesterday) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                LiveData<Boolean> vmFirmwareUpgradeable = null;
                if (vm != null) {
                    // read vm.firmwareUpgradeable
                    vmFirmwareUpgradeable = vm.firmwareUpgradeable;
                }
                updateLiveDataRegistration(6, vmFirmwareUpgradeable);
                // read vm.firmwareUpgradeable.getValue()
                vmFirmwareUpgradeableGet = ViewDataBinding.safeUnbox(vmFirmwareUpgradeable != null
                        ? vmFirmwareUpgradeable.getValue() : null);
            }
        }

        // The distance divided by 1000.0 is passed to NumberUtils.saveTwoDecimal only on the
        // above-10 branch.
        java.lang.String vmDistanceText = (dirtyFlags & 0x8000L) != 0 ? NumberUtils.saveTwoDecimal(vmDistanceGet / 1000.0) : null;
        java.lang.String vmDurationText = (dirtyFlags & 0x8000000L) != 0 ? "" + vmDurationGet : null;
        java.lang.String vmCalorieText = null;
        if ((dirtyFlags & 0x800000000L) != 0) {
            vmCalorieText = "" + vmCalorieGet;
        }
        // The distance text is replaced with "--" for values of 10 or below, and is cleared when
        // distance is not dirty so the view write below is skipped.
        if ((dirtyFlags & 0x3002L) != 0) {
            if (!vmDistanceGreaterThan10) {
                vmDistanceText = "--";
            }
        } else {
            vmDistanceText = null;
        }
        float vmStepsCircleAngle = 0f;
        if ((dirtyFlags & 0x301cL) != 0) {
            // The non-RTL case uses the inner sweep angle, and RTL uses its mirror; both are 0
            // when the second pass did not compute them.
            vmStepsCircleAngle = !vmIsRTLGet ? vmInnerRingSweepAngle : vmInnerRingSweepAngleRtl;
        }
        int vmFirmwareUpgradeVisibility = 0;
        if ((dirtyFlags & 0x3060L) != 0) {
            // read !vm.ignoreFirmwareUpgradeable.get() && vm.firmwareUpgradeable.getValue()
            boolean vmShowFirmwareUpgrade = notVmIgnoreFirmwareUpgradeable && vmFirmwareUpgradeableGet;
            if((dirtyFlags & 0x3060L) != 0) {
                if(vmShowFirmwareUpgrade) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // The upgrade button is GONE unless the upgrade is both available and not ignored.
            vmFirmwareUpgradeVisibility = vmShowFirmwareUpgrade ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            if (!vmGoalStepsGreaterThan0) {
                vmGoalStepsString = "--";
            }
        } else {
            vmGoalStepsString = null;
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            if (!vmDurationGreaterThan0) {
                // This placeholder has a trailing space, unlike the "--" used for the other
                // values.
                vmDurationText = "-- ";
            }
        } else {
            vmDurationText = null;
        }
        Spanned vmStepsResidueText = null;
        float vmOuterArcSweepAngle = 0f;
        float vmInnerArcSweepAngle = 0f;
        if ((dirtyFlags & 0x3014L) != 0) {
            // When the goal is 0 or below the residue shows "--"; when there are no steps both
            // arcs collapse to 0 degrees.
            java.lang.String vmResidueValue = !vmGoalStepsGreaterThan0 ? "--" : vmResidueString;
            vmOuterArcSweepAngle = vmStepsGreaterThan0 ? vmOuterRingSweepAngle : 0f;
            vmInnerArcSweepAngle = vmStepsGreaterThan0 ? vmInnerRingSweepAngle : 0f;
            // The residue is inserted into a string resource, and Html.fromHtml parses the result,
            // so the resource can carry markup.
            vmStepsResidueText = Html.fromHtml(this.stepsResidue.getResources()
                    .getString(R.string.app_main_activity_step_name_residue, vmResidueValue));
        }
        // The calorie text is "--" at 0 or below and null when calories are not dirty.
        java.lang.String vmCalorieDisplay = (dirtyFlags & 0x3100L) != 0 ? (!vmCalorieGreaterThan0 ? "--" : vmCalorieText) : null;
        java.lang.String vmStepsDisplay = null;
        if ((dirtyFlags & 0x3010L) != 0) {
            vmStepsDisplay = !vmStepsGreaterThan0 ? "--" : vmStepsString;
        }
        int vmNoStepsHintVisibility = 0;
        int vmYesterdayCompareVisibility = 0;
        if ((dirtyFlags & 0x3011L) != 0) {
            // hint only when there are no steps today nor yesterday
            boolean vmShowNoStepsHint = vmStepsLessOrEqual0 && vmYesterdayStepsLessOrEqual0;
            // The comparison is shown when either day has steps, and it is mutually exclusive with
            // the no-steps hint.
            boolean vmShowYesterdayCompare = vmStepsGreaterThan0 || vmYesterdayStepsGreaterThan0;
            if((dirtyFlags & 0x3011L) != 0) {
                if(vmShowNoStepsHint) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            if((dirtyFlags & 0x3011L) != 0) {
                if(vmShowYesterdayCompare) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            vmNoStepsHintVisibility = vmShowNoStepsHint ? View.VISIBLE : View.GONE;
            vmYesterdayCompareVisibility = vmShowYesterdayCompare ? View.VISIBLE : View.GONE;
        }
        CharSequence vmStepsMoreOrLessText = null;
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            // Example: 1200 steps today against 800 yesterday formats the "more" string with 400.
            vmStepsMoreOrLessText = Html.fromHtml(this.yesterdayCompare.getResources()
                    .getString(R.string.app_main_activity_steps_yesterday_more, Integer.valueOf(vmStepsGet - vmYesterdayStepsGet)));
        }
        // Example: 300 today against 800 yesterday formats the "less" string with 500.
        Spanned vmStepsLessText = (dirtyFlags & 0x1000000000000L) != 0
                ? Html.fromHtml(this.yesterdayCompare.getResources()
                .getString(R.string.app_main_activity_steps_yesterday_less, Integer.valueOf(vmYesterdayStepsGet - vmStepsGet))) : null;
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (!vmStepsGreaterThanYesterday) {
                vmStepsMoreOrLessText = vmStepsLessText;
            }
        } else {
            vmStepsMoreOrLessText = null;
        }
        CharSequence vmYesterdayCompareText = null;
        // This mask is kept so that the view writes below use the same yesterday-steps and steps
        // condition.
        long yesterdayCompareFlags = dirtyFlags & 0x3011L;
        if (yesterdayCompareFlags != 0) {
            // Equal counts show the "same" string; otherwise the more or less text chosen above is
            // used.
            vmYesterdayCompareText = vmStepsEqualsYesterday
                    ? this.yesterdayCompare.getResources().getString(R.string.app_main_activity_steps_yesterday_same)
                    : vmStepsMoreOrLessText;
        }
        // batch finished
        if ((0x3400L & dirtyFlags) != 0) {
            // From here on, each block writes to its views only when one of that group's input
            // bits is set.
            this.appBar.setAction3Icon(vmConnectedDrawable);
        }
        if ((0x3080L & dirtyFlags) != 0) {
            this.goBindButton.setVisibility(vmBoundVisibility);
            this.mboundView14.setVisibility(vmBoundVisibility);
        }
        if ((0x3060L & dirtyFlags) != 0) {
            this.goFirmwareUpgradeButton.setVisibility(vmFirmwareUpgradeVisibility);
        }
        if ((0x3100L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, vmCalorieDisplay);
        }
        if ((0x3002L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, vmDistanceText);
        }
        if ((0x3800L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, vmDurationText);
        }
        if ((0x3200L & dirtyFlags) != 0) {
            this.mboundView13.setVisibility(vmPermissionWarnDisabledVisibility);
        }
        if ((0x3014L & dirtyFlags) != 0) {
            this.mboundView2.setArcSweepAngle(vmOuterArcSweepAngle);
            this.stepInCircle.setArcSweepAngle(vmInnerArcSweepAngle);
            TextViewBindingAdapter.setText(this.stepsResidue, vmStepsResidueText);
        }
        if ((0x2000L & dirtyFlags) != 0) {
            // The shaders are static fields that nothing observes, so they are applied only on a
            // full refresh and not when setVm installs a new vm.
            this.mboundView2.setCvPaintShader(MainActivityViewModel.stepOuterShader);
            this.mboundView4.setCvPaintShader(MainActivityViewModel.stepInnerShader);
        }
        if ((0x3008L & dirtyFlags) != 0) {
            this.mboundView2.setCvReverseMode(vmIsRTLReverseMode);
            this.stepInCircle.setCvReverseMode(vmIsRTLReverseMode);
        }
        if ((0x3010L & dirtyFlags) != 0) {
            // The marker circle's visibility and the step text share the steps group.
            this.mboundView4.setVisibility(vmStepsCircleVisibility);
            TextViewBindingAdapter.setText(this.stepValueText, vmStepsDisplay);
        }
        if ((0x301cL & dirtyFlags) != 0) {
            // Passes the chosen angle to ConstraintLayoutAdapter.setConstraintCircleAngle for
            // mboundView4.
            ConstraintLayoutAdapter.setConstraintCircleAngle(this.mboundView4, vmStepsCircleAngle);
        }
        if ((0x3004L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, vmGoalStepsString);
        }
        if (yesterdayCompareFlags != 0) {
            // The no-steps hint and the comparison text are updated together, so at most one of
            // them is visible.
            this.mboundView9.setVisibility(vmNoStepsHintVisibility);
            TextViewBindingAdapter.setText(this.yesterdayCompare, vmYesterdayCompareText);
            this.yesterdayCompare.setVisibility(vmYesterdayCompareVisibility);
        }
    }
}
