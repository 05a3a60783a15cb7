/*
 * Builds the axis and data objects that the activity charts draw, keeping fonts, colors and
 * focus-line style in one place. The axis builders share buildXAxis and buildYAxis for styling and
 * differ only in their labels. Each data builder walks its input arrays by index and wraps every
 * point in a ChartData, most with a 1dp grey focus line. No state is kept between calls.
 */
package com.prisavan.module_interaction.core;

import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.FocusLine;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.charts.SleepChartData;
import com.prisavan.module_interaction.ui.chart.charts.SleepRingChartData;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityChartBuilder {

    /**
     * Five evenly spaced labels for a 24-hour day; the hour-format variant below uses the same
     * positions.
     */
    public static XAxis buildDayXAxis() {
        return buildXAxis(new String[] {"0", "6", "12", "18", "24"});
    }

    public static XAxis buildDayHourXAxis() {
        return buildXAxis(new String[] {"00:00", "06:00", "12:00", "18:00", "24:00"});
    }

    /**
     * Seven labels taken from ResourceUtils.getWeekAbbr with indices 1 to 7, in that order.
     */
    public static XAxis buildWeekXAxis() {
        return buildXAxis(weekArr());
    }

    /**
     * Makes one label slot per day of the month of date, labelled only at days 1, 8, 16, 24 and
     * the last day, with blanks elsewhere. E.g. a 30-day month gives "1" at index 0, "8" at 7,
     * "16" at 15, "24" at 23 and "30" at 29; the last-day check runs after the others, so it
     * overwrites the blank.
     */
    public static XAxis buildMonthXAxis(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.getInstance uses the default time zone and locale, so February yields 28 or 29
        // slots depending on the year.
        int monthMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String res[] = new String[monthMax];
        for (int i = 0; i < res.length; i++) {
            if (i == 0) {
                res[i] = "1";
                continue;
            }
            if (i == 7 || i == 15 || i == 23) {
                res[i] = "" + (i + 1);
            } else {
                res[i] = "";
            }
            if (i == res.length - 1) {
                res[i] = ""+ (i + 1);
            }
        }
        return buildXAxis(res);
    }

    /**
     * Shared X-axis style: 14sp labels converted to pixels, with grey 0xFF666666 passed for both
     * color arguments.
     */
    public static XAxis buildXAxis(String[] mapping) {
        return new XAxis(
                mapping,
                DimensionUtils.applyDimension(14, DimensionUtils.Unit.SP),
                0xFF666666,
                true,
                0xFF666666,
                false, 0);
    }

    /**
     * Y-axis labels are 10sp, with light 0xFFF4F4F4 as the second color; the labels come straight
     * from mapping.
     */
    public static YAxis buildYAxis(String[] mapping) {
        return new YAxis(
                mapping,
                DimensionUtils.applyDimension(10, DimensionUtils.Unit.SP),
                0xFF666666,
                true,
                0xFFF4F4F4);
    }

    /**
     * One bar per value, all in the same color; the list size equals ySegments.length.
     */
    public static List<ChartData<BarChartData>> buildBarChartData(int color, float[] ySegments) {
        List<ChartData<BarChartData>> list = new ArrayList<>(ySegments.length);
        for (float ySegment : ySegments) {
            BarChartData barChartData = new BarChartData(ySegment, color);
            FocusLine focusLine = new FocusLine(0xFFB5B5B5, DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
            list.add(new ChartData<>(barChartData, focusLine, null));
        }
        return list;
    }

    /**
     * colors must be at least as long as ySegments because both are read at index i; a shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    public static List<ChartData<BarChartData>> buildBarChartData(int colors[], float[] ySegments) {
        List<ChartData<BarChartData>> list = new ArrayList<>(ySegments.length);
        for (int i = 0; i < ySegments.length; i++) {
            BarChartData barChartData = new BarChartData(ySegments[i], colors[i]);
            FocusLine focusLine = new FocusLine(0xFFB5B5B5, DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
            list.add(new ChartData<>(barChartData, focusLine, null));
        }
        return list;
    }

    /**
     * Same as above but with a second value per bar, so ySecondarySegments must also be at least
     * as long as ySegments.
     */
    public static List<ChartData<BarChartData>> buildBarChartData(int colors[], float[] ySegments, float[] ySecondarySegments) {
        List<ChartData<BarChartData>> list = new ArrayList<>(ySegments.length);
        for (int i = 0; i < ySegments.length; i++) {
            BarChartData barChartData = new BarChartData(ySegments[i], colors[i], ySecondarySegments[i]);
            FocusLine focusLine = new FocusLine(0xFFB5B5B5, DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
            list.add(new ChartData<>(barChartData, focusLine, null));
        }
        return list;
    }

    /**
     * Wraps bars built elsewhere, adding only the shared focus line.
     */
    public static List<ChartData<BarChartData>> buildBarChartData(List<BarChartData> barChartDataList) {
        List<ChartData<BarChartData>> list = new ArrayList<>(barChartDataList.size());
        for (int i = 0; i < barChartDataList.size(); i++) {
            FocusLine focusLine = new FocusLine(0xFFB5B5B5, DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
            list.add(new ChartData<>(barChartDataList.get(i), focusLine, null));
        }
        return list;
    }

    /**
     * xSegments sets the point count, and ySegments and colors need at least as many entries;
     * every point gets the fixed color 0xFF23F1C0 along with its own entry from colors.
     */
    public static List<ChartData<LineChartData>> buildLineChartData(float[] xSegments, float[] ySegments, int[] colors) {
        List<ChartData<LineChartData>> list = new ArrayList<>(xSegments.length);
        for (int i = 0; i < xSegments.length; i++) {
            LineChartData lineChartData = new LineChartData(xSegments[i], ySegments[i], 0xFF23F1C0, colors[i]);
            FocusLine focusLine = new FocusLine(0xFFB5B5B5, DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
            list.add(new ChartData<>(lineChartData, focusLine, null));
        }
        return list;
    }

    /**
     * Heart-rate points get a null focus line, unlike the other builders, and all use 0xFFFF501C.
     */
    public static List<ChartData<LineChartData>> buildHeartRateLineChartData(float[] xSegments, float[] ySegments) {
        List<ChartData<LineChartData>> list = new ArrayList<>(xSegments.length);
        for (int i = 0; i < xSegments.length; i++) {
            LineChartData lineChartData = new LineChartData(xSegments[i], ySegments[i], 0xFFFF501C);
            list.add(new ChartData<>(lineChartData, null, null));
        }
        return list;
    }

    public static List<ChartData<SleepChartData>> buildSleepChartData(float[] xSegments, float[] ySegments, int[] sleepTypes) {
        List<ChartData<SleepChartData>> list = new ArrayList<>(xSegments.length);
        for (int i = 0; i < xSegments.length; i++) {
            int color;
            // Picks the color by upper bound: 0 or less gives 0xFF8A2BE2, 1 gives 0xFFC64BE5, 2
            // gives 0xFFFB8280, and 3 or more gives 0xFFFDC121. E.g. type 2 fails the first two
            // tests and takes 0xFFFB8280.
            if (sleepTypes[i] <= 0)
                color = 0xFF8A2BE2;
            else if (sleepTypes[i] <= 1)
                color = 0xFFC64BE5;
            else if (sleepTypes[i] <= 2)
                color = 0xFFFB8280;
            else
                color = 0xFFFDC121;
            SleepChartData sleepChartData = new SleepChartData(xSegments[i], ySegments[i], sleepTypes[i], color);
            FocusLine focusLine = new FocusLine(0xFFB5B5B5, DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
            list.add(new ChartData<>(sleepChartData, focusLine, null));
        }
        return list;
    }

    /**
     * Passes its arguments through unchanged; no focus line or styling is added.
     */
    public static SleepRingChartData buildSleepRingChartData(float ySegments[], int colors[], String centerTitle, String centerMessage) {
        return new SleepRingChartData(ySegments, colors, centerTitle, centerMessage);
    }

    private static String[] weekArr() {
        return new String[] {
                ResourceUtils.getWeekAbbr(1),
                ResourceUtils.getWeekAbbr(2),
                ResourceUtils.getWeekAbbr(3),
                ResourceUtils.getWeekAbbr(4),
                ResourceUtils.getWeekAbbr(5),
                ResourceUtils.getWeekAbbr(6),
                ResourceUtils.getWeekAbbr(7)
        };
    }
}
