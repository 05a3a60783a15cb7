/*
 * Builds a stress chart for one day, week or month from DeviceHRV records, where each slot holds
 * the average of its positive stress readings. A day is drawn as 24 colored bars; a week or month
 * is drawn as a colored line through only the slots that have data. formatData runs once from the
 * constructor: it fills stressMap and the chart fields, then selects the last data point through
 * onDataSelectedListener. The listener later reads stressMap to show the selected value and label,
 * and stressScope turns that value into a level name.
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
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StressChartViewModel extends ChartViewModel<DeviceHRV> {
    public ObservableField<String> selectedDate = new ObservableField<>("--");
    public ObservableField<String> selectedStress = new ObservableField<>("--");
    /**
     * Keys are chart slots while formatData averages. For week and month they are then renumbered
     * to line point indices, so the listener's index matches a key.
     */
    private Map<Integer, ItemDate> stressMap = new HashMap<>();

    public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));
    /**
     * Fixed labels at the band edges used by the colors and by stressScope; formatData sets the
     * same labels again.
     */
    public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildYAxis(new String[]{
            "29",
            "59",
            "79",
            "100"
    }));
    public final ObservableField<List<ChartData<BarChartData>>> chartBarDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(-16437809, new float[]{0f}));
    public final ObservableField<List<ChartData<LineChartData>>> chartLineDataObservableField = new ObservableField<>(ActivityChartBuilder.buildLineChartData(new float[]{0f,0f,0f},new float[]{0f,0f,0f},new int[]{0,0,0}));
    public TimeRange timeRange;

    public StressChartViewModel(TimeRange timeRange, Date curDate, List<DeviceHRV> list) {
        super(timeRange, curDate, list);

        this.timeRange = timeRange;

        formatData(timeRange,curDate,list);

    }

    /**
     * Under RTL the index is mirrored against the map size, which after a week or month build is
     * the number of line points. A slot without an average shows '--'.
     */
    public BaseChart.OnDataSelectedListener onDataSelectedListener = (selectedIndex) -> {
        if (stressMap.size() < 1) {
            return;
        }
        if (isRTL) {
            selectedIndex = stressMap.size() - 1 - selectedIndex;
        }
        ItemDate itemDate = stressMap.get(selectedIndex);
        if (null == itemDate) {
            return;
        }

        if (itemDate.stress > 0) {
            selectedStress.set(itemDate.stress + "");
            selectedDate.set(itemDate.date);
        } else {
            selectedStress.set("--");
            selectedDate.set("--");
        }
    };

    private void formatData(TimeRange range, Date curDate, List<DeviceHRV> list) {
        // 一天24小时 一周7天 一月按当月天数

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
        xAxisObservableField.set(xAxis);

        // The y-axis is the same for every range and is set before the empty check.
        YAxis yAxis = ActivityChartBuilder.buildYAxis(new String[]{
                "29",
                "59",
                "79",
                "100"
        });
        yAxisObservableField.set(yAxis);

        // With no records the map stays empty and the placeholder bar and line data remain.
        if (list.size() < 1) {
            return;
        }

        // Every slot starts at stress 0 and count 0, so a stress of 0 marks an empty slot.
        for (int i = 0; i < max; i++) {
            stressMap.put(i, new ItemDate(0, "", 0));
        }

        for (DeviceHRV deviceHRV : list) {
            int key = 0;
            String date = "";
            if (range == TimeRange.DAY) {
                // Slots are the hour, the weekday minus one, or the day of month minus one. The
                // hour label covers the whole hour and is written end-first under RTL.
                key = DateUtils.getHour(new Date(deviceHRV.time));
                Date date1 = new Date(deviceHRV.time);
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
                Date date1 = new Date(deviceHRV.time);
                key = DateUtils.getWeek(date1) - 1;
                date = DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month)
                        + DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day);
            } else if (range == TimeRange.MONTH) {
                Date date1 = new Date(deviceHRV.time);
                key = DateUtils.getDay(date1) - 1;
                date = DateUtils.formatDateMonth(date1) + ResourceUtils.getString(R.string.app_main_workouts_month)
                        + DateUtils.formatDateDay(date1) + ResourceUtils.getString(R.string.app_main_workouts_day);
            }

            // Only positive readings count. While collecting, stress holds the running sum and
            // number the reading count, so 70 then 85 in one slot give sum 155, count 2.
            if (deviceHRV.stress > 0) {
                ItemDate tmp = stressMap.get(key);
                if (tmp.stress > 0) {
                    int sumStress = tmp.stress + deviceHRV.stress;
                    tmp.number += 1;
                    stressMap.put(key, new ItemDate(sumStress, date, tmp.number));
                } else {
                    stressMap.put(key, new ItemDate(deviceHRV.stress, date, 1));
                }
            }
        }

        int lineDataCount = 0; // 连线统计数
        // Turns each sum into an integer average, 155 / 2 = 77, and counts the slots with data,
        // which sizes the line arrays.
        for (Map.Entry<Integer, ItemDate> itemListEntry : stressMap.entrySet()) {
            if (itemListEntry.getValue().stress > 0) {
                ItemDate tmp = itemListEntry.getValue();
                tmp.stress = tmp.stress / tmp.number;
                itemListEntry.setValue(tmp);
                ++lineDataCount;
            }
        }

        if (range == TimeRange.DAY) {
            // The day view keeps all slots, so empty hours are zero-height bars and bar indexes
            // equal hour slots.
            float[] barYVals = new float[stressMap.size()];
            int[] color = new int[stressMap.size()];
            for (Map.Entry<Integer, ItemDate> itemListEntry : stressMap.entrySet()) {
                int stress = itemListEntry.getValue().stress;
                Integer slot = itemListEntry.getKey();
                // 0~59 占下半部分，60~100 占上半部分
                if (stress > 59) {
                    // Stress 0 to 59 maps linearly onto 0 to 0.5 and 60 to 100 onto the upper
                    // half: 59 gives 0.5, 80 gives 0.5 + 21/41 × 0.5 ≈ 0.756, and 100 gives 1.0.
                    barYVals[itemListEntry.getKey()] = ((float) (stress - 59) / 41f) * 0.5f + 0.5f;
                } else {
                    barYVals[itemListEntry.getKey()] = ((float) stress / 59f) * 0.5f;
                }

                // Colors follow the same bands as stressScope; stress 0 and anything outside 1 to
                // 99 gets -1.
                if (stress >= 80 && stress <= 99) {
                    color[slot] = -65528;
                } else if (stress >= 60 && stress <= 79) {
                    color[slot] = -25810;
                } else if (stress >= 30 && stress <= 59) {
                    color[slot] = -14370450;
                } else if (stress >= 1 && stress <= 29) {
                    color[slot] = -13184257;
                } else {
                    color[slot] = -1;
                }
            }

            chartBarDataObservableField.set(ActivityChartBuilder.buildBarChartData(color, barYVals));
            int lastIndex = findLastDataIndex(chartBarDataObservableField.get());
            // The RTL conversion here is undone by the listener, so it reads slot lastIndex.
            onDataSelectedListener.onSelected(isRTL ? stressMap.size() - lastIndex - 1 : lastIndex);
        } else if (range == TimeRange.WEEK || range == TimeRange.MONTH) {
            // These arrays hold only slots with data; i counts points, so it stays below
            // lineDataCount.
            float[] yVal = new float[lineDataCount];
            float[] xVal = new float[lineDataCount];
            int[] color = new int[lineDataCount];
            int i = 0;
            Map<Integer, ItemDate> tmpMap = new HashMap<>();

            for (Map.Entry<Integer, ItemDate> itemListEntry : stressMap.entrySet()) {
                ItemDate tmp = itemListEntry.getValue();
                int stress = tmp.stress;

                if (stress <= 0) {
                    continue;
                }

                Integer slot = itemListEntry.getKey();
                // 0~59 占下半部分，60~100 占上半部分
                if (stress > 59) {
                    yVal[i] = ((float) (stress - 59) / 41f) * 0.5f + 0.5f;
                } else {
                    yVal[i] = ((float) stress / 59f) * 0.5f;
                }
                // x is the slot's position across the full range: in a week, slot 3 gives 3 / 6 =
                // 0.5, and the last day of a month gives 1.0.
                xVal[i] = (float) ((float) slot / (float) (stressMap.size() - 1));
                // Records which ItemDate each point came from, so that selection can use point
                // indices.
                tmpMap.put(i, tmp);

                if (stress >= 80 && stress <= 99) {
                    color[i] = -65528;
                } else if (stress >= 60 && stress <= 79) {
                    color[i] = -25810;
                } else if (stress >= 30 && stress <= 59) {
                    color[i] = -14370450;
                } else if (stress >= 1 && stress <= 29) {
                    color[i] = -13184257;
                } else {
                    color[i] = -1;
                }

                ++i;
            }

            // 只保留有数据的点，按连线下标重新编号
            stressMap.clear();
            stressMap.putAll(tmpMap);

            chartLineDataObservableField.set(ActivityChartBuilder.buildLineChartData(xVal, yVal, color));

            onDataSelectedListener.onSelected(findLastDataIndex(chartLineDataObservableField.get()));
        }
    }

    /**
     * Maps a displayed stress string to its level name. '--' or any value outside 1 to 99 gives an
     * empty string; other non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public String stressScope(String score) {
        if (score.equals("--")) {
            return "";
        } else {
            int scoreInt = Integer.parseInt(score);
            if (scoreInt >= 1 && scoreInt <= 29) {
                return ResourceUtils.getString(R.string._app_main_activity_stress_relax);
            } else if (scoreInt >= 30 && scoreInt <= 59) {
                return ResourceUtils.getString(R.string._app_main_activity_stress_normal);
            } else if (scoreInt >= 60 && scoreInt <= 79) {
                return ResourceUtils.getString(R.string._app_main_activity_stress_medium);
            } else if (scoreInt >= 80 && scoreInt <= 99) {
                return ResourceUtils.getString(R.string._app_main_activity_stress_high);
            }
            return "";
        }
    }

    /**
     * After formatData, stress is the slot's average; before the averaging step it is the sum of
     * number readings.
     */
    class ItemDate {
        public int stress;
        public String date;
        public int number;

        public ItemDate(int stress, String date, int number) {
            this.stress = stress;
            this.date = date;
            this.number = number;
        }

        @Override
        public String toString() {
            return "ItemDate{" +
                    "stress=" + stress +
                    ", date='" + date + '\'' +
                    ", number=" + number +
                    '}';
        }
    }
}
