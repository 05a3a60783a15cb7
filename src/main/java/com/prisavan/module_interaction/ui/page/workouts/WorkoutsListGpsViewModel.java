/*
 * Backs a screen listing the workouts recorded in one calendar month, with a filter by
 * workout-type group and monthly totals for distance, duration and calories. loadData works out
 * the month's time range and subscribes to DeviceWorkoutManager.load. Each batch it emits goes to
 * a LoadDataSubscriber, which builds display rows, day headers and totals on the main thread and
 * publishes them into the bound list and observable fields. Only one load subscription is kept in
 * loadDisposable, and both the type command and syncData reload through loadData. The formatting
 * helpers turn the raw bound numbers and dates into the strings the layouts show.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.animation.ObjectAnimator;
import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DurationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WorkoutsListGpsViewModel extends MyBaseViewModel {
    /**
     * Turned off whenever workoutTypeClickCommand picks a type, which closes the type selector.
     */
    public ObservableBoolean showSelectType = new ObservableBoolean(false);
    /**
     * Current type-group filter; LoadDataSubscriber reads it for every batch, and Unknown is
     * labelled as all sports by selectTypeMsg.
     */
    public ObservableField<DeviceWorkoutUtil.DeviceWorkoutType> type = new ObservableField<>(DeviceWorkoutUtil.DeviceWorkoutType.Unknown);
    /**
     * Month being shown; loadData overwrites it before querying, so paging only needs to call
     * loadData.
     */
    public ObservableField<Date> selectedDate = new ObservableField<>(new Date());

    /**
     * Only ever receives a failure, when building rows from a loaded batch throws.
     */
    public MutableLiveData<ProcessUiState> state = new MutableLiveData<>();

    /**
     * Totals hold raw summed values that formatTotalDistance, formatTotalDuration and
     * formatTotalCalories scale down for display.
     */
    public final ObservableLong totalDistance = new ObservableLong(0L);
    public final ObservableLong totalDuration = new ObservableLong(0L);
    public final ObservableLong totalCalories = new ObservableLong(0L);
    /**
     * Replaced as a whole by each batch rather than appended to.
     */
    public final MyObservableArrayList<WorkoutItem> items = new MyObservableArrayList<>();
    /**
     * Passes this view model to each row as the vm extra, so a row layout can call readWorkoutItem
     * and the format helpers.
     */
    public final ItemBinding<WorkoutItem> itemBinding = ItemBinding.<WorkoutItem>of(com.prisavan.module_interaction.BR.item, R.layout.view_gps_workouts_detial_workout_item)
            .bindExtra(BR.vm, this);

    /**
     * Carries the id of the workout the user tapped; the observer opens its detail.
     */
    public final MutableLiveData<String> readDetailLiveData = new MutableLiveData<>();

    /**
     * Stores the chosen type, closes the selector and reloads the month already shown; a load
     * failure is only logged.
     */
    public final BindingCommand<DeviceWorkoutUtil.DeviceWorkoutType> workoutTypeClickCommand = new BindingCommand<>(value -> {
        this.type.set(value);
        this.showSelectType.set(false);
        this.loadData(this.selectedDate.get())
                .subscribe(() -> Logger.Companion.info(null),
                        t -> Logger.Companion.error(null, t));
    });

    public WorkoutsListGpsViewModel(Application application) {
        super(application);
    }

    /**
     * A user whose info_sex is 0 gets the male drawables, 1 the female ones, and Unknown shares
     * the outdoor picture; with no user or any other value the result is null.
     */
    public Integer selectTypeImg(DeviceWorkoutUtil.DeviceWorkoutType type) {
        User u = SecurityContextHolder.getUser();
        if (u == null) {
            return null;
        }
        if (u.info_sex == 0) {
            switch (type) {
                case Unknown:
                case OutdoorSports:
                    return R.drawable.device_workout_type_detail_male_outdoor_sports;
                case IndoorSports:
                    return R.drawable.device_workout_type_detail_male_indoor_sports;
                case BallGames:
                    return R.drawable.device_workout_type_detail_male_ball_games;
                case Dance:
                    return R.drawable.device_workout_type_detail_male_dance;
                case CombatSports:
                    return R.drawable.device_workout_type_detail_male_combat_sports;
                case LeisureSports:
                    return R.drawable.device_workout_type_detail_male_leisure_sports;
            }
        } else if (u.info_sex == 1) {
            switch (type) {
                case Unknown:
                case OutdoorSports:
                    return R.drawable.device_workout_type_detail_female_outdoor_sports;
                case IndoorSports:
                    return R.drawable.device_workout_type_detail_female_indoor_sports;
                case BallGames:
                    return R.drawable.device_workout_type_detail_female_ball_games;
                case Dance:
                    return R.drawable.device_workout_type_detail_female_dance;
                case CombatSports:
                    return R.drawable.device_workout_type_detail_female_combat_sports;
                case LeisureSports:
                    return R.drawable.device_workout_type_detail_female_leisure_sports;
            }
        }
        return null;
    }

    /**
     * Any enum value not listed falls to the default and yields an empty label.
     */
    public String selectTypeMsg(DeviceWorkoutUtil.DeviceWorkoutType type) {
        switch (type) {
            case Unknown:
                return ResourceUtils.getString(R.string.app_main_workouts_gps_all_sports);
            case OutdoorSports:
                return ResourceUtils.getString(R.string.app_main_workouts_gps_type_outdoor_sports);
            case IndoorSports:
                return ResourceUtils.getString(R.string.app_main_workouts_gps_type_indoor_sports);
            case BallGames:
                return ResourceUtils.getString(R.string.app_main_workouts_gps_type_ball_games);
            case Dance:
                return ResourceUtils.getString(R.string.app_main_workouts_gps_type_dance);
            case CombatSports:
                return ResourceUtils.getString(R.string.app_main_workouts_gps_combat_sports);
            case LeisureSports:
                return ResourceUtils.getString(R.string.app_main_workouts_gps_leisure_sports);
            default:
                return "";
        }
    }

    /**
     * The lower paging limit is January of the year five years before today. The back arrow hides
     * once the shown month reaches that month or lies earlier.
     */
    public boolean prevDateClickerVisibility(Date current) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -5);
        // Only the month is changed; day and time stay as now, because the checks below compare
        // whole months.
        c.set(Calendar.MONTH, Calendar.JANUARY);
        Date first = c.getTime();

        return !DateUtils.beforeMonth(current, first) && !DateHelper.INSTANCE.isSameMonth(current, first);
    }

    /**
     * Shows the forward arrow only while DateUtils.beforeMonth reports the shown date as earlier
     * than now.
     */
    public boolean nextDateClickerVisibility(Date current) {
        Date now = new Date();
        return DateUtils.beforeMonth(current, now);
    }

    /**
     * A null date gives a null label rather than throwing inside the binding.
     */
    public String formatSelectedDate(Date date) {
        if (date == null) return null;
        else return DateUtils.formatDate_yyyy_MM(date);
    }

    /**
     * Builds month, month suffix, day, day suffix; LoadDataSubscriber compares these same strings
     * to decide where a new day header goes.
     */
    public String formatSelectMdDate(Date date) {
        if (date == null) return null;
        else
            return new StringBuffer()
                    .append(DateUtils.formatDateMonth(date))
                    .append(ResourceUtils.getString(R.string.app_main_workouts_month))
                    .append(DateUtils.formatDateDay(date))
                    .append(ResourceUtils.getString(R.string.app_main_workouts_day))
                    .toString();
    }

    /**
     * Pulls workouts from the device first. Only after the sync completes, and only if
     * DeviceInterceptor runs the callback, does it reload the current month. A failed sync is
     * logged and leaves the list as it was.
     */
    public void syncData() {
        DeviceSyncManager.syncWorkoutData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    DeviceInterceptor.interceptIfNotBind(() -> {
                        this.loadData(new Date())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> Logger.Companion.info(null),
                                        t -> Logger.Companion.error(null, t));
                    });
                }, t -> {
                    Logger.Companion.error(null, t);
                });
    }

    /**
     * Shared by every loadData call so that a new load can cancel the previous month's
     * subscription.
     */
    private Disposable loadDisposable = null;

    /**
     * Nothing runs until the returned Completable is subscribed. It then starts the query and
     * completes or fails when the underlying load finishes.
     */
    public Completable loadData(Date date) {
        return Completable.create(emitter -> {
            try {
                // Cancelling the earlier load keeps its late batches from overwriting the month
                // being requested now.
                if (loadDisposable != null && !loadDisposable.isDisposed())
                    loadDisposable.dispose();
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
            try {
                // Set before querying, so the month header changes even while the data is still
                // loading.
                selectedDate.set(date);

                // The range starts at midnight on the first day of the month and ends at midnight
                // on the day after the last day, which is the first day of the next month.
                long startTime = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getFirstDayOfMonth(date)).getTime();
                long endTime = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(DateHelper.INSTANCE.getLastDayOfMonth(date))).getTime();

                // A fresh subscriber per load resets hasData, so each month decides independently
                // whether anything arrived.
                LoadDataSubscriber loadDataSubscriber = new LoadDataSubscriber();

                // observeOn with delayError true lets batches already queued be processed before
                // an error is delivered.
                loadDisposable = DeviceWorkoutManager.load(startTime, endTime)
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(
                                loadDataSubscriber::onNext,
                                t -> {
                                    // Runs before the emitter terminates, so a month that produced
                                    // no batch is cleared to zeros rather than keeping the
                                    // previous month's rows.
                                    loadDataSubscriber.onFinally();
                                    emitter.onError(t);
                                },
                                () -> {
                                    loadDataSubscriber.onFinally();
                                    emitter.onComplete();
                                }
                        );
            } catch (Exception e) {
                // Exceptions while preparing the query surface as a Completable error instead of
                // escaping the create block.
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns batches from one load into rows and totals, remembering whether any batch arrived.
     */
    private class LoadDataSubscriber {
        boolean hasData = false;

        /**
         * Every batch rebuilds all rows and totals from scratch, so the last batch delivered is
         * what the screen shows.
         */
        void onNext(List<DeviceWorkoutWithPoint> result) {
            try {
                this.hasData = true;

                List<WorkoutItem> localItems = new ArrayList<>(result.size());
                long distance = 0L, duration = 0L, calories = 0L;
                for (DeviceWorkoutWithPoint workout : result) {
                    WorkoutItem localItem = new WorkoutItem();
                    // The row keeps only the summary fields; the point and location lists are
                    // emptied on each workout object.
                    workout.workoutLocations.clear();
                    workout.workoutPoints.clear();
                    localItem.workout = workout;

                    // A row with no workout data is kept but has no text, no day header and adds
                    // nothing to the totals.
                    if (workout.workout == null) {
                        localItems.add(localItem);
                        continue;
                    }

                    // The filter applies only when a type is present. A null list from getListType
                    // lets every type through. A type outside the group is skipped entirely and
                    // leaves out both its row and its share of the totals.
                    if (workout.workout.type != null) {
                        WorkoutType localType = WorkoutType.valueOf(workout.workout.type.intValue());
                        List<WorkoutType> localTypes = DeviceWorkoutUtil.getListType(type.get());
                        if (localTypes == null || localTypes.contains(localType)) {
                            localItem.image = DeviceWorkoutUtil.getWorkoutTypeImageResourceID(localType);
                            localItem.name = DeviceWorkoutUtil.getWorkoutTypeName(localType);
                        } else
                            continue;
                    }

                    // Produces month, suffix, day, suffix, a space and HH:mm.
                    if (workout.workout.startTime != null) {
                        Date localDate = new Date(workout.workout.startTime);
                        localItem.time = new StringBuffer()
                                .append(DateUtils.formatDateMonth(localDate))
                                .append(ResourceUtils.getString(R.string.app_main_workouts_month))
                                .append(DateUtils.formatDateDay(localDate))
                                .append(ResourceUtils.getString(R.string.app_main_workouts_day))
                                .append(" ")
                                .append(DateUtils.formatDateHHmm(localDate))
                                .toString();
                    }

                    localItem.duration = DurationUtils.format(workout.workout.duration);

                    // Distance is shown only when positive, otherwise heart rate if present. In
                    // two-digit mode the value is divided by 1000 to two decimals. Otherwise
                    // values under 100 use the two-decimal formatter and larger ones the
                    // one-decimal formatter; for example 85 becomes 0.085 for the first and 5230
                    // becomes 5.23 for the second.
                    if (workout.workout.distance != null && workout.workout.distance > 0) {
                        if (DeviceDifferenceManager.isTwoDigitDecimal())
                            localItem.bpmOrDistance = NumberUtils.formatDivWithDecimalStr(workout.workout.distance, 1000d, 2) + ResourceUtils.getString(R.string.app_main_workouts_km);
                        else if (workout.workout.distance < 100)
                            localItem.bpmOrDistance = NumberUtils.formatWithTwoDecimal(workout.workout.distance / 1000d) + ResourceUtils.getString(R.string.app_main_workouts_km);
                        else
                            localItem.bpmOrDistance = NumberUtils.formatWithOneDecimal(workout.workout.distance / 1000d) + ResourceUtils.getString(R.string.app_main_workouts_km);
                    } else {
                        if (workout.workout.bpm != null)
                            localItem.bpmOrDistance = workout.workout.bpm + ResourceUtils.getString(R.string.app_main_workouts_bpm);
                    }

                    // Divided by 1000 for the kcal label, the same scaling formatTotalCalories
                    // applies to the total.
                    if (workout.workout.calories != null)
                        localItem.calories = (workout.workout.calories / 1000) + ResourceUtils.getString(R.string.app_main_workouts_kcal);

                    // Truncate each distance to the precision that is displayed before summing
                    if (workout.workout.distance != null) {
                        // For example, 1234 adds 1230 in two-digit mode and 1200 otherwise.
                        if (DeviceDifferenceManager.isTwoDigitDecimal())
                            distance += (workout.workout.distance / 10) * 10;
                        else
                            distance += (workout.workout.distance / 100) * 100;
                    }

                    // Duration and calories are summed unrounded, unlike distance.
                    if (workout.workout.duration != null)
                        duration += workout.workout.duration;

                    if (workout.workout.calories != null)
                        calories += workout.workout.calories;

                    // A row gets a day header only when no earlier row in this batch already
                    // carries the same date string. Later rows from the same day keep a null day,
                    // so each date is headed once. A null start time leaves the header null.
                    String currentDateStr = workout.workout.startTime != null ? formatSelectMdDate(new Date(workout.workout.startTime)) : null;
                    if (localItems.size() > 0) {
                        boolean isNewDay = true;
                        for (WorkoutItem item : localItems) {
                            if (item.day != null && item.day.equals(currentDateStr)) {
                                isNewDay = false;
                                break;
                            }
                        }
                        if (isNewDay)
                            localItem.day = currentDateStr;
                    } else {
                        localItem.day = currentDateStr;
                    }
                    localItems.add(localItem);
                }

                // Totals and rows are published only after the loop, so bindings never see a
                // partly built month.
                totalDistance.set(distance);
                totalDuration.set(duration);
                totalCalories.set(calories);
                items.clearAndAddAll(localItems);
                Logger.Companion.info("workoutListGps items" + items.size());
            } catch (Exception e) {
                Logger.Companion.error(null, e);
                state.setValue(ProcessUiState.fail(e));
            }
        }

        /**
         * Called once per load, on completion or error; it clears only when no batch ever arrived.
         */
        void onFinally() {
            if (!hasData) {
                resetLoad();
            }
        }
    }

    /**
     * Zeroes every total and empties the rows; onFinally calls it for a month with no data.
     */
    public void resetLoad() {
        totalDistance.set(0L);
        totalDuration.set(0L);
        totalCalories.set(0L);
        items.clear();
    }

    /**
     * Uses the same rule as a row's distance text. Since the summed distances were already cut
     * down, a two-digit total of 1230 prints through the two-decimal divide as 1.23.
     */
    public String formatTotalDistance(long v) {
        if (DeviceDifferenceManager.isTwoDigitDecimal())
            return NumberUtils.formatDivWithDecimalStr(v, 1000d, 2);
        else
            if (v < 100)
                return NumberUtils.formatWithTwoDecimal((double) v / 1000d);
            else
                return NumberUtils.formatWithOneDecimal((double) v / 1000d);
    }

    /**
     * The raw total is divided by 60 with one decimal, so 5400 is passed as 90.0.
     */
    public String formatTotalDuration(long v) {
        return NumberUtils.formatWithOneDecimal((double) v / 60d);
    }

    /**
     * Long division drops the remainder, so 2999 shows as 2.
     */
    public String formatTotalCalories(long v) {
        return String.valueOf(v / 1000);
    }

    /**
     * Publishes only when the row has a workout with an id; rows built without workout data do
     * nothing when tapped.
     */
    public void readWorkoutItem(WorkoutItem item) {
        if (item.workout != null && item.workout.workout != null && item.workout.workout.id != null) {
            readDetailLiveData.setValue(item.workout.workout.id);
        }
    }

    /**
     * The argument is used directly as the array position, so 0 selects the first entry of
     * month_string_array.
     */
    public String month(int month) {
        return Scaffold.getContext().getResources().getStringArray(com.prisavan.module_service.R.array.month_string_array)[month];
    }

    public ObjectAnimator appBarAction2Animator;

    /**
     * One display row; every string is prebuilt by LoadDataSubscriber, and a field stays null when
     * the workout lacks that value or the row does not head a new day.
     */
    public class WorkoutItem {
        public DeviceWorkoutWithPoint workout;
        public Integer image;
        public String name;
        public String day;
        public String time;
        public String duration;
        public String bpmOrDistance;
        public String calories;
    }
}
