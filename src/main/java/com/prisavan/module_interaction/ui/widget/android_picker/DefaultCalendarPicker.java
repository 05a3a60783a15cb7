/*
 * Applies the app's labels, colors and button texts to the calendar picker. It sets the shared
 * today label and weekday names before the parent initialises. It restyles colors and buttons
 * after the parent has built its views, and passes any selected date on one second later.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.github.gzuliyujiang.calendarpicker.core.MonthEntity;
import com.github.gzuliyujiang.calendarpicker.core.WeekAdapter;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.calendarpicker.CalendarPicker;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.Date;

/**
 * 默认的日历对话框
 *
 */
public class DefaultCalendarPicker extends CalendarPicker {

    public DefaultCalendarPicker(Activity activity) {
        super(activity);
    }

    public DefaultCalendarPicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // These are static fields read by the calendar classes, so they are set before
        // super.onInit and affect every picker in the process.
        MonthEntity.STR_TODAY = ResourceUtils.getString(R.string.app_main_workouts_date_today);
        WeekAdapter.DATA = ResourceUtils.getWeekAbbrArray();
        super.onInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Runs after super.initView so the views already exist.
        super.initView();
        setBackgroundColor(1, 8, getContext().getResources().getColor(R.color.primary_color));
        bodyView.setBackgroundColor(Color.WHITE);
        cancelView.setTextColor(Color.WHITE);
        cancelView.setText(R.string.device_ui_unbound_dialog_no);
        titleView.setTextColor(Color.WHITE);
        okView.setTextColor(Color.WHITE);
        okView.setText(R.string.device_ui_unbound_dialog_yes);
    }

    @Override
    public void setSelectedDate(Date selectedDate) {
        // A new Date one second later is passed on, leaving the caller's object unchanged; a null
        // argument throws here.
        super.setSelectedDate(new Date(selectedDate.getTime()+1000));
    }
}
