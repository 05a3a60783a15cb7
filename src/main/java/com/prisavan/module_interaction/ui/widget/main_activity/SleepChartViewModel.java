/*
 * Builds the sleep chart state for a day, week or month view and publishes it through observable
 * fields that the chart and text views bind to. After the parent constructor runs, formatData
 * chooses the x axis. For a day it picks one session and turns its time-sorted points into
 * coloured segments. For a week or month it sums each session's stage minutes into per-slot
 * ItemData entries in sleepMap and turns them into stacked bars. Both branches end by asking
 * onDataSelectedListener to select an index, and that listener reads sleepMap to fill the selected
 * duration and date texts.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.charts.SleepChartData;
import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SleepUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepChartViewModel extends ChartViewModel<DeviceSleepWithPoint> {

    public final ObservableField<String> selectHour = new ObservableField<>();
    public final ObservableField<String> selectMin = new ObservableField<>();
    public final ObservableField<String> selectedDate = new ObservableField<>();
    public final ObservableField<String> bedTime = new ObservableField<>("--");
    public final ObservableField<String> riseTime = new ObservableField<>("--");


    /**
     * Maps a slot index (weekday or day of month, counted from zero) to the totals shown when that
     * bar is selected; only the week and month branch fills it, so it stays empty for a day.
     */
    private Map<Integer,ItemData> sleepMap = new HashMap<>();

    /**
     * The four chart fields start with placeholder axes and data and are replaced by formatData; a
     * day view keeps the placeholder bars, and a week or month view keeps the placeholder sleep
     * segments.
     */
    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"","","",""}));
    public final ObservableField<List<ChartData<BarChartData>>> barChartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(0xFF052DCF,new float[]{0,0,0,}));
    public final ObservableField<List<ChartData<SleepChartData>>> sleepChartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildSleepChartData(new float[0],new float[0],new int[0]));
    public final ObservableBoolean napTag = new ObservableBoolean(false);

    public SleepChartViewModel(TimeRange timeRange, Date date, List<DeviceSleepWithPoint> dataList) {
        super(timeRange, date, dataList);
        // Any exception from formatting is logged and swallowed, so the fields keep whatever was
        // set before the failure, for example an axis with no data.
        try{
            formatData(timeRange, date,dataList);
        }catch (Exception e){
            Logger.Companion.error(null,e);
        }

    }

    private void formatData(TimeRange timeRange, Date date, List<DeviceSleepWithPoint> dataList) {
        // Number of slots to pre-fill: 0 for a day, 7 for a week, and for a month the day-of-month
        // of the date returned by getLastDayOfMonth, e.g. 30 for a date in April.
        int itemSize = 0;

        XAxis xAxis = null;
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildXAxis(new String[]{"0", "24"});
        } else if (timeRange == TimeRange.WEEK) {
            itemSize = 7;
            xAxis = ActivityChartBuilder.buildWeekXAxis();
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(date)));
            itemSize = calendar.get(Calendar.DATE);
        }

        xAxisObservableField.set(xAxis);

        // With no sessions only selectMin and selectedDate become "--"; selectHour, bedTime,
        // riseTime and the chart data keep their previous values.
        if (dataList.size()< 1){
            selectMin.set("--");
            selectedDate.set("--");
            return;
        }

        ItemData itemData;
        // Pre-creating empty slots means every weekday or day of the month yields a bar even with
        // no sleep recorded; sessions then add into these entries.
        for (int i = 0; i < itemSize; i++) {
            sleepMap.put(i,itemData = new ItemData("",0,new HashMap<>()));
        }

        List<DeviceSleepWithPoint> sleepData = SleepUtils.getSleepData(dataList);

        if (timeRange == TimeRange.DAY){
            List<DeviceSleepWithPoint> sleepDataListNonNap = new ArrayList<>();

            DeviceSleepWithPoint maxDeviceSleep = null;
            DeviceSleepWithPoint maxNapDeviceSleep = null;
            boolean hasNap = false;
            // After reversing, the nap kept is the last one met in the loop, which is the first
            // nap in the order returned by getSleepData.
            Collections.reverse(sleepData);
            for (DeviceSleepWithPoint item:sleepData) {
                if (item.sleep.totalDuration < SleepUtils.NapDuration) {//少于3小时的视为午睡
                    hasNap = true;
                    maxNapDeviceSleep = item;
                } else {
                    sleepDataListNonNap.add(item);
                }
            }

            // Any full-length session clears the nap flag, so the nap texts are set only when
            // every session is a nap, and the two blocks below never both run.
            if (sleepDataListNonNap.size() > 0){
                maxDeviceSleep = sleepDataListNonNap.get(0);
                hasNap = false;
            }

            // The strict comparison keeps the earliest of equally long sessions in the reversed
            // order.
            for (int i = 1;i<sleepDataListNonNap.size();i++){
                if (sleepDataListNonNap.get(i).sleep.totalDuration > maxDeviceSleep.sleep.totalDuration){
                    maxDeviceSleep = sleepDataListNonNap.get(i);
                }
            }

            //显示午睡
            napTag.set(hasNap);
            if (hasNap && maxNapDeviceSleep != null){
                // Duration is taken as milliseconds and truncated: 5,400,000 ms gives hour 1 and
                // minute 30.
                int hour = (int) (maxNapDeviceSleep.sleep.totalDuration / (1000 * 60 * 60.0f));
                int minute = (int) (maxNapDeviceSleep.sleep.totalDuration / (1000 * 60.0f) % 60);
                selectHour.set(String.valueOf(hour));
                selectMin.set(String.valueOf(minute));
                bedTime.set(DateUtils.formatDateHHmm(new Date(maxNapDeviceSleep.sleep.startTime)));
                riseTime.set(DateUtils.formatDateHHmm(new Date(maxNapDeviceSleep.sleep.endTime)));
            }

            if (maxDeviceSleep != null){
                String hourText = String.valueOf((int) (maxDeviceSleep.sleep.totalDuration / (1000 * 60 * 60.0f)));
                String minuteText = String.valueOf((int) (maxDeviceSleep.sleep.totalDuration / (1000 * 60.0f) % 60));
                selectHour.set(hourText);
                selectMin.set(minuteText);
                bedTime.set(DateUtils.formatDateHHmm(new Date(maxDeviceSleep.sleep.startTime)));
                riseTime.set(DateUtils.formatDateHHmm(new Date(maxDeviceSleep.sleep.endTime)));

                // Sorts the session's own point list in place; points with a null time compare as
                // 0 and come first, which is why the search below looks for the first positive
                // time.
                Collections.sort(maxDeviceSleep.sleepPoints, (o1, o2) -> {
                    return Long.compare(o1.time != null ? o1.time : 0, o2.time != null ? o2.time : 0);
                });
                List<Float> stateData = new ArrayList<>();
                List<Integer> date1 = new ArrayList<>();
                //第一个有效时间的点
                DeviceSleepPoint startPoint = null;
                for (DeviceSleepPoint sleepDataPoint : maxDeviceSleep.sleepPoints) {
                    if (sleepDataPoint.time != null && sleepDataPoint.time > 0){
                        startPoint = sleepDataPoint;
                        break;
                    }
                }
                // At least one point must have a positive time; otherwise startPoint is null here
                // and the exception reaches the constructor's catch.
                long startPTime = startPoint.time;

                // After the sort the last point holds the latest time, so totalTime is the span
                // from the first valid point to the end, and each segment width below is a
                // fraction of it.
                long totalTime = (maxDeviceSleep.sleepPoints.get(maxDeviceSleep.sleepPoints.size()-1).time - startPTime);

                long ptime = startPTime;
                int pvState = startPoint.state;
                // Reading index 1 needs at least two points; this value is replaced as soon as a
                // state matches one of the four cases below.
                int state = maxDeviceSleep.sleepPoints.get(1).state;
                for (DeviceSleepPoint sleepDataPoint : maxDeviceSleep.sleepPoints) {
                    // Each segment is coloured by the state of the point that opens it, coded 0
                    // deep, 1 light, 2 REM and 3 awake. Example with valid points at 100, 160 and
                    // 200 in states A, B and C: totalTime is 100, and the entries are (0, A),
                    // (0.6, A), (0.4, B), followed by the pair added after the loop.
                    SleepPointState sleepPointState = SleepPointState.valueOf(pvState);
                    switch (sleepPointState) {
                        case Deep:
                            state = 0;
                            break;
                        case Light:
                            state = 1;
                            break;
                        case REM:
                            state = 2;
                            break;
                        case Awake:
                            state = 3;
                            break;
                    }
                    if (sleepDataPoint.time != null && sleepDataPoint.time > 0){
                        float d1 = (sleepDataPoint.time - ptime) / (float) totalTime;
                        date1.add(state);
                        stateData.add(d1);
                        ptime = sleepDataPoint.time;
                        pvState = sleepDataPoint.state;
                    }
                }

                // Because ptime already equals the last valid point's time, this trailing pair
                // normally has width 0, and its state is the raw point value rather than the 0-3
                // code; it is the pair dropped when the arrays are sized one shorter.
                float lastDate = (maxDeviceSleep.sleepPoints.get(maxDeviceSleep.sleepPoints.size()-1).time - ptime);
                lastDate = lastDate / (float) totalTime;
                date1.add(pvState);
                stateData.add(lastDate);

                float[] startX = new float[stateData.size()-1];
                float[] stopX = new float[stateData.size()-1];
                int[] state1 = new int[date1.size() - 1];

                // stopX is the running sum of the widths and startX is the previous stopX.
                // Continuing the example gives state1 [A, A, B], startX [0, 0, 0.6] and stopX [0,
                // 0.6, 1.0]: a zero-width first segment, A up to 0.6, and B to the end.
                float tempStopX = 0;
                for (int i = 0; i < stateData.size() - 1; i++) {
                    state1[i] = date1.get(i);
                    tempStopX += stateData.get(i);
                    stopX[i] = tempStopX;
                }

                float tempStartX = 0;
                for (int i = 0; i < stateData.size() - 1; i++) {
                    startX[i] = tempStartX;
                    tempStartX = stopX[i];
                }

                sleepChartDataObservableField.set(ActivityChartBuilder.buildSleepChartData(startX,stopX,state1));

                // For a day sleepMap is empty, so the listener returns at once and the texts set
                // above stay.
                onDataSelectedListener.onSelected(findLastDataIndex(sleepChartDataObservableField.get()));
            }
        }else {
            // For each slot, the sum of session minutes times 1.5; its largest value becomes the
            // bar scale below.
            Map<Integer,Float> timeCount = new HashMap<>();
            for (DeviceSleepWithPoint deviceSleep:sleepData){
                int position = 0;
                String dateString = "";
                if (timeRange == TimeRange.WEEK){
                    // Sessions are placed by their end time, so a night counts toward the slot of
                    // the day it ends.
                    Date date1 = new Date(deviceSleep.sleep.endTime);
                    position = DateUtils.getWeek(date1)-1;
                    dateString = DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day);
                }else if (timeRange == TimeRange.MONTH){
                    Date date1 = new Date(deviceSleep.sleep.endTime);
                    position = DateUtils.getDay(date1)-1;
                    dateString = DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day);
                }

                // An 8-hour session of 28,800,000 ms adds 480 minutes times 1.5, which is 720.
                float temp = (deviceSleep.sleep.totalDuration / 60000f)*1.5f;
                if (timeCount.get(position) != null){
                    timeCount.put(position,timeCount.get(position) + temp);
                }else {
                    timeCount.put(position,temp);
                }

                Map<Integer,Integer> sleepCount = new HashMap<>();
                // Sessions longer than NapDuration are split into minutes per raw point state; all
                // others go whole under key 4, which gets its own bar colour. A session exactly
                // NapDuration long lands under key 4 here, but the day view counts it as a full
                // sleep.
                if (deviceSleep.sleep.totalDuration > SleepUtils.NapDuration){
                    List<DeviceSleepPoint> deviceSleepPointList = deviceSleep.sleepPoints;
                    Collections.sort(deviceSleepPointList, (o1, o2) -> {
                        return Long.compare(o1.time != null ? o1.time : 0, o2.time != null ? o2.time : 0);
                    });

                    //第一个有效时间的点
                    DeviceSleepPoint startPoint = null;
                    for (DeviceSleepPoint sleepDataPoint : deviceSleep.sleepPoints) {
                        if (sleepDataPoint.time != null && sleepDataPoint.time > 0){
                            startPoint = sleepDataPoint;
                            break;
                        }
                    }
                    long startPTime = startPoint.time;

                    long pvTime = startPTime;
                    // Each interval's whole minutes go to the state of the point that opens it.
                    // Since pvState starts at 0, the first valid point only adds 0 minutes under
                    // key 0; then points at 0 min (Light) and 90 min (Deep) add 90 to Light.
                    int pvState = 0;
                    for (DeviceSleepPoint sleepDataPoint : deviceSleepPointList) {
                        if (sleepDataPoint.time == null || sleepDataPoint.time <= 0){
                            continue;
                        }
                        if (sleepCount.get(pvState) != null){
                            sleepCount.put(pvState,sleepCount.get(pvState)+(int)((sleepDataPoint.time-pvTime)/(1000*60)));
                        }
                        else {
                            sleepCount.put(pvState,(int)((sleepDataPoint.time-pvTime)/(1000*60)));
                        }

                        pvTime = sleepDataPoint.time;
                        pvState = sleepDataPoint.state;
                    }

                    // This adds 0 minutes, so it only makes sure the final state has an entry.
                    if (sleepCount.get(pvState) != null){
                        sleepCount.put(pvState,sleepCount.get(pvState)+(int)((pvTime-pvTime)/(1000*60)));
                    }
                    else {
                        sleepCount.put(pvState,(int)((pvTime-pvTime)/(1000*60)));
                    }
                }
                else {
                    if (sleepCount.get(4) != null){
                        sleepCount.put(4,sleepCount.get(4)+(int)(deviceSleep.sleep.totalDuration / 60000));
                    }
                    else {
                        sleepCount.put(4,(int)(deviceSleep.sleep.totalDuration / 60000));
                    }
                }

                // A null slot appears only for a position outside the pre-filled range. Otherwise
                // the session's label, total milliseconds and stage minutes are merged into the
                // existing slot, skipping stages with zero minutes.
                ItemData data = sleepMap.get(position);
                if (data == null){
                    sleepMap.put(position, new ItemData(dateString,deviceSleep.sleep.totalDuration,sleepCount));
                    continue;
                }

                data.date = dateString;
                data.time += deviceSleep.sleep.totalDuration;
                Map<Integer, Integer> detailData = data.detailData;
                for (Map.Entry<Integer, Integer> sleepC : sleepCount.entrySet()) {
                    if (sleepC.getValue() > 0) {
                        if (detailData.get(sleepC.getKey()) == null) {
                            detailData.put(sleepC.getKey(), sleepC.getValue());
                        } else {
                            detailData.put(sleepC.getKey(), sleepC.getValue() + data.detailData.get(sleepC.getKey()));
                        }
                    }

                }
                data.detailData = detailData;
                sleepMap.put(position,data);
            }

            //取最大时间
            float maxValue = 0;
            for (Map.Entry<Integer, Float> count : timeCount.entrySet()) {
                if (count.getValue() > maxValue) {
                    maxValue = count.getValue();
                }
            }

            // The scale is capped at one day of minutes. Example: a single 480-minute slot gives
            // maxValue 720, so its stages together span 480/720, about 0.67; above 960 minutes the
            // cap of 1440 takes over.
            if (maxValue > 24 * 60) {
                maxValue = 24 * 60;
            }

            List<BarChartData> barDataList = new ArrayList(sleepMap.size());

            for (Map.Entry<Integer,ItemData> entry : sleepMap.entrySet()) {
                // The arrays are sized by the number of SleepPointState constants, and writing
                // index 5 below needs at least six of them.
                int[] stateColor = new int[SleepPointState.values().length];
                float[] width = new float[SleepPointState.values().length];
                float[] offsetX = new float[SleepPointState.values().length];

                for (Map.Entry<Integer, Integer> detailData : entry.getValue().detailData.entrySet()) {
                    // Keys 6 and up are ignored. The rest are converted with
                    // SleepPointState.valueOf, and the four named states land in slots 0 to 3,
                    // while key 4 also fills slot 4.
                    if (detailData.getKey() < 6) {
                        SleepPointState sleepPointState = SleepPointState.valueOf(detailData.getKey());
                        switch (sleepPointState) {
                            case Deep: {
                                stateColor[0] = 0xFF8A2BE2;
                                width[0] = detailData.getValue() / maxValue;
                                offsetX[0] = detailData.getValue() / maxValue;
                                break;
                            }
                            case Light: {
                                stateColor[1] = 0xFFC64BE5;
                                width[1] = detailData.getValue() / maxValue;
                                offsetX[1] = detailData.getValue() / maxValue;
                                break;
                            }
                            case REM: {
                                stateColor[2] = 0xFFFB8280;
                                width[2] = detailData.getValue() / maxValue;
                                offsetX[2] = detailData.getValue() / maxValue;
                                break;
                            }
                            case Awake: {
                                stateColor[3] = 0xFFFDC121;
                                width[3] = detailData.getValue() / maxValue;
                                offsetX[3] = detailData.getValue() / maxValue;
                                break;
                            }
                        }
                        if (detailData.getKey() == 4) {
                            stateColor[4] = 0xFF0093FF;
                            offsetX[4] = detailData.getValue() / maxValue;
                            width[4] = detailData.getValue() / maxValue;
                        }
                    }
                }

                // The offsets set in the switch are overwritten here so each stage starts where
                // the previous one ends: widths 0.2, 0.3, 0.1, 0.05 and 0 give offsets 0, 0.2,
                // 0.5, 0.6, 0.65 and 0.65.
                offsetX[0] = 0;
                offsetX[1] = width[0];
                offsetX[2] = offsetX[1] + width[1];
                offsetX[3] = offsetX[2] + width[2];
                offsetX[4] = offsetX[3] + width[3];
                offsetX[5] = offsetX[4] + width[4];

                barDataList.add(new BarChartData(width,stateColor,offsetX));
            }

            barChartDataObservableField.set(ActivityChartBuilder.buildBarChartData(barDataList));

            int lastIndex = findLastDataIndex(barChartDataObservableField.get());
            // The mirror here and the one in the listener cancel out: with 7 slots and last index
            // 5, RTL passes 1, and the listener maps it back to slot 5.
            onDataSelectedListener.onSelected(isRTL ? sleepMap.size() - lastIndex - 1 : lastIndex);
        }
    }

    /**
     * Appends a copy of each entry of the first list to the second list: a new DeviceSleep with
     * the listed fields copied, and a new point list holding the same point objects.
     */
    public void addAll(List<DeviceSleepWithPoint> all, List<DeviceSleepWithPoint> deviceSleepWithPointList1) {
        for (DeviceSleepWithPoint deviceSleepWithPoint : all) {
            DeviceSleepWithPoint unPublishedDeviceSleepWithPoint = new DeviceSleepWithPoint();
            unPublishedDeviceSleepWithPoint.sleepPoints = new ArrayList<>();
            unPublishedDeviceSleepWithPoint.sleepPoints.addAll(deviceSleepWithPoint.sleepPoints);
            DeviceSleep deviceSleep = new DeviceSleep();
            deviceSleep.id = deviceSleepWithPoint.sleep.id;
            deviceSleep.userId = deviceSleepWithPoint.sleep.userId;
            deviceSleep.deviceId = deviceSleepWithPoint.sleep.deviceId;
            deviceSleep.startTime = deviceSleepWithPoint.sleep.startTime;
            deviceSleep.endTime = deviceSleepWithPoint.sleep.endTime;
            deviceSleep.awakeDuration = deviceSleepWithPoint.sleep.awakeDuration;
            deviceSleep.lightDuration = deviceSleepWithPoint.sleep.lightDuration;
            deviceSleep.deepDuration = deviceSleepWithPoint.sleep.deepDuration;
            deviceSleep.remDuration = deviceSleepWithPoint.sleep.remDuration;
            deviceSleep.totalDuration = deviceSleepWithPoint.sleep.totalDuration;
            deviceSleep.awakeCount = deviceSleepWithPoint.sleep.awakeCount;
            unPublishedDeviceSleepWithPoint.sleep = deviceSleep;
            deviceSleepWithPointList1.add(unPublishedDeviceSleepWithPoint);
        }
    }

    /**
     * 缓存的值
     */
    class ItemData{
        /**
         * Label built from the month and day of the end time of the last session added to this
         * slot.
         */
        public String date;
        /**
         * Total sleep in milliseconds, summed over the slot's sessions.
         */
        public long time;
        /**
         * Minutes per raw point state key; key 4 holds whole short sessions.
         */
        public Map<Integer,Integer> detailData;
        public ItemData(String date,long time, Map<Integer,Integer> detailData) {
            this.date = date;
            this.time = time;
            this.detailData = detailData;
        }
    }

    /**
     * Converts a chart index to a slot, mirrored for RTL, and shows its total as whole hours and
     * remaining minutes, e.g. 27,000,000 ms gives "7" and "30". A missing or empty slot shows an
     * empty hour and "--".
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        if (sleepMap.size() < 1){
            return;
        }

        int position = isRTL ? sleepMap.size() - index - 1 : index;
        ItemData itemData = sleepMap.get(position);
        if (itemData == null || itemData.time <= 0){
            selectHour.set("");
            selectMin.set("--");
            selectedDate.set("--");
        }else {
            selectHour.set(itemData.time / (1000 * 60 * 60)+"");
            selectMin.set((itemData.time / (1000 * 60)) % 60+"");
            selectedDate.set(itemData.date);
        }
    };
}
