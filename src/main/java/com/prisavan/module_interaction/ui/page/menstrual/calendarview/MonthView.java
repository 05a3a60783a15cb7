/*
 * Lays out and draws one month page for CalendarView. setup builds the days in rows of seven,
 * starting on the Sunday on or before the 1st and padding to full weeks. Each draw looks up every
 * day's marks and selection on the calendar view and hands the day to the subclass hooks in a
 * fixed order. A tap is mapped to a cell, and a day of the shown month goes back to the calendar
 * view as a selection or as out of range.
 */
package com.prisavan.module_interaction.ui.page.menstrual.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One month of a CalendarView, as rows of seven days from Sunday, with the days of the
 * neighbouring months filling the first and last row. A subclass draws each day through the three
 * hooks, using the cell size and paints kept here; tapping a day of the month selects it.
 */
public abstract class MonthView extends View {

    /**
     * Cell width is a seventh of the view width, set on each draw; it stays 0 until the first
     * draw, and touches are ignored until then.
     */
    protected int mItemWidth;
    protected int mItemHeight;
    /**
     * Offset from the top of a cell at which text drawn with mCurMonthTextPaint sits vertically
     * centred.
     */
    protected float mTextBaseLine;
    protected boolean isRTL;

    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CalendarView calendarView;
    private final List<Calendar> days = new ArrayList<>();
    private int lineCount;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text paints are centred on the x they draw at, so hooks must pass the middle of a cell,
        // not its left edge.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFCCCCCC);
        mCurDayTextPaint.setColor(0xFF26D3FC);
        mSchemeTextPaint.setColor(0xFF333333);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(CalendarUtil.dipToPx(context, 1));
        mSchemePaint.setColor(0xFF26D3FC);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x5026D3FC);
        // 52 dp per row, the same height CalendarView assumes for its six rows.
        mItemHeight = CalendarUtil.dipToPx(context, 52);
    }

    /**
     * Shows the month (1 to 12) of the year, with the marks and selection of the calendar view.
     */
    void setup(CalendarView calendarView, int year, int month) {
        this.calendarView = calendarView;
        days.clear();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // DAY_OF_WEEK counts from SUNDAY as 1, so a month starting on Wednesday (4) gets 3 leading
        // days from the previous month.
        int leading = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int monthDays = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Rounds up to whole weeks: 3 leading days and 31 days give (34 + 6) / 7 = 5 rows.
        lineCount = (leading + monthDays + 6) / 7;
        java.util.Calendar day = (java.util.Calendar) first.clone();
        day.add(java.util.Calendar.DAY_OF_MONTH, -leading);
        java.util.Calendar now = java.util.Calendar.getInstance();
        for (int i = 0; i < lineCount * 7; i++) {
            Calendar calendar = new Calendar();
            calendar.setYear(day.get(java.util.Calendar.YEAR));
            calendar.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            // Only the month is compared; the filler days come from the adjacent months, whose
            // numbers always differ.
            calendar.setCurrentMonth(calendar.getMonth() == month);
            // Today is matched by year and day of year, so a filler day that is today is marked
            // too.
            calendar.setCurrentDay(day.get(java.util.Calendar.YEAR) == now.get(java.util.Calendar.YEAR)
                    && day.get(java.util.Calendar.DAY_OF_YEAR) == now.get(java.util.Calendar.DAY_OF_YEAR));
            days.add(calendar);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always six rows tall, whatever number of rows this month fills, so every page has one
        // height and the height spec is ignored.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight * 6);
    }

    /**
     * Runs before each draw, after the cell size is known.
     */
    protected void onPreviewHook() {
    }

    /**
     * Draws the selection of a day; returns whether its marks are drawn too.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /**
     * Whether the day lies within the calendar view's range.
     */
    protected boolean isInRange(Calendar calendar) {
        return null != calendarView && calendarView.isInRange(calendar);
    }

    /**
     * Whether the day refuses selection.
     */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == calendarView) {
            return;
        }
        isRTL = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // For ascent −40, descent 10 and a 136-pixel row: 68 − (−30 / 2) = 83, the baseline that
        // centres the text.
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = calendarView.withSchemes(days.get(i));
            // In right-to-left layout, Sunday goes to the rightmost column.
            int column = isRTL ? 6 - i % 7 : i % 7;
            int x = column * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = null != calendar.getSchemes() && !calendar.getSchemes().isEmpty();
            boolean isSelected = calendarView.isSelected(calendar);
            // Drawing order is the selection, then the marks unless onDrawSelected returns false,
            // then the text on top.
            if (isSelected) {
                boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
                if (hasScheme && drawScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null == calendarView || mItemWidth == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what lets ACTION_UP reach this view.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Width left over by the division into sevenths would give column 7, so it is clamped:
            // a width of 1000 makes cells 142 wide, and x 995 gives 7, then 6.
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            if (isRTL) {
                column = 6 - column;
            }
            int index = (int) (event.getY() / mItemHeight) * 7 + column;
            // Taps below the last row, or on filler days of neighbouring months, do nothing but
            // are still consumed.
            if (index >= 0 && index < days.size() && days.get(index).isCurrentMonth()) {
                Calendar calendar = calendarView.withSchemes(days.get(index));
                // Out-of-range or refused days go to onOutOfRange and leave the selection as it
                // was.
                if (!isInRange(calendar) || onCalendarIntercept(calendar)) {
                    calendarView.onOutOfRange(calendar);
                } else {
                    calendarView.select(calendar, true);
                }
            }
            return true;
        }
        // Other actions, such as moves, fall through to the default handling.
        return super.onTouchEvent(event);
    }
}
