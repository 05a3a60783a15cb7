/*
 * Summarises DeviceHRV readings for a day, week or month view. It shows the time and value of the
 * newest reading, plus the lowest and highest bucket values, with the percent sign leading in RTL.
 * Readings with no time or a non-positive spo2 are dropped. The rest are sorted by time and
 * grouped by hour, weekday or day of month. With a null list, or one where no reading passes the
 * filter, every field keeps its placeholder text.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpO2SummaryViewModel extends SummaryViewModel<DeviceHRV> {

	public final ObservableField<String> lastTime = new ObservableField<>("--");

	public final ObservableField<String> lastSpo2 = new ObservableField<>("--");

	public ObservableField<String> minSpo2 = new ObservableField<>("-");
	public ObservableField<String> maxSpo2 = new ObservableField<>("-");

	private Map<Integer, ItemDate> spo2Map = new HashMap<>();

	public SpO2SummaryViewModel(@NonNull TimeRange timeRange, @NonNull Date date, @Nullable List<DeviceHRV> dataList) {
		super(timeRange, date);

		if (dataList != null) formatData(date, dataList);
	}

	private void formatData(@NonNull Date date, @NonNull List<DeviceHRV> dataList) {

		List<DeviceHRV> hrvList = new ArrayList<>();
		for (DeviceHRV data : dataList) {
			if (data.spo2 > 0 && data.time != null) {
				hrvList.add(data);
			}
		}

		if (hrvList.size() < 1) return;
		// Sorting by ascending time makes the last element the newest reading. The null checks
		// never fire, because readings with a null time were filtered out above.
		Collections.sort(hrvList, (o1, o2) -> {
			long time1 = o1.time == null ? 0 : o1.time;
			long time2 = o2.time == null ? 0 : o2.time;
			return Long.compare(time1, time2);
		});
		lastTime.set(DateUtils.formatDateHHmm(new Date(hrvList.get(hrvList.size() - 1).time)));
		if (isRTL) {
			lastSpo2.set("%" + hrvList.get(hrvList.size() - 1).spo2);
		} else {
			lastSpo2.set(hrvList.get(hrvList.size() - 1).spo2 + "%");
		}

		//xAxis
		int lengthX = 0;
		if (timeRange == TimeRange.DAY) {
			lengthX = 24;
		} else if (timeRange == TimeRange.WEEK) {
			lengthX = 7;
		} else if (timeRange == TimeRange.MONTH) {
			Calendar calendar = Calendar.getInstance();
			Date lastDate = DateHelper.INSTANCE.getLastDayOfMonth(date);
			lastDate = DateHelper.INSTANCE.clearTime(lastDate);
			calendar.setTime(lastDate);
			lengthX = calendar.get(Calendar.DAY_OF_MONTH);
		}
		// Every bucket gets a zero entry first, so each index from 0 to lengthX-1 has an entry to
		// look up.
		for (int i = 0; i < lengthX; i++) {
			spo2Map.put(i, new ItemDate(0, 0, 0, 0));
		}

		int count, index;
		for (DeviceHRV hrv : hrvList) {
			if (timeRange == TimeRange.DAY) {
				index = DateUtils.getHour(new Date(hrv.time));
			} else if (timeRange == TimeRange.WEEK) {
				index = DateUtils.getWeek(new Date(hrv.time)) - 1;
			} else if (timeRange == TimeRange.MONTH) {
				index = DateUtils.getDay(new Date(hrv.time)) - 1;
			} else {
				index = 0;
			}
			ItemDate item = spo2Map.get(index);
			// A bucket's first reading sets the sum, the count, max and min. Later readings add to
			// these: 95 then 98 gives a sum of 193, a count of 2, a max of 98 and a min of 95.
			if (item.spo2 > 0) {
				float spo2_total = item.spo2 + hrv.spo2;
				count = item.number + 1;
				int max ,min;
				max = item.max;
				min = item.min;
				if (hrv.spo2 > item.max) {
					max = hrv.spo2;
				}
				if (hrv.spo2 < min) {
					min = hrv.spo2;
				}
				spo2Map.put(index, new ItemDate(spo2_total, count, max, min));
			} else {
				spo2Map.put(index, new ItemDate(hrv.spo2, 1, hrv.spo2, hrv.spo2));
			}
		}

		int allMax = 0, allMin = 0;

		for (Map.Entry<Integer, ItemDate> entry : spo2Map.entrySet()) {
			ItemDate item = entry.getValue();
			// The sum is divided by the count, formatWithOneDecimal formats the result, and
			// arabicToDecimal converts that text so parseFloat receives ASCII digits and a dot.
			// allMin starts from the min of a filled bucket, so the zero min of an empty bucket
			// cannot become the result.
			if (item.spo2 > 1) {
				float a = item.spo2;
				float b = a / item.number;
				item.spo2 = Float.parseFloat(arabicToDecimal(NumberUtils.formatWithOneDecimal(b)));
				entry.setValue(item);
				allMin = item.min;
			}
		}
		for (Map.Entry<Integer, ItemDate> entry : spo2Map.entrySet()) {
			// Only positive mins can lower allMin. allMax takes the largest max over all buckets.
			if (entry.getValue().min > 0 && entry.getValue().min < allMin) {
				allMin = entry.getValue().min;
			}
			if (entry.getValue().max > allMax) {
				allMax = entry.getValue().max;
			}
		}
		if (isRTL) {
			minSpo2.set("%" + allMin + " - ");
			maxSpo2.set("%" + allMax);
		} else {
			minSpo2.set(allMin + "% - ");
			maxSpo2.set(allMax + "% ");
		}
	}

	// Converts Arabic-Indic and Extended Arabic-Indic digits and the Arabic decimal separator to ASCII
	private String arabicToDecimal(String str) {
		char[] chars = new char[str.length()];
		// Each character inside either range becomes '0' plus its offset within the range. All
		// other characters pass through unchanged, so the output is as long as the input.
		for (int i = 0; i < str.length(); ++i) {
			char ch = str.charAt(i);
			if (ch >= 0x0660 && ch <= 0x0669) {
				ch -= 0x0660 - '0';
			} else if (ch >= 0x06f0 && ch <= 0x06F9) {
				ch -= 0x06f0 - '0';
			}
			chars[i] = ch;
		}
		return new String(chars).replace("\u066b",".");
	}

	/**
	 * Per-bucket record. spo2 holds a running sum until it is replaced by the parsed one-decimal
	 * average. An spo2 of 0 marks a bucket with no readings.
	 */
	class ItemDate {
		public float spo2;

		public int number;

		public int max;

		public int min;

		public ItemDate(float spo2, int number, int max, int min) {
			this.spo2 = spo2;
			this.number = number;
			this.max = max;
			this.min = min;
		}

	}
}
