/*
 * Supplies a day, month and year picker bounded by 2016 and today. The first wheel holds days, the
 * second holds zero-based Calendar months and the third holds years. fillWheelIndexHolder turns a
 * date into wheel indices. fillWheelDataHolder rebuilds the day and month lists from the selected
 * year and month, trimming them so no future date can be chosen, and it runs again after each
 * month or year change.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import com.prisavan.module_service.util.NumberUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MenstrualWheelDataProvider implements WheelDataProvider {
    /**
     * Only its YEAR field is read, and year index 0 stands for it.
     */
    private final Calendar minCalendar;
    private final Calendar maxCalendar;
    private final List<Object> yearList = new ArrayList<>(200);
    private final List<Object> monthList = new ArrayList<>(12);
    private final List<Object> dayList = new ArrayList<>(31);

    public MenstrualWheelDataProvider() {
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(Calendar.YEAR, 2016);
        this.minCalendar = minCalendar;
        this.maxCalendar = Calendar.getInstance();
        yearList.addAll(NumberUtils.range(minCalendar.get(Calendar.YEAR),
                maxCalendar.get(Calendar.YEAR) + 1));
        monthList.addAll(NumberUtils.range(0, maxCalendar.get(Calendar.MONTH) + 1));
        dayList.addAll(NumberUtils.range(1, maxCalendar.get(Calendar.DAY_OF_MONTH)));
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
    public void fillWheelIndexHolder(WheelIndexHolder indexHolder, Object firstValue, Object secondValue, Object thirdValue) {
        // Inputs are day of month, zero-based month and full year; for example day 5, month 3 and
        // year 2018 give indices 4, 3 and 2018 - 2016 = 2.
        indexHolder.firstIndex = ((int) firstValue) - 1;
        indexHolder.secondIndex = (int) secondValue;
        indexHolder.thirdIndex = ((int) thirdValue) - minCalendar.get(Calendar.YEAR);
    }

    @Override
    public void fillWheelDataHolder(WheelDataHolder dataHolder, WheelIndexHolder indexHolder) {
        final Calendar calendar = Calendar.getInstance();
        // Clearing starts the calendar at 1 January of the selected year, so no leftover time
        // fields affect the year check or the day maximum.
        calendar.clear();
        calendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) + indexHolder.thirdIndex);
        final Calendar today = Calendar.getInstance();
        if (DateHelper.INSTANCE.isSameYear(today.getTime(), calendar.getTime())) {
            // In the current year, a month later than today's is pulled back to today's month
            // before the day count is worked out.
            indexHolder.secondIndex = Math.min(indexHolder.secondIndex, today.get(Calendar.MONTH));
        }
        calendar.set(Calendar.MONTH, indexHolder.secondIndex);
        // The maximum follows the selected month and year: 29 for month 1 of 2020, 28 for 2021.
        // maxMonth is 11 here.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int maxMonth = calendar.getActualMaximum(Calendar.MONTH);
        if (DateHelper.INSTANCE.isSameMonth(today.getTime(), calendar.getTime())) {
            maxDay = today.get(Calendar.DAY_OF_MONTH);
        }
        // Reset to the year alone, so maxMonth drops to today's month only in the current year.
        calendar.clear();
        calendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) + indexHolder.thirdIndex);
        if (DateHelper.INSTANCE.isSameYear(today.getTime(), calendar.getTime())) {
            maxMonth = today.get(Calendar.MONTH);
        }
        // Day and month lists are built fresh on each call, while the year list is the same
        // instance every time.
        dataHolder.firstList = new ArrayList<>(NumberUtils.range(1, maxDay + 1));
        dataHolder.secondList = new ArrayList<>(NumberUtils.range(0, maxMonth + 1));
        dataHolder.thirdList = yearList;
        // Clamping keeps indices inside the new lists; for example, day index 30 (the 31st)
        // becomes 29 in a 30-day month.
        indexHolder.secondIndex = Math.min(indexHolder.secondIndex, maxMonth);
        indexHolder.firstIndex = Math.min(indexHolder.firstIndex, maxDay - 1);
    }

    @Override
    public boolean updateFirstIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int firstIndex) {
        // A day change leaves the other wheels as they are, so no lists are rebuilt.
        indexHolder.firstIndex = firstIndex;
        return false;
    }

    @Override
    public boolean updateSecondIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int secondIndex) {
        // Month and year changes can alter the day count and the month limit, so lists and indices
        // are rebuilt.
        indexHolder.secondIndex = secondIndex;
        fillWheelDataHolder(dataHolder, indexHolder);
        return true;
    }

    @Override
    public boolean updateThirdIndex(WheelDataHolder dataHolder, WheelIndexHolder indexHolder, int thirdIndex) {
        indexHolder.thirdIndex = thirdIndex;
        fillWheelDataHolder(dataHolder, indexHolder);
        return true;
    }

}
