/*
 * Sorts HRV readings into four stress bands by their stress value and publishes each band's count
 * and a whole-number percentage as observable fields for data binding. The constructor runs
 * formatData once, and every field keeps its "--" or 0 start value when the list is empty.
 * formatData passes the four counts to getPercentValue, whose rounded percentages always add up to
 * 100. The isRTL flag from SummaryViewModel decides which side of the number the percent sign goes
 * on.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;

import com.prisavan.module_service.bean.DeviceHRV;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StressSummaryViewModel extends SummaryViewModel<DeviceHRV> {

    public final ObservableField<Integer> maxProgress = new ObservableField<>(100);

    public final ObservableField<Integer> relaxedProg = new ObservableField<>(0);

    public final ObservableField<String> relaxedPercent = new ObservableField<>("--");

    public final ObservableField<Integer> normalProg = new ObservableField<>(0);

    public final ObservableField<String> normalPercent = new ObservableField<>("--");

    public final ObservableField<Integer> mediumProg = new ObservableField<>(0);

    public final ObservableField<String> mediumPercent = new ObservableField<>("--");

    public final ObservableField<Integer> highProg = new ObservableField<>(0);

    public final ObservableField<String> highPercent = new ObservableField<>("--");

    private Map<Integer, ItemDate> stressMap = new HashMap<>();

    class ItemDate {
        public int stress;
        public int number;

        public ItemDate(int stress, int number) {
            this.stress = stress;
            this.number = number;
        }
    }

    public StressSummaryViewModel(TimeRange timeRange, Date selectedDate, List<DeviceHRV> data) {
        super(timeRange, selectedDate);
        formatData(selectedDate, data);
    }

    /**
     * Counts readings per band and writes the counts and percentages into the fields. It returns
     * early on an empty list. A band with no readings shows "--" and its progress stays 0.
     */
    private void formatData(Date selectedDate, List<DeviceHRV> data) {
        if (data.size() < 1) {
            return;
        }

        int relaxedN = 0;
        int normalN = 0;
        int mediumN = 0;
        int highN = 0;

        for (DeviceHRV itemValue : data) {
            // A reading is skipped if it is null, if its stress is 0 or below, or if it is above
            // 100. Bands: 1–29 relaxed, 30–59 normal, 60–79 medium, 80–100 high.
            if (itemValue != null && itemValue.stress > 0) {
                if (itemValue.stress <= 29) {
                    relaxedN++;
                } else if (itemValue.stress <= 59) {
                    normalN++;
                } else if (itemValue.stress <= 79) {
                    mediumN++;
                } else if (itemValue.stress <= 100) {
                    highN++;
                }
            }
        }

        double[] temp = getPercentValue(new int[]{relaxedN, normalN, mediumN, highN});
        // The maximum is the number of readings that were counted, so each band's progress bar
        // shows its count out of that total rather than out of 100.
        maxProgress.set((int) (float) (relaxedN + normalN + mediumN + highN));
        if (relaxedN > 0) {
            // In right-to-left locales the percent sign comes before the number.
            if (isRTL) {
                relaxedPercent.set("%" + (int) temp[0]);
            } else {
                relaxedPercent.set((int) temp[0] + "%");
            }

            relaxedProg.set(relaxedN);
        } else {
            relaxedPercent.set("--");
        }
        if (normalN > 0) {
            if (isRTL) {
                normalPercent.set("%" + (int) temp[1]);
            } else {
                normalPercent.set((int) temp[1] + "%");
            }
            normalProg.set(normalN);
        } else {
            normalPercent.set("--");
        }

        if (mediumN > 0) {
            if (isRTL) {
                mediumPercent.set("%" + (int) temp[2]);
            } else {
                mediumPercent.set((int) temp[2] + "%");
            }
            mediumProg.set(mediumN);
        } else {
            mediumPercent.set("--");
        }

        if (highN > 0) {
            if (isRTL) {
                highPercent.set("%" + (int) temp[3]);
            } else {
                highPercent.set((int) temp[3] + "%");
            }
            highProg.set(highN);
        } else {
            highPercent.set("--");

        }
    }

    /**
     * Turns counts into integer percentages that sum to 100 using the largest-remainder method.
     * First each share is floored. Then single points go to the shares with the biggest fractional
     * parts until the floors reach 100. Example: {1,1,1,0} gives 33.33 three times, floors
     * 33,33,33,0 summing to 99, and one point goes to index 0, giving 34,33,33,0. If every count
     * is 0, each share becomes NaN (0/0). The comparison NaN < 100 is false, so the loop never
     * runs, and formatData shows "--" for every band anyway.
     */
    public double[] getPercentValue(int[] nums) {
        double[] result = null;
        double total = 0;
        for (int i = 0; i < nums.length; i++)
            total += nums[i];
        result = new double[nums.length];
        for (int i = 0; i < nums.length; i++)
            result[i] = ((nums[i] / total) * 1.0 * 100.0);
        double[] resultFloor = new double[result.length];
        double floorSum = 0;
        for (int i = 0; i < result.length; i++) {
            resultFloor[i] = Math.floor(result[i]);
            floorSum += resultFloor[i];
        }
        double[] valueRemove = new double[result.length];
        for (int i = 0; i < result.length; i++) {
            valueRemove[i] = (result[i] - resultFloor[i]);
        }
        // Each pass adds one point to the largest remaining fraction. The strict > means that on a
        // tie the lowest index wins. Zeroing the chosen fraction stops the same band from being
        // picked again while others still have a remainder.
        while (floorSum < 100.0) {
            int maxIndex = 0;
            double maxValue = 0.0;
            for (int i = 0; i < valueRemove.length; i++) {
                if (valueRemove[i] > maxValue) {
                    maxIndex = i;
                    maxValue = valueRemove[i];
                }
            }
            resultFloor[maxIndex] += 1;
            valueRemove[maxIndex] = 0.0;
            floorSum += 1;
        }
        return resultFloor;
    }
}
