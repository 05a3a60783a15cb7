/*
 * Backs a workout detail screen with data-binding observables. initData loads one workout and its
 * sampled points on an IO thread. Back on the main thread it fills the titles, totals, zone bars,
 * a per-split pace list and the cadence and heart-rate line charts. The callback first sorts the
 * points by time and shifts each point's time to drop paused spans, and every later step reads
 * those shifted times. sortPace, sortCadence and sortBpm then run in that order, and sortBpm must
 * stay last because it overwrites the time and bpm of the shared point objects. The route is drawn
 * only through a MapController assigned before the data arrives, and the bitmap helpers build
 * small icon images from workoutTypeImg.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.core.WorkoutLineChartBuilder;
import com.prisavan.module_interaction.device.WorkoutRoute;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;
import com.prisavan.module_interaction.util.DeviceWorkoutUtil;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.map.GeoPoint;
import com.prisavan.module_service.map.GeoPointUtil;
import com.prisavan.module_service.map.MapController;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.DurationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StepFrequencyUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds every display value as a public observable that the layout binds to; the values are filled
 * from the initData callback on the main thread.
 */
public class WorkoutsDetailViewModel extends MyBaseViewModel {

    /**
     * Placeholder axes, x from 0 to 71 with five y labels, shown until real data replaces them;
     * the heart-rate and cadence charts start with these same instances.
     */
    private static final XAxis DEFAULT_XAXIS = WorkoutLineChartBuilder.buildXAxis("0", "71");
    private static final YAxis DEFAULT_YAXIS = WorkoutLineChartBuilder.buildYAxis("25", "50", "75", "100", "125");

    public final ObservableField<XAxis> xHeartRateObservableField = new ObservableField<>(DEFAULT_XAXIS);
    public final ObservableField<YAxis> yHeartRateObservableField = new ObservableField<>(DEFAULT_YAXIS);
    public final ObservableArrayList<ChartData<LineChartData>> heartRateDataObservableArrayList = new ObservableArrayList<>();

    public final ObservableField<XAxis> cadenceXAxisObservableField = new ObservableField<>(DEFAULT_XAXIS);
    public final ObservableField<YAxis> cadenceYAxisObservableField = new ObservableField<>(DEFAULT_YAXIS);
    /**
     * Starts the cadence chart with three zero points so it has data before loading; sortCadence
     * replaces the whole list with set, while the heart-rate list is appended to.
     */
    public final ObservableField<List<ChartData<LineChartData>>> cadenceDataObservableArrayList = new ObservableField(ActivityChartBuilder.buildLineChartData(new float[]{0f, 0f, 0f}, new float[]{0f, 0f, 0f}, new int[]{0, 0, 0}));

    public final ObservableBoolean isGPS = new ObservableBoolean(false);
    /**
     * Stays true until initData runs; after that it is true only for workout types that have both
     * distance and steps.
     */
    public final ObservableBoolean showType = new ObservableBoolean(true);

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> userIcon = new ObservableField<>();
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> workoutsTimeScope = new ObservableField<>();

    public final ObservableField<String> activeTime = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<String> kcal = new ObservableField<>();
    public final ObservableField<String> averagePace = new ObservableField<>();
    public final ObservableField<String> speed = new ObservableField<>();
    public final ObservableField<String> steps = new ObservableField<>();

    public final ObservableField<String> averageHeartRate = new ObservableField<>();
    public final ObservableField<String> maxHeartRate = new ObservableField<>();

    /**
     * Scale for the five zone progress bars: initData sets it to the sum of the five zone
     * durations, and each progress field holds its own raw duration on that scale.
     */
    public final ObservableField<Integer> maxDuration = new ObservableField<>(100);
    public final ObservableField<Float> warmupProgress = new ObservableField<>(0f);
    public final ObservableField<String> warmupDuration = new ObservableField<>();
    public final ObservableField<Float> burningProgress = new ObservableField<>(0f);
    public final ObservableField<String> burningDuration = new ObservableField<>();
    public final ObservableField<Float> aerobicProgress = new ObservableField<>(0f);
    public final ObservableField<String> aerobicDuration = new ObservableField<>();
    public final ObservableField<Float> anaerobicProgress = new ObservableField<>(0f);
    public final ObservableField<String> anaerobicDuration = new ObservableField<>();
    public final ObservableField<Float> limitProgress = new ObservableField<>(0f);
    public final ObservableField<String> limitDuration = new ObservableField<>();

    /**
     * Text of the fastest split; it keeps this default unless sortPace produces rows and the last
     * row has a positive time.
     */
    public final ObservableField<String> maxPace = new ObservableField<>("00'00''");

    public final ObservableField<String> averageCadence = new ObservableField<>("0");
    public final ObservableField<String> maxCadence = new ObservableField<>("0");
    public final ObservableInt workoutTypeImg = new ObservableInt();

    /**
     * One-shot signals for the view: loadMap when the workout has locations, heartRateDesc when
     * the heart-rate description is tapped.
     */
    public MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public final ObservableField<WorkoutType> workoutType = new ObservableField<>();

    /**
     * The loaded workout; it is the same object whose point times initData shifts and whose points
     * sortBpm later overwrites.
     */
    public ObservableField<DeviceWorkoutWithPoint> workoutWithPoint = new ObservableField();
    /**
     * Assigned from outside; initData draws the route only if this is already non-null when the
     * data arrives.
     */
    public MapController mapController;

    /**
     * pointLocation returns at once while this is true.
     */
    private boolean isInitPointLocation = false;

    public String workoutId = "";

    /**
     * A tap on the heart-rate description posts heartRateDesc for the view to act on.
     */
    public final BindingCommand onHeartRateDescClick = new BindingCommand<>(() -> {
        state.setValue(ViewModelState.heartRateDesc);
    });

    public WorkoutsDetailViewModel(Application application) {
        super(application);
        // Binds each split Item to its row layout as item, with this view model as the extra vm
        // variable; itemViewModels is already initialized by its field initializer when this runs.
        itemViewModelItemBinding = ItemBinding.<Item>of(BR.item, R.layout.rv_workouts_detail_pace_item).bindExtra(BR.vm, this);
    }

    /**
     * Starts an asynchronous load and returns before any data is set. RxJava routes an exception
     * thrown inside the success callback to the error consumer, which only logs it, so the fields
     * after the failing step stay unset.
     */
    public void initData(String workoutId) {
        try {
            // With no signed-in user the icon and name stay unset.
            User user = SecurityContextHolder.getUserLiveData().getValue();
            if (user != null) {
                userIcon.set(UploadFileUtils.parsePath(user.info_profileUrl));
                userName.set(user.info_name);
            }

            // Runs the query on the IO scheduler and delivers the result on the main thread, so
            // every observable and LiveData setValue call below happens there.
            DeviceWorkoutManager.find(workoutId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((workout) -> {
                        // Asks the view to load the map as soon as locations exist, even if the
                        // workout has no points.
                        if (workout.workoutLocations != null && workout.workoutLocations.size() > 0) {
                            state.setValue(ViewModelState.loadMap);
                        }

                        // Set before the empty check, so the type is available even for a workout
                        // without points.
                        workoutType.set(WorkoutType.valueOf(workout.workout.type));
                        this.workoutWithPoint.set(workout);

                        DeviceLogger.info("【WorkoutsDetail】 initData workoutWithPoint.workoutPoints.size()" + workout.workoutPoints.size());

                        // With no points, only workoutType and workoutWithPoint are set; every
                        // stat, chart and split keeps its default.
                        if (workout.workoutPoints.size() < 1) {
                            return;
                        }
                        // Chronological order is needed by the split bucketing, the last-point
                        // reads and the per-minute grouping below; a null time sorts as 0 and
                        // comes first.
                        Collections.sort(workout.workoutPoints, (workoutPoint, workoutPoint1) ->
                                Long.compare(workoutPoint.time != null ? workoutPoint.time : 0,
                                        workoutPoint1.time != null ? workoutPoint1.time : 0));

                        // Must run before the sort methods, which measure minutes and split times
                        // from startTime using these shifted times.
                        DeviceWorkoutWithPoint workoutWithPoint = getWorkoutWithPoint(workout);
                        workoutTypeImg.set(DeviceWorkoutUtil.getWorkoutTypeImageResourceID(WorkoutType.valueOf(workoutWithPoint.workout.type)));
                        // Route drawing is skipped when no controller is attached yet or there are
                        // no locations.
                        if (null != mapController && null != workoutWithPoint.workoutLocations && workoutWithPoint.workoutLocations.size() > 0) {
                            pointLocation(workoutWithPoint, mapController);
                        }
                        // sortBpm stays after the other two because it overwrites time and bpm on
                        // the shared point objects.
                        sortPace(workoutWithPoint);
                        sortCadence(workoutWithPoint);
                        sortBpm(workoutWithPoint);

                        showType.set(DeviceWorkoutUtil.isWorkoutTypeWithDistance(WorkoutType.valueOf(workoutWithPoint.workout.type)) && DeviceWorkoutUtil.isWorkoutTypeWithStep(WorkoutType.valueOf(workoutWithPoint.workout.type)));

                        title.set(DeviceWorkoutUtil.getWorkoutTypeName(WorkoutType.valueOf(workoutWithPoint.workout.type)));

                        // Builds text from the unshifted start time: month, month suffix, day, day
                        // suffix, then HH:mm.
                        Date start = new Date(workoutWithPoint.workout.startTime);
                        StringBuilder builder = new StringBuilder();
                        builder.append(DateUtils.formatDateMonth(start)).append(ResourceUtils.getString(R.string.app_main_workouts_month))
                                .append(DateUtils.formatDateDay(start)).append(ResourceUtils.getString(R.string.app_main_workouts_day))
                                .append(" ").append(DateUtils.formatDateHHmm(start));
                        workoutsTimeScope.set(builder.toString());

                        activeTime.set(DurationUtils.format(workoutWithPoint.workout.duration));
                        if (null != workoutWithPoint.workout.calories) {
                            // Calories are scaled down by 1000 for display; a null value leaves
                            // kcal unset.
                            kcal.set(String.valueOf(workoutWithPoint.workout.calories / 1000));
                        }

                        // 里程
                        String distanceString = workoutWithPoint.workout.distance < 100 ? NumberUtils.formatWithTwoDecimal(workoutWithPoint.workout.distance / 1000f) : NumberUtils.formatWithOneDecimal(workoutWithPoint.workout.distance / 1000f);
                        // A null speed is stored back as 0 so the formatting below can unbox it.
                        if (workoutWithPoint.workout.speed == null)
                            workoutWithPoint.workout.speed = 0d;
                        // With the map feature, speed is stored multiplied by 100 and is divided
                        // back here; otherwise it is formatted as it is.
                        String speedStr = DeviceDifferenceManager.hasMapFeature() ?
                                NumberUtils.formatWithOneDecimal(workoutWithPoint.workout.speed / 100) :
                                NumberUtils.formatWithOneDecimal(workoutWithPoint.workout.speed);

                        // Two-digit-decimal devices override both strings: distance to two places,
                        // and speed either divided by 100 to two places or printed raw.
                        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                            distanceString = NumberUtils.formatDivWithDecimalStr(workoutWithPoint.workout.distance, 1000., 2);
                            speedStr = DeviceDifferenceManager.hasMapFeature() ?
                                    NumberUtils.formatDivWithDecimalStr(workoutWithPoint.workout.speed, 100.0, 2) :
                                    workoutWithPoint.workout.speed + "";
                        }

                        distance.set(distanceString);
                        // 速度
                        if (workoutWithPoint.workout.speed == null)
                            workoutWithPoint.workout.speed = 0d;

                        speed.set(speedStr);

                        steps.set(String.valueOf(workoutWithPoint.workout.step));

                        // Pace is in seconds and is shown as minutes'seconds", e.g. 365 gives
                        // 6'05"; a null pace gives an empty string.
                        averagePace.set(workoutWithPoint.workout.pace != null ? (workoutWithPoint.workout.pace / 60) + "'" + String.format(Locale.ENGLISH, "%02d", ((workoutWithPoint.workout.pace) % 60)) + "\"" : "");

                        // Total of the five zone durations, used as the bar maximum; intValue
                        // truncates it to an int.
                        Long totalDuration = workoutWithPoint.workout.warmupDuration + workoutWithPoint.workout.burningDuration + workoutWithPoint.workout.aerobicDuration + workoutWithPoint.workout.anaerobicDuration + workoutWithPoint.workout.limitDuration;
                        maxDuration.set(totalDuration.intValue());

                        // Each progress value is the zone's raw duration converted to float and
                        // read against maxDuration.
                        warmupProgress.set(Float.parseFloat(String.valueOf(workoutWithPoint.workout.warmupDuration)));
                        // Label in minutes with two decimals, e.g. 90 gives 1.50 followed by the
                        // minute unit string; zero gives 0.0.
                        warmupDuration.set(new StringBuilder()
                                .append(workoutWithPoint.workout.warmupDuration > 0 ? String.format(Locale.ENGLISH, "%1.2f", workoutWithPoint.workout.warmupDuration / 60f) : "0.0")
                                .append(getApplication().getString(R.string.app_main_workouts_min)).toString());

                        // The burning, aerobic, anaerobic and limit zones below follow the same
                        // pattern as warmup.
                        burningProgress.set(Float.parseFloat(String.valueOf(workoutWithPoint.workout.burningDuration)));
                        burningDuration.set(new StringBuilder()
                                .append(workoutWithPoint.workout.burningDuration > 0 ? String.format(Locale.ENGLISH, "%1.2f", workoutWithPoint.workout.burningDuration / 60f) : "0.0")
                                .append(getApplication().getString(R.string.app_main_workouts_min)).toString());

                        aerobicProgress.set(Float.parseFloat(String.valueOf(workoutWithPoint.workout.aerobicDuration)));
                        aerobicDuration.set(new StringBuilder().append(workoutWithPoint.workout.aerobicDuration > 0 ? String.format(Locale.ENGLISH, "%1.2f", workoutWithPoint.workout.aerobicDuration / 60f) : "0.0")
                                .append(getApplication().getString(R.string.app_main_workouts_min)).toString());

                        anaerobicProgress.set(Float.parseFloat(String.valueOf(workoutWithPoint.workout.anaerobicDuration)));
                        anaerobicDuration.set(new StringBuilder()
                                .append(workoutWithPoint.workout.anaerobicDuration > 0 ? String.format(Locale.ENGLISH, "%1.2f", workoutWithPoint.workout.anaerobicDuration / 60f) : "0.0")
                                .append(getApplication().getString(R.string.app_main_workouts_min)).toString());

                        limitProgress.set(Float.parseFloat(String.valueOf(workoutWithPoint.workout.limitDuration)));
                        limitDuration.set(new StringBuilder().append(workoutWithPoint.workout.limitDuration > 0 ? String.format(Locale.ENGLISH, "%1.2f", workoutWithPoint.workout.limitDuration / 60f) : "0.0").append(getApplication().getString(R.string.app_main_workouts_min)).toString());
                    }, throwable -> DeviceLogger.info("【WorkoutsDetail】 initData error " + throwable));
        } catch (Exception e) {
            // Catches only failures while setting up the query; failures in the asynchronous work
            // reach the error consumer above instead.
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Draws the route with its paused sections, then moves the camera to fit every location. It
     * returns without drawing when there are no points, even if locations exist.
     */
    public void pointLocation(DeviceWorkoutWithPoint workoutWithPoint, MapController mapController) {
        if (isInitPointLocation) return;

        if (workoutWithPoint.workoutPoints.size() < 1) {
            return;
        }
        mapController.setAllGesturesEnabled(true);
        WorkoutRoute.INSTANCE.drawRoute(mapController,
                workoutWithPoint.workoutLocations,
                workoutWithPoint.suspendedSections, true);
        // Camera bounds are built from all locations with padding 130; any exception here is
        // logged at info level and the drawn route stays.
        try {
            List<GeoPoint> geoPoints = new ArrayList<>();
            for (DeviceWorkoutLocation loc : workoutWithPoint.workoutLocations) {
                geoPoints.add(new GeoPoint(loc.latitude, loc.longitude));
            }
            mapController.moveToBounds(
                    GeoPointUtil.INSTANCE.
                            buildGeoPointBounds(geoPoints), 130, false);
        } catch (Exception e) {
            Logger.Companion.info(null, e);
        }
    }

    //找到數組中最大的值
    private double maxValue(double[] array) {
        double ret = array[0];
        for (int i = 1; i < array.length; ++i) {
            ret = Math.max(ret, array[i]);
        }
        return ret;
    }

    /**
     * Fills the cadence chart and the average and maximum cadence. The x axis is set first, so it
     * updates even when there is no cadence data.
     */
    private void sortCadence(DeviceWorkoutWithPoint workoutWithPoint) {
        // Elapsed milliseconds from start to the last shifted point, shown as whole minutes
        // rounded up, e.g. 1,830,000 ms is 30.5 minutes and shows as 31.
        long runTime = workoutWithPoint.workoutPoints.get(workoutWithPoint.workoutPoints.size() - 1).time - workoutWithPoint.workout.startTime;
        cadenceXAxisObservableField.set(WorkoutLineChartBuilder.buildXAxis("0", String.valueOf((int) Math.ceil((float) (runTime) / (1000 * 60)))));

        // One cadence value per chart slot; a null or empty result leaves the default chart and
        // cadence text in place.
        double[] cadence = StepFrequencyUtils.calculate(workoutWithPoint);
        if (cadence == null || cadence.length <= 0) {
            return;
        }
        double max = maxValue(cadence);
        float sum = 0;
        // sum ends as the highest cumulative step count seen in time order; surplus only records
        // whether the count rose at least once.
        Set<Long> surplus = new HashSet();
        for (int i = 0; i < workoutWithPoint.workoutPoints.size(); i++) {
            long step = workoutWithPoint.workoutPoints.get(i).step;
            if (step > sum) {
                surplus.add(step);
                sum = step;
            }
        }

        // y 轴数据
        double topValue = (max != 0 && surplus.size() >= 1) ? max : 120;
        // Five labels start at 0 and go up in steps of ceil(top/4), e.g. a top of 163 gives step
        // 41 and labels 0, 41, 82, 123, 164.
        int r_y = (int) Math.ceil((double) (topValue - 0) / 4);
        List<String> titleYs = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            titleYs.add(String.valueOf(0 + r_y * i));
        }
        cadenceYAxisObservableField.set(WorkoutLineChartBuilder.buildYAxis(titleYs.toArray(new String[titleYs.size()])));

        // 折线图点
        float maxY = (r_y * 4);
        List<WorkoutLineChartBuilder.LineData> nodes = new ArrayList<>();
        for (int i = 0; i < cadence.length; i++) {
            // The first half of the points gets one color and the second half the other; with 5
            // points, indexes 0 and 1 get the first.
            int color = i < cadence.length / 2 ? Color.rgb(0, 255, 226) : Color.rgb(31, 0, 253);
            // y is scaled into 0.2 to 1.0, e.g. 82 against a top of 164 is 0.5 and is drawn at
            // 0.6; zero or negative readings sit at the 0.2 floor.
            float hundredth = (float) (cadence[i] / maxY);
            hundredth = hundredth * 0.8f + 0.2f;
            if (cadence[i] <= 0)
                hundredth = 0.2f;
            // x runs from 1/n to 1, so the last point is at the right edge; its label is the
            // 1-based index with the minute unit.
            nodes.add(new WorkoutLineChartBuilder.LineData((float) (i + 1) / cadence.length, (float) hundredth, color, String.valueOf(i + 1), ResourceUtils.getString(R.string.base_unit_format_min), String.valueOf(Math.round(cadence[i]))));
        }
        cadenceDataObservableArrayList.set(WorkoutLineChartBuilder.buildDatas(nodes.toArray(new WorkoutLineChartBuilder.LineData[nodes.size()])));

        // Average cadence is the highest step count divided by the duration in minutes, e.g. 5400
        // steps over 1800 s gives 180.
        int aCadence = (int) (sum / ((float) workoutWithPoint.workout.duration / 60));
        // 平均步频
        averageCadence.set(aCadence + "");

        // 最大步频
        maxCadence.set(Math.round(Math.round(max * 10) / 10f) + "");

    }

    /**
     * One row of the split list: paceProgress is the split time in seconds, maxPace the bar
     * maximum, set to the slowest split once there are several rows, distance the distance reached
     * in that split, and proColor the bar color value.
     */
    public class Item {
        public String paceTime;
        public long distance;
        public String titlePace;
        public int proColor;
        public int maxPace = 100;
        public int paceProgress = 0;
    }

    /**
     * Builds the heart-rate chart from positive readings only. Readings are averaged per minute,
     * the peak and trough minutes show their raw values, and the y labels start at the minimum
     * floored to tens. Exceptions are logged and can leave the chart partly filled.
     */
    public void sortBpm(DeviceWorkoutWithPoint workoutWithPoint) {
        try {
            List<Integer> beanList = new ArrayList<>();
            Map<Integer, DeviceWorkoutPoint> map = new HashMap();
            // Index of the last minute, e.g. a duration of 125 s gives ceil(2.08) - 1 = 2; later
            // readings are clamped into it.
            int minutes = (int) Math.ceil((float) workoutWithPoint.workout.duration / 60) - 1;
            long startTime = workoutWithPoint.workout.startTime;
            DeviceWorkoutPoint maxPoint = new DeviceWorkoutPoint();
            DeviceWorkoutPoint minPoint = new DeviceWorkoutPoint();

            maxPoint.duration = 0l;
            minPoint.duration = 0l;
            maxPoint.bpm = 0;
            minPoint.bpm = 0;
            // Seeds both the maximum (maxPoint) and the minimum (minPoint) from the first positive reading,
            // so zeros never become the minimum.
            for (DeviceWorkoutPoint workoutPoint : workoutWithPoint.workoutPoints) {
                if (workoutPoint.bpm <= 0) continue;
                // Minute index from start, floored, e.g. 150,000 ms after start is minute 2.
                int minute = (int) ((float) (workoutPoint.time - startTime) / (1000 * 60));
                maxPoint.bpm = workoutPoint.bpm;
                minPoint.bpm = workoutPoint.bpm;
                maxPoint.duration = (long) (minute >= minutes ? minutes : minute);
                minPoint.duration = maxPoint.duration;
                break;
            }
            // For each reading, updates the max and min, where ties keep the earlier minute, and
            // folds the reading into that minute's total.
            for (DeviceWorkoutPoint workoutPoint : workoutWithPoint.workoutPoints) {
                if (workoutPoint.bpm <= 0) continue;
                int minute = (int) ((float) (workoutPoint.time - startTime) / (1000 * 60));
                minute = minute > minutes ? minutes : minute;
                if (maxPoint.bpm < workoutPoint.bpm) {
                    maxPoint.bpm = workoutPoint.bpm;
                    maxPoint.duration = (long) minute;
                }
                if (minPoint.bpm > workoutPoint.bpm) {
                    minPoint.bpm = workoutPoint.bpm;
                    minPoint.duration = (long) minute;
                }
                DeviceWorkoutPoint validWorkoutPoint = workoutPoint;
                DeviceWorkoutPoint oldValidWorkoutPoint = map.get(minute);
                // The first reading of each minute is reused as that minute's accumulator: its
                // time becomes a count starting at 1 and its bpm a running sum, which changes the
                // workout's own point objects.
                if (oldValidWorkoutPoint == null) {
                    validWorkoutPoint.time = 1l;
                    map.put(minute, validWorkoutPoint);
                } else {
                    oldValidWorkoutPoint.bpm += (validWorkoutPoint.bpm);
                    oldValidWorkoutPoint.time++;
                    map.put(minute, oldValidWorkoutPoint);
                }
            }
            for (Map.Entry<Integer, DeviceWorkoutPoint> entry : map.entrySet()) {
                DeviceWorkoutPoint validWorkoutPoint = entry.getValue();
                // Integer average per minute, e.g. a sum of 291 over 2 readings gives 145.
                int bpms = Math.round(validWorkoutPoint.bpm / validWorkoutPoint.time);
                beanList.add(bpms);
            }
            // beanList and minuteKeys both follow the map's iteration order, so position i in
            // beanList belongs to minute minuteKeys.get(i).
            List<Integer> minuteKeys = new ArrayList<>(map.keySet());
            // Turns the stored peak and trough minutes into list positions; indexOf gives -1 only
            // when there were no positive readings and the map is empty.
            maxPoint.duration = (long) minuteKeys.indexOf((int) (long) maxPoint.duration);
            minPoint.duration = (long) minuteKeys.indexOf((int) (long) minPoint.duration);
            // Keeps both positions inside the list.
            if (maxPoint.duration > beanList.size() - 1) {
                maxPoint.duration = Long.parseLong(beanList.size() + "") - 1;
            }
            if (minPoint.duration > beanList.size() - 1) {
                minPoint.duration = Long.parseLong(beanList.size() + "") - 1;
            }
            // With more than one minute, the peak and trough minutes show the raw extreme instead
            // of their average, so the line reaches the real maximum and minimum.
            if (beanList.size() > 1 && maxPoint.duration <= minutes && map.size() > 1)
                beanList.set(Integer.parseInt(String.valueOf(maxPoint.duration)), maxPoint.bpm);
            if (beanList.size() > 1 && minPoint.duration <= minutes && map.size() > 1) {
                beanList.set(Integer.parseInt(String.valueOf(minPoint.duration)), minPoint.bpm);
            }
            // If the peak and trough fall in the same minute, the peak value is written last and
            // wins.
            if (beanList.size() > 1 && (map.size() == 1 || maxPoint.duration == minPoint.duration))
                beanList.set(Integer.parseInt(String.valueOf(maxPoint.duration)), maxPoint.bpm);
            // The axis starts at the minimum floored to tens and steps by ceil((max - floor)/4),
            // e.g. min 87 and max 165 give 80 and step 22, so labels 80, 102, 124, 146, 168; with
            // no readings every label is 0.
            int min_y = minPoint.bpm / 10 * 10;
            int r_y = (int) Math.ceil(((float) maxPoint.bpm - min_y) / 4);

            List<String> titleYs = new ArrayList<>();
            for (int i = 0; i <= 4; i++) {
                titleYs.add((min_y + r_y * i) + "");
            }

            maxHeartRate.set(String.valueOf(maxPoint.bpm));
            // The average comes from the stored workout value, not from these readings.
            averageHeartRate.set(String.valueOf(workoutWithPoint.workout.bpm));
            // The x axis spans the duration in minutes, rounded up.
            xHeartRateObservableField.set(WorkoutLineChartBuilder.buildXAxis("0", String.valueOf((int) Math.ceil((float) workoutWithPoint.workout.duration / 60))));
            yHeartRateObservableField.set(WorkoutLineChartBuilder.buildYAxis(titleYs.toArray(new String[titleYs.size()])));

            List<WorkoutLineChartBuilder.LineData> nodes = new ArrayList<>();

            int[] colors = new int[]{Color.rgb(43, 99, 231), Color.rgb(43, 99, 231),Color.rgb(49, 237, 211),
                    Color.rgb(243, 199, 47), Color.rgb(255, 115, 47), Color.rgb(243, 27, 115)};
            int color = colors[0];
            // t is about a sixth of the points, and k moves to the next color once i passes t*k,
            // e.g. 30 points give t = 5 and bands starting at 0, 6, 11, 16, 21 and 26; with fewer
            // than 6 points t is 0, so each point after the first moves to the next color.
            int t = beanList.size() / 6;
            int k = 1;
            // Counts only plotted points, so skipped non-positive minutes leave no gap in x; x is
            // this count over the list size.
            float beat_map_x = 1;
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i) <= 0) continue;
                if (i > t * k && k < 6) {
                    k++;
                }
                color = colors[k - 1];
                // Places min_y at 0.2 and the top label min_y + 4*r_y at 1.0, e.g. 146 with min_y
                // 80 and r_y 22 gives 66/110 + 0.2 = 0.8.
                double hundredth = (beanList.get(i) - min_y) / (r_y * 5.0);
                hundredth += 0.2f;
                nodes.add(new WorkoutLineChartBuilder.LineData(beat_map_x / beanList.size(), (float) hundredth,
                        color, String.valueOf(i+1), ResourceUtils.getString(R.string.base_unit_format_min), String.valueOf(beanList.get(i))));
                beat_map_x++;
            }
            // Appends to the list instead of replacing it.
            heartRateDataObservableArrayList.addAll(WorkoutLineChartBuilder.buildDatas(nodes.toArray(new WorkoutLineChartBuilder.LineData[nodes.size()])));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Length of one split in point distance units; the display also divides distance by 1000.
     */
    long baseValue = 1000;

    // 扣除因为暂停跑步带来的时间计算。
    private DeviceWorkoutWithPoint getWorkoutWithPoint(DeviceWorkoutWithPoint workoutWithPoint) {
        for (DeviceWorkoutPoint workoutPoint : workoutWithPoint.workoutPoints) {
            long time = 0;
            for (DeviceWorkoutSuspendedSection suspendedSection : workoutWithPoint.suspendedSections) {
                if (suspendedSection.endTime <= workoutPoint.time) {
                    time += suspendedSection.endTime - suspendedSection.startTime;
                }
            }
            workoutPoint.time = workoutPoint.time - time;
        }
        return workoutWithPoint;
    }

    /**
     * Builds split rows into itemViewModels, which it appends to without clearing. Points are
     * grouped into 1000-unit buckets, and each completed split runs from the previous anchor to a
     * point near the boundary. A final partial split gets a pace from the remaining time and
     * distance, and then the fastest and slowest rows are marked.
     */
    private void sortPace(DeviceWorkoutWithPoint workoutWithPoint) {
        Map<Integer, List<DeviceWorkoutPoint>> map = new HashMap();
        long distance = 0;
        for (DeviceWorkoutPoint workoutPoint : workoutWithPoint.workoutPoints) {
            if (workoutPoint.distance > distance)
                distance = workoutPoint.distance;
        }
        // One bucket per started split plus one, e.g. a farthest point of 3450 gives keys 1 to 4.
        for (int i = 1; i < distance / baseValue + 2; i++) {
            map.put(i, new ArrayList<>());
        }
        // k advances at most one bucket per point, when the point's distance reaches 1000*k, so
        // with rising distances a point at 1005 goes to bucket 2; points with no distance are
        // skipped.
        int k = 1;
        for (DeviceWorkoutPoint workoutPoint : workoutWithPoint.workoutPoints) {
            if (workoutPoint.distance <= 0) continue;
            if (workoutPoint.distance >= baseValue * k)
                k++;
            List<DeviceWorkoutPoint> beans = map.get(k);
            beans.add(workoutPoint);
        }
        long elapsedSplitSeconds = 0;
        // More than one bucket means the farthest point reached at least 1000; otherwise the else
        // branch makes a single partial row.
        if (map.size() > 1) {
            // The anchor starts as the last point of the first non-empty bucket.
            DeviceWorkoutPoint splitAnchor = null;
            for (int i = 1; i <= k; i++) {
                if (map.get(i).size() > 0) {
                    splitAnchor = map.get(i).get(map.get(i).size() - 1);
                    break;
                }
            }
            DeviceWorkoutPoint lastBucketStart = null;
            for (Map.Entry<Integer, List<DeviceWorkoutPoint>> entry : map.entrySet()) {
                if (entry.getValue().size() < 1) continue;
                // Bucket 1 makes no row; it only records its first point.
                if (entry.getKey() <= 1) {
                    lastBucketStart = entry.getValue().get(0);
                    continue;
                }
                // If anchorOffset is negative, the first point of this bucket becomes the split anchor.
                // Otherwise its last point does.
                long anchorOffset = (entry.getValue().get(0).distance - baseValue * entry.getKey() - 1) - ((baseValue * entry.getKey() - 1) - splitAnchor.distance);
                // e.g. bucket 2 starting at 1005 with the anchor at 995 gives (1005 - 2001) -
                // (1999 - 995) = -2000, so the first point past 1000 closes the split.
                if (anchorOffset < 0) {
                    splitAnchor = entry.getValue().get(0);
                } else {
                    splitAnchor = entry.getValue().get(entry.getValue().size() - 1);
                }

                Item item = new Item();
                // Split time is the seconds from the start to the anchor, minus all earlier
                // splits. elapsedSplitSeconds grows even when a split is not positive and gets no row.
                long time = (splitAnchor.time - workoutWithPoint.workout.startTime) / 1000 - elapsedSplitSeconds;
                // e.g. anchors 330 s and 650 s after start give rows of 330 s, shown as 5'30", and
                // 320 s, shown as 5'20".
                if (time > 0) {
                    item.maxPace = item.paceProgress = (int) time;
                    item.paceTime = (time / 60) + "'" + String.format(Locale.ENGLISH, "%02d", ((time) % 60)) + "\"";
                    // The row label is the 1-based row number with two digits, e.g. 01.
                    item.titlePace = String.format(Locale.ENGLISH, "%02d", itemViewModels.size() + 1);
                    // Default bar color value; the loop at the end reassigns it when there are
                    // several rows.
                    item.proColor = - 6649;
                    //  获取当前距离
                    if (entry.getValue().size() > 1) {
                        item.distance = entry.getValue().get(entry.getValue().size() - 1).distance;
                    } else if (null != entry.getValue() && entry.getValue().size() > 0) {
                        item.distance = entry.getValue().get(0).distance;
                    }
                    itemViewModels.add(item);
                }
                elapsedSplitSeconds += time;
                // After the loop this is the first point of the last non-empty bucket, used for
                // the leftover check below.
                lastBucketStart = entry.getValue().get(0);
            }
            try {
                // Any distance past the last bucket's first point gets a trailing row.
                long differentDistance = workoutWithPoint.workout.distance - lastBucketStart.distance;
                if (differentDistance > 0) {
                    // Milliseconds per distance unit equal seconds per 1000 units, e.g. 150,000 ms
                    // over 450 units gives 333, shown as 5'33". If the total distance equals the
                    // anchor's distance the division throws and the catch only logs, so no
                    // trailing row is added.
                    long value = (workoutWithPoint.workoutPoints.get(workoutWithPoint.workoutPoints.size() - 1).time - splitAnchor.time) / (workoutWithPoint.workout.distance - splitAnchor.distance);
                    float allDistance = workoutWithPoint.workout.distance < 100 ?
                            Float.parseFloat(NumberUtils.formatWithTwoDecimal(workoutWithPoint.workout.distance / 1000f)) :
                            Float.parseFloat(NumberUtils.formatWithOneDecimal(workoutWithPoint.workout.distance / 1000f));
                    Item item = new Item();
                    item.maxPace = item.paceProgress = (int) value;
                    item.paceTime = value / 60 + "'" + String.format(Locale.ENGLISH, "%02d", ((value) % 60)) + "\"";
                    // Compares against the total distance rounded as displayed; a "<" prefix marks
                    // a partial split, e.g. 3.4 with 3 rows gives <04.
                    if (allDistance < itemViewModels.size() + 1) {
                        item.titlePace = "<" + String.format(Locale.ENGLISH, "%02d", itemViewModels.size() + 1);
                    } else {
                        item.titlePace = String.format(Locale.ENGLISH, "%02d", itemViewModels.size() + 1);
                    }
                    item.distance = workoutWithPoint.workout.distance;
                    item.proColor = - 6649;
                    itemViewModels.add(item);
                }
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        } else {
            // The farthest point is under 1000, so k is 1 and the pace is elapsed milliseconds
            // over the total distance, with 1000 used for a zero distance; e.g. 240,000 ms over
            // 600 gives 400, shown as 6'40".
            int distanceTime = (int) (workoutWithPoint.workout.distance - (k - 1) * 1000);
            distanceTime = distanceTime == 0 ? 1000 : distanceTime;
            long paceTime = (workoutWithPoint.workoutPoints.get(workoutWithPoint.workoutPoints.size() - 1).time - workoutWithPoint.workout.startTime) / distanceTime;
            Item item = new Item();
            item.maxPace = item.paceProgress = (int) paceTime;
            item.proColor = - 6649;
            // The text stays empty when the workout has no stored pace, though the bar still uses
            // paceTime.
            item.paceTime = workoutWithPoint.workout.pace == null ? "" : paceTime / 60 + "'" + String.format(Locale.ENGLISH, "%02d", ((paceTime) % 60)) + "\"";
            // This single row is always marked partial, e.g. <01 on an empty list.
            item.titlePace = "<" + String.format(Locale.ENGLISH, "%02d", itemViewModels.size() + 1);
            itemViewModels.add(item);
        }
        // When there is one row per bucket, a last row reaching less than 100 units past the last
        // whole split is dropped, e.g. k = 4 and a distance of 3050 leave 50, so the row goes.
        if (itemViewModels.size() == k && itemViewModels.size() > 1) {
            Item lastItem = itemViewModels.get(itemViewModels.size() - 1);
            int r_data = (int) (lastItem.distance - (k - 1) * 1000);
            if (r_data < 100) {
                itemViewModels.remove(itemViewModels.size() - 1);
            }
        }
        // With no rows there is nothing to rank.
        if (itemViewModels.size() < 1) return;

        List<Item> items = new ArrayList<>();
        items.addAll(itemViewModels);
        // The smallest split time is the fastest split, the largest the slowest.
        int m_min = items.get(0).paceProgress;
        int m_max = 0;
        for (Item item : itemViewModels) {
            m_min = item.paceProgress < m_min ? item.paceProgress : m_min;
            m_max = item.paceProgress > m_max ? item.paceProgress : m_max;
        }

        // 本次运动最快
        if (items.get(items.size() - 1).paceProgress > 0) {
            // Shown only when the last row has a positive time; it uses the fastest split, e.g.
            // 318 s gives 5'18".
            maxPace.set((m_min / 60) + "'" + String.format(Locale.ENGLISH, "%02d", ((m_min) % 60)) + "\"");
        }

        // 比较每公里速度
        if (itemViewModels.size() > 1) {
            // All bars share the slowest time as their maximum so their lengths compare. The
            // fastest and slowest get their own color values, and when every time is equal the
            // fastest one's color applies to all.
            for (Item item : itemViewModels) {
                item.maxPace = m_max;
                if (item.paceProgress == m_min) {
                    item.proColor = - 16711710;
                } else if (item.paceProgress == m_max) {
                    item.proColor = - 2945040;
                } else {
                    item.proColor = - 6649;
                }
            }
        }
    }

    public final ItemBinding<Item> itemViewModelItemBinding;
    /**
     * Split rows shown in the list; sortPace appends to it.
     */
    public final ObservableArrayList<Item> itemViewModels = new ObservableArrayList<>();

    /**
     * Draws a 14dp circle bitmap with a filled background, a 1dp white outline and centered 10sp
     * text; it returns null if anything throws.
     */
    private Bitmap createMilestoneIcon(String text) {
        try {
            float radius = DimensionUtils.applyDimension(14f, DimensionUtils.Unit.DIP);
            Bitmap bitmap = Bitmap.createBitmap((int) radius, (int) radius, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // draw solid background
            Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bgPaint.setColor(0xd64eae17);
            bgPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(radius / 2, radius / 2, radius / 2, bgPaint);

            // draw text
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Paint bgStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bgStrokePaint.setStyle(Paint.Style.STROKE);
            bgStrokePaint.setStrokeWidth(DimensionUtils.applyDimension(1f, DimensionUtils.Unit.DIP));
            bgStrokePaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(radius / 2, radius / 2, radius / 2, bgStrokePaint);

            textPaint.setTextSize(DimensionUtils.applyDimension(10f, DimensionUtils.Unit.SP));

            textPaint.setColor(0xFFFFFFFF);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // A baseline at the center plus a third of the text size puts the glyphs roughly in
            // the vertical middle.
            canvas.drawText(text, radius / 2, radius / 2 + textPaint.getTextSize() / 3, textPaint);

            return bitmap;
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        return null;
    }

    /**
     * Events sent to the view through state.
     */
    public enum ViewModelState {
        loadMap, // 设置map
        heartRateDesc, // 心跳区域说明。
    }

    /**
     * Builds a 20dp icon: the workout type image, tinted white and scaled to 16dp, centered on a
     * 20dp background image. It depends on initData having set workoutTypeImg and returns null if
     * anything throws.
     */
    public Bitmap getTypeIcon() {
        try {
            Bitmap typeBitmap = BitmapFactory.decodeResource(Scaffold.getContext().getResources(), workoutTypeImg.get());
            typeBitmap = setBitmapTintColor(0xffffffff, typeBitmap);
            Bitmap bgBitmap = BitmapFactory.decodeResource(Scaffold.getContext().getResources(), R.drawable.app_main_workouts_gps_type_start_icon_bg);

            bgBitmap = ImageUtils.zoomBitmap(bgBitmap, CalendarUtil.dipToPx(Scaffold.getContext(), 20), CalendarUtil.dipToPx(Scaffold.getContext(), 20));
            typeBitmap = ImageUtils.zoomBitmap(typeBitmap, CalendarUtil.dipToPx(Scaffold.getContext(), 16), CalendarUtil.dipToPx(Scaffold.getContext(), 16));
            typeBitmap = composeBitmap(bgBitmap, typeBitmap);
            return typeBitmap;
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        return null;
    }

    /**
     * Draws the second bitmap centered on a new bitmap sized like the first, e.g. a 60-wide
     * background and a 48-wide icon give x = 6. It then recycles both inputs, so neither may be
     * used afterwards.
     */
    private Bitmap composeBitmap(Bitmap firstBitmap, Bitmap bitmap) {
        int w = firstBitmap.getWidth();
        int h = firstBitmap.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(firstBitmap, 0, 0, null);

        //算出第二幅图片的左上角横纵坐标，即叠加显示相框的位置
        int pic_x = (w - bitmap.getWidth()) >> 1;
        int pic_y = (h - bitmap.getHeight()) >> 1;
        //进行第二次绘制
        canvas.drawBitmap(bitmap, pic_x, pic_y, null);

        canvas.save();
        //恢复画布到之前一次保存的状态
        canvas.restore();

        firstBitmap.recycle();
        bitmap.recycle();
        return newBitmap;
    }

    /**
     * Returns a new bitmap of the same size in which every pixel keeps the source alpha and takes
     * the tint color (SRC_IN). A null bitmap or a tint of 0 returns null, and the source bitmap is
     * not recycled.
     */
    public Bitmap setBitmapTintColor(int tintColor, Bitmap bitmap) {
        if (bitmap == null || tintColor == 0)
            return null;
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        Paint paint = new Paint();
        paint.setColorFilter(porterDuffColorFilter);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
