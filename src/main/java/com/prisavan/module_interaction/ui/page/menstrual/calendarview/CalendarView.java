/*
 * Pages months sideways with a ViewPager2 whose adapter makes one page per month from minDate to
 * maxDate, so nothing shows until setRange is called. Each page gets its month from minMonthIndex
 * plus its position. When a page draws or is tapped, it calls back here to look up marks, range
 * and selection. The selected day, the scheme map and the range live here and are shared by every
 * page, and update rebinds all pages after any of them changes.
 */
package com.prisavan.module_interaction.ui.page.menstrual.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.R;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Month calendar paged sideways, one month per page within a range. The month page class is named
 * by the month_view attribute; days are drawn with the marks of the scheme map, and one day is
 * selected, by a tap or by scrolling to today.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * month is 1 to 12.
     */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final ViewPager2 viewPager;
    private final Constructor<? extends MonthView> monthViewConstructor;
    private final MonthAdapter adapter = new MonthAdapter();
    private Calendar minDate;
    private Calendar maxDate;
    private Calendar selected;
    private Map<String, Calendar> schemeDate;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CalendarView, 0, 0);
        try {
            // The class named by month_view must extend MonthView and have a public constructor
            // taking only a Context; otherwise inflation fails with IllegalStateException. The
            // typed array is recycled in finally, on failure too.
            monthViewConstructor = Class.forName(typedArray.getString(R.styleable.CalendarView_month_view))
                    .asSubclass(MonthView.class).getConstructor(Context.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CalendarView needs a MonthView class in month_view", e);
        } finally {
            typedArray.recycle();
        }
        // Today is selected from the start, so setRange opens on the current month.
        selected = today();
        viewPager = new ViewPager2(context);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (null != onMonthChangeListener) {
                    // For example, a range starting at year 10, month 11 has index 130; page 3 is
                    // 133, which reports year 11, month 2.
                    int months = minMonthIndex() + position;
                    onMonthChangeListener.onMonthChange(months / 12, months % 12 + 1);
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the view takes six rows of 52 dp, the height every MonthView
        // measures itself to.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Six rows of day cells.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(CalendarUtil.dipToPx(getContext(), 52) * 6, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Months are 1 to 12. Shows the month of the selected day, or the nearest month in range.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = day(minYear, minMonth, minDay);
        maxDate = day(maxYear, maxMonth, maxDay);
        // Pages are counted again from the new range before the pager moves; pageOf clamps a
        // selected day outside the range to the first or last month.
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(pageOf(selected), false);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        // Held by reference and keyed by Calendar.toString; later edits of the map show after the
        // next update.
        this.schemeDate = schemeDate;
        update();
    }

    /**
     * Redraws the months with the current marks.
     */
    public void update() {
        // Rebinding every page calls MonthView.setup again, which rebuilds its days and redraws
        // them.
        adapter.notifyDataSetChanged();
    }

    /**
     * Selects today and shows its month.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        // Today is selected even when it lies outside the range, and the listener hears it with
        // isClick false.
        Calendar today = withSchemes(today());
        selected = today;
        viewPager.setCurrentItem(pageOf(today), smoothScroll);
        update();
        if (null != onCalendarSelectListener) {
            onCalendarSelectListener.onCalendarSelect(today, false);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener onCalendarSelectListener) {
        this.onCalendarSelectListener = onCalendarSelectListener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    boolean isInRange(Calendar calendar) {
        int key = dayKey(calendar);
        // False until setRange is called; both ends count as inside.
        return null != minDate && key >= dayKey(minDate) && key <= dayKey(maxDate);
    }

    boolean isSelected(Calendar calendar) {
        // Only days of the month on show match, so the same date shown as a filler on a
        // neighbouring page is not highlighted twice.
        return calendar.isCurrentMonth() && null != selected && dayKey(selected) == dayKey(calendar);
    }

    /**
     * The day as the number yyyyMMdd, which orders days as their toString does.
     */
    private static int dayKey(Calendar calendar) {
        return calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
    }

    /**
     * The day with the marks the scheme map holds for it.
     */
    Calendar withSchemes(Calendar calendar) {
        Calendar marked = null == schemeDate ? null : schemeDate.get(calendar.toString());
        // Changes the day passed in rather than a copy, sharing the marks list of the map's entry.
        // A day absent from the map gets null, so a mark removed from the map disappears on the
        // next draw.
        calendar.setSchemes(null == marked ? null : marked.getSchemes());
        return calendar;
    }

    void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        update();
        if (null != onCalendarSelectListener) {
            onCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    void onOutOfRange(Calendar calendar) {
        if (null != onCalendarSelectListener) {
            onCalendarSelectListener.onCalendarOutOfRange(calendar);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentMonth(true);
        today.setCurrentDay(true);
        return today;
    }

    /**
     * Months counted from year 0, so a month's page is its count minus the first month's.
     */
    private int minMonthIndex() {
        // Year 10, month 11 gives 10 times 12 plus 10, that is 130; with no range the count starts
        // at 0.
        return null == minDate ? 0 : minDate.getYear() * 12 + minDate.getMonth() - 1;
    }

    private int pageOf(Calendar calendar) {
        int page = calendar.getYear() * 12 + calendar.getMonth() - 1 - minMonthIndex();
        // Clamps to the first or last page; with no range getItemCount is 0 and the result is
        // still 0.
        return Math.max(0, Math.min(page, adapter.getItemCount() - 1));
    }

    private class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MonthView monthView;
            try {
                monthView = monthViewConstructor.newInstance(parent.getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // ViewPager2 requires its pages to fill it, so both sizes are MATCH_PARENT.
            monthView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(monthView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int months = minMonthIndex() + position;
            ((MonthView) holder.itemView).setup(CalendarView.this, months / 12, months % 12 + 1);
        }

        @Override
        public int getItemCount() {
            if (null == minDate) {
                return 0;
            }
            // Both ends are included: a range within one month gives 1 page, and year 10 month 11
            // to year 11 month 2 gives 133 minus 130 plus 1, that is 4.
            return maxDate.getYear() * 12 + maxDate.getMonth() - 1 - minMonthIndex() + 1;
        }
    }
}
