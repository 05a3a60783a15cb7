/*
 * Binds one reminder row of the watch list to a WatchListContainerViewModel and its ReminderItem.
 * The row has a plain View shown only for the first entry of the reminder list, a delete icon
 * shown while the view model is deletable, a card, and a switch that shows the reminder's icon,
 * info, content and on state. Setters and observable callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Switch edits flow back into item.on through valueAttrChanged, and clicks
 * reach vm.reminderModel through _internalCallbackOnClick.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

/**
 * Implements the click callback's Listener so that both click listeners built in the constructor
 * come back into _internalCallbackOnClick, each carrying its own source id.
 */
public class ViewWatchListContainerItemReminderBindingImpl extends ViewWatchListContainerItemReminderBinding implements com.prisavan.module_interaction.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-only views to
     * collect beyond the five bound views.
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
    private final android.widget.LinearLayout boundView0;
    /**
     * Visibility follows the item's position: VISIBLE only when indexOf(item) in
     * vm.reminderModel.reminderItems is 0.
     */
    @NonNull
    private final android.view.View boundView1;
    /**
     * Delete icon: shown while vm.deletable is true, and its click (source id 1) asks
     * reminderModel to delete this item.
     */
    @NonNull
    private final android.widget.ImageView boundView2;
    /**
     * Card whose click (source id 2) asks reminderModel to edit this item.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultCardView boundView3;
    /**
     * Switch view showing the reminder's icon, info text and name, and holding item.on as its
     * value in both directions.
     */
    @NonNull
    private final com.prisavan.module_interaction.ui.widget.DefaultSwitchView boundView4;
    // listeners
    private final View.OnClickListener mCallback9;
    /**
     * Source id 1 is mCallback9 (delete icon) and source id 2 is mCallback10 (card); these ids
     * pick the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers

    private InverseBindingListener valueAttrChanged = new InverseBindingListener() {
        // Runs when the switch reports a new value. It reads the value through
        // DefaultSwitchViewAdapter.getValue and stores it in item.on, and does nothing if no item
        // is bound or the item has no on field. Setting item.on then reaches onChangeItemOn, which
        // marks bit 0x4 so the tint and value are bound again.
        @Override
        public void onChange() {
            // Inverse of item.on.get()
            //         is item.on.set((Boolean) value)
            java.lang.Boolean valueItemOn = null;
            // item
            com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem item = mItem;
            // DefaultSwitchViewAdapter.getValue(this.boundView4)
            java.lang.Boolean vmItemOnBoundView4Value = com.prisavan.module_interaction.ui.binding.DefaultSwitchViewAdapter.getValue(boundView4);


            valueItemOn = vmItemOnBoundView4Value;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {



                // item.on != null
                boolean itemOnJavaLangObjectNull = false;

                itemOnJavaLangObjectNull = (item.on) != (null);
                if (itemOnJavaLangObjectNull) {


                    item.on.set(((boolean) (valueItemOn)));
                }
            }
        }
    };

    public ViewWatchListContainerItemReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views (indices 0 to 4) that mapBindings puts into the array the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWatchListContainerItemReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observables: slot 0 is vm.deletable, slot 1 is
        // vm.reminderModel.reminderItems and slot 2 is item.on. These slots match the cases in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 3
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after the view is found, so the marker used while mapping does not
        // stay on the view.
        this.boundView0.setTag(null);
        this.boundView1 = (android.view.View) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.ImageView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (com.prisavan.module_interaction.ui.widget.DefaultSwitchView) bindings[4];
        this.boundView4.setTag(null);
        // Stores this binding on the root view so a later lookup of the root returns this binding.
        setRootTag(root);
        // listeners
        mCallback9 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.prisavan.module_interaction.generated.callback.OnClickListener(this, 2);
        // Called last so that the first pass sees every field assigned; it replaces the all-ones
        // initial value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, and it
                // is the only bit that installs the click listeners and the switch's change
                // listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change was recorded but not yet applied by executeBindings; this
            // layout has no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for any id other than item and vm. A value of the
        // wrong type for either id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 means the item was replaced. It feeds the reminder text and icon (mask
            // 0x28), item.on (0x2c) and the list-index check (0x3a), because all three read mItem.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 means the view model was replaced. It feeds the list-index check (0x3a) and
            // the deletable state (0x31), the two inputs read from mVm.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and returning true tells the base
        // class a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeletable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmReminderModelReminderItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem>) object, fieldId);
            case 2 :
                return onChangeItemOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDeletable(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // Only a whole-object change (BR._all, the id ObservableBoolean reports when set) marks
        // bit 0x1; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReminderModelReminderItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem> MyObservableArrayList, int fieldId) {
        // A change on the reminder list marks bit 0x2 only when it is reported as BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOn(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // A change of item.on marks bit 0x4, which re-reads the flag for the tint and the switch
        // value.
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
        // Pending bits are taken and zeroed under the lock the setters use. A change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReminderContent = null;
        android.graphics.drawable.Drawable itemReminderTypeIcon = null;
        int vmDeletableVISIBLEVmDeletableGONE = 0;
        androidx.databinding.ObservableBoolean itemOn = null;
        java.lang.String itemReminderInfo = null;
        boolean itemOnGet = false;
        com.prisavan.module_service.device_bean.MyReminder itemReminder = null;
        com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType itemReminderType = null;
        int itemOnGetVmReminderModelReminderItemsIndexOfItemVISIBLEVISIBLEGONE = 0;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem item = mItem;
        int vmReminderModelReminderItemsIndexOfItem = 0;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmDeletable = null;
        int boundView410 = 0;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderModel vmReminderModel = null;
        boolean vmReminderModelReminderItemsIndexOfItemJavaLangObject0 = false;
        com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem> vmReminderModelReminderItems = null;
        boolean vmDeletableGet = false;

        // 0x3e covers a list change, an item.on change, item set, vm set and full refresh. item.on
        // and item.reminder are read here so that both inner blocks can use them.
        if ((dirtyFlags & 0x3eL) != 0) {



                if (item != null) {
                    // read item.on
                    itemOn = item.on;
                    // read item.reminder
                    itemReminder = item.reminder;
                }


                // 0x28 is item set or full refresh, since only a new item can change the
                // reminder's content, type, info and icon. For example, with only 0x4 pending
                // (switch toggled), this block is skipped and the texts stay as bound.
                if ((dirtyFlags & 0x28L) != 0) {



                        if (itemReminder != null) {
                            // read item.reminder.content
                            itemReminderContent = itemReminder.content;
                            // read item.reminder.type
                            itemReminderType = itemReminder.type;
                        }



                    // read com.prisavan.module_interaction.util.ReminderUtils.getInfo(item.reminder)
                    itemReminderInfo = com.prisavan.module_interaction.util.ReminderUtils.getInfo(itemReminder);
                    // read com.prisavan.module_interaction.util.ReminderUtils.getTypeIcon(item.reminder.type)
                    itemReminderTypeIcon = com.prisavan.module_interaction.util.ReminderUtils.getTypeIcon(itemReminderType);
                }


                // 0x2c is an item.on change, item set or full refresh.
                if ((dirtyFlags & 0x2cL) != 0) {
                        // Moves the slot-2 listener to the current item.on, so toggles on a
                        // replaced item no longer reach this row; a null itemOn just drops the
                        // listener.
                        updateRegistration(2, itemOn);

                        if (itemOn != null) {
                            // read item.on.get()
                            itemOnGet = itemOn.get();
                        }


                        if((dirtyFlags & 0x2cL) != 0) {
                            if(itemOnGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                    // read itemOnGet ? @color/primary_color : @color/transparent
                    boundView410 = (getColorFromResource(boundView4, itemOnGet ? R.color.primary_color : R.color.transparent));
                }
            }

        // 0x3b is the union of the inputs of the two visibilities driven by the view model: a
        // deletable change, a list change, item set, vm set and full refresh.
        if ((dirtyFlags & 0x3bL) != 0) {



                // 0x3a is a list change, item set, vm set or full refresh; item set is included
                // because indexOf(item) depends on the item.
                if ((dirtyFlags & 0x3aL) != 0) {



                        if (vm != null) {
                            // read vm.reminderModel
                            vmReminderModel = vm.reminderModel;
                        }



                    // A null vm or reminderModel leaves the list null. The index then defaults to
                    // 0 below, so boundView1 ends up VISIBLE.
                    if (vmReminderModel != null) {
                        // read vm.reminderModel.reminderItems
                        vmReminderModelReminderItems = vmReminderModel.reminderItems;
                    }
                    // Slot 1 follows the current reminderItems list, so that list's changes mark
                    // bit 0x2.
                    updateRegistration(1, vmReminderModelReminderItems);


                    // read vm.reminderModel.reminderItems.indexOf(item)
                    vmReminderModelReminderItemsIndexOfItem = (vmReminderModelReminderItems != null) ? vmReminderModelReminderItems.indexOf(item) : 0;


                    // read vm.reminderModel.reminderItems.indexOf(item) == 0
                    vmReminderModelReminderItemsIndexOfItemJavaLangObject0 = (vmReminderModelReminderItemsIndexOfItem) == (0);
                    if((dirtyFlags & 0x3aL) != 0) {
                        if(vmReminderModelReminderItemsIndexOfItemJavaLangObject0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read vm.reminderModel.reminderItems.indexOf(item) == 0 ? View.VISIBLE : View.GONE
                    itemOnGetVmReminderModelReminderItemsIndexOfItemVISIBLEVISIBLEGONE = ((vmReminderModelReminderItemsIndexOfItemJavaLangObject0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // 0x31 is a deletable change, vm set or full refresh.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (vm != null) {
                            // read vm.deletable
                            vmDeletable = vm.deletable;
                        }
                        // Slot 0 follows the current vm.deletable. With a null vm the slot is
                        // dropped, vmDeletableGet stays false and the icon is GONE.
                        updateRegistration(0, vmDeletable);


                        if (vmDeletable != null) {
                            // read vm.deletable.get()
                            vmDeletableGet = vmDeletable.get();
                        }
                        if((dirtyFlags & 0x31L) != 0) {
                            if(vmDeletableGet) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                    // read vm.deletable.get() ? View.VISIBLE : View.GONE
                    vmDeletableVISIBLEVmDeletableGONE = ((vmDeletableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        if ((dirtyFlags & 0x3aL) != 0) {

            // Example: an item at index 0 gives VISIBLE; an item at index 2, or one not in the
            // list (indexOf returns -1), gives GONE.
            this.boundView1.setVisibility(itemOnGetVmReminderModelReminderItemsIndexOfItemVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.boundView2.setVisibility(vmDeletableVISIBLEVmDeletableGONE);
        }
        // The listeners are installed only on full refresh, because mCallback9, mCallback10 and
        // valueAttrChanged are never replaced after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.boundView2.setOnClickListener(mCallback9);
            this.boundView3.setOnClickListener(mCallback10);
            this.boundView4.setRootClickable(false);
            this.boundView4.setValueAttrChanged(valueAttrChanged);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.boundView4.setIcon(itemReminderTypeIcon);
            this.boundView4.setInfo(itemReminderInfo);
            this.boundView4.setName(itemReminderContent);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The tint is primary_color while item.on is true, and transparent when it is false or
            // item.on is null, converted to a ColorStateList for setIconTint.
            this.boundView4.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(boundView410));
            this.boundView4.setValue(itemOnGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderItem item = mItem;
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.reminderModel
        com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel.ReminderModel vmReminderModel = null;
        // vm.reminderModel != null
        boolean vmReminderModelJavaLangObjectNull = false;



        // When vm or reminderModel is null the click does nothing. The item is passed exactly as
        // held, which may be null.
        switch(sourceId) {
            // Source id 1 is the delete icon (mCallback9).
            case 1: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmReminderModel = vm.reminderModel;


                    vmReminderModelJavaLangObjectNull = (vmReminderModel) != (null);
                    if (vmReminderModelJavaLangObjectNull) {


                        vmReminderModel.deleteReminderItem(item);
                    }
                }
                break;
            }
            // Source id 2 is the card (mCallback10).
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmReminderModel = vm.reminderModel;


                    vmReminderModelJavaLangObjectNull = (vmReminderModel) != (null);
                    if (vmReminderModelJavaLangObjectNull) {


                        vmReminderModel.editReminderItem(item);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
