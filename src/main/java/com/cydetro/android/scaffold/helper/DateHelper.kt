/*
 * Each function builds a new Calendar from its input, so no argument is changed; the week and day
 * checks compare through getFirstDayOfWeek and clearTime.
 */
package com.cydetro.android.scaffold.helper

import java.util.Calendar
import java.util.Date

/**
 * Date arithmetic in the default time zone. Weeks start on the default locale's first day of the
 * week. Results keep the time of day of their input unless the name says otherwise.
 */
object DateHelper {

    fun dateToCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /**
     * Midnight (00:00:00.000) of the same day.
     */
    fun clearTime(date: Date): Date = dateToCalendar(date).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Adds a calendar day, not 24 hours, so the time of day holds across a daylight saving change.
     */
    fun tomorrow(date: Date): Date = dateToCalendar(date).apply { add(Calendar.DAY_OF_MONTH, 1) }.time

    fun yesterday(date: Date): Date = dateToCalendar(date).apply { add(Calendar.DAY_OF_MONTH, -1) }.time

    /**
     * Works on a clone, so the caller's calendar keeps its date.
     */
    fun getFirstDayOfWeek(calendar: Calendar): Calendar = (calendar.clone() as Calendar).apply {
        // Steps back from the given day, so a week never reaches into the next one.
        val offset = (get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        add(Calendar.DAY_OF_MONTH, -offset)
    }

    fun getLastDayOfWeek(calendar: Calendar): Calendar = getFirstDayOfWeek(calendar).apply { add(Calendar.DAY_OF_MONTH, 6) }

    fun getFirstDayOfWeek(date: Date): Date = getFirstDayOfWeek(dateToCalendar(date)).time

    fun getLastDayOfWeek(date: Date): Date = getLastDayOfWeek(dateToCalendar(date)).time

    fun getFirstDayOfMonth(date: Date): Date = dateToCalendar(date).apply { set(Calendar.DAY_OF_MONTH, 1) }.time

    /**
     * getActualMaximum gives the month's real length, e.g. 29 for February in a leap year.
     */
    fun getLastDayOfMonth(date: Date): Date =
        dateToCalendar(date).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }.time

    fun isSameDay(date1: Date, date2: Date): Boolean = clearTime(date1) == clearTime(date2)

    /**
     * Dates in one week share a first day, and isSameDay ignores the time of day that
     * getFirstDayOfWeek keeps.
     */
    fun isSameWeek(date1: Date, date2: Date): Boolean = isSameDay(getFirstDayOfWeek(date1), getFirstDayOfWeek(date2))

    fun isSameMonth(date1: Date, date2: Date): Boolean {
        val c1 = dateToCalendar(date1)
        val c2 = dateToCalendar(date2)
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
    }

    fun isSameYear(date1: Date, date2: Date): Boolean =
        dateToCalendar(date1).get(Calendar.YEAR) == dateToCalendar(date2).get(Calendar.YEAR)

}
