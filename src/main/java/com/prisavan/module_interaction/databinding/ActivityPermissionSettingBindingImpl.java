/*
 * Binds the permission-setting screen's views to a PermissionSettingViewModel. Ten
 * ObservableBoolean fields on the model drive the on/off value of the seven permission items, the
 * two notification rows and the visibility of the one-time guide overlay, and three click
 * listeners route back and guide taps to the model. onFieldChange and setVm only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, reads
 * the model and updates only the views whose masks match. Every mask includes the 0x800 bit, so
 * invalidateAll refreshes every view, and the title texts and click listeners are set only on that
 * full pass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_service.util.ResourceUtils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Implements OnClickListener.Listener so the three listeners built in the constructor call back
 * into _internalCallbackOnClick with their own source id.
 */
public class ActivityPermissionSettingBindingImpl extends ActivityPermissionSettingBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings gets a null include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives a slot to a view that has an id but no binding expression, so mapBindings can still
     * place it in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // run_in_background_click goes to slot 15, the last of the 16 slots requested in the
        // public constructor, and reaches the base class as bindings[15].
        sViewsWithIds.put(R.id.run_in_background_click, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * The seven PermissionSettingMenuView items each show one model boolean through setValue and
     * all share the model's permissionClickCommand.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView cameraItem;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView storageItem;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout onceGuideLayout;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView locationItem;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView phoneItem;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView smsItem;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView addressBookItem;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView callLogItem;
    // listeners
    private final View.OnClickListener backClickCallback;
    /**
     * Both guide listeners end in removeOnceGuide: one for the overlay itself, one for its next
     * button.
     */
    private final View.OnClickListener guideLayoutClickCallback;
    private final View.OnClickListener guideNextClickCallback;

    /**
     * mapBindings walks the view tree under root and returns an array of 16 views, indexed by the
     * positions the layout assigned; the private constructor casts each slot to its view type.
     */
    public ActivityPermissionSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable fields this binding can watch, which matches cases 0 to 9
        // in onFieldChange and the ids passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 10
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[4]
            );
        // Clears the binding tag each view carried in the inflated layout once the view has been
        // captured in a field.
        this.appBar.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraItem = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[10];
        this.cameraItem.setTag(null);
        this.storageItem = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[11];
        this.storageItem.setTag(null);
        this.onceGuideLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.onceGuideLayout.setTag(null);
        this.locationItem = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[5];
        this.locationItem.setTag(null);
        this.phoneItem = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[6];
        this.phoneItem.setTag(null);
        this.smsItem = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[7];
        this.smsItem.setTag(null);
        this.addressBookItem = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[8];
        this.addressBookItem.setTag(null);
        this.callLogItem = (com.prisavan.module_interaction.ui.widget.PermissionSettingMenuView) bindings[9];
        this.callLogItem.setTag(null);
        this.notifyClick.setTag(null);
        this.onceGuideMeNext.setTag(null);
        this.permissionSettingTitle.setTag(null);
        this.psState.setTag(null);
        this.statusAndNotifyClick.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        backClickCallback = new OnClickListener(this, 1);
        guideLayoutClickCallback = new OnClickListener(this, 2);
        guideNextClickCallback = new OnClickListener(this, 3);
        // Schedules the first full pass. Listeners and texts are attached only when
        // executeBindings runs, not here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending bits are replaced by 0x800. That is
                // enough because every mask tested in executeBindings contains 0x800.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, for example after setVm but before the scheduled
            // pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout declares. Any other id leaves the binding unchanged
        // and returns false so the caller can tell it was not applied.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel Vm) {
        // The field is written before the flag, so the pass that sees bit 0x400 reads the new
        // model from mVm.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x400 is in every mask except the 0x800-only block. A new model therefore
            // re-reads all ten observables and the click command, and moves each registration to
            // the new model's objects.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that the vm property changed, then schedules the pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, so case n must
        // match the n used in executeBindings. Unknown ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatusAndNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmLocation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmAddressBoos((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmStorage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmSms((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmShowOnceGuide((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmPhone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmCamera((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmCallLog((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmNotifyState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change notification (BR._all) marks bit 0x1 and returns true, which
     * tells the base class to schedule a rebind. Any other field id is ignored. The nine handlers
     * below follow the same pattern, each with its own bit from the flag table.
     */
    private boolean onChangeVmStatusAndNotification(androidx.databinding.ObservableBoolean VmStatusAndNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocation(androidx.databinding.ObservableBoolean VmLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddressBoos(androidx.databinding.ObservableBoolean VmAddressBoos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStorage(androidx.databinding.ObservableBoolean VmStorage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSms(androidx.databinding.ObservableBoolean VmSms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOnceGuide(androidx.databinding.ObservableBoolean VmShowOnceGuide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.databinding.ObservableBoolean VmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCamera(androidx.databinding.ObservableBoolean VmCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCallLog(androidx.databinding.ObservableBoolean VmCallLog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyState(androidx.databinding.ObservableBoolean VmNotifyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock: a change that arrives while views are being updated
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when vm or one of its fields is null: every item shows false,
        // the guide is hidden, and the click command is null.
        boolean vmNotifyStateGet = false;
        boolean vmStatusAndNotificationGet = false;
        boolean vmCallLogGet = false;
        com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmCamera = null;
        int vmShowOnceGuideGetViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean vmLocation = null;
        boolean vmLocationGet = false;
        androidx.databinding.ObservableBoolean vmAddressBoos = null;
        boolean vmAddressBoosGet = false;
        androidx.databinding.ObservableBoolean vmStatusAndNotification = null;
        androidx.databinding.ObservableBoolean vmShowOnceGuide = null;
        boolean vmShowOnceGuideGet = false;
        boolean vmCameraGet = false;
        androidx.databinding.ObservableBoolean vmSms = null;
        androidx.databinding.ObservableBoolean vmCallLog = null;
        boolean vmPhoneGet = false;
        androidx.databinding.ObservableBoolean vmPhone = null;
        androidx.databinding.ObservableBoolean vmStorage = null;
        boolean vmStorageGet = false;
        androidx.databinding.ObservableBoolean vmNotifyState = null;
        boolean vmSmsGet = false;
        BindingCommand permissionClickCommand = null;

        // 0xfff covers bits 0 to 11, so any change to a model field, a new model or a full pass
        // enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: a change to camera sets only 0x80, and 0x80 & 0xc01 is 0, so this block is
            // skipped. The 0xc80 block below reads vm.camera, and only cameraItem is updated
            // afterwards.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (vm != null) {
                        // read vm.statusAndNotification
                        vmStatusAndNotification = vm.statusAndNotification;
                    }
                    // Watches the observable under local id 0 and drops whatever was watched under
                    // that id before. Passing null after the model is cleared stops listening to
                    // the old object.
                    updateRegistration(0, vmStatusAndNotification);

                if((dirtyFlags & 0xc01L) != 0) {
                    if(vmStatusAndNotification != null) {
                        // read vm.statusAndNotification.get()
                        vmStatusAndNotificationGet = vmStatusAndNotification.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (vm != null) {
                        // read vm.location
                        vmLocation = vm.location;
                    }
                    updateRegistration(1, vmLocation);

                if((dirtyFlags & 0xc02L) != 0) {
                    if(vmLocation != null) {
                        // read vm.location.get()
                        vmLocationGet = vmLocation.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (vm != null) {
                        // read vm.addressBoos
                        vmAddressBoos = vm.addressBoos;
                    }
                    updateRegistration(2, vmAddressBoos);

                if((dirtyFlags & 0xc04L) != 0) {
                    if(vmAddressBoos != null) {
                        // read vm.addressBoos.get()
                        vmAddressBoosGet = vmAddressBoos.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (vm != null) {
                        // read vm.storage
                        vmStorage = vm.storage;
                    }
                    updateRegistration(3, vmStorage);

                if((dirtyFlags & 0xc08L) != 0) {
                    if(vmStorage != null) {
                        // read vm.storage.get()
                        vmStorageGet = vmStorage.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (vm != null) {
                        // read vm.sms
                        vmSms = vm.sms;
                    }
                    updateRegistration(4, vmSms);

                if((dirtyFlags & 0xc10L) != 0) {
                    if(vmSms != null) {
                        // read vm.sms.get()
                        vmSmsGet = vmSms.get();
                    }
                }
            }
            // The click command is a plain field with no registration, so it is read only for a
            // new model or a full pass (mask 0xc00).
            if ((dirtyFlags & 0xc00L) != 0) {
                if (vm != null) {
                    // read vm.permissionClickCommand
                    permissionClickCommand = vm.permissionClickCommand;
                }
            }
            // 0xc20 is 0x800 | 0x400 | 0x20: a full pass, a new model, or a change to
            // showOnceGuide.
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (vm != null) {
                        // read vm.showOnceGuide
                        vmShowOnceGuide = vm.showOnceGuide;
                    }
                    updateRegistration(5, vmShowOnceGuide);

                // true maps to VISIBLE. false or a missing observable maps to GONE, which also
                // removes the overlay from layout.
                if((dirtyFlags & 0xc20L) != 0) {
                    if(vmShowOnceGuide != null) {
                        // read vm.showOnceGuide.get()
                        vmShowOnceGuideGet = vmShowOnceGuide.get();
                    }
                        if((dirtyFlags & 0xc20L) != 0) {
                            if(vmShowOnceGuideGet) {
                                dirtyFlags |= 0x2000L;
                            }
                            else {
                                dirtyFlags |= 0x1000L;
                            }
                        }
                    // read vm.showOnceGuide.get() ? View.VISIBLE : View.GONE
                    vmShowOnceGuideGetViewVisibleViewGone = ((vmShowOnceGuideGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.phone;
                    }
                    updateRegistration(6, vmPhone);

                if((dirtyFlags & 0xc40L) != 0) {
                    if(vmPhone != null) {
                        // read vm.phone.get()
                        vmPhoneGet = vmPhone.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (vm != null) {
                        // read vm.camera
                        vmCamera = vm.camera;
                    }
                    updateRegistration(7, vmCamera);

                if((dirtyFlags & 0xc80L) != 0) {
                    if(vmCamera != null) {
                        // read vm.camera.get()
                        vmCameraGet = vmCamera.get();
                    }
                }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, so callLog is re-read on a full pass, a new model,
            // or its own change.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (vm != null) {
                        // read vm.callLog
                        vmCallLog = vm.callLog;
                    }
                    updateRegistration(8, vmCallLog);

                if((dirtyFlags & 0xd00L) != 0) {
                    if(vmCallLog != null) {
                        // read vm.callLog.get()
                        vmCallLogGet = vmCallLog.get();
                    }
                }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, so notifyState follows the same rule with its own
            // bit.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (vm != null) {
                        // read vm.notifyState
                        vmNotifyState = vm.notifyState;
                    }
                    updateRegistration(9, vmNotifyState);

                if((dirtyFlags & 0xe00L) != 0) {
                    if(vmNotifyState != null) {
                        // read vm.notifyState.get()
                        vmNotifyStateGet = vmNotifyState.get();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only on a full pass because these texts depend on no model field. The app name
            // is substituted as the format argument into both the state message and the title.
            java.lang.String appName = ResourceUtils.getString(R.string.app_name);
            java.lang.String str2 = ResourceUtils.getString(R.string.scaffold_permission_setting_msg12, new Object[]{appName});
            // The title is resolved through the view's own Resources, while the state message goes
            // through ResourceUtils. Both get the same appName.
            java.lang.String str = this.permissionSettingTitle.getResources().getString(R.string.scaffold_permission_setting_title_message, appName);

            // The listeners are attached once. They read mVm at click time, so a later setVm needs
            // no reattaching.
            this.appBar.setOnBackClickListener(backClickCallback);
            this.onceGuideLayout.setOnClickListener(guideLayoutClickCallback);
            this.onceGuideMeNext.setOnClickListener(guideNextClickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionSettingTitle, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.psState, str2);
        }
        // Apply phase: each view is touched only when its mask matches, using the values read
        // above, or the defaults when the model or field was null.
        if ((dirtyFlags & 0xc80L) != 0) {
            this.cameraItem.setValue(vmCameraGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // All seven items get the same command object from the model. They are rebound
            // together whenever the model changes or on a full pass.
            ViewAdapter.onClickCommand(this.cameraItem, permissionClickCommand, false);
            ViewAdapter.onClickCommand(this.storageItem, permissionClickCommand, false);
            ViewAdapter.onClickCommand(this.locationItem, permissionClickCommand, false);
            ViewAdapter.onClickCommand(this.phoneItem, permissionClickCommand, false);
            ViewAdapter.onClickCommand(this.smsItem, permissionClickCommand, false);
            ViewAdapter.onClickCommand(this.addressBookItem, permissionClickCommand, false);
            ViewAdapter.onClickCommand(this.callLogItem, permissionClickCommand, false);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.storageItem.setValue(vmStorageGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.onceGuideLayout.setVisibility(vmShowOnceGuideGetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.locationItem.setValue(vmLocationGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.phoneItem.setValue(vmPhoneGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.smsItem.setValue(vmSmsGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.addressBookItem.setValue(vmAddressBoosGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.callLogItem.setValue(vmCallLogGet);
        }
        // notifyClick and statusAndNotifyClick are the two rows held by the base binding (slots 3
        // and 14 of the bindings array).
        if ((dirtyFlags & 0xe00L) != 0) {
            this.notifyClick.setValue(vmNotifyStateGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.statusAndNotifyClick.setValue(vmStatusAndNotificationGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor: 1 for back, 2 for the guide
        // overlay, 3 for the guide's next button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // The model is copied to a local first, so a concurrent setVm(null) cannot clear
                // it between the check and the call. With no model the tap is ignored.
                if (vmJavaLangObjectNull) {
                    vm.finishActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Tapping anywhere on the overlay dismisses the guide.
                    vm.removeOnceGuide();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.prisavan.module_interaction.ui.page.permission.PermissionSettingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // The next button dismisses the guide exactly like a tap on the overlay (case
                    // 2).
                    vm.removeOnceGuide();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.statusAndNotification
        flag 1 (0x2L): vm.location
        flag 2 (0x4L): vm.addressBoos
        flag 3 (0x8L): vm.storage
        flag 4 (0x10L): vm.sms
        flag 5 (0x20L): vm.showOnceGuide
        flag 6 (0x40L): vm.phone
        flag 7 (0x80L): vm.camera
        flag 8 (0x100L): vm.callLog
        flag 9 (0x200L): vm.notifyState
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
        flag 12 (0x1000L): vm.showOnceGuide.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.showOnceGuide.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
