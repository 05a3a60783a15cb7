/*
 * Binds the alarm edit layout to a WatchAlarmEditViewModel: the view model's content, canSave,
 * alarm and workingOn observables feed a text input, the save button's enabled state, the time and
 * snooze labels and a weekday chooser. Changes arrive as dirty bits: setVm sets bit 4,
 * invalidateAll sets bit 5, and onFieldChange sets bits 0 to 3 for the four observables.
 * executeBindings then snapshots and clears the bits and updates only the views whose mask is hit.
 * Each pass re-registers listeners on the observables the current view model holds, so swapping
 * view models moves the listeners too.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchAlarmEditBindingImpl extends ActivityWatchAlarmEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the app bar is found by id; slots 1 to 5 hold views that carry layout expressions,
        // which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.app_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultEditText mboundView1;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WeekChooseView mboundView3;

    public ActivityWatchAlarmEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, text input 1, time label 2, weekday chooser 3, snooze label 4, save
        // button 5 and app bar 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWatchAlarmEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of watched observable slots, indices 0 to 3, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prisavan.module_interaction.ui.widget.DefaultEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.WeekChooseView) bindings[3];
        this.mboundView3.setTag(null);
        this.saveButton.setTag(null);
        this.snoozeTimeView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 is in every mask that executeBindings tests, so the next pass rereads and
                // reapplies all values.
                mDirtyFlags = 0x20L;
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
        // Only the vm variable is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchAlarmEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchAlarmEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 4 is in all four masks, so a new view model causes every observable to be reread
            // and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own vm property.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 content, 1 canSave, 2 alarm, 3
        // workingOn; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCanSave((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmAlarm((androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyAlarm>) object, fieldId);
            case 3 :
                return onChangeVmWorkingOn((androidx.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        // Only a whole-object change report (BR._all) sets the bit and returns true; a report
        // naming a specific property id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanSave(androidx.databinding.ObservableBoolean VmCanSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlarm(androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyAlarm> VmAlarm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorkingOn(androidx.databinding.ObservableArrayList<java.lang.Integer> VmWorkingOn, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives while views are
            // updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmAlarmSnooze = 0;
        com.prisavan.module_interaction.ui.page.list_container.WatchAlarmEditViewModel vm = mVm;
        androidx.databinding.ObservableField<com.prisavan.module_service.device_bean.MyAlarm> vmAlarm = null;
        java.lang.String vmContentGet = null;
        int vmAlarmMinute = 0;
        androidx.databinding.ObservableArrayList<java.lang.Integer> vmWorkingOn = null;
        boolean vmCanSaveGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        int vmAlarmHour = 0;
        androidx.databinding.ObservableBoolean vmCanSave = null;
        com.prisavan.module_service.device_bean.MyAlarm vmAlarmGet = null;
        java.lang.String vmAlarmTimeText = null;
        java.lang.String vmAlarmSnoozeText = null;

        // 0x3f covers bits 0 to 5; with none of them set there is nothing to reread.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bit 0 (content), bit 4 (vm) and bit 5 (full rebind).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.content
                        vmContent = vm.content;
                    }
                    // Passing null drops any listener left in slot 0, for example after
                    // setVm(null).
                    updateRegistration(0, vmContent);


                    if (vmContent != null) {
                        // read vm.content.get()
                        vmContentGet = vmContent.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.canSave
                        vmCanSave = vm.canSave;
                    }
                    // 0x32 pairs the canSave bit with the vm and full-rebind bits; registration
                    // follows the same null rule as slot 0.
                    updateRegistration(1, vmCanSave);


                    if (vmCanSave != null) {
                        // read vm.canSave.get()
                        vmCanSaveGet = vmCanSave.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.alarm
                        vmAlarm = vm.alarm;
                    }
                    // Only the ObservableField itself is observed here; the MyAlarm it holds is
                    // read below.
                    updateRegistration(2, vmAlarm);


                    if (vmAlarm != null) {
                        // read vm.alarm.get()
                        vmAlarmGet = vmAlarm.get();
                    }


                if ((dirtyFlags & 0x34L) != 0) {
                    // If the field holds null, hour, minute and snooze stay 0, so the time text is
                    // formatDateHHmm(0, 0) and the snooze text begins with "0".
                    if(vmAlarmGet != null) {
                        // read (vm.alarm.get()).minute
                        vmAlarmMinute = ((vmAlarmGet)).minute;
                        // read (vm.alarm.get()).hour
                        vmAlarmHour = ((vmAlarmGet)).hour;
                        // read (vm.alarm.get()).snooze
                        vmAlarmSnooze = ((vmAlarmGet)).snooze;
                    }

                    // read DateUtils.formatDateHHmm((vm.alarm.get()).hour, (vm.alarm.get()).minute)
                    vmAlarmTimeText = com.prisavan.module_service.util.DateUtils.formatDateHHmm((vmAlarmHour), (vmAlarmMinute));
                    // read UnitUtils.formatUnit(UnitUtils.Unit.MIN)
                    vmAlarmSnoozeText = (vmAlarmSnooze) + (com.prisavan.module_service.util.UnitUtils.formatUnit(com.prisavan.module_service.util.UnitUtils.Unit.MIN));
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.workingOn
                        vmWorkingOn = vm.workingOn;
                    }
                    // The list is only registered here; the weekday chooser receives the list
                    // object itself below.
                    updateRegistration(3, vmWorkingOn);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the ObservableField object itself, not the string read into vmContentGet.
            this.mboundView1.setTextValue(vmContent);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs when workingOn is reported changed, when the view model changes or on a full
            // rebind.
            this.mboundView3.setSelectedDays(vmWorkingOn);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The button is disabled when the view model or canSave is null, since vmCanSaveGet
            // defaults to false.
            this.saveButton.setEnabled(vmCanSaveGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both labels share mask 0x34 because both come from the same MyAlarm read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snoozeTimeView, vmAlarmSnoozeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, vmAlarmTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm.canSave
        flag 2 (0x4L): vm.alarm
        flag 3 (0x8L): vm.workingOn
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
