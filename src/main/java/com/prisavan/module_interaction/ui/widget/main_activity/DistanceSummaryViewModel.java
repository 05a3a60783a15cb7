/*
 * Turns a list of DeviceSport records into four display strings (steps, distance, duration and
 * calorie) for a summary card, and offers click commands that open the matching detail page. The
 * constructor passes timeRange and date to SummaryViewModel and then runs formatData once. When
 * the list is empty every field keeps "--". For WEEK and MONTH the totals become per-day averages
 * before formatting; any other range shows the plain totals.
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

public class DistanceSummaryViewModel extends SummaryViewModel<DeviceSport> {

    /**
     * Each observable starts at "--" and keeps it until formatData sets a value. Steps, duration
     * and calorie fall back to "--" whenever their figure is zero or below.
     */
    public final ObservableField<String> steps = new ObservableField<>("--");

    public final ObservableField<String> distance = new ObservableField<>("--");

    public final ObservableField<String> duration = new ObservableField<>("--");

    public final ObservableField<String> calorie = new ObservableField<>("--");

    /**
     * Host activity that the click commands use both to start the detail page and to finish
     * itself.
     */
    private FragmentActivity activity;

    public DistanceSummaryViewModel(TimeRange timeRange, Date date, List<DeviceSport> datas, FragmentActivity context) {
        super(timeRange, date);
        this.activity = context;
        formatData(timeRange, date, datas);
    }

    public void formatData(TimeRange timeRange, Date date, List<DeviceSport> data) {
        // Nothing to show without data
        if(data.size() < 1) return;

        // Clearing the time of the month's last day leaves DAY_OF_MONTH equal to the month's
        // length, e.g. 30 for a 30-day month. Only the MONTH branch uses this value.
        Date tempDate = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.getLastDayOfMonth(date));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(tempDate);
        int totalDays = calendar.get(Calendar.DAY_OF_MONTH);//获取当月天数

        long allSteps = 0, allUnit = 0, allTime = 0, allCalorie = 0;
        for (DeviceSport deviceSport : data) {
            allSteps += deviceSport.step;
            allUnit += deviceSport.distance;
            allTime += deviceSport.duration;
            allCalorie += deviceSport.calorie;
        }

        // Integer division gives whole per-day averages: a week of 70000 steps shows 10000. A
        // MONTH total is divided by the month's day count, not by the number of records.
        if(timeRange == TimeRange.WEEK){
            allSteps = allSteps / 7;
            allUnit = allUnit / 7;
            allTime = allTime / 7;
            allCalorie = allCalorie / 7;
        }else if(timeRange == TimeRange.MONTH){
            allSteps = allSteps / totalDays;
            allUnit = allUnit / totalDays;
            allTime = allTime / totalDays;
            allCalorie = allCalorie / totalDays;
        }

        if (allSteps <= 0) {
            this.steps.set("--");
        } else {
            // Values above 99999 are shown as 99999, so the text never exceeds five digits.
            if (allSteps <= 99999) {
                this.steps.set(allSteps + "");
            } else {
                this.steps.set("99999");
            }
        }

        /**
         * Distance in km: two decimals when the device asks for it,
         * otherwise two decimals below 100 and one decimal from 100 on.
         */
        String dis;
        // The threshold compares the undivided value, so 99 becomes 0.099 before two-decimal
        // formatting, while 100 and above get one decimal. Unlike the other fields, distance is
        // set even when the sum is zero.
        if (DeviceDifferenceManager.isTwoDigitDecimal()){
            dis = NumberUtils.formatDivWithDecimalStr(allUnit, 1000.0,2);
        }else {
            if(allUnit < 100L){
                dis =  NumberUtils.formatWithTwoDecimal(allUnit / 1000.0);
            }else{
                dis = NumberUtils.formatWithOneDecimal(allUnit / 1000.0);
            }
        }
        distance.set(dis);

        if (allTime <= 0) {
            this.duration.set("--");
        } else {
            this.duration.set(allTime + "");
        }

        if (allCalorie <= 0) {
            this.calorie.set("--");
        } else {
            // Integer division by 1000 drops the remainder, e.g. 12345 shows as "12".
            this.calorie.set("" + (allCalorie / 1000));
        }
    }

    /**
     * Each click command opens ActivityDetailActivity in its own mode with the current timeRange
     * and selectedDate, then finishes the host so it is not left beneath the detail page in the
     * back stack.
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
