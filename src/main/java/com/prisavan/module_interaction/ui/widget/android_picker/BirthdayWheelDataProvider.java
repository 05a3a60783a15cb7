/*
 * Supplies data for a three-wheel birth date picker: the first wheel is the day, the second the
 * zero-based month and the third the year counted from 1900. fillWheelIndexHolder turns a date
 * into wheel indices. fillWheelDataHolder rebuilds the day and month lists from the current
 * indices and clamps them so no date after today can be chosen. Each update method stores the new
 * index and then refills the lists.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import com.prisavan.module_service.util.NumberUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 出生日期
 */

public class BirthdayWheelDataProvider implements WheelDataProvider {
    /**
     * Index i holds year 1900 + i, which the index arithmetic below relies on.
     */
    private final List<Object> yearList = new ArrayList<>();
    private final Calendar minCalendar;

    public BirthdayWheelDataProvider() {
        minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.YEAR, 1900);
        yearList.addAll(NumberUtils.range(minCalendar.get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR)+1));
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return true;
    }

    @Override
    public void fillWheelIndexHolder(WheelIndexHolder wheelIndexHolder, Object first, Object second, Object third) {
        // Day 15, month 3 and year 1990 give indices 14, 3 and 90.
        wheelIndexHolder.firstIndex = (int) first-1;
        wheelIndexHolder.secondIndex = (int) second;
        wheelIndexHolder.thirdIndex = (int) third-minCalendar.get(Calendar.YEAR);
    }

    @Override
    public void fillWheelDataHolder(WheelDataHolder wheelDataHolder, WheelIndexHolder wheelIndexHolder) {
        wheelDataHolder.thirdList = yearList;
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.clear();
        selectedCalendar.set(Calendar.YEAR,minCalendar.get(Calendar.YEAR)+wheelIndexHolder.thirdIndex);
        Calendar currentCalendar = Calendar.getInstance();
        // In the current year or later, the month list stops at the current month and a later
        // stored month index is pulled back to it.
        if (selectedCalendar.get(Calendar.YEAR) >= currentCalendar.get(Calendar.YEAR)) {
            wheelDataHolder.secondList = new ArrayList<>(NumberUtils.range(0, currentCalendar.get(Calendar.MONTH)+1));
            wheelIndexHolder.secondIndex = Math.min(currentCalendar.get(Calendar.MONTH), wheelIndexHolder.secondIndex);
            selectedCalendar.set(Calendar.MONTH, wheelIndexHolder.secondIndex);
        } else {
            wheelDataHolder.secondList = new ArrayList<>(NumberUtils.range(0, 12));
            selectedCalendar.set(Calendar.MONTH, wheelIndexHolder.secondIndex);
        }
        // After clear() the day defaults to 1, so getActualMaximum gives the month's real length,
        // for example 28 for February in a non-leap year.
        int maxDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // In the current month the last selectable day is today.
        if (DateHelper.INSTANCE.isSameMonth(currentCalendar.getTime(), selectedCalendar.getTime())) {
            maxDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        }
        wheelDataHolder.firstList = new ArrayList<>(NumberUtils.range(1, maxDay + 1));
        // Keeps the day index inside the new list: an index of 30 becomes 27 in a 28-day month.
        wheelIndexHolder.firstIndex = Math.min(wheelIndexHolder.firstIndex, maxDay - 1);
    }

    @Override
    public boolean updateFirstIndex(WheelDataHolder wheelDataHolder, WheelIndexHolder wheelIndexHolder, int index) {
        wheelIndexHolder.firstIndex = index;
        fillWheelDataHolder(wheelDataHolder, wheelIndexHolder);
        // The lists depend only on the month and year indices, so a day change leaves them as they
        // were, matching the false result; month and year changes can resize the lists.
        return false;
    }

    @Override
    public boolean updateSecondIndex(WheelDataHolder wheelDataHolder, WheelIndexHolder wheelIndexHolder, int index) {
        wheelIndexHolder.secondIndex = index;
        fillWheelDataHolder(wheelDataHolder, wheelIndexHolder);
        return true;
    }

    @Override
    public boolean updateThirdIndex(WheelDataHolder wheelDataHolder, WheelIndexHolder wheelIndexHolder, int index) {
        wheelIndexHolder.thirdIndex = index;
        fillWheelDataHolder(wheelDataHolder, wheelIndexHolder);
        return true;
    }
}
