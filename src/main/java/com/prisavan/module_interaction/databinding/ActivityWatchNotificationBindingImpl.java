/*
 * Keeps the watch-notification screen in step with its view model. The notificationAccess row is
 * hidden once notificationAccessGranted (a LiveData of Boolean) is true, and the switch in
 * bindings slot 2 mirrors otherSwitch (an ObservableBoolean). setVm and invalidateAll set dirty
 * bits and request a rebind, and change callbacks from the two observables arrive through
 * onFieldChange, which sets their own bits. executeBindings then reads and clears the bits,
 * re-registers the observables and updates only the views whose inputs changed, using the bit
 * layout listed in the flag mapping at the end.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchNotificationBindingImpl extends ActivityWatchNotificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression sit in slots 3 to 8, after the root,
        // notificationAccess and the switch in slots 0 to 2.
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.act_notification_access_desc, 4);
        sViewsWithIds.put(R.id.other_switch_flame_layout, 5);
        sViewsWithIds.put(R.id.system_notification_container, 6);
        sViewsWithIds.put(R.id.app_notification_container, 7);
        sViewsWithIds.put(R.id.more_app, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView2;

    public ActivityWatchNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWatchNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks the notificationAccessGranted LiveData and slot 1 the
        // otherSwitch observable, matching the indexes used in onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationAccess.setTag(null);
        this.mboundView2 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and appears in both masks of executeBindings,
                // so both views are refreshed; it also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 satisfies both the 0xd and 0xe tests, so both observables are re-read from the
            // new model and the registrations move to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration, so
        // case 0 is the LiveData and case 1 the ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNotificationAccessGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmOtherSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNotificationAccessGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotificationAccessGranted, int fieldId) {
        // Only whole-value notifications (BR._all) set the bit; returning true asks the base class
        // to schedule a rebind, while false leaves the views untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOtherSwitch(androidx.databinding.ObservableBoolean VmOtherSwitch, int fieldId) {
        // The same rule applies to otherSwitch, which owns bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotificationAccessGranted = null;
        java.lang.Boolean vmNotificationAccessGrantedGet = null;
        androidx.databinding.ObservableBoolean vmOtherSwitch = null;
        boolean vmOtherSwitchGet = false;
        com.prisavan.module_interaction.ui.page.notification.WatchNotificationViewModel vm = mVm;

        // 0xd = 0x8 | 0x4 | 0x1, meaning a full invalidation, a new model or a
        // notificationAccessGranted change; a change to otherSwitch alone sets only 0x2, so this
        // block is skipped and the visibility stays as it was.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                // read vm.notificationAccessGranted
                vmNotificationAccessGranted = vm.notificationAccessGranted;
            }
            // Called even when the value is null, so setting the model to null drops the observer
            // on the previous LiveData rather than leaving it registered.
            updateLiveDataRegistration(0, vmNotificationAccessGranted);
            if (vmNotificationAccessGranted != null) {
                // read vm.notificationAccessGranted.get()
                vmNotificationAccessGrantedGet = vmNotificationAccessGranted.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                // read vm.otherSwitch
                vmOtherSwitch = vm.otherSwitch;
            }
            // As with slot 0, a null argument unregisters the earlier observable.
            updateRegistration(1, vmOtherSwitch);
            if (vmOtherSwitch != null) {
                // read vm.otherSwitch.get()
                vmOtherSwitchGet = vmOtherSwitch.get();
            }
        }
        // safeUnbox turns a null Boolean into false, so with no model or no value yet the row
        // stays VISIBLE; only true hides it with GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.notificationAccess.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmNotificationAccessGrantedGet) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // 0xe = 0x8 | 0x4 | 0x2; with no model, vmOtherSwitchGet keeps its false default and the
        // switch is shown unchecked.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmOtherSwitchGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.notificationAccessGranted
        flag 1 (0x2L): vm.otherSwitch
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
