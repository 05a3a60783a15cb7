/*
 * Sums the step, distance, duration and calorie values of DeviceSport records into four display
 * strings, averaged per day for a week or month. It also offers click commands that open the
 * matching detail screen. formatData runs once from the constructor, and the commands read
 * timeRange and selectedDate held by the superclass.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailMode;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.NumberUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StepSummaryViewModel extends SummaryViewModel<DeviceSport> {
    public final ObservableField<String> steps = new ObservableField<>("--");
    public final ObservableField<String> distance = new ObservableField<>("--");
    public final ObservableField<String> duration = new ObservableField<>("--");
    public final ObservableField<String> calorie = new ObservableField<>("--");
    private FragmentActivity activity;

    public StepSummaryViewModel(TimeRange timeRange, Date curDate, List<DeviceSport> deviceSportList, FragmentActivity activity) {
        super(timeRange, curDate, deviceSportList);
        this.activity = activity;
        formatData(timeRange,curDate,deviceSportList);
    }

    /**
     * Each command opens the detail screen for its measure with the current range and date, then
     * finishes this activity so the detail screen replaces it.
     */
    public final BindingCommand onDistanceClickCommand = new BindingCommand(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.DISTANCE, timeRange, selectedDate));
        activity.finish();
    });
    public final BindingCommand onMinuteClickCommand = new BindingCommand(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.ACTIVE_TIME, timeRange, selectedDate));
        activity.finish();
    });
    public final BindingCommand onCalorieClickCommand = new BindingCommand(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.CALORIE, timeRange, selectedDate));
        activity.finish();
    });
    public final BindingCommand oStepsClickCommand = new BindingCommand(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.STEP, timeRange, selectedDate));
        activity.finish();
    });

    public void formatData(TimeRange range, Date date, List<DeviceSport> list) {
        // An empty list leaves every field at '--'.
        if (list.size() < 1) {
            return;
        }
        DateHelper dateHelper = DateHelper.INSTANCE;
        // Days in the month of date, read from its last day; only the MONTH average uses this.
        Date date2 = dateHelper.getLastDayOfMonth(date);
        date2 = dateHelper.clearTime(date2);
        Calendar instance = Calendar.getInstance();
        instance.setTime(date2);
        int max = instance.get(Calendar.DAY_OF_MONTH);

        long stepSum = 0, distanceSum = 0, minuteSum = 0, calorieSum = 0;
        for (DeviceSport deviceSport : list) {
            stepSum += deviceSport.step;
            distanceSum += deviceSport.distance;
            minuteSum += deviceSport.duration;
            calorieSum += deviceSport.calorie;
        }
        // Week and month totals become daily averages by long division, which truncates: 50000
        // steps over a week gives 7142. A day range keeps the totals.
        if (range == TimeRange.WEEK) {
            stepSum /= 7;
            distanceSum /= 7;
            minuteSum /= 7;
            calorieSum /= 7;
        } else if (range == TimeRange.MONTH) {
            stepSum /= max;
            distanceSum /= max;
            minuteSum /= max;
            calorieSum /= max;
        }

        // 公里
        String distanceStr;
        // Distance is divided by 1000 for display. Once the list is non-empty this field always
        // gets a number, even when the total is zero.
        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
            distanceStr = NumberUtils.formatDivWithDecimalStr(distanceSum, 1000.0, 2);
        } else {
            if (distanceSum < 100) {
                // 距离小于0.1保留两位小数
                distanceStr = NumberUtils.formatWithTwoDecimal(distanceSum / 1000.0);
            } else {
                distanceStr = NumberUtils.formatWithOneDecimal(distanceSum / 1000.0);
            }
        }
        distance.set(distanceStr);

        // Daily steps are capped at 99999 for display, and zero shows '--'.
        if (stepSum <= 0) {
            steps.set("--");
        } else if (stepSum <= 99999) {
            steps.set(stepSum + "");
        } else {
            steps.set("99999");
        }


        duration.set(minuteSum > 0 ? String.valueOf(minuteSum / 1) : "--");
        // Calories use integer division by 1000, so 1500 shows 1 and any total from 1 to 999 shows
        // 0.
        calorie.set(calorieSum > 0 ? String.valueOf(calorieSum / 1000) : "--");
    }

}
