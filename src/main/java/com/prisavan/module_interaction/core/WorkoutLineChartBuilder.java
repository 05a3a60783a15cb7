/*
 * Turns plain point records into the chart library's per-point bundles and builds the axes that go
 * with them. buildDatas is the main path: each LineData becomes one ChartData that pairs a
 * LineChartData point with a FocusLine and a PopupWindow, all three sharing the point's color.
 * buildXAxis and buildYAxis build the matching axes, and buildTestDatas feeds random points
 * through buildDatas. No state is kept between calls, and every size is converted from sp or dip
 * through applyDimension before it reaches the chart types.
 */
package com.prisavan.module_interaction.core;

import static com.prisavan.module_service.util.DimensionUtils.applyDimension;
import static com.prisavan.module_service.util.DimensionUtils.Unit.DIP;
import static com.prisavan.module_service.util.DimensionUtils.Unit.SP;

import android.graphics.Color;

import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.FocusLine;
import com.prisavan.module_interaction.ui.chart.PopupWindow;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Builds workout line chart data.
 */
public class WorkoutLineChartBuilder {

    /**
     * Only the two end labels carry text; the three empty strings give the axis five label slots.
     * Passing "0:00" and "30:00" fills slots 0 and 4 and leaves slots 1 to 3 blank. The 14 sp
     * label size is converted to pixels here.
     */
    public static XAxis buildXAxis(String start, String end) {
        return new XAxis(new String[] {start, "", "", "", end}, applyDimension(14, SP),
                0XFF666666, true, 0XFFD6D6D6, true, 0XFFD6D6D6);
    }

    /**
     * The labels are passed through as given, in the caller's order, with a 10 sp label size.
     */
    public static YAxis buildYAxis(String... values) {
        return new YAxis(values, applyDimension(10, SP),
                0XFF999999, true, 0XFFD6D6D6);
    }

    public static List<ChartData<LineChartData>> buildDatas(LineData... datas) {
        // The list is sized to the input count because exactly one entry is added per LineData, in
        // input order; an empty call returns an empty list.
        List<ChartData<LineChartData>> result = new ArrayList<>(datas.length);
        for (LineData data : datas) {
            LineChartData chartData = new LineChartData(
                    data.horizontalValue, data.verticalValue, data.color);
            // The focus line reuses the point's color and is 1 dip wide.
            FocusLine focusLine = new FocusLine(data.color, applyDimension(1, DIP));
            // The popup shows the point's time, unit and text, drawn with the point's color and
            // white; the remaining sp and dip sizes are converted to pixels here.
            PopupWindow popupWindow = new PopupWindow(
                    data.time, data.unit, data.text, data.color, Color.WHITE,
                    applyDimension(6, SP), applyDimension(6, SP), applyDimension(8, SP),
                    applyDimension(5, DIP), applyDimension(2, DIP));
            result.add(new ChartData<>(chartData, focusLine, popupWindow));
        }
        return result;
    }

    public static List<ChartData<LineChartData>> buildTestDatas() {
        // Builds sixteen sample points with fixed horizontal positions rising from 0.1 to 1, some
        // clustered close together such as 0.65 to 0.68. Each point gets a vertical value from
        // nextFloat in [0, 1) and a random color. Its time and text are each a number from 0 to 99
        // turned into a string, and its unit is "min".
        Random random = new Random();
        return buildDatas(
                new LineData(0.1F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.2F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.3F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.4F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.5F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.6F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.65F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.66F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.67F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.68F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.8F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.9F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.91F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.92F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(0.97F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + ""),
                new LineData(1F, random.nextFloat(), Color.rgb(random.nextInt(0XFF), random.nextInt(0XFF), random.nextInt(0XFF)), random.nextInt(100) + "", "min", random.nextInt(100) + "")
        );
    }

    /**
     * Immutable input record for one chart point; buildDatas reads every field, and color drives
     * the point, its focus line and its popup alike.
     */
    public static class LineData {
        /**
         * Position along the x axis; the test data uses values from 0.1 to 1.
         */
        public final float horizontalValue;
        /**
         * Value along the y axis; the test data draws it from [0, 1).
         */
        public final float verticalValue;
        public final int color;
        public final String time;
        public final String unit;
        public final String text;

        public LineData(float horizontalValue, float verticalValue, int color, String time, String unit, String text) {
            this.horizontalValue = horizontalValue;
            this.verticalValue = verticalValue;
            this.color = color;
            this.time = time;
            this.unit = unit;
            this.text = text;
        }
    }

}
