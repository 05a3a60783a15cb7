/*
 * Binds a WatchListContainerViewModel to the watch list container screen: an app bar with title
 * and action icon, an add button, and three list-plus-empty-hint pairs for world clocks, reminders
 * and alarms. Setting the vm, or a change in one of its five observed fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads the flags once, recomputes only
 * the values whose bits are set, and pushes them into the views. Higher bits, set during that
 * pass, record which side of each condition was taken, so later steps compute only what that side
 * needs. vm.type decides visibility: for the current type either its list or its empty hint is
 * shown, and the other two pairs are GONE; tapping the app bar action calls vm.switchDeletable().
 */
package com.prisavan.module_interaction.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.generated.callback.OnClickListener;
import com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel;
import com.prisavan.module_interaction.ui.page.list_container.WatchListType;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.util.ResourceUtils;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Also serves as the click target: the OnClickListener built in the constructor forwards clicks
 * back to _internalCallbackOnClick with its id.
 */
public class ActivityWatchListContainerBindingImpl extends ActivityWatchListContainerBinding implements OnClickListener.Listener {

    /**
     * Both are null, so the layout has no included layouts and no views looked up by id only; all
     * ten views come from their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Empty hint for the world-clock list, visible only when type is WORLD_CLOCK and the list is
     * empty.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Empty hint for the reminder list; it follows the same rule with type REMINDER.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Empty hint for the alarm list; it follows the same rule with type ALARM.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Receives the alarm hint text, which is set once per full rebind.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * World-clock list, visible only for WORLD_CLOCK when it is not empty; it is fed from
     * worldClockItemItemBinding and worldClockItems.
     */
    @NonNull
    private final RecyclerView mboundView6;
    /**
     * Reminder list; it follows the same rule as the world-clock list, with type REMINDER.
     */
    @NonNull
    private final RecyclerView mboundView7;
    /**
     * Alarm list; it follows the same rule, with type ALARM.
     */
    @NonNull
    private final RecyclerView mboundView8;
    // listeners
    private final View.OnClickListener mCallback26;

    /**
     * mapBindings walks the root and collects the ten tagged views into an array indexed by
     * binding index, which the private constructor unpacks.
     */
    public ActivityWatchListContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWatchListContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local observable fields, matching ids 0 to 4 used by
        // updateRegistration and onFieldChange; index 9 is the add button and index 1 the app bar.
        super(bindingComponent, root, 5
            , (MaterialButton) bindings[9]
            , (AppBarView) bindings[1]
            );
        // Tags are cleared once the views are found, so they no longer carry binding markers.
        this.addButton.setTag(null);
        this.appBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        // Must come after mCallback26 is created, because the full pass it schedules installs that
        // listener on the app bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is the full-rebind bit: every field mask tested in executeBindings includes it, so
        // all values are recomputed, including the click listener and alarm hint that are set only
        // on this bit.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any field bit still set counts as pending; executeBindings clears them at the start
            // of a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is handled; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((WatchListContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable WatchListContainerViewModel Vm) {
        // Bit 0x20 marks a new vm; it is in every mask except the full-rebind-only one, so all vm
        // values are re-read and the observable registrations move to the new instance's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 deletable, 1 world-clock items, 2
        // title, 3 alarm items, 4 reminder items; returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDeletable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmWorldClockModelWorldClockItems((MyObservableArrayList<WatchListContainerViewModel.WorldClockItem>) object, fieldId);
            case 2 :
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmAlarmModelAlarmItems((MyObservableArrayList<WatchListContainerViewModel.AlarmItem>) object, fieldId);
            case 4 :
                return onChangeVmReminderModelReminderItems((MyObservableArrayList<WatchListContainerViewModel.ReminderItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDeletable(ObservableBoolean VmDeletable, int fieldId) {
        // Only BR._all notifications mark the binding dirty; any other property id returns false
        // and causes no rebind. The four handlers below follow the same rule, each with its own
        // bit: 0x2, 0x4, 0x8 or 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWorldClockModelWorldClockItems(MyObservableArrayList<WatchListContainerViewModel.WorldClockItem> VmWorldClockModelWorldClockItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlarmModelAlarmItems(MyObservableArrayList<WatchListContainerViewModel.AlarmItem> VmAlarmModelAlarmItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReminderModelReminderItems(MyObservableArrayList<WatchListContainerViewModel.ReminderItem> VmReminderModelReminderItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets a
        // fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once; if it is swapped during this pass, its 0x20 bit causes a further pass
        // that picks it up.
        WatchListContainerViewModel vm = mVm;
        MyObservableArrayList<WatchListContainerViewModel.WorldClockItem> vmWorldClockModelWorldClockItems = null;
        boolean vmDeletableGet = false;
        boolean vmTypeAlarm = false;
        boolean vmTypeWorldClock = false;
        boolean vmWorldClockModelWorldClockItemsSize10 = false;
        boolean vmTypeReminder = false;
        MyObservableArrayList<WatchListContainerViewModel.ReminderItem> vmReminderModelReminderItems = null;
        ItemBinding<WatchListContainerViewModel.AlarmItem> vmAlarmModelAlarmItemItemBinding = null;
        ItemBinding<WatchListContainerViewModel.WorldClockItem> vmWorldClockModelWorldClockItemItemBinding = null;
        ItemBinding<WatchListContainerViewModel.ReminderItem> vmReminderModelReminderItemItemBinding = null;
        String vmTitleGet = null;
        WatchListContainerViewModel.ReminderModel vmReminderModel = null;
        WatchListContainerViewModel.AlarmModel vmAlarmModel = null;
        MyObservableArrayList<WatchListContainerViewModel.AlarmItem> vmAlarmModelAlarmItems = null;

        // 0x7f covers every field bit plus the vm and full-rebind bits. The nested masks select
        // values: 0x70 reminder, 0x7a any list, 0x62 world clock, 0x68 alarm, 0x61 deletable, 0x64
        // title.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.reminderModel
                    vmReminderModel = vm.reminderModel;
                }
                if (vmReminderModel != null) {
                    // read vm.reminderModel.reminderItemItemBinding
                    vmReminderModelReminderItemItemBinding = vmReminderModel.reminderItemItemBinding;
                    // read vm.reminderModel.reminderItems
                    vmReminderModelReminderItems = vmReminderModel.reminderItems;
                }
                // Moves the id 4 listener to the current reminder list; a null vm or model passes
                // null, which drops the earlier registration.
                updateRegistration(4, vmReminderModelReminderItems);
            }

            if ((dirtyFlags & 0x7aL) != 0) {
                WatchListContainerViewModel.WorldClockModel vmWorldClockModel = null;
                WatchListType vmType = null;
                if (vm != null) {
                    // read vm.worldClockModel
                    vmWorldClockModel = vm.worldClockModel;
                    // read vm.type
                    vmType = vm.type;
                }
                if (vmWorldClockModel != null) {
                    // read vm.worldClockModel.worldClockItems
                    vmWorldClockModelWorldClockItems = vmWorldClockModel.worldClockItems;
                }
                updateRegistration(1, vmWorldClockModelWorldClockItems);

                // read vm.worldClockModel.worldClockItems.size() >= 10
                vmWorldClockModelWorldClockItemsSize10 = (vmWorldClockModelWorldClockItems != null ? vmWorldClockModelWorldClockItems.size() : 0) >= 10;
                // 0x4000000 records a world-clock list of 10 or more items and 0x2000000 a shorter
                // one; a null list counts as size 0. Only 0x2000000 lets the reminder size be read
                // later, so the combined full test short-circuits. Example: 12 world clocks set
                // 0x4000000 and skip the reminder count.
                if (vmWorldClockModelWorldClockItemsSize10) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }

                if ((dirtyFlags & 0x62L) != 0) {
                    if (vmWorldClockModel != null) {
                        // read vm.worldClockModel.worldClockItemItemBinding
                        vmWorldClockModelWorldClockItemItemBinding = vmWorldClockModel.worldClockItemItemBinding;
                    }
                    // read vm.type == WatchListType.WORLD_CLOCK
                    vmTypeWorldClock = WatchListType.WORLD_CLOCK == vmType;
                    // For WORLD_CLOCK, 0x4000 and 0x100000000 enable the later reads of whether
                    // the world-clock list is empty.
                    if (vmTypeWorldClock) {
                            dirtyFlags |= 0x4000L | 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L | 0x80000000L;
                    }
                }

                if ((dirtyFlags & 0x68L) != 0) {
                    // read vm.type == WatchListType.ALARM
                    vmTypeAlarm = WatchListType.ALARM == vmType;
                    // For ALARM, 0x1000000 and 0x4000000000 enable the later alarm emptiness
                    // reads.
                    if (vmTypeAlarm) {
                            dirtyFlags |= 0x1000000L | 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L | 0x2000000000L;
                    }
                }

                if ((dirtyFlags & 0x70L) != 0) {
                    // read vm.type == WatchListType.REMINDER
                    vmTypeReminder = WatchListType.REMINDER == vmType;
                    // For REMINDER, 0x400000 enables the reminder empty read and 0x40000 its
                    // not-empty value, both in the 0x2440000 block.
                    if (vmTypeReminder) {
                            dirtyFlags |= 0x40000L | 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L | 0x200000L;
                    }
                }
            }

            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean vmDeletable = null;
                if (vm != null) {
                    // read vm.deletable
                    vmDeletable = vm.deletable;
                }
                // Registers on the current deletable flag, so a change to it reaches
                // onChangeVmDeletable and causes a rebind with bit 0x1.
                updateRegistration(0, vmDeletable);

                if (vmDeletable != null) {
                    // read vm.deletable.get()
                    vmDeletableGet = vmDeletable.get();
                }
                // 0x400000000 loads the edit-complete drawable and 0x200000000 the edit drawable,
                // so only the icon actually shown is fetched.
                if (vmDeletableGet) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> vmTitle = null;
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                updateRegistration(2, vmTitle);

                // A null vm or a null title field leaves the title text null.
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.alarmModel
                    vmAlarmModel = vm.alarmModel;
                }
                if (vmAlarmModel != null) {
                    // read vm.alarmModel.alarmItems
                    vmAlarmModelAlarmItems = vmAlarmModel.alarmItems;
                    // read vm.alarmModel.alarmItemItemBinding
                    vmAlarmModelAlarmItemItemBinding = vmAlarmModel.alarmItemItemBinding;
                }
                updateRegistration(3, vmAlarmModelAlarmItems);
            }
        }

        String alarmHint = null;
        // The hint depends only on the constant MAX_COUNT_ALARM, so it is formatted once per full
        // rebind rather than on vm or list changes.
        if ((dirtyFlags & 0x40L) != 0) {
                // read @string/device_ui_module_list_container_alarm_hint
                alarmHint = ResourceUtils.getString(R.string.device_ui_module_list_container_alarm_hint, WatchListContainerViewModel.MAX_COUNT_ALARM);
        }

        boolean vmReminderModelReminderItemsNotEmpty = false;
        boolean vmReminderModelReminderItemsIsEmpty = false;
        boolean vmReminderModelReminderItemsSize10 = false;
        // Runs when type is REMINDER (0x40000, 0x400000) or the world-clock list is not full
        // (0x2000000). The second case can come from a world-clock or alarm change where the 0x70
        // block was skipped, so the reminder list is read and registered again here.
        if ((dirtyFlags & 0x2440000L) != 0) {
            if (vm != null) {
                vmReminderModel = vm.reminderModel;
            }
            if (vmReminderModel != null) {
                vmReminderModelReminderItems = vmReminderModel.reminderItems;
            }
            updateRegistration(4, vmReminderModelReminderItems);

            if ((dirtyFlags & 0x440000L) != 0) {
                if (vmReminderModelReminderItems != null) {
                    // read vm.reminderModel.reminderItems.empty
                    vmReminderModelReminderItemsIsEmpty = vmReminderModelReminderItems.isEmpty();
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    // read !vm.reminderModel.reminderItems.empty
                    vmReminderModelReminderItemsNotEmpty = !vmReminderModelReminderItemsIsEmpty;
                }
            }

            // Read only when the world-clock list has fewer than 10 items, since otherwise the
            // combined full test is already true. Example: 4 world clocks and 10 reminders give
            // true here.
            if ((dirtyFlags & 0x2000000L) != 0) {
                // read vm.reminderModel.reminderItems.size() >= 10
                vmReminderModelReminderItemsSize10 = (vmReminderModelReminderItems != null ? vmReminderModelReminderItems.size() : 0) >= 10;
            }
        }

        Drawable editCompleteDrawable = (dirtyFlags & 0x400000000L) != 0
                ? ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit_complete) : null;

        boolean vmWorldClockModelWorldClockItemsIsEmpty = false;
        boolean vmWorldClockModelWorldClockItemsNotEmpty = false;
        // Runs only when type is WORLD_CLOCK; for any other type both values stay false.
        if ((dirtyFlags & 0x100004000L) != 0) {
            if (vmWorldClockModelWorldClockItems != null) {
                // read vm.worldClockModel.worldClockItems.empty
                vmWorldClockModelWorldClockItemsIsEmpty = vmWorldClockModelWorldClockItems.isEmpty();
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // read !vm.worldClockModel.worldClockItems.empty
                vmWorldClockModelWorldClockItemsNotEmpty = !vmWorldClockModelWorldClockItemsIsEmpty;
            }
        }

        Drawable editDrawable = (dirtyFlags & 0x200000000L) != 0
                ? ResourceUtils.getDrawable(R.drawable.device_ui_module_list_container_edit) : null;

        boolean vmAlarmModelAlarmItemsNotEmpty = false;
        boolean vmAlarmModelAlarmItemsIsEmpty = false;
        // Runs only when type is ALARM, using the bits set at the type check.
        if ((dirtyFlags & 0x4001000000L) != 0) {
            if (vm != null) {
                vmAlarmModel = vm.alarmModel;
            }
            if (vmAlarmModel != null) {
                vmAlarmModelAlarmItems = vmAlarmModel.alarmItems;
            }
            updateRegistration(3, vmAlarmModelAlarmItems);

            if (vmAlarmModelAlarmItems != null) {
                // read vm.alarmModel.alarmItems.empty
                vmAlarmModelAlarmItemsIsEmpty = vmAlarmModelAlarmItems.isEmpty();
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                // read !vm.alarmModel.alarmItems.empty
                vmAlarmModelAlarmItemsNotEmpty = !vmAlarmModelAlarmItemsIsEmpty;
            }
        }

        // the list and its empty hint are only shown for the current list type
        int worldClockListVisibility = 0;
        int worldClockEmptyVisibility = 0;
        if ((dirtyFlags & 0x62L) != 0) {
            // Forcing both values to false hides the world-clock list and its hint for any other
            // type. For WORLD_CLOCK, not-empty is the negation of empty, so exactly one of the two
            // views is VISIBLE; a null list counts as not empty and shows the list.
            if (!vmTypeWorldClock) {
                vmWorldClockModelWorldClockItemsNotEmpty = false;
                vmWorldClockModelWorldClockItemsIsEmpty = false;
            }
            dirtyFlags |= vmWorldClockModelWorldClockItemsNotEmpty ? 0x10000000L : 0x8000000L;
            dirtyFlags |= vmWorldClockModelWorldClockItemsIsEmpty ? 0x1000L : 0x800L;
            worldClockListVisibility = vmWorldClockModelWorldClockItemsNotEmpty ? View.VISIBLE : View.GONE;
            worldClockEmptyVisibility = vmWorldClockModelWorldClockItemsIsEmpty ? View.VISIBLE : View.GONE;
        }

        int reminderListVisibility = 0;
        int reminderEmptyVisibility = 0;
        if ((dirtyFlags & 0x70L) != 0) {
            // The same rule applies to REMINDER: with any other type, both reminder views are
            // GONE.
            if (!vmTypeReminder) {
                vmReminderModelReminderItemsNotEmpty = false;
                vmReminderModelReminderItemsIsEmpty = false;
            }
            dirtyFlags |= vmReminderModelReminderItemsNotEmpty ? 0x10000L : 0x8000L;
            dirtyFlags |= vmReminderModelReminderItemsIsEmpty ? 0x1000000000L : 0x800000000L;
            reminderListVisibility = vmReminderModelReminderItemsNotEmpty ? View.VISIBLE : View.GONE;
            reminderEmptyVisibility = vmReminderModelReminderItemsIsEmpty ? View.VISIBLE : View.GONE;
        }

        int alarmListVisibility = 0;
        int alarmEmptyVisibility = 0;
        if ((dirtyFlags & 0x68L) != 0) {
            // The same rule applies to ALARM: with any other type, both alarm views are GONE.
            if (!vmTypeAlarm) {
                vmAlarmModelAlarmItemsNotEmpty = false;
                vmAlarmModelAlarmItemsIsEmpty = false;
            }
            dirtyFlags |= vmAlarmModelAlarmItemsNotEmpty ? 0x40000000L : 0x20000000L;
            dirtyFlags |= vmAlarmModelAlarmItemsIsEmpty ? 0x100000L : 0x80000L;
            alarmListVisibility = vmAlarmModelAlarmItemsNotEmpty ? View.VISIBLE : View.GONE;
            alarmEmptyVisibility = vmAlarmModelAlarmItemsIsEmpty ? View.VISIBLE : View.GONE;
        }

        boolean worldClockOrReminderFull = false;
        if ((dirtyFlags & 0x7aL) != 0) {
            // True when the world-clock or reminder list holds 10 or more items. 0x80 (not full)
            // is the only case that goes on to count alarms.
            worldClockOrReminderFull = vmWorldClockModelWorldClockItemsSize10 || vmReminderModelReminderItemsSize10;
            if (worldClockOrReminderFull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // read vm.deletable.get() ? edit_complete : edit
        Drawable action1Icon = (dirtyFlags & 0x61L) != 0 ? (vmDeletableGet ? editCompleteDrawable : editDrawable) : null;

        boolean vmAlarmModelAlarmItemsFull = false;
        // Reached only when neither the world-clock nor the reminder list is full. The alarm list
        // is read again because this can run on a world-clock or reminder change where the 0x68
        // block was skipped; full means size >= MAX_COUNT_ALARM.
        if ((dirtyFlags & 0x80L) != 0) {
            int maxCountAlarm = WatchListContainerViewModel.MAX_COUNT_ALARM;
            if (vm != null) {
                vmAlarmModel = vm.alarmModel;
            }
            if (vmAlarmModel != null) {
                vmAlarmModelAlarmItems = vmAlarmModel.alarmItems;
            }
            updateRegistration(3, vmAlarmModelAlarmItems);
            // read vm.alarmModel.alarmItems.size() >= MAX_COUNT_ALARM
            vmAlarmModelAlarmItemsFull = (vmAlarmModelAlarmItems != null ? vmAlarmModelAlarmItems.size() : 0) >= maxCountAlarm;
        }

        boolean addButtonEnabled = false;
        if ((dirtyFlags & 0x7aL) != 0) {
            // The add button is disabled when any of the three lists is full, whatever the current
            // type. Example: 3 world clocks, 2 reminders and MAX_COUNT_ALARM alarms make
            // anyListFull true and disable the button.
            boolean anyListFull = worldClockOrReminderFull || vmAlarmModelAlarmItemsFull;
            dirtyFlags |= anyListFull ? 0x400L : 0x200L;
            addButtonEnabled = !anyListFull;
        }

        // View writes come last, each guarded by the same mask that computed its value, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x7aL) != 0) {
                this.addButton.setEnabled(addButtonEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                this.appBar.setAction1Icon(action1Icon);
        }
        // Set only on a full rebind, since neither value depends on vm data; clicks on the action
        // reach _internalCallbackOnClick with id 1.
        if ((dirtyFlags & 0x40L) != 0) {
                this.appBar.setOnAction1ClickListeners(mCallback26);
                TextViewBindingAdapter.setText(this.mboundView5, alarmHint);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                this.appBar.setTitle(vmTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView2.setVisibility(worldClockEmptyVisibility);
            this.mboundView6.setVisibility(worldClockListVisibility);
            // Passes the item binding and the observable list to the adapter helper; the remaining
            // adapter options are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView6, vmWorldClockModelWorldClockItemItemBinding, vmWorldClockModelWorldClockItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView3.setVisibility(reminderEmptyVisibility);
            this.mboundView7.setVisibility(reminderListVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.mboundView7, vmReminderModelReminderItemItemBinding, vmReminderModelReminderItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView4.setVisibility(alarmEmptyVisibility);
            this.mboundView8.setVisibility(alarmListVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.mboundView8, vmAlarmModelAlarmItemItemBinding, vmAlarmModelAlarmItems, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        WatchListContainerViewModel vm = mVm;


        // mVm is copied to a local so the null check and the call use the same instance; with no
        // vm set, a click does nothing. sourceId is not checked because mCallback26, with id 1, is
        // the only callback created here.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.switchDeletable();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
