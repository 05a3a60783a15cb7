/*
 * Builds its views in onCreate on first show, when onInit also reads selectedDate, so the selected
 * date is set beforehand. shownMonth, always on day 1, decides which month showMonth lays out. The
 * arrows move it by a month and redraw, and tapping an allowed day stores that day in selectedDate
 * and redraws the same month. showMonth rebuilds all 42 day cells on every call, first clearing
 * the click listener and background each cell kept from the previous pass. OK passes selectedDate
 * to the listener and closes.
 */
package com.prisavan.module_interaction.ui.widget.calendarpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cydetro.android.scaffold.helper.DateHelper;
import com.github.gzuliyujiang.calendarpicker.core.DateUtils;
import com.github.gzuliyujiang.calendarpicker.core.MonthEntity;
import com.github.gzuliyujiang.calendarpicker.core.WeekAdapter;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog for picking one day. It shows a month at a time, weeks starting on Sunday; the
 * arrows step through the months of the allowed range, days outside the range are greyed and
 * cannot be picked, and OK reports the picked day.
 */
public class CalendarPicker extends Dialog {

    public interface OnSingleDatePickListener {
        void onSingleDatePicked(@NonNull Date date);
    }

    private static final int SELECTED_COLOR = 0xFF26D3FC;

    protected LinearLayout rootView;
    protected LinearLayout headerView;
    protected LinearLayout bodyView;
    protected TextView cancelView;
    protected TextView titleView;
    protected TextView okView;
    private TextView monthView;
    private TextView prevView;
    private TextView nextView;
    /**
     * Six rows of seven is enough for any month: at most six leading blanks plus 31 days is 37
     * cells.
     */
    private final TextView[] dayViews = new TextView[42];

    /**
     * A null bound leaves that side of the range open.
     */
    private Date minDate;
    private Date maxDate;
    /**
     * Defaults to the moment of construction; onInit takes the shown month from it.
     */
    private Date selectedDate = new Date();
    /**
     * First day of the month on screen.
     */
    private final Calendar shownMonth = Calendar.getInstance();
    private OnSingleDatePickListener onSingleDatePickListener;

    public CalendarPicker(Activity activity) {
        super(activity);
    }

    public CalendarPicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
    }

    /**
     * Builds the views and shows the month of the selected day.
     */
    public void onInit(Bundle savedInstanceState) {
        initView();
        setContentView(rootView);
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // shownMonth keeps the selected date's time of day and only its day moves to 1; staying on
        // day 1 means adding or removing a month never spills into another month.
        shownMonth.setTime(selectedDate);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    protected void initView() {
        int padding = CalendarUtil.dipToPx(getContext(), 16);
        rootView = new LinearLayout(getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);

        headerView = new LinearLayout(getContext());
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = newText(padding);
        cancelView.setText(R.string.device_ui_unbound_dialog_no);
        titleView = newText(padding);
        okView = newText(padding);
        okView.setText(R.string.device_ui_unbound_dialog_yes);
        headerView.addView(cancelView);
        headerView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        headerView.addView(okView);
        rootView.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bodyView = new LinearLayout(getContext());
        bodyView.setOrientation(LinearLayout.VERTICAL);
        bodyView.setPadding(padding / 2, 0, padding / 2, padding);
        LinearLayout monthRow = new LinearLayout(getContext());
        monthRow.setGravity(Gravity.CENTER_VERTICAL);
        prevView = newText(padding);
        prevView.setText("<");
        monthView = newText(padding);
        monthView.setTextColor(0xFF333333);
        nextView = newText(padding);
        nextView.setText(">");
        monthRow.addView(prevView);
        monthRow.addView(monthView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        monthRow.addView(nextView);
        bodyView.addView(monthRow);
        prevView.setOnClickListener(v -> {
            // showMonth disables an arrow that would leave the range, and a disabled view gets no
            // clicks.
            shownMonth.add(Calendar.MONTH, -1);
            showMonth();
        });
        nextView.setOnClickListener(v -> {
            shownMonth.add(Calendar.MONTH, 1);
            showMonth();
        });

        LinearLayout weekRow = newRow();
        for (int i = 0; i < 7; i++) {
            TextView week = newText(0);
            // Labels come from WeekAdapter.DATA in index order; a missing array or entry leaves
            // that column blank.
            week.setText(null != WeekAdapter.DATA && i < WeekAdapter.DATA.length ? WeekAdapter.DATA[i] : "");
            week.setTextColor(0xFF999999);
            weekRow.addView(week, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        bodyView.addView(weekRow);
        for (int row = 0; row < 6; row++) {
            LinearLayout dayRow = newRow();
            for (int column = 0; column < 7; column++) {
                TextView day = newText(0);
                // Grid cells get no padding and a 40 dp minimum height, so the rows stay even.
                day.setMinHeight(CalendarUtil.dipToPx(getContext(), 40));
                dayViews[row * 7 + column] = day;
                dayRow.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            bodyView.addView(dayRow);
        }
        rootView.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setBackgroundColor(1, 8, Color.WHITE);
        cancelView.setOnClickListener(v -> dismiss());
        // If no day was tapped, this is the date given to setSelectedDate, or the construction
        // time.
        okView.setOnClickListener(v -> {
            if (null != onSingleDatePickListener) {
                onSingleDatePickListener.onSingleDatePicked(selectedDate);
            }
            dismiss();
        });
    }

    /**
     * Corner style 1 rounds the top corners, 2 all four, anything else none; the radius is in dp.
     */
    public void setBackgroundColor(int cornerStyle, int radiusDp, int color) {
        MultiWheelPicker.setBackgroundColor(rootView, cornerStyle, radiusDp, color);
    }

    /**
     * The bounds may come in either order.
     */
    public void setRangeDate(Date minDate, Date maxDate) {
        // Only showMonth reads the bounds, so a range set after the dialog is shown takes effect
        // at the next month change or day tap.
        this.minDate = DateUtils.min(minDate, maxDate);
        this.maxDate = DateUtils.max(minDate, maxDate);
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setOnSingleDatePickListener(OnSingleDatePickListener onSingleDatePickListener) {
        this.onSingleDatePickListener = onSingleDatePickListener;
    }

    private void showMonth() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device language.
        monthView.setText(new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(shownMonth.getTime()));
        // monthEnd is one month after shownMonth, less one millisecond.
        Calendar monthEnd = (Calendar) shownMonth.clone();
        monthEnd.add(Calendar.MONTH, 1);
        monthEnd.add(Calendar.MILLISECOND, -1);
        // Back is allowed while minDate lies before shownMonth, and forward while maxDate lies
        // after monthEnd; a disabled arrow is dimmed to 0.3 alpha.
        prevView.setEnabled(null == minDate || shownMonth.getTime().after(minDate));
        prevView.setAlpha(prevView.isEnabled() ? 1f : 0.3f);
        nextView.setEnabled(null == maxDate || monthEnd.getTime().before(maxDate));
        nextView.setAlpha(nextView.isEnabled() ? 1f : 0.3f);

        // Column of day 1, 0 for Sunday through 6 for Saturday; a month starting on Wednesday
        // gives 3, so cells 0 to 2 stay blank and cell i shows day i - 2.
        int firstColumn = shownMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar day = (Calendar) shownMonth.clone();
        for (int i = 0; i < dayViews.length; i++) {
            TextView dayView = dayViews[i];
            int dayOfMonth = i - firstColumn + 1;
            // Cells are reused across months, so the listener and background from the last pass
            // are cleared before anything else.
            dayView.setOnClickListener(null);
            dayView.setBackground(null);
            if (dayOfMonth < 1 || dayOfMonth > days) {
                dayView.setText("");
                continue;
            }
            // Only the day field changes on the clone, and getTime returns a new Date per cell for
            // the click listener to keep.
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            final Date date = day.getTime();
            // A day is allowed when its endOfDay is not before minDate, so a minDate partway
            // through a day still allows that day, and when its clearTime value is not after
            // maxDate.
            boolean inRange = (null == minDate || !endOfDay(date).before(minDate)) && (null == maxDate || !DateHelper.INSTANCE.clearTime(date).after(maxDate));
            boolean today = DateHelper.INSTANCE.isSameDay(date, new Date());
            // Today shows MonthEntity.STR_TODAY instead of its number when that is set.
            dayView.setText(today && null != MonthEntity.STR_TODAY ? MonthEntity.STR_TODAY : String.valueOf(dayOfMonth));
            // The selected day gets a filled oval and white text even when it is outside the
            // range.
            if (DateHelper.INSTANCE.isSameDay(date, selectedDate)) {
                GradientDrawable selected = new GradientDrawable();
                selected.setShape(GradientDrawable.OVAL);
                selected.setColor(SELECTED_COLOR);
                dayView.setBackground(selected);
                dayView.setTextColor(Color.WHITE);
            } else {
                // Out-of-range days are greyed, and below they get no listener.
                dayView.setTextColor(inRange ? 0xFF333333 : 0xFFCCCCCC);
            }
            if (inRange) {
                dayView.setOnClickListener(v -> {
                    // Redraws the same month to move the highlight; shownMonth is unchanged.
                    selectedDate = date;
                    showMonth();
                });
            }
        }
    }

    private static Date endOfDay(Date date) {
        // Adds 24L * 3600 * 1000 - 1, that is 86,399,999 ms, to DateHelper.clearTime of the date,
        // one millisecond short of a full day after it.
        return new Date(DateHelper.INSTANCE.clearTime(date).getTime() + 24L * 3600 * 1000 - 1);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView newText(int padding) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Every text starts in SELECTED_COLOR, and callers override it for titles, week labels and
        // days.
        textView.setTextColor(SELECTED_COLOR);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return textView;
    }
}
