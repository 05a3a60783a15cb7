/*
 * Builds a blood pressure bar chart over a day, week or month from DeviceBloodPressure readings,
 * with one bar per hour, weekday or day. Each bar is built from a diastolic height and the span up
 * to the systolic height. formatData groups readings into bpMap, averages each bucket, maps both
 * pressures onto a 0 to 1 scale and publishes the x axis and bars. onDataSelectedListener reads
 * the same map to show the chosen bucket's date and pressure pair. formatData ends by selecting
 * the bucket given by findLastDataIndex.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BloodPressureChartViewModel extends ChartViewModel<DeviceBloodPressure> {

    /**
     * Maps each bucket index to its reading count, its summed and then averaged pressures, and its
     * label. It is empty when data is empty and otherwise keyed 0 to size-1.
     */
    private Map<Integer, ItemDate> bpMap = new HashMap<>();

    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedBp = new ObservableField<>("--");

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>();

    /**
     * formatData never replaces this axis, so the bar heights it computes are always drawn against
     * these labels.
     */
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{"30", "60", "90", "140", "180"}));

    public final ObservableField<List<ChartData<BarChartData>>> chartBarDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(
            -16437809,
            new float[]{0}));

    public BloodPressureChartViewModel(TimeRange timeRange, Date date, List<DeviceBloodPressure> data) {

        super(timeRange, date, data);
        // Field initializers have run by now, so bpMap and onDataSelectedListener exist when
        // formatData uses them.
        formatData(timeRange, date, data);
    }

    private void formatData(TimeRange timeRange, Date date,
                            List<DeviceBloodPressure> data) {

        // The bucket count is 24 hours, 7 weekdays, or the number of days in date's month, taken
        // from its last day.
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
            Calendar calendarLast = Calendar.getInstance();
            Date dateTempLast = DateHelper.INSTANCE.getLastDayOfMonth(date);
            dateTempLast = DateHelper.INSTANCE.clearTime(dateTempLast);
            calendarLast.setTime(dateTempLast);
            size = calendarLast.get(Calendar.DAY_OF_MONTH);
        }
        xAxisObservableField.set(xAxis);
        // The x axis is set even for an empty list; the map then stays empty and the placeholder
        // bar remains.
        if (data.size() < 1) return;
        //初始化Map
        for (int i = 0; i < size; i++) {
            // Every bucket starts at zero so the lookups and array fills below always find an
            // entry.
            bpMap.put(i, new ItemDate(0, 0, 0, ""));
        }

        //处理每个DATA，按照data的日期汇聚日期数组
        for (DeviceBloodPressure item : data) {
            int date_index = 0;
            String date_label = "";
            if (timeRange == TimeRange.DAY) {
                date_index = DateUtils.getHour(new Date(item.time));

                Date dateTemp = new Date(item.time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateTemp);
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
                date_index = DateUtils.getWeek(dateTemp) - 1;
                date_label = DateUtils.formatDateMonth(dateTemp) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(dateTemp) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (timeRange == TimeRange.MONTH) {
                Date dateTemp = new Date(item.time);
                date_index = DateUtils.getDay(dateTemp) - 1;
                date_label = DateUtils.formatDateMonth(dateTemp) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(dateTemp) + ResourceUtils.getString(R.string.app_main_workouts_day);

            }
            // Readings whose systolic is not positive are skipped entirely, leaving their bucket
            // untouched.
            if (item.systolic > 0) {
                if ((bpMap.get(date_index)).systolic > 0) {
                    // In DAY view only the first valid reading in each hour counts, and its label
                    // is kept. WEEK and MONTH add the pressures and count the readings for
                    // averaging below.
                    if(timeRange==TimeRange.DAY)
                    {
                            continue;
                    }
                    else
                    {
                        int numberTemp = bpMap.get(date_index).number + 1;
                        int systolicTemp = bpMap.get(date_index).systolic + item.systolic;
                        int diastolicTemp = bpMap.get(date_index).diastolic + item.diastolic;
                        bpMap.put(date_index, new ItemDate(numberTemp, systolicTemp, diastolicTemp, date_label));
                    }
                } else {
                    // The first valid reading in a bucket starts the count at 1.
                    bpMap.put(date_index, new ItemDate(1, item.systolic, item.diastolic, date_label));
                }
            }
        }

        // Integer averages per bucket, e.g. systolic 120 and 131 sum to 251 and average to 125.
        // Buckets with number 0 are skipped, so nothing divides by zero.
        for (Map.Entry<Integer, ItemDate> entry : bpMap.entrySet()) {
            ItemDate item = entry.getValue();
            if (item.number > 0) {
                item.systolic = item.systolic / item.number;
                item.diastolic = item.diastolic / item.number;
            }
            entry.setValue(item);
        }

        // c is the bucket count and sizes all three per-bar arrays.
        int c = bpMap.size();
        //处理成bar显示
        float[] bpMaxData = new float[c]; //最大值数据
        float[] bpMinData = new float[c]; //最小值数据
        int[] bpColorData = new int[c]; //颜色数组
        for (Map.Entry<Integer, ItemDate> entry : bpMap.entrySet()) {
            //收缩压
            bpColorData[entry.getKey()] = -45028;
            // Piecewise scale: 0 to 90 fills the lower 0.6 and 90 to 180 the upper 0.4, so 90 sits
            // at 0.6 and 180 at 1.0. E.g. systolic 120 maps to 0.6 + 0.4*30/90 ≈ 0.733.
            if (entry.getValue().systolic > 0) {
                if (entry.getValue().systolic > 90) {
                    bpMaxData[entry.getKey()] = 0.6f + 0.4f * ((float) (entry.getValue().systolic - 90) / 90);
                } else {
                    bpMaxData[entry.getKey()] = 0.6f * ((float) entry.getValue().systolic / 90);
                }
            }
            //舒张压
            if (entry.getValue().diastolic > 0) {
                // Diastolic uses the same scale, e.g. 80 maps to 0.6*80/90 ≈ 0.533.
                if (entry.getValue().diastolic > 90) {
                    bpMinData[entry.getKey()] = 0.6f + 0.4f * ((float) (entry.getValue().diastolic - 90) / 90);
                } else {
                    bpMinData[entry.getKey()] = 0.6f * ((float) entry.getValue().diastolic / 90);
                }
            }
        }
        //把收缩压醉最大值减去舒张压的最大值
        for (int i = 0; i < bpMaxData.length; i++) {
            // Turns the systolic height into the span above the diastolic height. With 0.733 and
            // 0.533 the span is 0.2, and empty buckets stay 0.
            bpMaxData[i] = bpMaxData[i] - bpMinData[i];
        }

        List<ChartData<BarChartData>> chartDataList = ActivityChartBuilder.buildBarChartData(
                bpColorData,bpMaxData,bpMinData);
        chartBarDataObservableField.set(chartDataList);
        int dataIndex = findLastDataIndex(chartDataList);
        // The listener mirrors the index again under isRTL, so the two flips cancel and the bucket
        // at dataIndex is shown.
        onDataSelectedListener.onSelected(isRTL ? bpMap.size() - dataIndex - 1 : dataIndex);
    }


    /**
     * Maps a chart bar index to a bucket; under isRTL the order is reversed, so index 0 reads the
     * last bucket.
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
        if (bpMap.size() < 1) return;
        int pos = 0;
        if(isRTL){
            pos = bpMap.size() - index - 1;
        }else{
            pos = index;
        }
        ItemDate item = bpMap.get(pos);
        if (item == null) {
            return;
        }
        // A bucket without systolic shows "--". Otherwise the averages are joined with "/" or,
        // under isRTL, with a backslash, e.g. 125/80.
        if (item.systolic > 0) {
            selectedDate.set("" + item.date);
            if(isRTL){
                selectedBp.set(item.systolic + "\\" + item.diastolic);
            }else{
                selectedBp.set(item.systolic + "/" + item.diastolic);
            }
        } else {
            selectedDate.set("--");
            selectedBp.set("--");
        }
    };

    /**
     * number counts the readings in a bucket; systolic and diastolic hold sums until the averaging
     * loop replaces them with integer averages.
     */
    class ItemDate {
        public int number; //集合的个数
        public int systolic; //收缩压
        public int diastolic; //舒张压
        public String date;

        public ItemDate(int number, int systolic, int diastolic, String date) {
            this.number = number;//集合的个数
            this.systolic = systolic;//收缩压
            this.diastolic = diastolic;//舒张压
            this.date = date;
        }
    }
}
