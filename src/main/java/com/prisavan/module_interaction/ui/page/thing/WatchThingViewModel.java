/*
 * Holds the editable state of one reminder as observable fields bound to the layout, and moves
 * that state to and from the device through DeviceManager. The ThingType given at construction
 * fixes the title and routes loadData and saveData to one of three load and save pairs, which
 * differ mainly in reminder class and DeviceManager calls. Loading emits the cached reminder,
 * refreshes the cache, and then emits the fresh reminder, with each emission overwriting the
 * fields. Saving validates the fields, builds a reminder and writes it. Progress goes out through
 * loadState and saveState as running, then success or fail.
 */
package com.prisavan.module_interaction.ui.page.thing;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.StringResProviderException;
import com.prisavan.module_service.device_bean.MyDrinkWaterReminder;
import com.prisavan.module_service.device_bean.MySedentaryReminder;
import com.prisavan.module_service.device_bean.MyWashHandReminder;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ProcessSpeedUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchThingViewModel extends MyBaseViewModel {

    /**
     * Set once in the constructor from the type; it stays empty for a null type.
     */
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Mirrors the reminder's on flag; while it is false, checkData skips every rule.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    /**
     * Interval in minutes, while the device reminder stores seconds; 15 is the lowest picker
     * choice.
     */
    public final ObservableInt interval = new ObservableInt(15);
    public final ObservableInt startHour = new ObservableInt(0);
    public final ObservableInt startMinute = new ObservableInt(0);
    public final ObservableInt endHour = new ObservableInt(0);
    public final ObservableInt endMinute = new ObservableInt(0);
    /**
     * Entries of the reminder's week list. They are replaced on each load emission and copied into
     * the reminder on save, and the list must be non-empty to save an enabled reminder.
     */
    public final ObservableArrayList<Integer> workingOn = new ObservableArrayList<>();

    /**
     * Null means nothing pending; the activity sets both back to null after handling success or
     * fail.
     */
    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    private final ThingType type;

    /**
     * Only the three known types set a title.
     */
    public WatchThingViewModel(Application app, ThingType type) {
        super(app);
        this.type = type;
        if (ThingType.DRINK == type) {
            title.set(app.getString(R.string.device_ui_module_thing_title_drink));
        } else if (ThingType.WASH == type) {
            title.set(app.getString(R.string.device_ui_module_thing_title_wash));
        } else if (ThingType.INACTIVITY_ALERT == type) {
            title.set(app.getString(R.string.device_ui_module_thing_title_inactivity_alert));
        }
    }

    /**
     * Dispatches on type; a null type matches no branch, so nothing loads and loadState stays
     * untouched.
     */
    public void loadData() {
        if (ThingType.DRINK == type) {
            loadDrinkData();
        } else if (ThingType.WASH == type) {
            loadWashData();
        } else if (ThingType.INACTIVITY_ALERT == type) {
            loadSedentaryData();
        }
    }

    public void saveData() {
        if (ThingType.DRINK == type) {
            saveDrinkData();
        } else if (ThingType.WASH == type) {
            saveWashData();
        } else if (ThingType.INACTIVITY_ALERT == type) {
            saveSedentaryData();
        }
    }

    private void loadDrinkData() {
        // The same flag goes into the running state, where the activity uses it to skip the wait
        // dialog, and into CodeWrapper.speedLimit.
        boolean mayFast = ProcessSpeedUtil.mayFast();

        loadState.setValue(ProcessUiState.running().withMayFast(mayFast));
        // Blocks on an io thread. The cached reminder is emitted first so the screen fills at
        // once, and then the cache is refreshed and the new value emitted. Any exception,
        // including one from the refresh, ends the stream with onError after the cached value was
        // already emitted.
        CodeWrapper.speedLimit(mayFast, Observable.create((ObservableEmitter<MyDrinkWaterReminder> emitter) -> {
                    try {
                        emitter.onNext((MyDrinkWaterReminder) DeviceManager.getCachedDrink().blockingGet());
                        DeviceManager.refreshDrinkCache().blockingAwait();
                        emitter.onNext((MyDrinkWaterReminder) DeviceManager.getCachedDrink().blockingGet());
                        emitter.onComplete();
                    } catch (Exception ex) {
                        emitter.onError(ex);
                    }
                }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(reminder -> {
                            // Cleared before refilling so the second emission replaces the week
                            // list instead of appending to it. The observeOn above passes true for
                            // delayError, so an already queued value is still applied before a
                            // refresh error arrives.
                            workingOn.clear();
                            enabled.set(reminder.on);
                            // The device interval is in seconds and is integer-divided to minutes
                            // before thresholdValue with 15 and 120, e.g. 1800 s gives 30 and 1799
                            // s gives 29.
                            interval.set(NumberUtils.thresholdValue(reminder.interval / 60, 15, 120));
                            // The time fields use 0–23 and 0–59 as bounds, matching the hour and
                            // minute wheels.
                            startHour.set(NumberUtils.thresholdValue(reminder.startHour, 0, 23));
                            startMinute.set(NumberUtils.thresholdValue(reminder.startMinute, 0, 59));
                            endHour.set(NumberUtils.thresholdValue(reminder.endHour, 0, 23));
                            endMinute.set(NumberUtils.thresholdValue(reminder.endMinute, 0, 59));
                            workingOn.addAll(reminder.week);
                        },
                        e -> loadState.setValue(ProcessUiState.fail(e)),
                        () -> loadState.setValue(ProcessUiState.success())
                );
    }

    /**
     * Same flow as loadDrinkData, using the wash-hand cache.
     */
    private void loadWashData() {
        boolean mayFast = ProcessSpeedUtil.mayFast();

        loadState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast, Observable.create((ObservableEmitter<MyWashHandReminder> emitter) -> {
                    try {
                        emitter.onNext((MyWashHandReminder) DeviceManager.getCachedWashHand().blockingGet());
                        DeviceManager.refreshWashHandCache().blockingAwait();
                        emitter.onNext((MyWashHandReminder) DeviceManager.getCachedWashHand().blockingGet());
                        emitter.onComplete();
                    } catch (Exception ex) {
                        emitter.onError(ex);
                    }
                }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(reminder -> {
                            workingOn.clear();
                            enabled.set(reminder.on);
                            interval.set(NumberUtils.thresholdValue(reminder.interval / 60, 15, 120));
                            startHour.set(NumberUtils.thresholdValue(reminder.startHour, 0, 23));
                            startMinute.set(NumberUtils.thresholdValue(reminder.startMinute, 0, 59));
                            endHour.set(NumberUtils.thresholdValue(reminder.endHour, 0, 23));
                            endMinute.set(NumberUtils.thresholdValue(reminder.endMinute, 0, 59));
                            workingOn.addAll(reminder.week);
                        },
                        e -> loadState.setValue(ProcessUiState.fail(e)),
                        () -> loadState.setValue(ProcessUiState.success())
                );
    }

    /**
     * Same flow as loadDrinkData, using the sedentary cache.
     */
    private void loadSedentaryData() {
        boolean mayFast = ProcessSpeedUtil.mayFast();

        loadState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast, Observable.create((ObservableEmitter<MySedentaryReminder> emitter) -> {
                    try {
                        emitter.onNext((MySedentaryReminder) DeviceManager.getCachedSedentary().blockingGet());
                        DeviceManager.refreshSedentaryCache().blockingAwait();
                        emitter.onNext((MySedentaryReminder) DeviceManager.getCachedSedentary().blockingGet());
                        emitter.onComplete();
                    } catch (Exception ex) {
                        emitter.onError(ex);
                    }
                }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(reminder -> {
                            workingOn.clear();
                            enabled.set(reminder.on);
                            interval.set(NumberUtils.thresholdValue(reminder.interval / 60, 15, 120));
                            startHour.set(NumberUtils.thresholdValue(reminder.startHour, 0, 23));
                            startMinute.set(NumberUtils.thresholdValue(reminder.startMinute, 0, 59));
                            endHour.set(NumberUtils.thresholdValue(reminder.endHour, 0, 23));
                            endMinute.set(NumberUtils.thresholdValue(reminder.endMinute, 0, 59));
                            workingOn.addAll(reminder.week);
                        },
                        e -> loadState.setValue(ProcessUiState.fail(e)),
                        () -> loadState.setValue(ProcessUiState.success())
                );
    }

    private void saveDrinkData() {
        // A validation failure is reported through saveState as fail, and no device call is made.
        try {
            checkData();
        } catch (Exception ex) {
            saveState.setValue(ProcessUiState.fail(ex));
            return;
        }

        MyDrinkWaterReminder reminder = new MyDrinkWaterReminder();
        reminder.on = enabled.get();
        reminder.startHour = startHour.get();
        reminder.startMinute = startMinute.get();
        reminder.endHour = endHour.get();
        reminder.endMinute = endMinute.get();
        // Minutes back to seconds, e.g. 45 becomes 2700.
        reminder.interval = interval.get() * 60;
        // Fixed at 15 here and in saveWashData; saveSedentaryData sets no duration.
        reminder.duration = 15;
        // The entries are copied into the reminder's own list, so later clears of workingOn do not
        // empty it.
        reminder.week.addAll(workingOn);
        boolean mayFast = ProcessSpeedUtil.mayFast();

        saveState.setValue(ProcessUiState.running().withMayFast(mayFast));
        // Unlike loading, this observeOn has no delayError flag; the write ends in a single
        // success or fail.
        CodeWrapper.speedLimit(mayFast, DeviceManager.saveDrink(reminder))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> saveState.setValue(ProcessUiState.success()),
                        e -> saveState.setValue(ProcessUiState.fail(e))
                );
    }

    /**
     * Same as saveDrinkData, using the wash-hand reminder, and it also sets duration 15.
     */
    private void saveWashData() {
        try {
            checkData();
        } catch (Exception ex) {
            saveState.setValue(ProcessUiState.fail(ex));
            return;
        }

        MyWashHandReminder reminder = new MyWashHandReminder();
        reminder.on = enabled.get();
        reminder.startHour = startHour.get();
        reminder.startMinute = startMinute.get();
        reminder.endHour = endHour.get();
        reminder.endMinute = endMinute.get();
        reminder.interval = interval.get() * 60;
        reminder.duration = 15;
        reminder.week.addAll(workingOn);
        boolean mayFast = ProcessSpeedUtil.mayFast();

        saveState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast, DeviceManager.saveWashHand(reminder))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> saveState.setValue(ProcessUiState.success()),
                        e -> saveState.setValue(ProcessUiState.fail(e))
                );
    }

    /**
     * Same as the other saves, except that the sedentary reminder gets no duration.
     */
    private void saveSedentaryData() {
        try {
            checkData();
        } catch (Exception ex) {
            saveState.setValue(ProcessUiState.fail(ex));
            return;
        }

        MySedentaryReminder reminder = new MySedentaryReminder();
        reminder.on = enabled.get();
        reminder.startHour = startHour.get();
        reminder.startMinute = startMinute.get();
        reminder.endHour = endHour.get();
        reminder.endMinute = endMinute.get();
        reminder.interval = interval.get() * 60;
        reminder.week.addAll(workingOn);
        boolean mayFast = ProcessSpeedUtil.mayFast();

        saveState.setValue(ProcessUiState.running().withMayFast(mayFast));
        CodeWrapper.speedLimit(mayFast, DeviceManager.saveSedentary(reminder))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> saveState.setValue(ProcessUiState.success()),
                        e -> saveState.setValue(ProcessUiState.fail(e))
                );
    }

    /**
     * Throws on the first failing rule, in this order: empty week list, equal start and end times,
     * then a window shorter than the interval. A disabled reminder passes without checks.
     */
    private void checkData() throws Exception {
        if (enabled.get()) {
            if (workingOn.isEmpty()) {
                throw new StringResProviderException("WorkingOn invalid", R.string.device_ui_module_thing_no_working_on);
            }

            if (startHour.get() == endHour.get() && startMinute.get() == endMinute.get()) {
                throw new StringResProviderException("Time invalid", R.string.device_ui_module_thing_same_time);
            }

            // Span in minutes, end minus start. For example, 08:00 to 08:30 with a 45-minute
            // interval gives 30 < 45 and fails, while 08:00 to 09:00 gives 60 and passes. A window
            // crossing midnight, such as 22:00 to 06:00, gives -960 and is rejected as well.
            if ((endHour.get() - startHour.get()) * 60 + (endMinute.get() - startMinute.get()) < interval.get()) {
                throw new StringResProviderException("Time invalid", R.string.device_ui_module_thing_invalid_time);
            }
        }
    }

}
