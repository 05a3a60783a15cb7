/*
 * Builds heart-rate charts from DeviceHeartRate readings for a day, week or month and keeps the
 * text for the selected point. The constructor runs formatData, which first sets the x-axis. It
 * then groups readings into slots held in bpmMap as ItemDate values: five-minute slots for DAY,
 * one per weekday for WEEK and one per day for MONTH. From those slots it produces either a line
 * of averaged points (DAY) or min-to-max bars (WEEK, MONTH). onDataSelectedListener reads bpmMap
 * to fill the selected texts, and formatData calls it once to preselect the last point.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Intent;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class HeartRateChartViewModel extends ChartViewModel<DeviceHeartRate> {

    /**
     * These three texts are written only by onDataSelectedListener. For WEEK and MONTH,
     * selectedMinBpm gets the minimum and selectedBpm gets "-" followed by the maximum, e.g. "58"
     * and "-92". For DAY, selectedMinBpm stays empty.
     */
    public ObservableField<String> selectedDate = new ObservableField<>("--");

    public ObservableField<String> selectedMinBpm = new ObservableField<>("");

    public ObservableField<String> selectedBpm = new ObservableField<>("--");

    // bpm,date,min,max
    private Map<Integer, ItemDate> bpmMap = new HashMap<>();

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>();

    /**
     * The labels match the scaling used for the points: bpm above 40 maps to
     * (bpm-40)/180*0.75+0.25, and bpm at or below 40 maps to bpm/40*0.25. So 40, 100, 160 and 220
     * land at 0.25, 0.5, 0.75 and 1.0.
     */
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(
            ActivityChartBuilder.buildYAxis(
                    new String[]{"40", "100", "160", "220"}
            )
    );

    /**
     * Placeholder bar and line data, shown until formatData replaces one of them. For WEEK and
     * MONTH the line field keeps its placeholder.
     */
    public final ObservableField<List<ChartData<BarChartData>>> chartBarDataObservableField = new ObservableField<>(
            ActivityChartBuilder.buildBarChartData(
                    0xFF052DCF,
                    new float[]{0f}
            )
    );

    public final ObservableField<List<ChartData<LineChartData>>> chartLineDataObservableField = new ObservableField<>(
            ActivityChartBuilder.buildLineChartData(
                    new float[]{0f, 0f, 0f},
                    new float[]{0f, 0f,0f},
                    new int[]{0, 0, 0}
            )
    );

    public BaseChart.OnDataSelectedListener onDataSelectedListener = new BaseChart.OnDataSelectedListener() {
        @Override
        public void onSelected(int position) {
            // position is a chart point index. After the DAY pass it is the point's number in the
            // line; for WEEK and MONTH it is the slot index.
            if (bpmMap.size() < 1) return;
            ItemDate itemDate = bpmMap.get(position);
            if (itemDate == null) return;

            if (timeRange == TimeRange.DAY) {
                // bpm is 0 for slots without a positive reading, and those reset the texts to "--"
                // instead of showing a zero.
                if (itemDate.bpm > 0) {
                    selectedDate.set(itemDate.date);
                    selectedBpm.set(itemDate.bpm + "");
                    selectedMinBpm.set("");
                } else {
                    selectedBpm.set("--");
                    selectedDate.set("--");
                    selectedMinBpm.set("");
                }
            } else if (timeRange == TimeRange.WEEK || timeRange == TimeRange.MONTH) {
                // For right-to-left layouts the bar order is mirrored, so position p reads slot
                // size-p-1; with 7 slots, position 2 reads slot 4.
                if (isRTL){//支持从右向左布局
                    int index = bpmMap.size() - position - 1;
                    itemDate = bpmMap.get(index);
                }
                if (itemDate.bpm > 0) {
                    selectedDate.set(itemDate.date);
                    selectedMinBpm.set(itemDate.min + "");
                    selectedBpm.set("-" + itemDate.max);
                } else {
                    selectedBpm.set("--");
                    selectedDate.set("--");
                    selectedMinBpm.set("");
                }
            }
        }
    };

    /**
     * Assigned before formatData runs, because formatData calls the listener, which branches on
     * this field.
     */
    public TimeRange timeRange;

    public HeartRateChartViewModel(TimeRange timeRange, Date date, List<DeviceHeartRate> datas) {
        super(timeRange, date, datas);
        this.timeRange = timeRange;
        formatData(timeRange, date, datas);
    }

    private void formatData(TimeRange timeRange, Date date, List<DeviceHeartRate> data) {
        XAxis tempXAxis = null;
        int length = 0;

        // length is the slot count: 288 five-minute slots for DAY, 7 for WEEK and the month's day
        // count for MONTH.
        if (timeRange == TimeRange.DAY) {
            tempXAxis = ActivityChartBuilder.buildDayHourXAxis();
            length = 60 / 5 * 24;// 12 * 24
        } else if (timeRange == TimeRange.WEEK) {
            tempXAxis = ActivityChartBuilder.buildWeekXAxis();
            length = 7;
        } else if (timeRange == TimeRange.MONTH) {
            tempXAxis = ActivityChartBuilder.buildMonthXAxis(date);
            Date tempDate = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(date));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(tempDate);
            length = calendar.get(Calendar.DAY_OF_MONTH);//获取当月天数
        }
        // The axis is set before the empty check, so an empty list still gets the right axis while
        // the chart data keep their placeholders.
        xAxisObservableField.set(tempXAxis);

        // Nothing to show without data
        if(data.size() < 1) return;

        // Initialize the data of the interface, the default is 0
        for (int i = 0; i < length; i++) {
            // Every slot gets an all-zero ItemDate, so later lookups by index always find an entry
            // and the bar arrays can be sized from bpmMap.
            this.bpmMap.put(i, new ItemDate(0, "", 0, 0, 0));
        }

        // Overall maximum and minimum; bpm holds the slot index where they occur
        ItemDate maxItemDate = new ItemDate(0, "", 0, 0, 0);
        ItemDate minItemDate = new ItemDate(0, "", 0, 0, 0);
        // Seed the minimum with the first positive reading
        for(DeviceHeartRate deviceHeartRate : data) {
            if(deviceHeartRate.bpm > 0) {
                minItemDate.min = deviceHeartRate.bpm;
                break;
            }
        }
        // The map is formed according to the inherent index and the current hour and minute of the day.
        ItemDate lastItemDate = null;
        for (DeviceHeartRate deviceHeartRate : data) {
            String dateStr = "";
            int index = 0;

            if (timeRange == TimeRange.DAY) {
                // A day has 288 five-minute slots; index is the slot of this reading
                int hour = DateUtils.getHour(new Date(deviceHeartRate.time));
                int min = DateUtils.getMinute(new Date(deviceHeartRate.time));
                // Example: a reading at 13:47 gives 13*12 + 47/5 = 156 + 9 = 165, and its label is
                // built from 13:45.
                index = hour * 12 + Integer.parseInt(String.format("%02d", min / 5));

                // Label with the time rounded down to the start of its slot
                Date tempDate = new Date(deviceHeartRate.time);
                Calendar sleepDetailCalendar = Calendar.getInstance();
                sleepDetailCalendar.setTime(tempDate);
                sleepDetailCalendar.set(Calendar.MINUTE, min / 5 * 5);
                dateStr = DateUtils.formatDateHHmm(sleepDetailCalendar.getTime());
            } else if (timeRange == TimeRange.WEEK) {
                Date tempDate = new Date(deviceHeartRate.time);
                // WEEK slots are DateUtils.getWeek minus one and MONTH slots are the day of the
                // month minus one, so day 1 goes to slot 0. The label puts the day first for
                // right-to-left layouts and the month first otherwise.
                index = DateUtils.getWeek(tempDate) - 1;
                if (isRTL) {//支持从右向左布局
                    dateStr = DateUtils.formatDateDay(tempDate) + ResourceUtils.getString(R.string.app_main_workouts_day) + DateUtils.formatDateMonth(tempDate) + ResourceUtils.getString(R.string.app_main_workouts_month);
                } else {
                    dateStr = DateUtils.formatDateMonth(tempDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(tempDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
                }
            } else if (timeRange == TimeRange.MONTH) {
                Date tempDate = new Date(deviceHeartRate.time);
                index = DateUtils.getDay(tempDate) - 1;
                if (isRTL) {//支持从右向左布局
                    dateStr = DateUtils.formatDateDay(tempDate) + ResourceUtils.getString(R.string.app_main_workouts_day) + DateUtils.formatDateMonth(tempDate) + ResourceUtils.getString(R.string.app_main_workouts_month);
                } else {
                    dateStr = DateUtils.formatDateMonth(tempDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(tempDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
                }
            }

            if(deviceHeartRate.bpm > 0) {

                // Track the minimum heart rate and its slot
                if(minItemDate.min >= deviceHeartRate.bpm) {
                    minItemDate.min = deviceHeartRate.bpm;
                    minItemDate.bpm = index;
                }

                /* ==== 获得开始到结束时间中的最大的心率值 ====  */
                if(maxItemDate.max < deviceHeartRate.bpm){
                    maxItemDate.max = deviceHeartRate.bpm;
                    maxItemDate.bpm = index;
                }

                // DAY,每N分钟的满足条件的数据进行累加，等待取平均值
                ItemDate tempItemDate = bpmMap.get(index);
                // While collecting, a slot's bpm is a running sum and number is the count. A
                // filled slot adds the reading and widens its own max and min; an empty slot
                // starts with this reading as sum, max and min.
                if(tempItemDate.bpm > 0){
                    // 累加bpm内容,每次有一个新数据,数量递增+1,max,min根据条件执行替换
                    int tempBpm = tempItemDate.bpm + deviceHeartRate.bpm;
                    int tempNum = tempItemDate.number + 1;
                    int tempMax = tempItemDate.max;
                    int tempMin = tempItemDate.min;
                    if(deviceHeartRate.bpm > tempMax){
                        tempMax = deviceHeartRate.bpm;
                    }

                    if(deviceHeartRate.bpm < tempMin){
                        tempMin = deviceHeartRate.bpm;
                    }

                    this.bpmMap.put(index, new ItemDate(tempBpm, dateStr, tempNum, tempMax, tempMin));
                }else{
                    this.bpmMap.put(index, new ItemDate(deviceHeartRate.bpm, dateStr, 1,
                            deviceHeartRate.bpm, deviceHeartRate.bpm));
                }
                // lastItemDate keeps the raw reading and stores its slot index in the max field.
                // Because each positive reading overwrites it, it ends as the last positive
                // reading in list order.
                lastItemDate = new ItemDate(deviceHeartRate.bpm, dateStr, 1, index, 0);
            }
        }

        // Average each filled slot and count them
        int dataSize = 0;
        // Each filled slot gets an integer average, e.g. readings 70 and 75 give 145/2 = 72.
        // dataSize counts the slots with at least one positive reading.
        for (Map.Entry<Integer, ItemDate> entry : bpmMap.entrySet()) {
            if (entry.getValue().bpm > 0) {
                ItemDate tempItemDate = entry.getValue();
                tempItemDate.bpm = tempItemDate.bpm / tempItemDate.number;
                entry.setValue(tempItemDate);
                dataSize += 1;
            }
        }

        // 日统计时将max跟min也记录进去bpmMap中
        if(timeRange == TimeRange.DAY) {
            if(lastItemDate != null) {
                // Replaces the last reading's slot with that raw reading (number 1), keyed by the
                // index held in max. The slot was already filled, so dataSize is unchanged.
                bpmMap.put(lastItemDate.max, lastItemDate);
            }

            // With more than two filled slots, the slots holding the overall maximum and minimum
            // show those extreme readings instead of their averages, so the line reaches the true
            // extremes.
            if(dataSize > 2) {
                int maxIndex = maxItemDate.bpm;
                int minIndex = minItemDate.bpm;

                ItemDate maxItem = bpmMap.get(maxIndex);
                maxItem.bpm = maxItemDate.max;
                bpmMap.put(maxIndex, maxItem);

                ItemDate minItem = bpmMap.get(minIndex);
                minItem.bpm = minItemDate.min;
                bpmMap.put(minIndex, minItem);
            }

            // Line Chart Data
            float tempVX[] = new float[dataSize];
            float tempVY[] = new float[dataSize];
            int j = 0;

            Map<Integer, ItemDate> localBpmMap = new HashMap<>();
            for (Map.Entry<Integer, ItemDate> entry : bpmMap.entrySet()) {
                ItemDate currentItemDate = entry.getValue();
                if(currentItemDate.bpm <= 0){
                    continue;
                }

                Integer key = entry.getKey();
                int tempBpm = currentItemDate.bpm;
                // Example: an average of 100 becomes 60/180*0.75+0.25 = 0.5, and 30 becomes
                // 30/40*0.25 = 0.1875.
                if(tempBpm > 40) {
                    tempBpm = tempBpm - 40;
                    // ymax=0.25+0.75=1,40->180,裁剪底部视觉空间
                    tempVY[j] = (tempBpm / 180f * 0.75f + 0.25f);
                } else {
                    tempVY[j] = ((tempBpm / 40f) * 0.25f);
                }

                // x is the slot's position within the day
                tempVX[j] = key.floatValue() / bpmMap.size();
                // localBpmMap re-keys each drawn slot by its point number j, so the listener's
                // position can look it up directly.
                localBpmMap.put(j, currentItemDate);
                j = j + 1;
            }

            // After this swap bpmMap holds only the drawn points, keyed 0..dataSize-1. This is the
            // map the arrow command sends to the detail page.
            bpmMap.clear();
            bpmMap.putAll(localBpmMap);

            List<ChartData<LineChartData>> lineChartD = ActivityChartBuilder.buildHeartRateLineChartData(tempVX, tempVY);
            chartLineDataObservableField.set(lineChartD);
            // Preselects the point returned by findLastDataIndex, so the texts show a value
            // without a tap.
            int lastDataIndex = findLastDataIndex(chartLineDataObservableField.get());
            onDataSelectedListener.onSelected(lastDataIndex);
        } else if(timeRange == TimeRange.WEEK || timeRange == TimeRange.MONTH){
            // Bar Chart Data: each bar spans from the minimum to the maximum
            float tempVY[] = new float[bpmMap.size()];
            float linesVStart[] = new float[bpmMap.size()];
            int color[] = new int[bpmMap.size()];
            for (Map.Entry<Integer, ItemDate> entry : bpmMap.entrySet()) {
                if(entry.getValue().bpm > 0) {
                    // min can only equal max here, which happens when every reading in the slot
                    // was the same. The start is then taken one bpm lower so the bar has some
                    // height, e.g. 70 gives a top of 0.375 and a start of about 0.371.
                    if(entry.getValue().min >= entry.getValue().max) {
                        if(entry.getValue().max > 40) {
                            int ibpm = entry.getValue().max -  40;
                            // ymax=0.25+0.75=1,40->180,裁剪底部视觉空间
                            tempVY[entry.getKey()] = (ibpm / 180f * 0.75f + 0.25f);
                            int minBpm = entry.getValue().min -  41;
                            linesVStart[entry.getKey()] = (minBpm / 180f * 0.75f + 0.25f);
                        } else {
                            tempVY[entry.getKey()] = (entry.getValue().max / 40f) * 0.25f;
                            linesVStart[entry.getKey()] = (entry.getValue().min / 41f) * 0.25f;
                        }
                    }else {
                        if(entry.getValue().max > 40) {
                            int maxBpm = entry.getValue().max -  40;
                            tempVY[entry.getKey()] = (maxBpm / 180f * 0.75f + 0.25f);
                        } else {
                            tempVY[entry.getKey()] = (entry.getValue().max / 40f) * 0.25f;
                        }

                        if(entry.getValue().min > 40) {
                            int minBpm = entry.getValue().min -  40;
                            linesVStart[entry.getKey()] = (minBpm / 180f * 0.75f + 0.25f);
                        } else {
                            linesVStart[entry.getKey()] = (entry.getValue().min / 40f) * 0.25f;
                        }
                    }

                    color[entry.getKey()] = 0xFFFF501C;
                }
            }

            // Bar values become heights measured from linesVStart. For example, a slot ranging
            // from 60 to 100 gets a start of 20/180*0.75+0.25 ≈ 0.333 and a height of 0.5-0.333 ≈
            // 0.167.
            for (int i = 0; i < tempVY.length; i++) {
                tempVY[i] = tempVY[i] - linesVStart[i] ;
            }
            List<ChartData<BarChartData>> barD = ActivityChartBuilder.buildBarChartData(color, tempVY, linesVStart);
            chartBarDataObservableField.set(barD);

            int lastDataIndex = findLastDataIndex(chartBarDataObservableField.get());
            // The listener mirrors positions again for right-to-left layouts, so passing the
            // mirrored index makes it read slot lastDataIndex itself.
            onDataSelectedListener.onSelected(isRTL ? bpmMap.size() - lastDataIndex - 1 : lastDataIndex);
        }
    }

    /**
     * Posts an ActivityDetailActivity.ConsumerEvent on the default EventBus. The activity it
     * receives opens HeartRateDetailActivity with the line data and bpmMap as they are when the
     * event runs.
     */
    public final BindingCommand onArrowClickCommand = new BindingCommand(() -> {
        EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) activity -> {
            Intent intent = new Intent(activity, HeartRateDetailActivity.class);
            intent.putExtras(HeartRateDetailActivity.newBundle(chartLineDataObservableField.get(), bpmMap));
            activity.startActivity(intent);
        });
    });

    /**
     * 封装临时的数据bean类
     */
    public static class ItemDate implements Serializable {

        /**
         * The meaning of bpm and max depends on use. bpm is a running sum before averaging and a
         * slot index in the overall min and max trackers, and lastItemDate keeps its slot index in
         * max. Being Serializable lets maps of these go into a Bundle.
         */
        public int bpm;

        public String date;

        public int number;

        public int max;

        public int min;

        public ItemDate(int bpm, String date, int number, int maxValue, int minValue) {
            this.bpm = bpm;
            this.date = date;
            this.number = number;
            this.max = maxValue;
            this.min = minValue;
        }

        @Override
        public String toString() {
            return "ItemDate{" +
                    "bpm=" + bpm +
                    ", date='" + date + '\'' +
                    ", number=" + number +
                    ", max=" + max +
                    ", min=" + min +
                    '}';
        }
    }
}
