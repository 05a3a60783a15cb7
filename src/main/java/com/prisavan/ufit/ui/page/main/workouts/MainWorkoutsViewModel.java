/*
 * Drives the workouts home screen one week at a time. It loads the stored workouts for the week
 * that contains a date, builds a seven-bar chart and a list of display rows from them, and formats
 * the date header, the unit name and the weekly totals. Control runs from refresh or syncData into
 * loadData, whose Completable subscribes to DeviceWorkoutManager.load on the main thread and
 * passes each emitted list to a fresh LoadDataSubscriber. That subscriber replaces dataList and
 * then calls refreshChartViewData and refreshListViewData, which derive chartDataList and
 * listDataList from it. The chart also reads chartType, so it must be rebuilt after that field
 * changes, and loadDisposable holds the running load so that the next load can cancel it.
 */
package com.prisavan.ufit.ui.page.main.workouts;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.chart.ChartUtils;
import com.prisavan.module_interaction.ui.chart.charts.WorkoutChart;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DurationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.ufit.R;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 运动主页的ViewModel
 */
public class MainWorkoutsViewModel extends MyBaseViewModel {

    /**
     * 详细信息按钮事件
     */
    public final MutableLiveData<String> readDetailLiveData = new MutableLiveData<>();

    // 选中日期
    public final ObservableField<Date> selectedDate = new ObservableField<>(new Date());
    // 图表类型
    public final ObservableField<ChartType> chartType = new ObservableField<>(ChartType.TIME);
    // 源数据
    public final MyObservableArrayList<DeviceWorkoutWithPoint> dataList = new MyObservableArrayList<>();
    // ○ 图表类型对应的数据
    public final MyObservableArrayList<WorkoutChart.ChartData> chartDataList = new MyObservableArrayList<>();
    // ○ 列表Item对应的数据
    public final MyObservableArrayList<WorkoutItem> listDataList = new MyObservableArrayList<>();
    // 列表项格式
    public final ItemBinding<WorkoutItem> itemBinding = ItemBinding.<WorkoutItem>of(14, R.layout.view_main_workout_item).bindExtra(32, this);

    // 记录当前正在load的subscription, 仅用于避免无用的load
    private Disposable loadDisposable = null;

    public MainWorkoutsViewModel(Application application) {
        super(application);
        // Starts with seven zero-height chart slots and empty lists, so the chart has its weekday
        // slots before any load finishes.
        this.resetLoad();
    }

    /**
     * 重置加载
     */
    public void resetLoad() {
        this.dataList.clear();
        // The chart list is refilled with zero entries rather than cleared, so the seven weekday
        // slots stay visible while nothing is loaded.
        this.chartDataList.clearAndAddAll(defaultChartDataList());
        this.listDataList.clear();
    }

    /**
     * 刷新数据
     */
    public void refresh(boolean runSync) {
        Logger.Companion.debug("【锻炼主页】数据刷新：runSync = " + runSync);
        // Clears the previous week first, so its data is not shown while the new query runs.
        this.resetLoad();
        // Loads the week of the currently selected date; the device sync step, if any, runs only
        // after that load ends.
        DeviceInterceptor.interceptIfNotBind(() ->
            this.loadData(selectedDate.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // When runSync is true, syncing starts only after the local load completes, so
                    // the lists already show stored data.
                    if(runSync) DeviceInterceptor.interceptIfNotConnect(this::syncData);
                }, error -> {
                    Logger.Companion.error(null, error);
                    // A failed local load still leads to the same sync attempt, so a broken stored
                    // query does not block pulling fresh data from the device.
                    if(runSync) DeviceInterceptor.interceptIfNotConnect(this::syncData);
                })
        );
    }

    /**
     * 查看锻炼项目详情
     */
    public void readWorkoutItem(WorkoutItem workoutItem) {
        // Each nesting level is checked because rows are built even when item.workout is null (see
        // refreshListViewData), so tapping such a row emits nothing.
        if(workoutItem.workout == null || workoutItem.workout.workout == null || workoutItem.workout.workout.id == null) return;
        // setValue is the main-thread LiveData setter, so callers of this method must be on the
        // main thread.
        this.readDetailLiveData.setValue(workoutItem.workout.workout.id);
    }

    /**
     * 同步数据
     */
    public void syncData() {
        // A sync error is only logged and no reload follows; after a successful sync, the week
        // containing the current date is reloaded, not the selected week.
        DeviceSyncManager.syncWorkoutData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() ->
                DeviceInterceptor.interceptIfNotBind(() ->
                    this.loadData(new Date())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            () -> Logger.Companion.info(null),
                            error -> Logger.Companion.error(null, error))
                ), error -> Logger.Companion.error(null, error));
    }

    /**
     * 加载选中日期所在周的数据
     *
     * @param selectedDate 选中的日期
     * @return Completable
     */
    public Completable loadData(Date selectedDate) {
        // The body runs on each subscription; the subscribeOn at the end keeps every write to the
        // observable fields and lists on the main thread.
        return Completable.create(emitter -> {
            try {
                try{
                    // Cancels the previous load so a slower, older query cannot overwrite the
                    // lists after a newer week has been chosen.
                    if(this.loadDisposable != null && !this.loadDisposable.isDisposed()){
                        this.loadDisposable.dispose();
                    }
                } catch (Exception disposeEx){
                    // A failure while disposing is only logged, so the new load still proceeds.
                    Logger.Companion.error(null, disposeEx);
                }

                // 选中日期
                this.selectedDate.set(selectedDate);
                // 持久化层查询的日期范围
                long startDate = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getFirstDayOfWeek(selectedDate)).getTime();
                // The end bound is midnight of the day after the last day of the week, so the
                // half-open range from startDate to endDate covers the whole last day; if the last
                // day is a Saturday, the end is the following Sunday at 00:00.
                long endDate = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(DateHelper.INSTANCE.getLastDayOfWeek(selectedDate))).getTime();

                // Each load gets a new subscriber, so hasData starts as false for every query.
                LoadDataSubscriber subscriber = new LoadDataSubscriber();

                // With delayError set to true, an error is delivered only after any lists already
                // queued for the main thread, so emitted data is applied before onFinally runs.
                this.loadDisposable = DeviceWorkoutManager.load(startDate, endDate)
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(subscriber::onNext, error -> {
                        // Finishes the lists before signalling, so refresh's callbacks, including
                        // a possible sync, see the final state.
                        subscriber.onFinally();
                        emitter.onError(error);
                    }, () -> {
                        subscriber.onFinally();
                        // Completion is reported only after onFinally, matching the error path.
                        emitter.onComplete();
                    });

            } catch (Exception ex) {
                // Exceptions from the date math or from subscribing become the Completable's error
                // instead of being thrown to the caller.
                emitter.onError(ex);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    // 加载数据订阅处理
    private class LoadDataSubscriber {

        /**
         * Becomes true on the first emission and stays true for the rest of this load.
         */
        boolean hasData = false;

        /**
         * Each emission replaces dataList as a whole rather than appending to it, then rebuilds
         * the chart and then the list from the new contents.
         */
        void onNext(List<DeviceWorkoutWithPoint> dataList) {
            try {
                hasData = true;

                MainWorkoutsViewModel.this.dataList.clearAndAddAll(dataList);
                MainWorkoutsViewModel.this.refreshChartViewData();
                MainWorkoutsViewModel.this.refreshListViewData();
            } catch (Exception ex) {
                // Errors while rebuilding are logged and swallowed, so the stream continues and
                // the load can still complete.
                Logger.Companion.error(null, ex);
            }
        }

        /**
         * Runs on both completion and error. When no list was emitted, it clears the data so the
         * chart falls back to seven zero bars and the list becomes empty; when data arrived, it
         * leaves it as is.
         */
        void onFinally(){
            if (hasData) return;
            MainWorkoutsViewModel.this.dataList.clear();
            MainWorkoutsViewModel.this.refreshChartViewData();
            MainWorkoutsViewModel.this.refreshListViewData();
        }
    }

    /**
     * 刷新 ChartView 数据
     */
    public void refreshChartViewData() {
        // Always produces entries in slot order 1 to 7, built from dataList and the metric chosen
        // by chartType.
        List<WorkoutChart.ChartData> list = new ArrayList<>(7);
        // With no data, every slot gets zero height and a null label, the same as
        // defaultChartDataList.
        if(dataList.isEmpty()) {
            list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(1), 0F, null));
            list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(2), 0F, null));
            list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(3), 0F, null));
            list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(4), 0F, null));
            list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(5), 0F, null));
            list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(6), 0F, null));
            list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(7), 0F, null));
        } else {
            // If chartType is null, no branch matches and the list stays empty, so non-empty data
            // clears the chart.
            if(ChartType.DISTANCE == this.chartType.get()) {
                double d1 = 0d, d2 = 0d, d3 = 0d, d4 = 0d, d5 = 0d, d6 = 0d, d0 = 0d;
                for (DeviceWorkoutWithPoint item : dataList) {
                    // Workouts lacking a start time or a distance are left out of the per-day
                    // sums.
                    if(item.workout.startTime == null || item.workout.distance == null) continue;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(item.workout.startTime);
                    // Calendar.DAY_OF_WEEK returns 1 for Sunday up to 7 for Saturday in the
                    // default time zone, so d1 collects Sunday, d2 to d6 collect Monday to Friday,
                    // and d0 collects Saturday.
                    if (1 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        // Stored distance is divided by 1000 for display against the km unit
                        // label.
                        d1 += item.workout.distance / 1000d;
                    } else if (2 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d2 += item.workout.distance / 1000d;
                    } else if (3 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d3 += item.workout.distance / 1000d;
                    } else if (4 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d4 += item.workout.distance / 1000d;
                    } else if (5 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d5 += item.workout.distance / 1000d;
                    } else if (6 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d6 += item.workout.distance / 1000d;
                    } else if (7 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d0 += item.workout.distance / 1000d;
                    }
                }
                // Each bar height is the day's total divided by the value ChartUtils.getMostFitNum
                // returns for the largest day. For example, if it returned 10, a day with 3.65
                // would get a height of 0.365.
                double maxNum = ChartUtils.getMostFitNum(NumberUtils.max(d0, d1, d2, d3, d4, d5, d6));
                // The label is the day's total with two decimals; d0 (Saturday) is placed last, in
                // slot 7.
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(1), (float)(d1 /  maxNum), NumberUtils.formatWithTwoDecimal(d1)));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(2), (float)(d2 /  maxNum), NumberUtils.formatWithTwoDecimal(d2)));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(3), (float)(d3 /  maxNum), NumberUtils.formatWithTwoDecimal(d3)));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(4), (float)(d4 /  maxNum), NumberUtils.formatWithTwoDecimal(d4)));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(5), (float)(d5 /  maxNum), NumberUtils.formatWithTwoDecimal(d5)));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(6), (float)(d6 /  maxNum), NumberUtils.formatWithTwoDecimal(d6)));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(7), (float)(d0 /  maxNum), NumberUtils.formatWithTwoDecimal(d0)));

            } else if(ChartType.TIME == this.chartType.get()) {
                // Durations are summed per weekday first and converted by dividing by 60
                // afterwards.
                double d1min = 0d, d2min = 0d, d3min = 0d, d4min = 0d, d5min = 0d, d6min = 0d, d0min = 0d;
                for (DeviceWorkoutWithPoint item : dataList) {
                    if(item.workout.startTime == null || item.workout.duration == null) continue;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(item.workout.startTime);
                    if (1 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d1min += item.workout.duration;
                    } else if (2 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d2min += item.workout.duration;
                    } else if (3 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d3min += item.workout.duration;
                    } else if (4 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d4min += item.workout.duration;
                    } else if (5 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d5min += item.workout.duration;
                    } else if (6 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d6min += item.workout.duration;
                    } else if (7 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        d0min += item.workout.duration;
                    }
                }
                // Dividing after summing lets fractions add up before the label truncates; 90 and
                // 30 on the same day give 120, then 2.0.
                d1min /= 60d;
                d2min /= 60d;
                d3min /= 60d;
                d4min /= 60d;
                d5min /= 60d;
                d6min /= 60d;
                d0min /= 60d;
                // Bars are scaled the same way as in the distance branch.
                double maxMin = ChartUtils.getMostFitNum(NumberUtils.max(d1min, d2min, d3min, d4min, d5min, d6min, d0min));
                // The label truncates toward zero, so 150 / 60 = 2.5 shows as "2".
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(1), (float)(d1min /  maxMin), (long)d1min + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(2), (float)(d2min /  maxMin), (long)d2min + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(3), (float)(d3min /  maxMin), (long)d3min + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(4), (float)(d4min /  maxMin), (long)d4min + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(5), (float)(d5min /  maxMin), (long)d5min + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(6), (float)(d6min /  maxMin), (long)d6min + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(7), (float)(d0min /  maxMin), (long)d0min + ""));

            } else if(ChartType.CALORIES == this.chartType.get()) {
                double c1 = 0d, c2 = 0d, c3 = 0d, c4 = 0d, c5 = 0d, c6 = 0d, c0 = 0d;
                for (DeviceWorkoutWithPoint item : dataList) {
                    // Workouts without a start time or calories are skipped; each included value
                    // is divided by 1000 before it is added.
                    if(item.workout.startTime == null || item.workout.calories == null) continue;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(item.workout.startTime);
                    if (1 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        c1 += item.workout.calories / 1000d;
                    } else if (2 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        c2 += item.workout.calories / 1000d;
                    } else if (3 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        c3 += item.workout.calories / 1000d;
                    } else if (4 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        c4 += item.workout.calories / 1000d;
                    } else if (5 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        c5 += item.workout.calories / 1000d;
                    } else if (6 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        c6 += item.workout.calories / 1000d;
                    } else if (7 == calendar.get(Calendar.DAY_OF_WEEK)) {
                        c0 += item.workout.calories / 1000d;
                    }
                }
                // Bars are scaled the same way as in the other branches.
                double maxCalories = ChartUtils.getMostFitNum(NumberUtils.max(c1, c2, c3, c4, c5, c6, c0));
                // Labels are whole numbers truncated toward zero, so 2.9 shows as "2".
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(1), (float)(c1 /  maxCalories), (long)c1 + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(2), (float)(c2 /  maxCalories), (long)c2 + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(3), (float)(c3 /  maxCalories), (long)c3 + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(4), (float)(c4 /  maxCalories), (long)c4 + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(5), (float)(c5 /  maxCalories), (long)c5 + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(6), (float)(c6 /  maxCalories), (long)c6 + ""));
                list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(7), (float)(c0 /  maxCalories), (long)c0 + ""));

            }
        }
        // Replaces the whole chart list in one call once all seven entries are ready.
        this.chartDataList.clearAndAddAll(list);
    }

    /**
     * 刷新 ListView 数据
     */
    public void refreshListViewData() {
        // One row per dataList entry, kept in the same order as the data.
        List<WorkoutItem> list = new ArrayList<>(this.dataList.size());
        for (DeviceWorkoutWithPoint item : this.dataList) {
            WorkoutItem workoutItem = new WorkoutItem();
            // Keeps the source record so readWorkoutItem can reach the workout id.
            workoutItem.workout = item;
            if(item.workout != null) {
                if(item.workout.type != null) {
                    // The stored integer type is mapped through WorkoutType.valueOf, then turned
                    // into an icon and a name.
                    WorkoutType workoutType = WorkoutType.valueOf(item.workout.type.intValue());
                    workoutItem.image = DeviceWorkoutUtil.getWorkoutTypeImageResourceID(workoutType);
                    workoutItem.name = DeviceWorkoutUtil.getWorkoutTypeName(workoutType);
                }
                if(item.workout.startTime != null) {
                    Date startTime = new Date(item.workout.startTime);
                    // Builds month, the month label, day, the day label, a space, then the hour
                    // and minute.
                    workoutItem.time = DateUtils.formatDateMonth(startTime) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(startTime) + ResourceUtils.getString(R.string.app_main_workouts_day)
                            + " " + DateUtils.formatDateHHmm(startTime);
                }
                workoutItem.duration = DurationUtils.format(item.workout.duration);
                // Distance takes priority over bpm: bpm is shown only when distance is null or not
                // positive.
                if(item.workout.distance != null && item.workout.distance > 0) {
                    // Small distances get two decimals and larger ones one; 85 becomes 0.085 for
                    // the two-decimal formatter, while 1500 becomes 1.5 for the one-decimal
                    // formatter.
                    if(item.workout.distance < 100) {
                        workoutItem.bpmOrDistance = NumberUtils.formatWithTwoDecimal(item.workout.distance / 1000d) + ResourceUtils.getString(R.string.app_main_workouts_km);
                    } else {
                        workoutItem.bpmOrDistance = NumberUtils.formatWithOneDecimal(item.workout.distance / 1000d) + ResourceUtils.getString(R.string.app_main_workouts_km);
                    }
                } else if(item.workout.bpm != null) {
                    workoutItem.bpmOrDistance = item.workout.bpm + ResourceUtils.getString(R.string.app_main_workouts_bpm);
                }
                if(item.workout.calories != null) {
                    // Integer division truncates, so 2500 shows as 2 followed by the kcal label.
                    workoutItem.calories = (item.workout.calories / 1000L) + ResourceUtils.getString(R.string.app_main_workouts_kcal);
                }
            }
            list.add(workoutItem);
        }
        // Replaces all rows at once after the whole list is built.
        this.listDataList.clearAndAddAll(list);
    }

    /**
     * 格式化选中日期
     *
     * @param selectedDate 选中日期
     * @return String
     */
    public String formatSelectedDate(Date selectedDate) {
        // A null date gives null rather than text.
        if(selectedDate == null) return null;
        StringBuilder builder = new StringBuilder();
        // Adds the today label and a comma only when the date falls on the current day.
        if(DateHelper.INSTANCE.isSameDay(new Date(), selectedDate)) {
            builder.append(ResourceUtils.getString(R.string.app_main_workouts_date_today)).append(", ");
        }
        // Month with its label, then day with its label, for the given date.
        builder.append(DateUtils.formatDateMonth(selectedDate)).append(ResourceUtils.getString(R.string.app_main_workouts_month));
        builder.append(DateUtils.formatDateDay(selectedDate)).append(ResourceUtils.getString(R.string.app_main_workouts_day));
        return builder.toString();
    }

    /**
     * 格式化选中日期范围
     *
     * @param selectedDate 选中日期
     * @return String
     */
    public String formatSelectedDateRange(Date selectedDate) {
        // A null date gives null rather than text.
        if(selectedDate == null) return null;
        Calendar currentCalendar = Calendar.getInstance();
        // The week bounds are taken from the calendar of the given date, not from the current
        // time.
        Calendar selectedCalendar = DateHelper.INSTANCE.dateToCalendar(selectedDate);
        Calendar firstDayCalendar = DateHelper.INSTANCE.getFirstDayOfWeek(selectedCalendar);
        Calendar lastDayCalendar = DateHelper.INSTANCE.getLastDayOfWeek(selectedCalendar);

        StringBuilder builder = new StringBuilder();
        // Adds the this-week label when now is at or after the first-day calendar and strictly
        // before the last-day calendar.
        if(currentCalendar.getTimeInMillis() >= firstDayCalendar.getTimeInMillis() && currentCalendar.getTimeInMillis() < lastDayCalendar.getTimeInMillis()) {
            builder.append(ResourceUtils.getString(R.string.app_main_workouts_date_range_week)).append(", ");
        }
        // When both ends fall in the same month, only the last day's bare day-of-month number
        // follows the dash.
        if(firstDayCalendar.get(Calendar.MONTH) == lastDayCalendar.get(Calendar.MONTH)) {
            builder.append(DateUtils.formatDateMonth(firstDayCalendar.getTime())).append(ResourceUtils.getString(R.string.app_main_workouts_month));
            builder.append(DateUtils.formatDateDay(firstDayCalendar.getTime())).append("-").append(lastDayCalendar.get(Calendar.DAY_OF_MONTH));
        } else {
            builder.append(DateUtils.formatDateMonth(firstDayCalendar.getTime())).append(ResourceUtils.getString(R.string.app_main_workouts_month));
            // When the week crosses a month boundary, the end is written as month and day through
            // formatDateMd.
            builder.append(DateUtils.formatDateDay(firstDayCalendar.getTime())).append("-").append(DateUtils.formatDateMd(lastDayCalendar.getTime()));
        }
        return builder.toString();
    }

    /**
     * 图表类型枚举
     */
    public enum ChartType {
        /**
         * Selects which metric refreshChartViewData adds up per weekday and which unit label
         * formatUnitName returns.
         */
        DISTANCE, TIME, CALORIES
    }

    /**
     * 格式化单位名称
     *
     * @param chartType ChartType
     * @return String
     */
    public CharSequence formatUnitName(ChartType chartType) {
        // A null type gives null.
        if (chartType != null) {
            switch (chartType) {
                case DISTANCE:
                    return ResourceUtils.getString(R.string.app_main_workouts_unit_km);
                case TIME:
                    return ResourceUtils.getString(R.string.app_main_workouts_unit_min);
                case CALORIES:
                    return ResourceUtils.getString(R.string.app_main_workouts_unit_kcal);
            }
        }
        return null;
    }

    /**
     * 获得用于 distance 类型 的统计数据
     *
     * @param dataList List<DeviceWorkoutWithPoint>
     * @return String
     */
    public String getTotalDistance(List<DeviceWorkoutWithPoint> dataList) {
        // Uses the same per-weekday grouping as the distance chart, but over the list passed in
        // rather than dataList.
        double d1 = 0d, d2 = 0d, d3 = 0d, d4 = 0d, d5 = 0d, d6 = 0d, d0 = 0d;
        for (DeviceWorkoutWithPoint item : dataList) {
            if(item.workout.startTime == null || item.workout.distance == null) continue;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.workout.startTime);
            if (1 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d1 += item.workout.distance / 1000d;
            } else if (2 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d2 += item.workout.distance / 1000d;
            } else if (3 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d3 += item.workout.distance / 1000d;
            } else if (4 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d4 += item.workout.distance / 1000d;
            } else if (5 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d5 += item.workout.distance / 1000d;
            } else if (6 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d6 += item.workout.distance / 1000d;
            } else if (7 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d0 += item.workout.distance / 1000d;
            }
        }
        // Each day's km is multiplied by 10 and truncated before summing, so every day keeps one
        // decimal; 1.26 and 0.05 give 12 + 0 = 12, and 1.2 goes to the two-decimal formatter.
        long total = (long)(d1 * 10) + (long)(d2 * 10) + (long)(d3 * 10) + (long)(d4 * 10) + (long)(d5 * 10) + (long)(d6 * 10) + (long)(d0 * 10);
        // Returns "--" when the sum is zero, which includes weeks where every day is below 0.1.
        if(total <= 0L) {
            return "--";
        }
        return NumberUtils.formatWithTwoDecimal(total / 10d);
    }

    /**
     * 获得用于 duration 类型 的统计数据
     *
     * @param dataList List<DeviceWorkoutWithPoint>
     * @return String
     */
    public String getTotalDuration(List<DeviceWorkoutWithPoint> dataList) {
        // Sums durations per weekday, as the time chart does, over the list passed in.
        double d1min = 0d, d2min = 0d, d3min = 0d, d4min = 0d, d5min = 0d, d6min = 0d, d0min = 0d;
        for (DeviceWorkoutWithPoint item : dataList) {
            if(item.workout.startTime == null || item.workout.duration == null) continue;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.workout.startTime);
            if (1 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d1min += item.workout.duration;
            } else if (2 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d2min += item.workout.duration;
            } else if (3 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d3min += item.workout.duration;
            } else if (4 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d4min += item.workout.duration;
            } else if (5 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d5min += item.workout.duration;
            } else if (6 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d6min += item.workout.duration;
            } else if (7 == calendar.get(Calendar.DAY_OF_WEEK)) {
                d0min += item.workout.duration;
            }
        }
        // Each day is divided by 60 and truncated before summing; 120 on Monday and 50 on Tuesday
        // give 2 + 0 = 2.
        long total = (long)(d1min / 60d) + (long)(d2min / 60d) + (long)(d3min / 60d) + (long)(d4min / 60d) + (long)(d5min / 60d) + (long)(d6min / 60d) + (long)(d0min / 60d);
        // Returns "--" when no day reaches one whole unit after the division.
        if(total <= 0L) {
            return "--";
        }
        return total + "";
    }

    /**
     * 获得用于 calories 类型 的统计数据
     *
     * @param dataList List<DeviceWorkoutWithPoint>
     * @return String
     */
    public String getTotalCalories(List<DeviceWorkoutWithPoint> dataList) {
        // Groups calories per weekday, each divided by 1000, as the calories chart does.
        double c1 = 0d, c2 = 0d, c3 = 0d, c4 = 0d, c5 = 0d, c6 = 0d, c0 = 0d;
        for (DeviceWorkoutWithPoint item : dataList) {
            if(item.workout.startTime == null || item.workout.calories == null) continue;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.workout.startTime);
            if (1 == calendar.get(Calendar.DAY_OF_WEEK)) {
                c1 += item.workout.calories / 1000d;
            } else if (2 == calendar.get(Calendar.DAY_OF_WEEK)) {
                c2 += item.workout.calories / 1000d;
            } else if (3 == calendar.get(Calendar.DAY_OF_WEEK)) {
                c3 += item.workout.calories / 1000d;
            } else if (4 == calendar.get(Calendar.DAY_OF_WEEK)) {
                c4 += item.workout.calories / 1000d;
            } else if (5 == calendar.get(Calendar.DAY_OF_WEEK)) {
                c5 += item.workout.calories / 1000d;
            } else if (6 == calendar.get(Calendar.DAY_OF_WEEK)) {
                c6 += item.workout.calories / 1000d;
            } else if (7 == calendar.get(Calendar.DAY_OF_WEEK)) {
                c0 += item.workout.calories / 1000d;
            }
        }
        // Each day is truncated to a whole number before summing; 2.9 and 1.5 give 2 + 1 = 3.
        long total = (long)c1 + (long)c2 + (long)c3 + (long)c4 + (long)c5 + (long)c6 + (long)c0;
        // Returns "--" when every day rounds down to zero.
        if(total <= 0L) {
            return "--";
        }
        return total + "";
    }

    /**
     * WorkoutItem
     */
    public static class WorkoutItem {

        /**
         * Icon resource id for the workout type; null when the type is missing.
         */
        public Integer image;
        public String name;
        /**
         * Start time text as built in refreshListViewData; null when there is no start time.
         */
        public String time;
        public String duration;
        /**
         * Holds either distance text with the km label or bpm text with its label, or null when
         * neither applies.
         */
        public String bpmOrDistance;
        /**
         * Calories text truncated to whole units; null when calories are missing.
         */
        public String calories;
        /**
         * Source record, read by readWorkoutItem to post the workout id.
         */
        public DeviceWorkoutWithPoint workout;
    }

    /**
     * 默认chartData列表
     *
     * @return List<WorkoutChart.ChartData>
     */
    private static List<WorkoutChart.ChartData> defaultChartDataList() {
        // Seven zero-height entries with null labels for slots 1 to 7, used by resetLoad before
        // any data arrives.
        List<WorkoutChart.ChartData> list = new ArrayList<>(7);
        list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(1), 0F, null));
        list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(2), 0F, null));
        list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(3), 0F, null));
        list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(4), 0F, null));
        list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(5), 0F, null));
        list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(6), 0F, null));
        list.add(new WorkoutChart.ChartData(ResourceUtils.getWeekAbbr(7), 0F, null));
        return list;
    }
}
