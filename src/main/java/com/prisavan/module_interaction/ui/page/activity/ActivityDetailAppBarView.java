/*
 * Builds the title bar for the activity detail screen from a mode: a per-mode title, a back button
 * and a calendar action, plus a captioned help icon for sleep, stress and SpO2. The click
 * listeners hold no activity reference; each posts a ConsumerEvent on EventBus, which the
 * registered ActivityDetailActivity runs on the main thread against itself. Nothing shows until
 * setActivityDetailMode is called, and calling it again replaces the whole bar.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.android_picker.DefaultCalendarPicker;
import com.prisavan.module_interaction.ui.widget.calendarpicker.CalendarPicker;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.StressExplainActivity;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetailAppBarView extends FrameLayout {

    public ActivityDetailAppBarView(Context context) {
        super(context);
    }

    public ActivityDetailAppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 页面模式 */
    private ActivityDetailMode mode;

    public void setActivityDetailMode(ActivityDetailMode mode) {
        this.mode = mode;
        // Drops any bar built by an earlier call before the new one is added.
        this.removeAllViews();

        AppBarView appBarView = new AppBarView(getContext());
        appBarView.setTitle(getTitle(mode));
        appBarView.setOnBackClickListener(backClickListener);

        appBarView.setAction1Icon(ResourceUtils.getDrawable(R.drawable.app_main_workouts_calendar));
        appBarView.setOnAction1ClickListener(calendarClickListener);
        appBarView.setAction0Text(getContext().getString(R.string.ui_health_calendar));

        // Only these three modes get the help action; the other modes show no second icon.
        if ((ActivityDetailMode.SLEEP == mode) || (ActivityDetailMode.STRESS == mode) || (ActivityDetailMode.SPO2 == mode)) {
            appBarView.setAction2Icon(ResourceUtils.getDrawable(R.drawable.device_ui_module_password_help));
            appBarView.setOnAction2ClickListener(infoClickListener);
            // The word under the help icon (the bar's last icon), in the icon's own cell: a tap on it goes through to the icon.
            TextView help = new TextView(getContext());
            help.setText(R.string.ui_device_help);
            help.setTextSize(10);
            help.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            appBarView.addView(help, new FrameLayout.LayoutParams(appBarView.binding.action2.getLayoutParams().width, appBarView.binding.action2.getLayoutParams().height, Gravity.END | Gravity.CENTER_VERTICAL));
        }

        this.addView(appBarView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Back closes the activity.
     */
    private final View.OnClickListener backClickListener = v -> EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) activity -> {
        activity.finish();
    });

    /**
     * Offers dates from five years ago up to now. It preselects the activity's current start date,
     * or today when there is none. Picking a date calls switchInitDate, which rebuilds the body
     * fragment for that date.
     */
    private final View.OnClickListener calendarClickListener = v -> EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) activity -> {
        CalendarPicker calendarPicker = new DefaultCalendarPicker(activity);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -5);
        // 截止日期为今天
        Date endDate = new Date();
        // 初始日期
        Date initDate = activity.getInitDate();

        calendarPicker.setRangeDate(calendar.getTime(), endDate);
        calendarPicker.setSelectedDate((initDate != null ? initDate : endDate));
        calendarPicker.setOnSingleDatePickListener(date -> activity.switchInitDate(date));
        calendarPicker.show();
    });

    /**
     * Opens the explanation screen for the current mode. For any other mode a tap does nothing,
     * though the icon is only added for these three.
     */
    private final View.OnClickListener infoClickListener = v -> EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) activity -> {
        if (ActivityDetailMode.SLEEP == mode) {
            activity.startActivity(new Intent(activity, SleepProblemsActivity.class));
        } else if (ActivityDetailMode.STRESS == mode) {
            activity.startActivity(new Intent(activity, StressExplainActivity.class));
        } else if (ActivityDetailMode.SPO2 == mode) {
            activity.startActivity(new Intent(activity, SpO2ExplainActivity.class));
        }
    });

    /**
     * Returns null for a mode not listed here, and that null is passed to the bar as its title.
     */
    private String getTitle(ActivityDetailMode mode) {
        if (ActivityDetailMode.STEP == mode) {
            return getContext().getString(R.string._app_main_activity_steps);
        } else if (ActivityDetailMode.SLEEP == mode) {
            return getContext().getString(R.string._app_main_activity_sleep);
        } else if (ActivityDetailMode.CALORIE == mode) {
            return getContext().getString(R.string._app_main_activity_calorie);
        } else if (ActivityDetailMode.SPO2 == mode) {
            return getContext().getString(R.string.device_ui_module_widget_container_title_spo2);
        } else if (ActivityDetailMode.DISTANCE == mode) {
            return getContext().getString(R.string._app_main_activity_distance);
        } else if (ActivityDetailMode.HEART_RATE == mode) {
            return getContext().getString(R.string.device_ui_module_heart_rate_title);
        } else if (ActivityDetailMode.STRESS == mode) {
            return getContext().getString(R.string._app_main_activity_stress);
        } else if (ActivityDetailMode.ACTIVE_TIME == mode) {
            return getContext().getString(R.string._app_main_activity_active_time);
        } else if (ActivityDetailMode.BP == mode) {
            return getContext().getString(R.string.app_main_activity_bp);
        }
        return null;
    }

}
