/*
 * Turns a list of sport records into a calorie bar chart for a day, week or month. formatData
 * picks the x axis and bucket count, sums records into buckets keyed from 0, and scales each total
 * to thousands. It then turns each total into a fraction of a fitted y maximum and publishes axis
 * and bar data through observable fields for data binding. It ends by calling
 * onDataSelectedListener with the last filled bar, which fills selectedCalories and selectedDate;
 * the chart calls the same listener on a tap, and caloriesMap is the state both read.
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

public class CaloriesChartViewModel extends ChartViewModel<DeviceSport> {
    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedCalories = new ObservableField<>("--");
    /**
     * Bucket index to running total and label; once filled, keys run from 0 to bucket count minus
     * one, and it stays empty when there are no records.
     */
    private Map<Integer, ItemDate> caloriesMap = new HashMap<>();

    /**
     * Java runs the field initializers, including the chart fields declared below, after super
     * returns and before formatData, so formatData can set them.
     */
    public CaloriesChartViewModel(TimeRange timeRange, Date selectDate, List<DeviceSport> data) {
        super(timeRange, selectDate, data);
        formatData(timeRange, selectDate, data);
    }

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"1", "2", "3", "4"}));
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(0xFFFF3C78, new float[]{0,0,0}));

    public void formatData(TimeRange timeRange, Date selectDate, List<DeviceSport> data) {
        int xCount = 0;
        XAxis xAxis = null;

        // Bucket count per range: 24 hours, 7 days, or the length of the selected month, read as
        // the day of month of its last day, e.g. 30 for April.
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
            xCount = calendar.get(Calendar.DAY_OF_MONTH);
        }

        xAxisObservableField.set(xAxis);

        // With no records only the x axis changes; y axis, bars and selection keep their defaults.
        if(data.size() < 1) {
            return;
        }

        // Pre-filling every bucket with zero makes each bar position present, so the summing below
        // and barData, sized from the map, cover all positions.
        for(int i = 0; i < xCount; i++) {
            caloriesMap.put(i, new ItemDate(0L, ""));
        }

        for(DeviceSport bean : data) {
            int index = 0;
            String date = "";
            if (timeRange == TimeRange.DAY) {
                index = DateUtils.getHour(new Date(bean.time));

                Date curDate = new Date(bean.time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(curDate);
                // The label runs from the start of the record's hour to the next hour, written end
                // first in RTL.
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

            // Raw records are summed per bucket and the total is divided by 1000 afterwards, so
            // two records of 1500 give 3. The date label of a bucket comes from the last record
            // added to it.
            if(caloriesMap.get(index).calorie > 0) {
                long newcCalorie = caloriesMap.get(index).calorie + bean.calorie;
                caloriesMap.put(index, new ItemDate(newcCalorie, date));
            } else {
                caloriesMap.put(index, new ItemDate((long) bean.calorie, date));
            }
        }

        long maxCalorie = 0L;
        for (Map.Entry<Integer, ItemDate> entry : caloriesMap.entrySet()) {
            // Integer division: a bucket total of 2999 becomes 2, and that truncated value is what
            // the bars and listener show.
            entry.getValue().calorie = entry.getValue().calorie / 1000;
            if(entry.getValue().calorie > maxCalorie) {
                maxCalorie = entry.getValue().calorie;
            }
        }

        // Bar heights are fractions of the value ChartUtils.getMostFitNum derives from the largest
        // bucket, which also feeds the four y labels.
        float maxYValue = (float) ChartUtils.getMostFitNum(maxCalorie);
        float[] barData = new float[caloriesMap.size()];
        for (Map.Entry<Integer, ItemDate> entry : caloriesMap.entrySet()) {
            // Map keys serve directly as array positions, which holds because they are exactly 0
            // to size minus one.
            barData[entry.getKey()] = entry.getValue().calorie / maxYValue;
        }

        YAxis yAxis = ActivityChartBuilder.buildYAxis(ChartUtils.getFourFrameValue(maxYValue));
        List<ChartData<BarChartData>> chartData = ActivityChartBuilder.buildBarChartData(0xFFFF3C78, barData);

        // A chart whose buckets are all zero keeps the default y labels.
        if(maxCalorie > 0) {
            yAxisObservableField.set(yAxis);
        }
        chartDataObservableField.set(chartData);
        int lastIndex = findLastDataIndex(chartData);
        // The listener mirrors the index back, so the two mirrorings cancel: in RTL with 24
        // buckets and last filled bucket 20, it passes 3 and the listener reads 24 - 3 - 1 = 20. A
        // lastIndex of -1 leads to a lookup of key -1, which misses.
        onDataSelectedListener.onSelected(isRTL ? caloriesMap.size() - lastIndex - 1 : lastIndex);
    }

    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        if(caloriesMap.size() < 1) {
            return;
        }

        // Taps arrive as screen positions; in RTL they are reversed to reach the map key.
        int newIndex = isRTL ? caloriesMap.size() - index - 1 : index;
        ItemDate itemBean = caloriesMap.get(newIndex);
        if(itemBean == null) return;

        // A zero bucket shows dashes in both fields rather than 0 and an empty label.
        if(itemBean.calorie > 0) {
            selectedCalories.set("" + (itemBean.calorie));
            selectedDate.set(itemBean.date);
        } else {
            selectedCalories.set("--");
            selectedDate.set("--");
        }
    };

    /**
     * One bucket: calorie holds the raw sum until the scaling pass in formatData replaces it with
     * thousands.
     */
    class ItemDate {
        public ItemDate(Long value, String date) {
            this.calorie = value;
            this.date = date;
        }

        public long calorie;
        public String date;
    }
}
