/*
 * Keeps the activity_watch_thing screen in step with a WatchThingViewModel. The view model's
 * title, interval, start and end times, working days and enabled flag are each watched under local
 * field ids 0 to 7, and a change to any of them marks one dirty bit. executeBindings recomputes
 * only the groups whose bits are set, or all of them when the view model is swapped (0x100) or
 * everything is invalidated (0x200). It then pushes text, days and visibility into the views. The
 * enabled switch also writes back: its listener copies the switch value into vm.enabled, which
 * marks 0x80 and refreshes the dependent views.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityWatchThingBindingImpl extends ActivityWatchThingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only card and save are found by id, at slots 9 and 10; the other views come from slots 0
        // to 8 of the same array.
        sViewsWithIds.put(R.id.card, 9);
        sViewsWithIds.put(R.id.save, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.WeekChooseView mboundView8;
    /**
     * Bits are 0x1 title, 0x2 interval, 0x4 endHour, 0x8 startMinute, 0x10 endMinute, 0x20
     * startHour, 0x40 workingOn, 0x80 enabled, 0x100 vm replaced and 0x200 invalidate all. The
     * value -1 keeps every bit set until the constructor resets it.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2valueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.enabled
            //         is vm.enabled.set((enabled))
            java.lang.Boolean valueJavaLangObjectNotNull = null;
            // DefaultSwitchViewAdapter.getValue(mboundView2)
            valueJavaLangObjectNotNull = com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(mboundView2);

            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.prisavan.module_interaction.ui.page.thing.WatchThingViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // With no view model or no enabled field, the switch change is dropped and nothing is
            // written back.
            if (vmJavaLangObjectNull) {


                // vm.enabled != null
                boolean vmEnabledJavaLangObjectNull = false;
                // vm.enabled
                androidx.databinding.ObservableBoolean vmEnabled = vm.enabled;
                // vm.enabled != null
                vmEnabledJavaLangObjectNull = (vmEnabled) != (null);
                if (vmEnabledJavaLangObjectNull) {


                    // Setting the field fires its listener, which marks 0x80 and rebinds the
                    // switch and the two panels it shows or hides.
                    vmEnabled.set(valueJavaLangObjectNotNull);
                }
            }
        }
    };

    public ActivityWatchThingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWatchThingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields, one per case in onFieldChange; these ids must match the numbers passed
        // to updateRegistration in executeBindings.
        super(bindingComponent, root, 8
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[1]
            , (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[9]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[6]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.prisavan.module_interaction.ui.widget.DefaultMenuView) bindings[5]
            );
        // Tags on the bound views are cleared after lookup; card and save, found by id, are left
        // as they are.
        this.appBar.setTag(null);
        this.endTimeView.setTag(null);
        this.intervalView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prisavan.module_interaction.ui.widget.WeekChooseView) bindings[8];
        this.mboundView8.setTag(null);
        this.startTimeView.setTag(null);
        setRootTag(root);
        // Sets 0x200, so the first pass reads every value and attaches the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in; 0x200 alone is enough, since every
                // group mask includes it.
                mDirtyFlags = 0x200L;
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
        // Any id other than BR.vm leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.thing.WatchThingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.thing.WatchThingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 is part of every group mask, so the next pass rereads every field of the new
            // view model and moves each registration onto it.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding itself that its vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; for example, a change on the
        // ObservableInt registered as 2 marks 0x4, the end hour bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmInterval((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmEndHour((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmStartMinute((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmEndMinute((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmStartHour((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmWorkingOn((androidx.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Observable fields report a plain set with BR._all, so only that id marks the title
        // dirty; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInterval(androidx.databinding.ObservableInt VmInterval, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndHour(androidx.databinding.ObservableInt VmEndHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartMinute(androidx.databinding.ObservableInt VmStartMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndMinute(androidx.databinding.ObservableInt VmEndMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartHour(androidx.databinding.ObservableInt VmStartHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorkingOn(androidx.databinding.ObservableArrayList<java.lang.Integer> VmWorkingOn, int fieldId) {
        // A notice with BR._all marks 0x40, after which the week view is handed the whole list
        // again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnabled(androidx.databinding.ObservableBoolean VmEnabled, int fieldId) {
        // This also fires when the switch listener writes vm.enabled, so a user toggle comes back
        // as a rebind of the panels.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            // Taking and clearing the bits under the lock lets a change that arrives mid-pass set
            // bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass uses the same view model even if setVm runs
        // meanwhile.
        com.prisavan.module_interaction.ui.page.thing.WatchThingViewModel vm = mVm;
        java.lang.String minuteUnit = null;
        java.lang.String vmTitleGet = null;
        java.lang.String intervalText = null;
        java.lang.String endTimeText = null;
        java.lang.String startTimeText = null;
        androidx.databinding.ObservableArrayList<java.lang.Integer> vmWorkingOn = null;
        boolean vmEnabledGet = false;
        int vmEnabledVisibility = 0;

        // The minutes label is loaded only when intervalText will be rebuilt, the only place it is
        // used.
        if ((dirtyFlags & 0x302L) != 0) {
            // read ResourceUtils.getString(R.string.device_ui_module_thing_min)
            minuteUnit = com.prisavan.module_service.util.ResourceUtils.getString(R.string.device_ui_module_thing_min);
        }
        // 0x3ff covers bits 0x1 through 0x200; with none of them set, no value is read and every
        // view update below is skipped as well.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Registers local field 0 on the current title and drops the listener on any
                // earlier one; a null vm unregisters it.
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableInt vmInterval = null;
                if (vm != null) {
                    // read vm.interval
                    vmInterval = vm.interval;
                }
                updateRegistration(1, vmInterval);
                // read vm.interval.get() + " " + minuteUnit
                intervalText = ((vmInterval != null) ? (vmInterval.get()) : (0)) + " " + minuteUnit;
            }
            // 0x314 is endHour (0x4) or endMinute (0x10) plus the vm and invalidate bits, because
            // the end text needs both values.
            if ((dirtyFlags & 0x314L) != 0) {
                androidx.databinding.ObservableInt vmEndHour = null;
                androidx.databinding.ObservableInt vmEndMinute = null;
                if (vm != null) {
                    // read vm.endHour, vm.endMinute
                    vmEndHour = vm.endHour;
                    vmEndMinute = vm.endMinute;
                }
                updateRegistration(2, vmEndHour);
                updateRegistration(4, vmEndMinute);
                // read DateUtils.formatDateHHmm(vm.endHour.get(), vm.endMinute.get())
                endTimeText = com.prisavan.module_service.util.DateUtils.formatDateHHmm((vmEndHour != null) ? (vmEndHour.get()) : (0), (vmEndMinute != null) ? (vmEndMinute.get()) : (0));
            }
            // 0x328 is startMinute (0x8) or startHour (0x20) plus 0x300, so the start text is
            // rebuilt when either half changes.
            if ((dirtyFlags & 0x328L) != 0) {
                androidx.databinding.ObservableInt vmStartMinute = null;
                androidx.databinding.ObservableInt vmStartHour = null;
                if (vm != null) {
                    // read vm.startMinute, vm.startHour
                    vmStartMinute = vm.startMinute;
                    vmStartHour = vm.startHour;
                }
                updateRegistration(3, vmStartMinute);
                updateRegistration(5, vmStartHour);
                int startMinute = (vmStartMinute != null) ? (vmStartMinute.get()) : (0);
                // read DateUtils.formatDateHHmm(vm.startHour.get(), vm.startMinute.get())
                startTimeText = com.prisavan.module_service.util.DateUtils.formatDateHHmm((vmStartHour != null) ? (vmStartHour.get()) : (0), startMinute);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (vm != null) {
                    // read vm.workingOn
                    vmWorkingOn = vm.workingOn;
                }
                // The same list object is handed to the week view below; it is null when there is
                // no view model.
                updateRegistration(6, vmWorkingOn);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                androidx.databinding.ObservableBoolean vmEnabled = null;
                if (vm != null) {
                    // read vm.enabled
                    vmEnabled = vm.enabled;
                }
                updateRegistration(7, vmEnabled);
                // With no view model or field, enabled reads as false, which hides both panels.
                if (vmEnabled != null) {
                    // read vm.enabled.get()
                    vmEnabledGet = vmEnabled.get();
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    if (vmEnabledGet) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read vm.enabled.get() ? View.VISIBLE : View.GONE
                vmEnabledVisibility = (vmEnabledGet) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The title goes both to the app bar and to the switch's name.
            this.appBar.setTitle(vmTitleGet);
            this.mboundView2.setName(vmTitleGet);
        }
        if ((dirtyFlags & 0x314L) != 0) {
            this.endTimeView.setValue(endTimeText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.intervalView.setValue(intervalText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The switch and both panels follow the same enabled value.
            this.mboundView2.setValue(vmEnabledGet);
            this.mboundView3.setVisibility(vmEnabledVisibility);
            this.mboundView7.setVisibility(vmEnabledVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The listener reads mVm when it fires, so a later setVm, which sets only 0x100, needs
            // no reattaching.
            this.mboundView2.setValueAttrChanged(mboundView2valueAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mboundView8.setSelectedDays(vmWorkingOn);
        }
        if ((dirtyFlags & 0x328L) != 0) {
            this.startTimeView.setValue(startTimeText);
        }
    }
}
