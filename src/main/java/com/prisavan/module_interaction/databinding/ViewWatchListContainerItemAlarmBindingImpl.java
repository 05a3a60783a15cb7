/*
 * Keeps one alarm row in step with its view model and item. Setters and observable callbacks set
 * bits in mDirtyFlags, and executeBindings later reads and clears those bits to refresh only the
 * affected views. Bits 0x1, 0x2 and 0x4 come from the watched alarmModel.alarmItems, vm.deletable
 * and item.on; 0x8 and 0x10 come from setItem and setVm; and 0x20 comes from invalidateAll. Two
 * click callbacks route through _internalCallbackOnClick to delete or edit the item on
 * vm.alarmModel. An inverse listener copies the switch value back into item.on, and a changed
 * value there marks 0x4 through its registration.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter;

public class ViewWatchListContainerItemAlarmBindingImpl extends ViewWatchListContainerItemAlarmBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings resolves the five views only through their binding tags, with
     * no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Indices 0 to 4 of the bindings array fill these views. mboundView1 only switches between
     * VISIBLE and GONE, mboundView2 and mboundView3 carry the click callbacks, and mboundView4
     * takes the name, info, icon and value.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView3;
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    /**
     * mCallback72 has source id 1 and deletes the item; mCallback73 has source id 2 and edits it;
     * both go through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4valueAttrChanged = new InverseBindingListener() {
        // Runs when the switch reports a change. It reads the switch value and stores it in
        // item.on, and does nothing when item or item.on is null.
        @Override
        public void onChange() {
            // Inverse of item.on.get()
            //         is item.on.set((boolean) callbackArg_0)
            java.lang.Boolean callbackArg_0 = DefaultSwitchViewAdapter.getValue(mboundView4);
            // item.on
            androidx.databinding.ObservableBoolean itemOn = null;
            // item != null
            boolean itemOnJavaLangObjectNull = false;
            // item
            com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem item = mItem;

            itemOnJavaLangObjectNull = (item) != (null);
            if (itemOnJavaLangObjectNull) {

                itemOn = item.on;

                boolean itemOnJavaLangObjectNull1 = false;
                itemOnJavaLangObjectNull1 = (itemOn) != (null);
                if (itemOnJavaLangObjectNull1) {

                    // ObservableBoolean notifies only when the stored value differs. A real change
                    // therefore marks 0x4 and rebinds the icon, while an unchanged value causes no
                    // rebind.
                    itemOn.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20
     * before any binding runs.
     */
    private  long mDirtyFlags = -1L;
    public ViewWatchListContainerItemAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views that mapBindings collects from the tree into the bindings
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWatchListContainerItemAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count: the three observables watched under ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured; setRootTag then attaches
        // this binding to the root so a later bind(view) can find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 for
        // delete, 2 for edit.
        mCallback73 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks exist, because the 0x20 pass of executeBindings installs
        // them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x20 is part of every mask executeBindings tests, so
                // it alone forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work, whether it came from a setter,
            // an observable or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // for item or vm fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 routes the new item through every mask that reads it: name, info, icon, value
            // and the first-row visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 redoes the vm reads: the first-row check, the info text and the deletable
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 for the alarm
        // list, 1 for vm.deletable, 2 for item.on.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAlarmModelAlarmItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem>) object, fieldId);
            case 1 :
                return onChangeVmDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAlarmModelAlarmItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem> VmAlarmModelAlarmItems, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; any other field id returns
        // false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeletable(androidx.databinding.ObservableBoolean VmDeletable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOn(androidx.databinding.ObservableBoolean ItemOn, int fieldId) {
        // Marks 0x4 so the next pass reloads the icon and switch value from item.on.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a flag set while the views are being updated
        // waits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAlarmModelGetAlarmInfoItemAlarm = null;
        java.lang.String itemAlarmContent = null;
        androidx.databinding.ObservableBoolean itemOn = null;
        com.prisavan.module_service.device_bean.MyAlarm itemAlarm = null;
        androidx.databinding.ObservableBoolean vmDeletable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemOn = false;
        int vmDeletableViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable itemOnBooleanTrueAppCompatResourcesGetDrawableMboundView4ContextDeviceUiModuleListContainerAlarmIconOnAppCompatResourcesGetDrawableMboundView4ContextDeviceUiModuleListContainerAlarmIcon = null;
        boolean vmAlarmModelAlarmItemsIndexOfItem0 = false;
        int vmAlarmModelAlarmItemsIndexOfItem0ViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmDeletable = false;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem item = mItem;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;

        // 0x3d covers the item-side reads. Example: a change to item.on alone gives 0x4; 0x4 &
        // 0x3d is nonzero, 0x4 & 0x38 is zero so item.alarm is not reread, and 0x4 & 0x2c is
        // nonzero so only the icon and value are recomputed.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x38L) != 0) {
                // read item.alarm
                itemAlarm = (item != null) ? item.alarm : null;

                if ((dirtyFlags & 0x28L) != 0) {
                    // read item.alarm.content
                    itemAlarmContent = (itemAlarm != null) ? itemAlarm.content : null;
                }
            }

            if ((dirtyFlags & 0x2cL) != 0) {
                // read item.on
                itemOn = (item != null) ? item.on : null;
                // Registers under id 2 so the watch follows the current item.on object; a null
                // drops the watch.
                updateRegistration(2, itemOn);

                // read item.on.get()
                androidxDatabindingViewDataBindingSafeUnboxItemOn = (itemOn != null) ? itemOn.get() : false;
                if((dirtyFlags & 0x2cL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxItemOn) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read item.on.get() ? @drawable/device_ui_module_list_container_alarm_icon_on : @drawable/device_ui_module_list_container_alarm_icon
                itemOnBooleanTrueAppCompatResourcesGetDrawableMboundView4ContextDeviceUiModuleListContainerAlarmIconOnAppCompatResourcesGetDrawableMboundView4ContextDeviceUiModuleListContainerAlarmIcon = ((androidxDatabindingViewDataBindingSafeUnboxItemOn) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.device_ui_module_list_container_alarm_icon_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.device_ui_module_list_container_alarm_icon)));
            }
        }
        // 0x3b covers the vm-side reads, including changes to the alarm list (0x1) and to
        // vm.deletable (0x2).
        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x39L) != 0) {
                // read vm.alarmModel
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmModel vmAlarmModel = (vm != null) ? vm.alarmModel : null;
                // read vm.alarmModel.alarmItems
                com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem> vmAlarmModelAlarmItems = (vmAlarmModel != null) ? vmAlarmModel.alarmItems : null;
                // Watching the list under id 0 lets list changes reach
                // onChangeVmAlarmModelAlarmItems, which recomputes the first-row check.
                updateRegistration(0, vmAlarmModelAlarmItems);

                // read vm.alarmModel.alarmItems.indexOf(item) == 0, a missing list counts as index 0
                vmAlarmModelAlarmItemsIndexOfItem0 = ((vmAlarmModelAlarmItems != null) ? vmAlarmModelAlarmItems.indexOf(item) : 0) == 0;
                // Example: an item at index 0 gives true and VISIBLE; an item at index 2, or an
                // absent item for which indexOf returns -1, gives false and GONE.
                if((dirtyFlags & 0x39L) != 0) {
                    if (vmAlarmModelAlarmItemsIndexOfItem0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read vm.alarmModel.alarmItems.indexOf(item) == 0 ? View.VISIBLE : View.GONE
                vmAlarmModelAlarmItemsIndexOfItem0ViewVISIBLEViewGONE = ((vmAlarmModelAlarmItemsIndexOfItem0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // itemAlarm was computed under the same 0x38 mask above, so it is current whenever
                // this call runs.
                if ((dirtyFlags & 0x38L) != 0) {
                    // read vm.alarmModel.getAlarmInfo(item.alarm)
                    vmAlarmModelGetAlarmInfoItemAlarm = ((vmAlarmModel != null) ? vmAlarmModel.getAlarmInfo(itemAlarm) : null);
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                // read vm.deletable
                vmDeletable = (vm != null) ? vm.deletable : null;
                // Id 1 watches vm.deletable, so toggling it redoes only the visibility of
                // mboundView2.
                updateRegistration(1, vmDeletable);

                // read vm.deletable.get()
                androidxDatabindingViewDataBindingSafeUnboxVmDeletable = (vmDeletable != null) ? vmDeletable.get() : false;
                if((dirtyFlags & 0x32L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxVmDeletable) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read vm.deletable.get() ? View.VISIBLE : View.GONE
                vmDeletableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmDeletable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The view updates follow, each guarded by the masks of the values it uses, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x39L) != 0) {

            // Shows mboundView1 only on the first row of the list, or when the list itself is
            // null.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmAlarmModelAlarmItemsIndexOfItem0ViewVISIBLEViewGONE));
        }
        // Listeners are set only on a full refresh, which invalidateAll triggers from the
        // constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback72);
            this.mboundView3.setOnClickListener(mCallback73);
            this.mboundView4.setRootClickable(false);
            // Hooks up the inverse listener so changes on the switch flow back into item.on.
            this.mboundView4.setValueAttrChanged(mboundView4valueAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView2.setVisibility(vmDeletableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView4.setIcon(itemOnBooleanTrueAppCompatResourcesGetDrawableMboundView4ContextDeviceUiModuleListContainerAlarmIconOnAppCompatResourcesGetDrawableMboundView4ContextDeviceUiModuleListContainerAlarmIcon);
            this.mboundView4.setValue(androidxDatabindingViewDataBindingSafeUnboxItemOn);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Null when vm or vm.alarmModel is null; otherwise whatever getAlarmInfo returns for
            // item.alarm, which may itself be null.
            this.mboundView4.setInfo(vmAlarmModelGetAlarmInfoItemAlarm);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Null when item or item.alarm is null.
            this.mboundView4.setName(itemAlarmContent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the one given to the callback's constructor. Each case reads vm and item at
        // click time and does nothing if vm or vm.alarmModel is null, while a null item is passed
        // on as is.
        switch(sourceId) {
            case 2: {
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm1 = mVm;
                // item
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem item1 = mItem;
                // vm != null
                boolean vmJavaLangObjectNull1 = false;
                // vm.alarmModel != null
                boolean vmAlarmModelJavaLangObjectNull1 = false;
                // vm.alarmModel
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmModel vmAlarmModel1 = null;

                vmJavaLangObjectNull1 = (vm1) != (null);
                if (vmJavaLangObjectNull1) {

                    vmAlarmModel1 = vm1.alarmModel;

                    vmAlarmModelJavaLangObjectNull1 = (vmAlarmModel1) != (null);
                    if (vmAlarmModelJavaLangObjectNull1) {

                        // Reached by tapping mboundView3 (source id 2).
                        vmAlarmModel1.editAlarmItem(item1);
                    }
                }
                break;
            }
            case 1: {
                // vm
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm2 = mVm;
                // item
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmItem item2 = mItem;
                // vm != null
                boolean vmJavaLangObjectNull2 = false;
                // vm.alarmModel != null
                boolean vmAlarmModelJavaLangObjectNull2 = false;
                // vm.alarmModel
                com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.AlarmModel vmAlarmModel2 = null;

                vmJavaLangObjectNull2 = (vm2) != (null);
                if (vmJavaLangObjectNull2) {

                    vmAlarmModel2 = vm2.alarmModel;

                    vmAlarmModelJavaLangObjectNull2 = (vmAlarmModel2) != (null);
                    if (vmAlarmModelJavaLangObjectNull2) {

                        // Reached by tapping mboundView2 (source id 1), which is visible only
                        // while vm.deletable is true.
                        vmAlarmModel2.deleteAlarmItem(item2);
                    }
                }
                break;
            }
        }
    }
}
