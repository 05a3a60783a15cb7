/*
 * Holds one day of the calendar views: year, month 1 to 12 and day, whether it belongs to the
 * month on show and whether it is today, and a list of marks that CalendarView fills from its
 * scheme map before each draw.
 */
package com.prisavan.module_interaction.ui.page.menstrual.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A day of the calendar view (month 1 to 12) with its marks. Days are told apart by their
 * toString, "yyyyMMdd", which is the key of the scheme map the view is given.
 */
public class Calendar {

    /**
     * One mark on a day.
     */
    public static class Scheme {
        /**
         * A mark's type and text are set once and never change.
         */
        private final int type;
        private final String scheme;

        public Scheme(int type, String scheme) {
            this.type = type;
            this.scheme = scheme;
        }

        public int getType() {
            return type;
        }

        public String getScheme() {
            return scheme;
        }
    }

    private int year;
    private int month;
    private int day;
    /**
     * A single text, kept apart from the list of marks; nothing here links the two.
     */
    private String scheme;
    private List<Scheme> schemes;
    private boolean currentMonth;
    private boolean currentDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Null until a mark is added.
     */
    public List<Scheme> getSchemes() {
        return schemes;
    }

    /**
     * Package-private: CalendarView replaces the whole list, possibly with null, each time it
     * looks the day up.
     */
    void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    /**
     * Creates the list on first use; the same mark added twice is kept twice.
     */
    public void addScheme(int type, String scheme) {
        if (null == schemes) {
            schemes = new ArrayList<>();
        }
        schemes.add(new Scheme(type, scheme));
    }

    /**
     * Whether the day belongs to the month on show, rather than a neighbouring one.
     */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * Whether the day is today.
     */
    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /**
     * Midnight at the start of the day, local time.
     */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear drops the current time, so hour, minute and second are zero; the month is shifted
        // because java.util.Calendar counts months from 0.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps ASCII digits; year 5, month 3, day 7 gives 00050307.
        return String.format(Locale.ENGLISH, "%04d%02d%02d", year, month, day);
    }
}
