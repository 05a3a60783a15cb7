/*
 * Holds one month's workout summary for a selected date: the last workout and the summed distance,
 * duration and calories, published as observable fields. loadData queries DeviceWorkoutManager for
 * the month that contains a date and hands each result list to a LoadDataSubscriber, which
 * rewrites those fields; a newer load first disposes the previous query. refresh clears the
 * fields, loads the selected date behind a bind check and, when asked, syncs afterwards, while
 * syncData syncs the device and then reloads the current month. The static format and fetch
 * methods turn the stored raw values into display text and images.
 */
package com.prisavan.ufit.ui.page.main.workouts;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.ufit.R;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

public class MainWorkoutsGpsViewModel extends MyBaseViewModel {

    public final LiveData<User> userLiveData = SecurityContextHolder.getUserLiveData();

    public final MutableLiveData<WorkoutType> selectedWorkoutType = new MutableLiveData<>();

    public final ObservableField<Date> selectedDate = new ObservableField<>(new Date());

    public final ObservableField<DeviceWorkoutWithPoint> lastWorkout = new ObservableField<>();

    public final ObservableLong totalDistance = new ObservableLong(0);

    public final ObservableLong totalDuration = new ObservableLong(0);

    public final ObservableLong totalCalories = new ObservableLong(0);


    public MainWorkoutsGpsViewModel(Application application) {
        super(application);
    }

    /**
     * Puts every field back to its empty state, with no last workout and zero totals; it runs
     * before each refresh and when a load ends with no data.
     */
    public void resetLoad() {
        lastWorkout.set(null);
        totalDistance.set(0);
        totalDuration.set(0);
        totalCalories.set(0);
    }

    public void refresh(boolean syncData) {
        Logger.Companion.debug("【锻炼主页】数据刷新：runSync = " + syncData);
        // Fields are cleared first, so stale totals don't linger while the load runs or when the
        // bind check stops it.
        resetLoad();
        DeviceInterceptor.interceptIfNotBind(() -> {
            // Sync runs after the load whether the load completed or failed, but only when
            // syncData is true and the connection check passes.
            loadData(this.selectedDate.get()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                if (syncData) {
                    DeviceInterceptor.interceptIfNotConnect(() -> syncData());
                }
            }, e -> {
                Logger.Companion.error(null, e);
                if (syncData) {
                    DeviceInterceptor.interceptIfNotConnect(() -> syncData());
                }
            });
        });
    }

    public void syncData() {
        // On sync success it reloads with today's date rather than selectedDate, so loadData moves
        // the selected date to the current month. Sync errors are only logged and leave the data
        // unchanged.
        DeviceSyncManager.syncWorkoutData().observeOn(AndroidSchedulers.mainThread()).subscribe(
                () -> {
                    DeviceInterceptor.interceptIfNotBind(() -> {
                        loadData(new Date()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                            Logger.Companion.info(null);
                        }, e -> {
                            Logger.Companion.error(null, e);
                        });
                    });
                },
                e -> {
                    Logger.Companion.error(null, e);
                }
        );
    }

    /**
     * Holds the running month query, so that a new loadData can dispose it and older results
     * cannot overwrite newer ones.
     */
    private Disposable loadDisposable = null;

    public Completable loadData(Date date) {
        // The subscribeOn below makes this body run on the main thread, so the disposal and the
        // field writes happen there.
        return Completable.create(emitter -> {
            try {
                if (loadDisposable != null && !loadDisposable.isDisposed()) {
                    loadDisposable.dispose();
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
            try {
                // The loaded date becomes the selected date before the query starts.
                selectedDate.set(date);

                // The range covers the whole month, from the first day at 00:00 up to 00:00 of the
                // day after the last day; any date in March gives 1 March 00:00 to 1 April 00:00.
                long startTime = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getFirstDayOfMonth(date)).getTime();
                long endTime = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(DateHelper.INSTANCE.getLastDayOfMonth(date))).getTime();

                // A fresh subscriber for each load keeps hasData separate for every query.
                LoadDataSubscriber subscriber = new LoadDataSubscriber();

                // observeOn with delayError set to true delivers the lists already queued before
                // it passes on an error, so data that arrived first still reaches onNext. The
                // returned Completable ends only when this query ends.
                loadDisposable = DeviceWorkoutManager.load(startTime, endTime).observeOn(AndroidSchedulers.mainThread(), true).subscribe(
                        deviceWorkoutWithPointList -> {
                            subscriber.onNext(deviceWorkoutWithPointList);
                        }, throwable -> {
                            subscriber.onFinally();
                            emitter.onError(throwable);
                        }, () -> {
                            subscriber.onFinally();
                            emitter.onComplete();
                        }
                );
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private class LoadDataSubscriber {
        /**
         * Set when any list arrives, even an empty one; onFinally uses it to decide whether to
         * clear the fields.
         */
        boolean hasData = false;

        /**
         * Each list replaces the previous figures instead of adding to them: the first element
         * becomes the last workout, and the totals are summed over the whole list. Entries without
         * a workout are skipped, and a null distance, duration or calories adds nothing.
         */
        void onNext(List<DeviceWorkoutWithPoint> deviceWorkoutWithPointList) {
            try {
                hasData = true;

                if (deviceWorkoutWithPointList.isEmpty()) {
                    lastWorkout.set(null);
                } else {
                    lastWorkout.set(deviceWorkoutWithPointList.get(0));
                }

                long total_distance = 0;
                long total_duration = 0;
                long total_calories = 0;
                for (int i = 0; i < deviceWorkoutWithPointList.size(); i++) {
                    DeviceWorkoutWithPoint deviceWorkoutWithPoint = deviceWorkoutWithPointList.get(i);
                    if (deviceWorkoutWithPoint.workout == null) {
                        continue;
                    }
                    // Each distance is cut to the displayed precision before it is summed
                    if (deviceWorkoutWithPoint.workout.distance != null) {
                        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                            // Integer division drops the remainder, so 1234 becomes 1230 here and
                            // 1200 in the other branch.
                            total_distance += deviceWorkoutWithPoint.workout.distance / 10 * 10;
                        } else {
                            total_distance += deviceWorkoutWithPoint.workout.distance / 100 * 100;
                        }
                    }
                    if (deviceWorkoutWithPoint.workout.duration != null) {
                        total_duration += deviceWorkoutWithPoint.workout.duration;
                    }
                    if (deviceWorkoutWithPoint.workout.calories != null) {
                        total_calories += deviceWorkoutWithPoint.workout.calories;
                    }
                }

                totalDistance.set(total_distance);
                totalDuration.set(total_duration);
                totalCalories.set(total_calories);
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        }

        /**
         * Clears the fields only when no list ever arrived, so a query that delivered data and
         * then failed keeps what it showed.
         */
        void onFinally() {
            if (hasData) {
                return;
            }

            resetLoad();
        }
    }

    /**
     * Returns null unless the workout and its type are both present.
     */
    public static String formatLastWorkoutType(DeviceWorkoutWithPoint lastWorkout) {
        if (lastWorkout != null && lastWorkout.workout != null && lastWorkout.workout.type != null) {
            return DeviceWorkoutUtil.getWorkoutTypeName(WorkoutType.valueOf(lastWorkout.workout.type.intValue()));
        }
        return null;
    }

    /**
     * Distance-type workouts show the distance divided by 1000 with two decimals. Other types show
     * the calories divided by 1000 with integer division, so 12345 gives "12". The result is null
     * when the needed value is missing.
     */
    public static String formatLastWorkoutDistanceOrCalories(DeviceWorkoutWithPoint lastWorkout) {
        if (lastWorkout != null && lastWorkout.workout != null && lastWorkout.workout.type != null) {
            if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(WorkoutType.valueOf(lastWorkout.workout.type.intValue()))) {
                if (lastWorkout.workout.distance != null) {
                    if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                        return NumberUtils.formatDivWithDecimalStr(lastWorkout.workout.distance.longValue(), 1000d, 2);
                    } else {
                        return NumberUtils.formatWithTwoDecimal(lastWorkout.workout.distance.longValue() / 1000d);
                    }
                }
            } else {
                if (lastWorkout.workout.calories != null) {
                    return lastWorkout.workout.calories / 1000 + "";
                }
            }
        }
        return null;
    }

    /**
     * Uses the same type test as the value formatter above, so the km or kcal unit matches the
     * number shown.
     */
    public static String formatLastWorkoutDistanceOrCaloriesUnit(DeviceWorkoutWithPoint lastWorkout) {
        if (lastWorkout != null && lastWorkout.workout != null && lastWorkout.workout.type != null) {
            if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(WorkoutType.valueOf(lastWorkout.workout.type.intValue()))) {
                return Scaffold.getContext().getString(R.string.app_main_activity_km);
            } else {
                return Scaffold.getContext().getString(R.string.app_main_activity_kcal);
            }
        }
        return null;
    }

    public static String formatLastWorkoutTime(DeviceWorkoutWithPoint lastWorkout) {
        if (lastWorkout != null && lastWorkout.workout != null && lastWorkout.workout.startTime != null) {
            Date time = new Date(lastWorkout.workout.startTime.longValue());
            // The month-day text and the hour:minute text are joined by two spaces.
            return DateUtils.formatDateMd(time) + "  " + DateUtils.formatDateHHmm(time);
        }
        return null;
    }

    /**
     * Falls back to the Unknown type when there is no workout type. The image counts as male when
     * the user's sex value is non-zero, and as not male when there is no user.
     */
    public static int fetchLastWorkoutTypeImg(DeviceWorkoutWithPoint lastWorkout, User userInfo) {
        DeviceWorkoutUtil.DeviceWorkoutType deviceWorkoutType = DeviceWorkoutUtil.DeviceWorkoutType.Unknown;
        if (lastWorkout != null && lastWorkout.workout != null && lastWorkout.workout.type != null) {
            deviceWorkoutType = DeviceWorkoutUtil.toDeviceWorkoutType(WorkoutType.valueOf(lastWorkout.workout.type.intValue()));
        }
        boolean isMale = userInfo != null && userInfo.info_sex.intValue() != 0;
        return DeviceWorkoutUtil.getDeviceWorkoutTypeImg(deviceWorkoutType, isMale);
    }

    public static String formatSelectedDate(Date selectedDate) {
        if (selectedDate == null) {
            return null;
        }
        return DateUtils.formatDateyyyyMM(selectedDate);
    }

    /**
     * In two-digit mode the total is divided by 1000 and shown with two decimals. Otherwise totals
     * under 100 keep two decimals and larger ones keep one, so 50 is passed as 0.05 and 1500 as
     * 1.5. In this mode the totals built by LoadDataSubscriber are multiples of 100, so the only
     * total under 100 they produce is 0.
     */
    public static String formatTotalDistance(long totalDistance) {
        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
            return NumberUtils.formatDivWithDecimalStr(totalDistance, 1000d, 2);
        } else {
            if (totalDistance < 100) {
                return NumberUtils.formatWithTwoDecimal(totalDistance / 1000d);
            } else {
                return NumberUtils.formatWithOneDecimal(totalDistance / 1000d);
            }
        }
    }

    /**
     * Divides by 60 and keeps one decimal, so 90 becomes 1.5.
     */
    public static String formatTotalDuration(long totalDuration) {
        return NumberUtils.formatWithOneDecimal(totalDuration / 60.d);
    }

    /**
     * Integer division drops the remainder, so 2500 gives "2".
     */
    public static String formatTotalCalories(long totalCalories) {
        return (totalCalories / 1000) + "";
    }
}
