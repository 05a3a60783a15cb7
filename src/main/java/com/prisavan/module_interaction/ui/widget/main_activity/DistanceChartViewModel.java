/*
 * Builds a distance bar chart for a day, week or month from sport records. Records are summed into
 * buckets per hour, per getWeek value or per day of month, then divided by 1000 with rounding.
 * Each bucket is scaled against a fitted y maximum and published through observable fields. Bucket
 * values stay floats, so selectedDistance shows decimals. onDataSelectedListener reads
 * distanceMap, which formatData fills before preselecting the last filled bar through that
 * listener.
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
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistanceChartViewModel extends ChartViewModel<DeviceSport> {
    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedDistance = new ObservableField<>("--");
    /**
     * Bucket index to distance and label, keys 0 to bucket count minus one; empty when there are
     * no records.
     */
    private Map<Integer, ItemDate> distanceMap = new HashMap<>();

    /**
     * The observable fields declared below are initialized before formatData runs, since field
     * initializers run right after super returns.
     */
    public DistanceChartViewModel(TimeRange timeRange, Date selectDate, List<DeviceSport> data) {
        super(timeRange, selectDate, data);
        formatData(timeRange, selectDate, data);
    }

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"}));
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(0xFF052DCF, new float[]{0,0,0}));

    private void formatData(TimeRange timeRange, Date selectDate, List<DeviceSport> data) {
        int xCount = 0;
        XAxis xAxis = null;
        if (timeRange == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            xCount = 24;
        } else if (timeRange == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            xCount = 7;
        } else if (timeRange == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(selectDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectDate)));
            // The day of month of the month's last day gives its length, e.g. 31 for January.
            xCount = calendar.get(Calendar.DAY_OF_MONTH);
        }

        xAxisObservableField.set(xAxis);
        // No records: only the x axis is updated and the selection stays at --.
        if(data.size() < 1) {
            return;
        }

        // Every bucket exists with zero, so each bar position gets a value.
        for(int i = 0; i < xCount; i++) {
            distanceMap.put(i, new ItemDate(0f, ""));
        }

        for(DeviceSport bean : data) {
            int index = 0;
            String date = "";
            if (timeRange == TimeRange.DAY) {
                // Hour of day, 0 to 23, picks the bucket; week and month use DateUtils.getWeek or
                // the day of month, minus one.
                index = DateUtils.getHour(new Date(bean.time));

                Date curDate = new Date(bean.time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(curDate);
                // The label covers the whole hour containing the record, end first in RTL.
                calendar.set(Calendar.MINUTE, 0);
                String startDate = DateUtils.formatDateHHmm(calendar.getTime());
                calendar.add(Calendar.HOUR_OF_DAY, 1);

                if(isRTL) {
                    date = DateUtils.formatDateHHmm(calendar.getTime()) + "-" + startDate;
                } else {
                    date = startDate + "-" + DateUtils.formatDateHHmm(calendar.getTime());
                }
            } else if (timeRange == TimeRange.WEEK) {
                Date itemDate = new Date(bean.time);
                index = DateUtils.getWeek(itemDate) - 1;
                date = DateUtils.formatDateMonth(itemDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(itemDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date itemDate = new Date(bean.time);
                index = DateUtils.getDay(itemDate) - 1;
                date = DateUtils.formatDateMonth(itemDate) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(itemDate) + ResourceUtils.getString(R.string.app_main_workouts_day);
            }

            // Distances in a bucket are summed raw; a bucket's label comes from the last record
            // added.
            if(distanceMap.get(index).distance > 0) {
                float newDistance = distanceMap.get(index).distance + bean.distance;
                distanceMap.put(index, new ItemDate(newDistance, date));
            } else {
                // The first record of a bucket goes through longValue, so any fractional part it
                // has is dropped.
                distanceMap.put(index, new ItemDate((float)(bean.distance.longValue()), date));
            }
        }

        float maxDistance = 0f;
        for (Map.Entry<Integer, ItemDate> entry : distanceMap.entrySet()) {

            // Only positive buckets are converted; zero buckets stay 0 and never raise the
            // maximum.
            if(entry.getValue().distance > 0) {
                float distance = 0f;

                // Conversion divides by 1000 and rounds, with two decimals when
                // DeviceDifferenceManager.isTwoDigitDecimal() is true. Otherwise raw values under
                // 100 get two decimals and larger ones one, so 80 gives 0.08 and 2345 gives one
                // decimal of 2.345.
                if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                    distance = (float) NumberUtils.formatDivWithDecimal(entry.getValue().distance,1000d,2);
                } else {
                    if(entry.getValue().distance < 100) {
                        distance = Float.parseFloat(NumberUtils.formatWithTwoDecimal(entry.getValue().distance / 1000f));
                    } else {
                        distance = Float.parseFloat(NumberUtils.formatWithOneDecimal(entry.getValue().distance / 1000f));
                    }
                }

                // The rounded value replaces the raw sum, so the y maximum, bar heights and
                // selected text all use it.
                entry.getValue().distance = distance;

                if(entry.getValue().distance > maxDistance) {
                    maxDistance = entry.getValue().distance;
                }
            }
        }

        // Bars are fractions of the fitted maximum ChartUtils derives from the largest bucket,
        // which also sets the four y labels.
        float maxYValue = (float) ChartUtils.getMostFitNum(maxDistance);
        float[] barData = new float[distanceMap.size()];
        for (Map.Entry<Integer, ItemDate> entry : distanceMap.entrySet()) {
            // Keys double as array positions, valid because they run without gaps from 0.
            barData[entry.getKey()] = entry.getValue().distance / maxYValue;
        }

        YAxis yAxis = ActivityChartBuilder.buildYAxis(ChartUtils.getFourFrameValue(maxYValue));
        List<ChartData<BarChartData>> chartData = ActivityChartBuilder.buildBarChartData(0xFF052DCF, barData);

        // All-zero data keeps the default y labels.
        if(maxDistance > 0) {
            yAxisObservableField.set(yAxis);
        }
        chartDataObservableField.set(chartData);
        // Preselects the last bar with a value, given as a screen index (mirrored in RTL). When
        // there is none, the listener finds no entry.
        int lastIndex = findLastDataIndex(chartData);
        // The listener mirrors the index again, so both steps cancel: with 7 buckets and last
        // filled bucket 5, RTL passes 1 and the listener reads 7 - 1 - 1 = 5.
        onDataSelectedListener.onSelected(isRTL ? distanceMap.size() - lastIndex - 1 : lastIndex);
    }

    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        if(distanceMap.size() < 1) {
            return;
        }

        int newIndex = isRTL ? distanceMap.size() - index - 1 : index;
        ItemDate itemBean = distanceMap.get(newIndex);
        if(itemBean == null) return;

        // A zero bucket shows -- in both fields instead of 0 with an empty label.
        if(itemBean.distance > 0) {
            selectedDistance.set("" + (itemBean.distance));
            selectedDate.set(itemBean.date);
        } else {
            selectedDistance.set("--");
            selectedDate.set("--");
        }
    };

    /**
     * One bucket: distance holds the raw sum until formatData rounds it, and date holds the label
     * shown on selection.
     */
    class ItemDate {
        public ItemDate(float distance, String date) {
            this.distance = distance;
            this.date = date;
        }

        public float distance;
        public String date;
    }
}
