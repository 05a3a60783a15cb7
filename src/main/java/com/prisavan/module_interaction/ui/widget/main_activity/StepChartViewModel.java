/*
 * Turns DeviceSport records into a step bar chart for one day, week or month, and into the step
 * count and date label for the selected bar. The constructor runs formatData once. formatData
 * fills stepMap with one entry per slot, publishes the axes and bar values through the observable
 * fields, then selects the last bar with data. onDataSelectedListener reads the same stepMap
 * afterwards, so both depend on its slot keys.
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

public class StepChartViewModel extends ChartViewModel<DeviceSport> {
    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedStep = new ObservableField<>("--");
    /**
     * Keyed by chart slot from 0 up to the slot count minus one. It stays empty when formatData
     * got an empty list, and the listener then selects nothing.
     */
    private Map<Integer, ItemDate> stepMap = new HashMap<>();


    /**
     * Placeholders stay until formatData replaces them; the y-axis keeps its placeholder when
     * every slot has zero steps.
     */
    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{
            "1", "2", "3", "4"
    }));
    public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(-20164, new float[]{0f,0f,0f}));

    /**
     * Field initializers, including stepMap and the listener, run before this body, so formatData
     * can use them here.
     */
    public StepChartViewModel(TimeRange timeRange, Date curDate, List<DeviceSport> list) {
        super(timeRange, curDate, list);

        formatData(timeRange, curDate, list);
    }

    /**
     * Receives a bar index in display order. Under RTL it is mirrored back to a slot key, so with
     * 7 slots bar 0 reads slot 6. Counts above 99999 show as 99999, and a slot without steps shows
     * '--' for both fields.
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = (selectedIndex) -> {
        if (stepMap.size() < 1) {
            return;
        }
        if (isRTL) {
            selectedIndex = stepMap.size() - 1 - selectedIndex;
        }
        ItemDate createItemDate = stepMap.get(selectedIndex);
        if (createItemDate == null) {
            return;
        }

        if (createItemDate.step <= 0) {
            selectedStep.set("--");
            selectedDate.set("--");
        } else if (createItemDate.step <= 99999) {
            selectedStep.set(createItemDate.step + "");
            selectedDate.set(createItemDate.date);
        } else {
            selectedStep.set("99999");
            selectedDate.set(createItemDate.date);
        }
    };

    /**
     * The slot count is 24 hours, 7 weekdays, or the day-of-month of the last day of curDate's
     * month, so a 30-day month gives 30. Any other range leaves 0 slots and a null x-axis.
     */
    private void formatData(TimeRange range, Date curDate, List<DeviceSport> list) {
        int max = 0;
        XAxis xAxis = null;
        if (range == TimeRange.DAY) {
            xAxis = ActivityChartBuilder.buildDayHourXAxis();
            max = 24;
        } else if (range == TimeRange.WEEK) {
            xAxis = ActivityChartBuilder.buildWeekXAxis();
            max = 7;
        } else if (range == TimeRange.MONTH) {
            xAxis = ActivityChartBuilder.buildMonthXAxis(curDate);
            DateHelper dateHelper = DateHelper.INSTANCE;
            Date date = dateHelper.getLastDayOfMonth(curDate);
            date = dateHelper.clearTime(date);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            max = instance.get(Calendar.DAY_OF_MONTH);
        }
        // The x-axis is set before the empty check, so an empty list still gets the right axis but
        // keeps the placeholder bars.
        xAxisObservableField.set(xAxis);

        if (list.size() < 1) {
            return;
        }

        // Pre-filling makes the keys contiguous, which the yVal array below indexes by, and gives
        // empty slots a zero bar.
        for (int i = 0; i < max; i++) {
            stepMap.put(i, new ItemDate(0l, ""));
        }
        for (DeviceSport deviceSport : list) {
            int key = 0;
            String date = "";
            // The hour slot is the record's hour, and the label spans that whole hour: a record at
            // 14:37 gives 14:00-15:00, written end-first under RTL.
            if (range == TimeRange.DAY) {
                key = DateUtils.getHour(new Date(deviceSport.time));
                Date date1 = new Date(deviceSport.time);
                Calendar instance = Calendar.getInstance();
                instance.setTime(date1);
                instance.set(Calendar.MINUTE, 0);
                String startTime = DateUtils.formatDateHHmm(instance.getTime());
                instance.add(Calendar.HOUR_OF_DAY, 1);
                if (isRTL) {
                    date = DateUtils.formatDateHHmm(instance.getTime()) + "-" + startTime;
                } else {
                    date = startTime + "-" + DateUtils.formatDateHHmm(instance.getTime());
                }
            } else if (range == TimeRange.WEEK) {
                // Week and month slots are the weekday or day of month minus one, so they start at
                // 0.
                Date date1 = new Date(deviceSport.time);
                key = DateUtils.getWeek(date1) - 1;
                date = DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month)
                        + DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (range == TimeRange.MONTH) {
                Date date1 = new Date(deviceSport.time);
                key = DateUtils.getDay(date1) - 1;
                date = DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month)
                        + DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day);
            }

            // A slot that already has steps adds the record; otherwise the record replaces the
            // zero placeholder. In both cases the label becomes this record's date.
            if (stepMap.get(key).step > 0) {
                long step = stepMap.get(key).step + deviceSport.step;
                stepMap.put(key, new ItemDate(step, date));
            } else {
                stepMap.put(key, new ItemDate(deviceSport.step, date));
            }
        }

        long maxNum = 0;
        for (Map.Entry<Integer, ItemDate> itemListEntry : stepMap.entrySet()) {
            long step = itemListEntry.getValue().step;
            if (step > 99999) {
                step = 99999;
            }
            if (step > maxNum) {
                maxNum = step;
            }
        }
        // maxNum is the largest slot count after capping at 99999, and getMostFitNum turns it into
        // the scale top. Each bar is its capped count divided by that top, so with a top of 10000,
        // 8000 steps draw at 0.8.
        float fitNum = (float) ChartUtils.getMostFitNum(maxNum);

        float[] yVal = new float[stepMap.size()];
        for (Map.Entry<Integer, ItemDate> itemListEntry : stepMap.entrySet()) {
            long step = itemListEntry.getValue().step;
            if (step > 99999) {
                step = 99999;
            }
            yVal[itemListEntry.getKey()] = step / fitNum;
        }


        YAxis yAxis = ActivityChartBuilder.buildYAxis(ChartUtils.getFourFrameValue(fitNum));
        List<ChartData<BarChartData>> linChartData = ActivityChartBuilder.buildBarChartData(-20164, yVal);
        if (maxNum > 0) {
            yAxisObservableField.set(yAxis);
        }
        chartDataObservableField.set(linChartData);

        int lastIndex = findLastDataIndex(linChartData);
        // Under RTL the slot index is converted to display order here and mirrored back by the
        // listener, so the listener always reads slot lastIndex.
        onDataSelectedListener.onSelected(isRTL ? stepMap.size() - lastIndex - 1 : lastIndex);
    }

    /**
     * Per-slot total: step is the summed count, and date is the label of the last record added to
     * the slot.
     */
    class ItemDate {
        public long step;
        public String date;

        public ItemDate(Long step, String date) {
            this.step = step;
            this.date = date;
        }
    }

}
