/*
 * Builds the bar chart model for active time over a day, week or month from DeviceSport records.
 * The constructor calls formatData. formatData picks the x axis and bucket count for the range,
 * sums each record's duration into a map keyed by hour, weekday or day of month, and scales the
 * sums against a fitted peak. It then publishes the axes and bars through observable fields. The
 * same bucket map backs onDataSelectedListener, which turns a bar index into the selected total
 * and its date label. formatData ends by selecting the bar given by findLastDataIndex, so the
 * detail text is filled on first display.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.ChartUtils;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveTimeChartViewModel extends ChartViewModel<DeviceSport> {

    /**
     * Both detail fields start at "--" and go back to it whenever the selected bucket has no
     * active time.
     */
    public ObservableField<String> selectedDate = new ObservableField<>("--");
    //详情展示
    public ObservableField<String> selectedActiveTime = new ObservableField<>("--");

    /**
     * Maps each bucket index to its summed duration and label. It is filled only by formatData,
     * keyed 0 to size-1 once data is non-empty, and read by the selection listener; it stays empty
     * for an empty data list.
     */
    private Map<Integer, ItemDate> activeTimeMap = new HashMap<>();

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>();

    /**
     * Placeholder Y axis, kept when every summed duration is zero because formatData only replaces
     * it for a non-zero peak.
     */
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"}));

    /**
     * Placeholder bars of zero height, replaced by formatData whenever the data list is non-empty.
     */
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(
            -8117830,
            new float[]{0, 0, 0}));

    public ActiveTimeChartViewModel(TimeRange timeRange, Date date, List<DeviceSport> data) {
        super(timeRange, date, data);
        // Field initializers have already run at this point, so activeTimeMap and
        // onDataSelectedListener declared below exist when formatData uses them.
        formatData(timeRange, date, data);
    }

    private void formatData(TimeRange timeRange, Date date, List<DeviceSport> data) {

        // size is the bucket count: 24 hours, 7 weekdays, or the day number of the month's last
        // day, e.g. 30 for a date in April.
        int size = 0;

        XAxis xAxis = null;
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            size = 24;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            size = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(date);
            // The last day of date's month with time cleared gives the month length through
            // DAY_OF_MONTH, e.g. 29 for February in a leap year.
            Calendar calendarLast = Calendar.getInstance();
            Date dateTempLast = DateHelper.INSTANCE.getLastDayOfMonth(date);
            dateTempLast = DateHelper.INSTANCE.clearTime(dateTempLast);
            calendarLast.setTime(dateTempLast);
            size = calendarLast.get(Calendar.DAY_OF_MONTH);
        }
        xAxisObservableField.set(xAxis);
        // The x axis is published even for an empty list, but the map stays empty and the
        // placeholder bars remain, so the listener returns early.
        if (data.size() < 1) return;
        //初始化表
        for (int i = 0; i < size; i++) {
            // Every bucket gets a zero entry so get(date_index) below and the array fill later
            // always find a value.
            activeTimeMap.put(i, new ItemDate(0L, ""));
        }
        //按日期汇聚data
        for (DeviceSport item : data) {
            int date_index = 0;
            String date_label = "";
            if (timeRange == TimeRange.DAY) {
                date_index = DateUtils.getHour(new Date(item.time));

                Date dateTemp = new Date(item.time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateTemp);
                // The label spans the hour holding the record: a record at 14:37 gives the 14:00
                // mark to the 15:00 mark, written end first when isRTL.
                calendar.set(Calendar.MINUTE, 0);
                String date1 = DateUtils.formatDateHHmm(calendar.getTime());
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                if (isRTL) {
                    date_label = DateUtils.formatDateHHmm(calendar.getTime()) + "-" + date1;
                }else{
                    date_label = date1+ "-" + DateUtils.formatDateHHmm(calendar.getTime());
                }
            } else if (timeRange == TimeRange.WEEK) {
                Date dateTemp = new Date(item.time);
                // Shifted down by one to match the zero-based bucket keys.
                date_index = DateUtils.getWeek(dateTemp) - 1;

                date_label = DateUtils.formatDateMonth(dateTemp) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(dateTemp) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date dateTemp = new Date(item.time);
                // Day of month minus one, so day 1 lands in bucket 0 and day 30 in bucket 29.
                date_index = DateUtils.getDay(dateTemp) - 1;

                date_label = DateUtils.formatDateMonth(dateTemp) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(dateTemp) + ResourceUtils.getString(R.string.app_main_workouts_day);

            }
            // Durations in one bucket add up, e.g. 20 and 35 in the same hour give 55. Each record
            // replaces the bucket's label with its own.
            if (activeTimeMap.get(date_index).activeTime > 0) {
                Long sumTemp = activeTimeMap.get(date_index).activeTime + item.duration;
                activeTimeMap.put(date_index, new ItemDate(sumTemp, date_label));
            } else {

                activeTimeMap.put(date_index, new ItemDate(item.duration, date_label));
            }
        }
        //求出最大值
        long maxActiveTime = 0L;//最大运动时长
        for (Map.Entry<Integer, ItemDate> entry : activeTimeMap.entrySet()) {
            if (entry.getValue().activeTime > maxActiveTime) {
                maxActiveTime = entry.getValue().activeTime;
            }
        }
        //曲线数据转化
        float maxActiveTime_yValue = (float) ChartUtils.getMostFitNum(maxActiveTime);
        float[] curveApData = new float[activeTimeMap.size()];
        for (Map.Entry<Integer, ItemDate> entry : activeTimeMap.entrySet()) {
            // Keys run 0 to size-1, so each key is a valid slot in the array sized from the map.
            curveApData[entry.getKey()] = entry.getValue().activeTime / maxActiveTime_yValue;
        }
        YAxis _yAxis = ActivityChartBuilder.buildYAxis(ChartUtils.getFourFrameValue(maxActiveTime_yValue));
        List<ChartData<BarChartData>> chartDataList = ActivityChartBuilder.buildBarChartData(
                -8117830,curveApData);
        // Only a non-zero peak replaces the default Y axis.
        if (maxActiveTime > 0) {
            yAxisObservableField.set(_yAxis);
        }
        chartDataObservableField.set(chartDataList);
        int dataIndex = findLastDataIndex(chartDataList);
        // The listener mirrors the index again under isRTL, so the two flips cancel. With 24
        // buckets and dataIndex 5, 18 is passed and 24-18-1 = 5 is read.
        onDataSelectedListener.onSelected(isRTL ? activeTimeMap.size() - dataIndex - 1 : dataIndex);
    }


    /**
     * Maps a chart bar index to a bucket; under isRTL the order is reversed, so index 0 reads the
     * last bucket.
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        if (activeTimeMap.size() < 1) return;
        int pos = 0;
        if(isRTL){
            pos = activeTimeMap.size() - index - 1;
        }else{
            pos = index;
        }
        ItemDate item = activeTimeMap.get(pos);
        if (item == null) {
            return;
        }
        // A bucket with zero time shows "--" in both fields instead of 0 and an empty label.
        if (item.activeTime > 0) {
            selectedActiveTime.set("" + item.activeTime);
            selectedDate.set(item.date);
        } else {
            selectedActiveTime.set("--");
            selectedDate.set("--");
        }
    };

    /**
     * One bucket: the total duration and the label of the last record added to it.
     */
    class ItemDate {
        public long activeTime;
        public String date;

        public ItemDate(Long activeTime, String date) {
            this.activeTime = activeTime;
            this.date = date;
        }
    }
}
