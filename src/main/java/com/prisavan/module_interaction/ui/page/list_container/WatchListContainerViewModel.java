/*
 * Backs the watch list screen for the one WatchListType fixed at construction. Three inner models
 * each hold a list, an item binding and one-shot LiveData events, but loadData fills only the one
 * matching the type. Each device operation follows one pattern: set processState to running with a
 * may-fast flag, run a DeviceManager call wrapped by CodeWrapper.speedLimit on the io scheduler,
 * then post success or fail on the main thread. Successful adds and deletes reload from the cache
 * with loadData(false). Reminder and alarm switches write the item's ObservableBoolean into the
 * bean and roll it back if the device edit fails.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WatchListContainerViewModel extends MyBaseViewModel {

    public static final int MAX_COUNT_WORLD_CLOCK = 10;
    public static final int MAX_COUNT_REMINDER = 10;
    public static int MAX_COUNT_ALARM = 10;

    /**
     * All three models are created whatever the type, so bindings can reference them, but only the
     * model for the current type ever receives items.
     */
    public final WorldClockModel worldClockModel = new WorldClockModel();
    public final ReminderModel reminderModel = new ReminderModel();
    public final AlarmModel alarmModel = new AlarmModel();

    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Delete mode for the list. switchDeletable toggles it; loads, edits and on/off switches turn
     * it off.
     */
    public final ObservableBoolean deletable = new ObservableBoolean(false);

    public final WatchListType type;
    /**
     * A success(false) state finishes silently, while success() or success(true) makes the
     * activity show the success tip. The activity resets the state to null after success or
     * failure.
     */
    public final MutableLiveData<ProcessUiState<Boolean>> processState = new MutableLiveData<>();

    public WatchListContainerViewModel(Application application, WatchListType type) {
        super(application);
        this.type = type;

        // A null or unlisted type leaves the title unset.
        if (WatchListType.WORLD_CLOCK == type) {
            title.set(application.getString(R.string.device_ui_module_list_container_title_world_clock));
        } else if (WatchListType.REMINDER == type) {
            title.set(application.getString(R.string.device_ui_module_list_container_title_reminder));
        } else if (WatchListType.ALARM == type) {
            title.set(application.getString(R.string.device_ui_module_list_container_title_alarm));
        }
    }

    public void loadData(boolean refresh) {
        // Each load leaves delete mode, so a reload after a delete returns the list to normal
        // view.
        deletable.set(false);
        if (WatchListType.WORLD_CLOCK == type) {
            worldClockModel.loadWorldClockData(refresh);
        } else if (WatchListType.REMINDER == type) {
            reminderModel.loadReminderData(refresh);
        } else if (WatchListType.ALARM == type) {
            alarmModel.loadAlarmData(refresh);
        }
    }

    /**
     * The lists for the other types are never filled, so this check effectively tests the current
     * list. Delete mode cannot be toggled either way while it is empty.
     */
    public void switchDeletable() {
        if (worldClockModel.worldClockItems.isEmpty() && reminderModel.reminderItems.isEmpty() && alarmModel.alarmItems.isEmpty()) {
            return;
        }
        deletable.set(!deletable.get());
    }

    public class WorldClockModel {

        /**
         * Each row gets its item as BR.item and this view model as BR.vm, so row layouts can call
         * methods such as deleteWorldClockItem.
         */
        public final ItemBinding<WorldClockItem> worldClockItemItemBinding = ItemBinding.<WorldClockItem>of(BR.item, R.layout.view_watch_list_container_item_world_clock)
                .bindExtra(BR.vm, WatchListContainerViewModel.this);

        public final MyObservableArrayList<WorldClockItem> worldClockItems = new MyObservableArrayList<>();

        /**
         * One-shot request observed by the activity, which resets it to null and asks for
         * confirmation before doDeleteWorldClockItem runs.
         */
        public final MutableLiveData<WorldClockItem> deleteWorldClockItemLiveData = new MutableLiveData<>();

        public void deleteWorldClockItem(WorldClockItem item) {
            deleteWorldClockItemLiveData.setValue(item);
        }

        private void loadWorldClockData(boolean refresh) {

            // A cache-only load (refresh=false) is flagged may-fast, so the activity skips the
            // wait dialog. A refreshing load shows it.
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(!refresh));

            // emits the cached list first, then the list refreshed from the device
            CodeWrapper.speedLimit(!refresh, Observable.<List<WorldClockItem>>create(emitter -> {
                try {
                    // The blocking calls run on the io thread given by subscribeOn. Any exception
                    // thrown by them, including from the refresh, is turned into onError after the
                    // cached list may already have been emitted.
                    emitter.onNext(convertWorldClockData(DeviceManager.getCachedWorldClockCities().blockingGet()));

                    if (refresh) {
                        DeviceManager.refreshWorldClockCache().blockingAwait();

                        emitter.onNext(convertWorldClockData(DeviceManager.getCachedWorldClockCities().blockingGet()));
                    }

                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(
                            (result) -> {
                                // Each emission replaces the whole list. With refresh, the cached
                                // list is shown first and then swapped for the refreshed one.
                                worldClockItems.clearAndAddAll(result);
                            },
                            (error) -> {
                                processState.setValue(ProcessUiState.<Boolean>fail(error));
                            },
                            () -> {
                                // A load ends silently with success(false), so no success tip
                                // appears just for opening the screen.
                                processState.setValue(ProcessUiState.<Boolean>success(false));
                            });
        }

        /**
         * Wraps each city one-to-one in list order; an empty list gives an empty result.
         */
        private List<WorldClockItem> convertWorldClockData(List<MyWorldClockCity> all) {
            List<WorldClockItem> items = new ArrayList<>(all.size());
            for (MyWorldClockCity clockCity : all) {
                items.add(new WorldClockItem(clockCity));
            }
            return items;
        }

        public void doDeleteWorldClockItem(WorldClockItem item) {
            // The same flag decides both whether the wait dialog is skipped and what is passed to
            // CodeWrapper.speedLimit.
            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));
            CodeWrapper.speedLimit(mayFast, DeviceManager.delWorldClockCityBy(item.worldClockCity.id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                // success() carries a null result, so the activity shows the
                                // success tip. The cache reload that follows is flagged may-fast
                                // and ends silently.
                                processState.setValue(ProcessUiState.success());
                                loadData(false);
                            },
                            (error) -> {
                                processState.setValue(ProcessUiState.fail(error));
                            });
        }

        /**
         * name and identify come from the City returned by the picker in the activity's
         * onActivityResult.
         */
        public void addWorldClock(String name, String identify) {
            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));
            CodeWrapper.speedLimit(mayFast, DeviceManager.addWorldClockCity(name, identify))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                processState.setValue(ProcessUiState.success());
                                loadData(false);
                            },
                            (error) -> {
                                processState.setValue(ProcessUiState.fail(error));
                            });
        }

    }

    public class ReminderModel {

        public final ItemBinding<ReminderItem> reminderItemItemBinding = ItemBinding.<ReminderItem>of(BR.item, R.layout.view_watch_list_container_item_reminder)
                .bindExtra(BR.vm, WatchListContainerViewModel.this);

        public final MyObservableArrayList<ReminderItem> reminderItems = new MyObservableArrayList<>();

        public final MutableLiveData<ReminderItem> editReminderItemLiveData = new MutableLiveData<>();
        public final MutableLiveData<ReminderItem> deleteReminderItemLiveData = new MutableLiveData<>();

        /**
         * Delete mode is left before the editor opens, so the list is back in normal view on
         * return.
         */
        public void editReminderItem(ReminderItem item) {
            deletable.set(false);
            editReminderItemLiveData.setValue(item);
        }

        public void deleteReminderItem(ReminderItem item) {
            deleteReminderItemLiveData.setValue(item);
        }

        private void loadReminderData(boolean refresh) {

            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(!refresh));

            CodeWrapper.speedLimit(!refresh, Observable.<List<ReminderItem>>create(emitter -> {
                try {
                    emitter.onNext(convertReminderData(DeviceManager.getCachedReminders().blockingGet()));

                    if (refresh) {
                        DeviceManager.refreshReminderCache().blockingAwait();

                        emitter.onNext(convertReminderData(DeviceManager.getCachedReminders().blockingGet()));
                    }

                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(
                            (result) -> {
                                reminderItems.clearAndAddAll(result);
                            },
                            (error) -> {
                                processState.setValue(ProcessUiState.<Boolean>fail(error));
                            },
                            () -> {
                                processState.setValue(ProcessUiState.<Boolean>success(false));
                            });
        }

        private List<ReminderItem> convertReminderData(List<MyReminder> all) {
            List<ReminderItem> items = new ArrayList<>(all.size());
            for (MyReminder reminder : all) {
                ReminderItem ri = new ReminderItem(reminder);
                // The callback runs on every change of on, whether from the row's switch or from
                // the rollback in switchReminderItem.
                ri.on.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                        switchReminderItem(ri);
                    }
                });
                items.add(ri);
            }
            return items;
        }

        private void switchReminderItem(ReminderItem item) {
            // When the switch already matches the bean there is nothing to send. This also stops
            // the rollback below from sending a second edit.
            if (item.on.get() == item.reminder.on) {
                return;
            }

            deletable.set(false);

            // The bean is updated before the device call, so editReminder receives the new state.
            // Example: switching off to on sets reminder.on to true, then sends the edit.
            item.reminder.on = item.on.get();

            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));
            CodeWrapper.speedLimit(mayFast, DeviceManager.editReminder(item.reminder))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                // Success is silent because the switch already shows the new
                                // state.
                                processState.setValue(ProcessUiState.<Boolean>success(false));
                            },
                            (error) -> {
                                processState.setValue(ProcessUiState.<Boolean>fail(error));
                                // roll the switch back to its previous state
                                item.reminder.on = !item.on.get();
                                // The bean is reset before the switch, so the callback this set
                                // triggers finds them equal and returns. Example: a failed on
                                // gives reminder.on=false, then on.set(false), then the callback
                                // stops at the guard.
                                item.on.set(item.reminder.on);
                            });
        }

        public void doDeleteReminderItem(ReminderItem item) {
            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));
            // The item's reminder id selects the device entry. A successful delete shows the
            // success tip and reloads the list from the cache.
            CodeWrapper.speedLimit(mayFast, DeviceManager.delReminderBy(item.reminder.id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                processState.setValue(ProcessUiState.success());
                                loadData(false);
                            },
                            (error) -> {
                                processState.setValue(ProcessUiState.fail(error));
                            });
        }

    }

    public class AlarmModel {

        public final ItemBinding<AlarmItem> alarmItemItemBinding = ItemBinding.<AlarmItem>of(BR.item, R.layout.view_watch_list_container_item_alarm)
                .bindExtra(BR.vm, WatchListContainerViewModel.this);

        public final MyObservableArrayList<AlarmItem> alarmItems = new MyObservableArrayList<>();

        public final MutableLiveData<AlarmItem> editAlarmItemLiveData = new MutableLiveData<>();
        public final MutableLiveData<AlarmItem> deleteAlarmItemLiveData = new MutableLiveData<>();

        /**
         * Delete mode is left before the editor opens, as in editReminderItem.
         */
        public void editAlarmItem(AlarmItem item) {
            deletable.set(false);
            editAlarmItemLiveData.setValue(item);
        }

        public void deleteAlarmItem(AlarmItem item) {
            deleteAlarmItemLiveData.setValue(item);
        }

        private void loadAlarmData(boolean refresh) {

            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(!refresh));

            CodeWrapper.speedLimit(!refresh, Observable.<List<AlarmItem>>create(emitter -> {
                try {
                    emitter.onNext(convertAlarmData(DeviceManager.getCachedAlarms().blockingGet()));

                    if (refresh) {
                        DeviceManager.refreshAlarmCache().blockingAwait();

                        emitter.onNext(convertAlarmData(DeviceManager.getCachedAlarms().blockingGet()));
                    }

                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(
                            (result) -> {
                                alarmItems.clearAndAddAll(result);
                            },
                            (error) -> {
                                processState.setValue(ProcessUiState.<Boolean>fail(error));
                            },
                            () -> {
                                processState.setValue(ProcessUiState.<Boolean>success(false));
                            });
        }

        private List<AlarmItem> convertAlarmData(List<MyAlarm> all) {
            List<AlarmItem> items = new ArrayList<>(all.size());
            for (MyAlarm alarm : all) {
                AlarmItem ai = new AlarmItem(alarm);
                // As with reminders, the callback also fires on rollback and relies on the guard
                // in switchAlarmItem.
                ai.on.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                        switchAlarmItem(ai);
                    }
                });
                items.add(ai);
            }
            return items;
        }

        private void switchAlarmItem(AlarmItem item) {
            if (item.on.get() == item.alarm.on) {
                return;
            }

            deletable.set(false);

            // The bean takes the new state first, so editAlarm sends it. A failure sets alarm.on
            // before on, so the resulting callback returns early.
            item.alarm.on = item.on.get();

            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));
            CodeWrapper.speedLimit(mayFast, DeviceManager.editAlarm(item.alarm))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                processState.setValue(ProcessUiState.<Boolean>success(false));
                            },
                            (error) -> {
                                processState.setValue(ProcessUiState.<Boolean>fail(error));
                                // roll the switch back to its previous state
                                item.alarm.on = !item.on.get();
                                item.on.set(item.alarm.on);
                            });
        }

        public void doDeleteAlarmItem(AlarmItem item) {
            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));
            // The alarm's id selects the device entry. A successful delete shows the tip and
            // reloads from the cache.
            CodeWrapper.speedLimit(mayFast, DeviceManager.delAlarmBy(item.alarm.id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                processState.setValue(ProcessUiState.success());
                                loadData(false);
                            },
                            (error) -> {
                                processState.setValue(ProcessUiState.fail(error));
                            });
        }

        /**
         * Builds the time from DateUtils.formatDateHHmm, followed by one space-separated day
         * abbreviation per week entry in Monday-to-Sunday order, whatever the order in the set.
         * Example: week {6, 0} appends getWeekAbbr(2) then getWeekAbbr(1). An empty week gives the
         * time alone, and values outside 0..6 are ignored.
         */
        public String getAlarmInfo(MyAlarm alarm) {
            StringBuilder builder = new StringBuilder();
            builder.append(DateUtils.formatDateHHmm(alarm.hour, alarm.minute));
            // week entries 0..6 start on Monday, getWeekAbbr takes 1 for Sunday
            if (alarm.week.contains(0)) {
                builder.append(" ").append(ResourceUtils.getWeekAbbr(2));
            }
            if (alarm.week.contains(1)) {
                builder.append(" ").append(ResourceUtils.getWeekAbbr(3));
            }
            if (alarm.week.contains(2)) {
                builder.append(" ").append(ResourceUtils.getWeekAbbr(4));
            }
            if (alarm.week.contains(3)) {
                builder.append(" ").append(ResourceUtils.getWeekAbbr(5));
            }
            if (alarm.week.contains(4)) {
                builder.append(" ").append(ResourceUtils.getWeekAbbr(6));
            }
            if (alarm.week.contains(5)) {
                builder.append(" ").append(ResourceUtils.getWeekAbbr(7));
            }
            if (alarm.week.contains(6)) {
                builder.append(" ").append(ResourceUtils.getWeekAbbr(1));
            }
            return builder.toString();
        }

    }

    /**
     * Row wrapper for a world clock city; its id is what doDeleteWorldClockItem sends to the
     * device.
     */
    public static class WorldClockItem {

        public final MyWorldClockCity worldClockCity;

        public WorldClockItem(MyWorldClockCity worldClockCity) {
            this.worldClockCity = worldClockCity;
        }

    }

    /**
     * Row state for a reminder. on mirrors reminder.on, and the two differ only while an edit is
     * being sent.
     */
    public static class ReminderItem {

        public final ObservableBoolean on = new ObservableBoolean();
        public final MyReminder reminder;

        public ReminderItem(MyReminder reminder) {
            this.reminder = reminder;
            // This runs before convertReminderData attaches its callback, so setting the initial
            // value sends no edit.
            this.on.set(reminder.on);
        }

    }

    /**
     * Row state for an alarm. on mirrors alarm.on and is set in the constructor, before any
     * callback is attached.
     */
    public static class AlarmItem {

        public final ObservableBoolean on = new ObservableBoolean();
        public final MyAlarm alarm;

        public AlarmItem(MyAlarm alarm) {
            this.alarm = alarm;
            this.on.set(alarm.on);
        }

    }

}
