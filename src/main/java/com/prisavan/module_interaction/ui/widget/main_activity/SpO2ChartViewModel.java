/*
 * Turns a list of DeviceHRV readings into bar-chart data for a day, week or month view of
 * blood-oxygen values, and tracks the text shown for the selected bar. formatData first groups
 * readings into spo2Map by hour, weekday or day of month, then converts each bucket into scaled
 * bar values. The selection listener reads that same map. On day view a bar is an hourly average.
 * On week and month views a bar holds the bucket's minimum as a base and the span up to its
 * maximum. After the chart data is built, the bar at findLastDataIndex is selected.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.ActivityChartBuilder;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpO2ChartViewModel extends ChartViewModel<DeviceHRV> {

	public ObservableField<String> selectedSpo2 = new ObservableField<>("--");
	public ObservableField<String> selectedSpo2Min = new ObservableField<>("--");
	public ObservableField<String> selectedSpo2Max = new ObservableField<>();

	/**
	 * Keys run from 0 to lengthX-1. Each ItemDate holds a running spo2 sum, a reading count, max,
	 * min and the label of the latest reading.
	 */
	private Map<Integer, ItemDate> spo2Map = new HashMap<>();

	public final ObservableField<XAxis> xAxisObservableField = new ObservableField<>(ActivityChartBuilder.buildMonthXAxis(new Date()));

	public final ObservableField<YAxis> yAxisObservableField = new ObservableField<>();

	/**
	 * Initial value, kept until formatData stores the built data.
	 */
	public final ObservableField<List<ChartData<BarChartData>>> chartDataObservableField = new ObservableField<>(ActivityChartBuilder.buildBarChartData(-16437809, new float[]{0, 0, 0}));

	public SpO2ChartViewModel(@NonNull TimeRange timeRange, @NonNull Date date, @Nullable List<DeviceHRV> dataList) {
		super(timeRange, date, dataList);
		try {
			// Any exception during formatting is logged and swallowed, so each field keeps
			// whatever value it had when the failure happened.
			formatData(date, dataList);
		} catch (Exception e) {
			Logger.Companion.error(null, e);
		}
	}

	private void formatData(@NonNull Date date, @Nullable List<DeviceHRV> dataList) {

		// In right-to-left layouts the percent sign goes first. The three labels mark the axis at
		// 90, 95 and 100 percent.
		if (isRTL) {
			yAxisObservableField.set(ActivityChartBuilder.buildYAxis(new String[]{"%90", "%95", "%100"}));
		} else {
			yAxisObservableField.set(ActivityChartBuilder.buildYAxis(new String[]{"90%", "95%", "100%"}));
		}

		//xAxis
		XAxis xAxis = null;
		int lengthX = 0;
		if (timeRange == TimeRange.DAY) {
			xAxis = ActivityChartBuilder.buildDayHourXAxis();
			lengthX = 24;
		} else if (timeRange == TimeRange.WEEK) {
			xAxis = ActivityChartBuilder.buildWeekXAxis();
			lengthX = 7;
		} else if (timeRange == TimeRange.MONTH) {
			xAxis = ActivityChartBuilder.buildMonthXAxis(date);
			Calendar calendar = Calendar.getInstance();
			Date lastDate = DateHelper.INSTANCE.getLastDayOfMonth(date);
			lastDate = DateHelper.INSTANCE.clearTime(lastDate);
			calendar.setTime(lastDate);
			lengthX = calendar.get(Calendar.DAY_OF_MONTH);
		}
		xAxisObservableField.set(xAxis);

		// With no readings the axes are still set but spo2Map stays empty. The initial chart data
		// is kept, and the listener returns at once.
		if (dataList.size() < 1) {
			return;
		}

		// Every bucket is filled with a zero entry before the readings are added, so empty buckets
		// give zero-height bars.
		for (int i = 0; i < lengthX; i++) {
			spo2Map.put(i, new ItemDate(0, 0, 0, 0, ""));
		}

		int count = 0, i = 1;
		String date1 = "";
		List<Integer> min_spo2 = new ArrayList<>();
		// Day view puts a reading in the bucket getHour returns. Its label joins the time at the
		// start of that hour with the time one hour later, in swapped order for RTL. Week and
		// month views use the weekday or the day of month minus one, with a month-and-day label.
		for (DeviceHRV hrv : dataList) {
			if (timeRange == TimeRange.DAY) {
				i = DateUtils.getHour(new Date(hrv.time));
				Date date2 = new Date(hrv.time);
				Calendar cal = Calendar.getInstance();
				cal.setTime(date2);
				cal.set(Calendar.MINUTE, 0);
				date1 = DateUtils.formatDateHHmm(cal.getTime());
				cal.add(Calendar.HOUR_OF_DAY, 1);
				if (isRTL) {
					date1 = DateUtils.formatDateHHmm(cal.getTime()) + "-" + date1;
				} else {
					date1 = date1 + "-" + DateUtils.formatDateHHmm(cal.getTime());
				}
			} else if (timeRange == TimeRange.WEEK) {
				Date date2 = new Date(hrv.time);
				i = DateUtils.getWeek(date2) - 1;
				date1 = DateUtils.formatDateMonth(date2) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(date2) + ResourceUtils.getString(R.string.app_main_workouts_day);
			} else if (timeRange == TimeRange.MONTH) {
				Date date2 = new Date(hrv.time);
				i = DateUtils.getDay(date2) - 1;
				date1 = DateUtils.formatDateMonth(date2) + ResourceUtils.getString(R.string.app_main_workouts_month) + DateUtils.formatDateDay(date2) + ResourceUtils.getString(R.string.app_main_workouts_day);
			} else {
				date1 = "";
				i = 0;
			}
			// Readings at or below zero are skipped. A bucket's first reading sets the sum, a
			// count of 1, max and min. Later readings add to the sum, widen max and min, and
			// overwrite the label.
			if (hrv.spo2 > 0) {
				ItemDate item = spo2Map.get(i);
				if (item.spo2 > 0) {
					float spo2_total = item.spo2 + hrv.spo2;
					count = item.number + 1;
					int max_total = item.max;
					int min_total = item.min;
					if (hrv.spo2 > max_total) {
						max_total = hrv.spo2;
					}
					if (hrv.spo2 < min_total) {
						min_total = hrv.spo2;
					}
					min_spo2.add(min_total);
					spo2Map.put(i, new ItemDate(spo2_total, count, max_total, min_total, date1));
				} else {
					spo2Map.put(i, new ItemDate(hrv.spo2, 1, hrv.spo2, hrv.spo2, date1));
				}
			}
		}
		// Only day view turns sums into averages. The int cast truncates, so 97 and 96 over a
		// count of 2 give 96. Week and month views use only min and max.
		if (timeRange == TimeRange.DAY) {
			for (Map.Entry<Integer, ItemDate> entry : spo2Map.entrySet()) {
				ItemDate item = entry.getValue();
				if (item.spo2 > 1) {
					float a = item.spo2;
					item.spo2 = (int) (a / item.number);
					entry.setValue(item);
				}
			}
		}

		List<ChartData<BarChartData>> chartData = null;
		if (timeRange == TimeRange.DAY) {
			//spo2转换
			float[] values = new float[spo2Map.size()];
			int[] colors = new int[spo2Map.size()];
			for (Map.Entry<Integer, ItemDate> entry : spo2Map.entrySet()) {
				if (entry.getValue().spo2 > 0) {
					// Maps 90 to 100 percent onto 0.33 to 1.0 of the bar height: 90 gives 0.33, 95
					// gives 0.665 and 100 gives 1.0. Values below 90 fall under 0.33.
					values[entry.getKey()] = (entry.getValue().spo2 - 90) / 10.0f * 0.67f + 0.33f;
					// Bars at 90 percent or above get one colour and lower bars another. Empty
					// hours keep 0 for both value and colour.
					if (entry.getValue().spo2 >= 90) {
						colors[entry.getKey()] = -16726778;
					} else {
						colors[entry.getKey()] = -29663;
					}
				}
			}
			chartData = ActivityChartBuilder.buildBarChartData(colors, values);
		} else if (timeRange == TimeRange.WEEK || timeRange == TimeRange.MONTH) {

			float[] values = new float[spo2Map.size()];
			float[] values1 = new float[spo2Map.size()];
			int[] colors = new int[spo2Map.size()];
			for (Map.Entry<Integer, ItemDate> entry : spo2Map.entrySet()) {
				colors[entry.getKey()] = -45028;
				if (entry.getValue().spo2 > 0) {
					// A bucket with one reading has min equal to max. Its min is then scaled from
					// 91 instead of 90: 96 gives a top of 0.732 and a base of 0.665, a segment of
					// 0.067 instead of zero height.
					if (entry.getValue().min >= entry.getValue().max) {
						values[entry.getKey()] = (entry.getValue().max - 90) / 10.0f * 0.67f + 0.33f;
						values1[entry.getKey()] = (entry.getValue().min - 91) / 10.0f * 0.67f + 0.33f;
					} else {
						values[entry.getKey()] = (entry.getValue().max - 90) / 10.0f * 0.67f + 0.33f;
						values1[entry.getKey()] = (entry.getValue().min - 90) / 10.0f * 0.67f + 0.33f;
					}
				}
			}
			// Subtracting turns each top into a span above its base. For example, a min of 94 and
			// a max of 98 give a base of 0.598 and a span of 0.268.
			for (int j = 0; j < values.length; j++) {
				values[j] -= values1[j];
			}
			chartData = ActivityChartBuilder.buildBarChartData(colors, values, values1);
		}

		chartDataObservableField.set(chartData);
		int lastIndex = findLastDataIndex(chartData);
		// The listener mirrors its argument in RTL, so the index is mirrored here first. This way
		// the listener always ends at map index lastIndex.
		onDataSelectedListener.onSelected(isRTL ? spo2Map.size() - lastIndex - 1 : lastIndex);
	}

	/**
	 * Receives a bar position, which in RTL is mirrored into a map index: with 7 buckets, position
	 * 0 becomes index 6. Day view shows the hour label and the average, with no max. Week and
	 * month views show the label, the min and "-max", so the two fields read as a range.
	 */
	public BaseChart.OnDataSelectedListener onDataSelectedListener = index -> {
		if (spo2Map.size() < 1) {
			return;
		}
		if (isRTL) {
			index = spo2Map.size() - index - 1;
		}
		ItemDate item = spo2Map.get(index);
		// A position outside the filled keys gets null from the map and is ignored.
		if (item == null) {
			return;
		}
		if (item.spo2 > 0) {
			if (timeRange == TimeRange.DAY) {
				selectedSpo2.set(item.date + "");
				selectedSpo2Min.set((int) item.spo2 + "");
				selectedSpo2Max.set("");
			} else if (timeRange == TimeRange.WEEK || timeRange == TimeRange.MONTH) {
				selectedSpo2.set(item.date + "");
				selectedSpo2Min.set(item.min + "");
				selectedSpo2Max.set("-" + item.max + "");
			}
		} else {
			selectedSpo2.set("--");
			selectedSpo2Min.set("--");
			selectedSpo2Max.set("");
		}
	};

	/**
	 * Mutable bucket record. spo2 holds the running sum until day view replaces it with the
	 * truncated average. A value of 0 marks an empty bucket.
	 */
	class ItemDate {
		public float spo2;

		public int number;

		public int max;

		public int min;

		public String date;

		public ItemDate(float spo2, int number, int max, int min, String date) {
			this.spo2 = spo2;
			this.number = number;
			this.max = max;
			this.min = min;
			this.date = date;
		}
	}
}
