/*
 * Produces the blood pressure summary: average, highest and lowest readings as text, and, for the
 * DAY range, a list of timed readings each tagged normal, high or low. The four-argument
 * constructor runs formatData once, while the two-argument one leaves every field at its default.
 * Each list row binds to view_blood_pressure_summary_item with this view model as an extra, so the
 * row layout can call stateBg to pick a background from the row's state text.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BloodPressureSummaryViewModel extends SummaryViewModel<DeviceBloodPressure> {

    public final ObservableField<String> avgBp = new ObservableField<>("--"); //平均血压
    public final ObservableField<String> maxBp = new ObservableField<>("--"); //最大血压
    public final ObservableField<String> minBp = new ObservableField<>("--"); //最小血压

    /**
     * Rows are filled only in DAY view; other ranges pass an empty list.
     */
    public final MyObservableArrayList<BpItem> listDataList = new MyObservableArrayList<>();

    public final ItemBinding<BpItem> itemBinding = ItemBinding.<BpItem>of(BR.item, R.layout.view_blood_pressure_summary_item)
            .bindExtra(BR.vm, this);

    /**
     * Leaves all text fields at "--" and the list empty.
     */
    public BloodPressureSummaryViewModel(TimeRange timeRange, Date date) {

        super(timeRange, date);
    }

    public BloodPressureSummaryViewModel(TimeRange timeRange, Date date, List<DeviceBloodPressure> data, FragmentActivity activity) {
        super(timeRange, date);
        formatData(date, data);
    }

    private void formatData(Date date, List<DeviceBloodPressure> data) {
        String mMaxBp = "";
        String mMinBp = "";
        List<BpItem> modelActivityBPItemListTemp = new ArrayList<>();


        // Empty data returns before any field is touched.
        if (data.size() < 1) return;
        // Readings are ranked by systolic plus diastolic. The first reading seeds both texts and
        // the min sum, while max starts at 0, so the first non-DAY reading also sets max.
        DeviceBloodPressure temp = data.get(0);
        int max = 0;//最大血压
        int min = temp.systolic + temp.diastolic;//最小血压
        if (isRTL) {
            mMaxBp = temp.systolic + "\\" + temp.diastolic;
            mMinBp = temp.systolic + "\\" + temp.diastolic;
        } else {
            mMaxBp = temp.systolic + "/" + temp.diastolic;
            mMinBp = temp.systolic + "/" + temp.diastolic;
        }

        float mAvgSystolicBp = 0;
        float mAvgDiastolicBp = 0;
        for (DeviceBloodPressure deviceBloodPressure : data) {
            //日视图
            if (timeRange == TimeRange.DAY) {
                String state = ResourceUtils.getString(R.string.app_main_activity_bp_normal);
                // A reading is normal when systolic is at least 90, diastolic at least 60, and
                // both are under 140/90. It is high when it passes the lower bounds but reaches
                // 140 or 90, and low when it fails a lower bound. E.g. 120/80 and exactly 90/60
                // are normal, 145/85 is high, and 85/70 is low.
                if (deviceBloodPressure.systolic >= 90 && deviceBloodPressure.diastolic >= 60) {
                    if (deviceBloodPressure.systolic < 140 && deviceBloodPressure.diastolic < 90) {
                        if (deviceBloodPressure.systolic < 140 && deviceBloodPressure.systolic >= 90 || deviceBloodPressure.diastolic < 90 && deviceBloodPressure.diastolic >= 60) {
                            //等于90/60是正常血压
                            state = ResourceUtils.getString(R.string.app_main_activity_bp_normal);
                        }
                    } else {
                        //高血压状态
                        state = ResourceUtils.getString(R.string.app_main_activity_bp_high);
                    }
                } else {
                    state = ResourceUtils.getString(R.string.app_main_activity_bp_low);
                }

                modelActivityBPItemListTemp.add(new BpItem(state, DateUtils.formatDateHHmm(new Date(deviceBloodPressure.time)), deviceBloodPressure.systolic + "", deviceBloodPressure.diastolic + ""));
            } else {
                // Strict comparisons keep the earliest reading on ties, e.g. 130/85 (sum 215)
                // replaces 120/80 (sum 200) as max.
                if (max < deviceBloodPressure.systolic + deviceBloodPressure.diastolic) {
                    max = deviceBloodPressure.systolic + deviceBloodPressure.diastolic;
                    if (isRTL) {
                        mMaxBp = deviceBloodPressure.systolic + "\\" + deviceBloodPressure.diastolic;
                    } else {
                        mMaxBp = deviceBloodPressure.systolic + "/" + deviceBloodPressure.diastolic;
                    }
                }
                if (min > deviceBloodPressure.diastolic + deviceBloodPressure.systolic) {
                    min = deviceBloodPressure.diastolic + deviceBloodPressure.systolic;
                    if (isRTL) {
                        mMinBp = deviceBloodPressure.systolic + "\\" + deviceBloodPressure.diastolic;
                    } else {
                        mMinBp = deviceBloodPressure.systolic + "/" + deviceBloodPressure.diastolic;
                    }
                }
                mAvgSystolicBp = mAvgSystolicBp + deviceBloodPressure.systolic;
                mAvgDiastolicBp = mAvgDiastolicBp + deviceBloodPressure.diastolic;
            }
        }
        // Averages divide by the full list size and are truncated, e.g. sums 250 and 160 over 2
        // readings give 125/80.
        if (mAvgSystolicBp > 0) {
            if (isRTL) {
                avgBp.set((int) (mAvgSystolicBp / data.size()) + "\\" + (int) (mAvgDiastolicBp / data.size()));
            } else {
                avgBp.set((int) (mAvgSystolicBp / data.size()) + "/" + (int) (mAvgDiastolicBp / data.size()));
            }
        }
        this.maxBp.set(mMaxBp);
        this.minBp.set(mMinBp);
        this.listDataList.clearAndAddAll(modelActivityBPItemListTemp);
    }

    /**
     * One DAY-view row. The time and pressures are preformatted strings, and state is the
     * localized label text that stateBg compares against.
     */
    public static class BpItem {

        public String state;
        public String time;
        public String systolic;
        public String diastolic;

        public BpItem(String state, String time, String systolic, String diastolic) {
            this.state = state;
            this.time = time;
            this.systolic = systolic;
            this.diastolic = diastolic;
        }
    }

    /**
     * Compares against the same localized strings used to build the rows. Any other text,
     * including null, falls back to the low background.
     */
    public Drawable stateBg(String state) {
        if (ResourceUtils.getString(R.string.app_main_activity_bp_high).equals(state)) {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_summary_bp_high_bg);
        } else if (ResourceUtils.getString(R.string.app_main_activity_bp_low).equals(state)) {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_summary_bp_low_bg);
        } else if (ResourceUtils.getString(R.string.app_main_activity_bp_normal).equals(state)) {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_summary_bp_normal_bg);
        } else {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_summary_bp_low_bg);
        }
    }

}
