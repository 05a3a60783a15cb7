/*
 * Reduces a list of sport records to four display strings for steps, distance, active time and
 * calories. A day shows totals, a week shows per-day averages over 7 days, and a month averages
 * over the days of the selected month; calories are shown in thousands. Each click command opens
 * the detail screen for one metric with the current range and date, then finishes the host
 * activity.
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

public class CaloriesSummaryViewModel extends SummaryViewModel<DeviceSport> {

    public final ObservableField<String> steps = new ObservableField<>("--");
    public final ObservableField<String> distance = new ObservableField<>("--");
    public final ObservableField<String> duration = new ObservableField<>("--");
    public final ObservableField<String> calorie = new ObservableField<>("--");
    private FragmentActivity activity;

    public CaloriesSummaryViewModel(TimeRange timeRange, Date selectDate, List<DeviceSport> data, FragmentActivity activity) {
        super(timeRange, selectDate);
        this.activity = activity;
        formatData(timeRange, selectDate, data);
    }

    public void formatData(TimeRange timeRange, Date selectDate, List<DeviceSport> data) {
        // An empty list leaves all four fields at --.
        if(data.size() < 1) return;
        Calendar calendar = Calendar.getInstance();
        // Set to the last day of the selected month so DAY_OF_MONTH yields the month length, e.g.
        // 29 for a leap February; only the MONTH branch reads it.
        calendar.setTime(DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(selectDate)));

        long step = 0;
        long stepDistance = 0;
        long activeTime = 0;
        long caloriesSummation = 0;
        for (DeviceSport bean : data) {
            step = step + bean.step;
            stepDistance = stepDistance + bean.distance;
            activeTime = activeTime + bean.duration;
            caloriesSummation = caloriesSummation + bean.calorie;
        }

        // Averages use integer division, so 20 steps over a week become 2.
        if (timeRange == TimeRange.WEEK) {
            step = step / 7;
            stepDistance = stepDistance / 7;
            activeTime = activeTime / 7;
            caloriesSummation = caloriesSummation / 7;
        } else if (timeRange == TimeRange.MONTH) {
            step = step / calendar.get(Calendar.DAY_OF_MONTH);
            stepDistance = stepDistance / calendar.get(Calendar.DAY_OF_MONTH);
            activeTime = activeTime / calendar.get(Calendar.DAY_OF_MONTH);
            caloriesSummation = caloriesSummation / calendar.get(Calendar.DAY_OF_MONTH);
        }

        // Distance is divided by 1000, with two decimals when
        // DeviceDifferenceManager.isTwoDigitDecimal() is true. Otherwise raw values under 100 get
        // two decimals and larger ones one, so 50 shows as 0.05 and 1234 as one decimal of 1.234.
        // Zero is formatted too, not replaced by --.
        String distanceStr = DeviceDifferenceManager.isTwoDigitDecimal() ? NumberUtils.formatDivWithDecimalStr(stepDistance, 1000.0, 2) : stepDistance < 100 ? NumberUtils.formatWithTwoDecimal((double)stepDistance / 1000) : NumberUtils.formatWithOneDecimal((double) stepDistance / 1000);

        if(step <= 0) {
            steps.set("--");
        } else {
            // Steps above 99999 show as 99999.
            if(step > 99999) {
                steps.set("99999");
            } else {
                steps.set(step + "");
            }
        }
        distance.set(distanceStr);
        duration.set(activeTime > 0 ? String.valueOf(activeTime) : "--");
        // Calories are averaged first and then divided by 1000 with truncation, so a week total of
        // 20999 gives 2999 and then 2.
        calorie.set(caloriesSummation > 0 ? String.valueOf(caloriesSummation / 1000) : "--");
    }

    /**
     * Finishing the activity after starting the detail screen closes this screen instead of
     * leaving it beneath the detail screen.
     */
    public final BindingCommand onDistanceClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.DISTANCE, timeRange, selectedDate));
        activity.finish();
    });

    public final BindingCommand onMinuteClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.ACTIVE_TIME, timeRange, selectedDate));
        activity.finish();
    });

    public final BindingCommand onCalorieClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.CALORIE, timeRange, selectedDate));
        activity.finish();
    });

    public final BindingCommand oStepsClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.STEP, timeRange, selectedDate));
        activity.finish();
    });
}
