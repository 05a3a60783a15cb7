/*
 * Turns a list of heart-rate readings into two display strings for the summary card. The
 * constructor passes the range and date to the parent, then one pass over the readings fills a
 * low-high range and an integer average; both stay "--" when the list is empty.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;

import com.prisavan.module_service.bean.DeviceHeartRate;

import java.util.Date;
import java.util.List;

public class HeartRateSummaryViewModel extends SummaryViewModel<DeviceHeartRate> {
    public final ObservableField<String> hrRange = new ObservableField<>("--");
    public final ObservableField<String> avgHr = new ObservableField<>("--");

    public HeartRateSummaryViewModel(TimeRange timeRange, Date date, List<DeviceHeartRate> dataList) {
        super(timeRange, date);
        formatData(dataList);
    }

    private void formatData(List<DeviceHeartRate> dataList) {
        if (dataList.size() < 1){
            return;
        }


        int max = 0;
        int min = dataList.size() > 0 ? dataList.get(0).bpm : 0;
        int avg = 0;
        int count = 0;
        for (DeviceHeartRate data:dataList){
            // Only positive bpm values are counted, and the average uses integer division, so 60
            // and 61 give 60.
            if (data.bpm > 0){
                if (data.bpm > max){
                    max = data.bpm;
                }

                if (min == 0 || data.bpm < min){
                    min = data.bpm;
                }

                avg += data.bpm;
                count++;
            }
        }

        // For right-to-left layouts the order flips: min 58 and max 92 show "92-58".
        if (isRTL){
            hrRange.set(max+"-"+min);
        }else {
            hrRange.set(min+"-"+max);
        }

        avgHr.set((count > 0 ? avg / count : 0)+"");
    }
}
