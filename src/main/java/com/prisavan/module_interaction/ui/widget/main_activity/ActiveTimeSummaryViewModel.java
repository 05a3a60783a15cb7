/*
 * Computes four summary figures (steps, distance, duration and calories) from DeviceSport records
 * and exposes them as display strings. It also provides click commands that open the matching
 * detail screen. The constructor stores the activity and calls formatData. formatData sums all
 * records, turns the sums into per-day averages for WEEK and MONTH, and then formats each figure
 * by its own rule. Each command starts ActivityDetailActivity in one mode with the current
 * timeRange and selectedDate, then finishes the host activity, so every command depends on the
 * activity given to the constructor.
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

public class ActiveTimeSummaryViewModel  extends SummaryViewModel<DeviceSport> {

    public final ObservableField<String> steps = new ObservableField<>("--");
    public final ObservableField<String> distance = new ObservableField<>("--");
    public final ObservableField<String> duration = new ObservableField<>("--");
    public final ObservableField<String> calorie = new ObservableField<>("--");

    /**
     * Host used by the click commands to open the detail screen and then close itself.
     */
    private FragmentActivity activity;

    public final BindingCommand onDistanceClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.DISTANCE,timeRange,selectedDate));
        activity.finish();
    });

    public final BindingCommand onMinuteClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.ACTIVE_TIME,timeRange,selectedDate));
        activity.finish();
    });

    public final BindingCommand onCalorieClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.CALORIE,timeRange,selectedDate));
        activity.finish();
    });

    public final BindingCommand oStepsClickCommand = new BindingCommand<>(() -> {
        activity.startActivity(ActivityDetailActivity.newIntent(activity, ActivityDetailMode.STEP,timeRange,selectedDate));
        activity.finish();
    });

    public ActiveTimeSummaryViewModel(TimeRange timeRange, Date date, List<DeviceSport> data, FragmentActivity activity) {
        super(timeRange, date);
        this.activity = activity;
        formatData(timeRange, date, data);

    }

    public void formatData(TimeRange timeRange, Date date, List<DeviceSport> data) {

        // Empty data leaves every field at its "--" default.
        if (data.size() < 1) return;
        // Month length is computed for every range but used only as the MONTH divisor.
        Calendar calendarLast = Calendar.getInstance();
        Date dateTempLast = DateHelper.INSTANCE.getLastDayOfMonth(date);
        dateTempLast = DateHelper.INSTANCE.clearTime(dateTempLast);
        calendarLast.setTime(dateTempLast);
        int sizeDay = calendarLast.get(Calendar.DAY_OF_MONTH);
        //累加
        long step = 0;
        long mDistance = 0;
        long mDuration = 0;
        long mCalorie = 0;
        for (DeviceSport deviceSpo : data) {
            step = step + deviceSpo.step;
            mDistance = mDistance + deviceSpo.distance;
            mDuration = deviceSpo.duration + mDuration;
            mCalorie = mCalorie + deviceSpo.calorie;
        }
        // WEEK and MONTH show per-day averages by integer division, e.g. 7000 steps over a week
        // gives 1000 and 6999 gives 999. DAY keeps the raw sums.
        if (timeRange == TimeRange.WEEK) {
            step = step / 7;
            mDistance = mDistance / 7;
            mDuration = mDuration / 7;
            mCalorie = mCalorie / 7;
        } else if (timeRange == TimeRange.MONTH) {
            step = step / sizeDay;
            mDistance = mDistance / sizeDay;
            mDuration = mDuration / sizeDay;
            mCalorie = mCalorie / sizeDay;
        }
        String mDistanceSum = "";
        // In two-decimal mode the distance is divided by 1000 to two places. Otherwise values
        // under 100 get two decimals (50 becomes 0.05) and larger ones one decimal (1500 becomes
        // 1.5).
        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
            mDistanceSum = NumberUtils.formatDivWithDecimalStr(mDistance, 1000.0, 2);
        } else {
            if (mDistance < 100) {
                mDistanceSum = NumberUtils.formatWithTwoDecimal(mDistance / 1000.0);
            } else {
                mDistanceSum = NumberUtils.formatWithOneDecimal(mDistance / 1000.0);
            }
        }
        // Steps show "--" when not positive and are capped at 99999, e.g. 123456 displays as
        // 99999.
        if (step <= 0) {
            this.steps.set("--");
        } else {
            if (step <= 99999) {
                this.steps.set("" + step);
            } else {
                this.steps.set("99999");
            }
        }
        // Unlike the other figures, distance has no "--" case, so zero distance still shows a
        // formatted number.
        this.distance.set(mDistanceSum);
        this.duration.set(mDuration > 0 ? String.valueOf(mDuration) : "--");
        // Calories are shown divided by 1000 with integer division, e.g. 2500 shows 2 and anything
        // from 1 to 999 shows 0.
        this.calorie.set(mCalorie > 0 ? String.valueOf(mCalorie / 1000) : "--");

    }
}
