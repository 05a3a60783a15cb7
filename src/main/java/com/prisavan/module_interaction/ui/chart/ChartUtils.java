/*
 * Helpers for a y axis: getMostFitNum rounds a maximum up to a fixed step, and getFourFrameValue
 * splits that step into four evenly spaced label strings.
 */
package com.prisavan.module_interaction.ui.chart;

import com.prisavan.module_service.util.NumberUtils;

import java.util.Locale;

public class ChartUtils {

    /**
     * Returns the first step in 1, 4, 8, 20, 40, 80, 200 and so on up to 400000 that is strictly
     * above maxValue; e.g. 150 gives 200, and exactly 4 gives 8. Values from 400000 up, and NaN,
     * fall through to 800000, while anything below 1, negatives included, gives 1.
     */
    public static double getMostFitNum(double maxValue) {
        //根据原始数字计算最佳数字，即在图形上柱状图的高度最佳
        double mostFitNum = 800000;
        if (maxValue < 1) {
            mostFitNum = 1;
        } else if (maxValue < 4) {
            mostFitNum = 4;
        } else if (maxValue < 8) {
            mostFitNum = 8;
        } else if (maxValue < 20) {
            mostFitNum = 20;
        } else if (maxValue < 40) {
            mostFitNum = 40;
        } else if (maxValue < 80) {
            mostFitNum = 80;
        } else if (maxValue < 200) {
            mostFitNum = 200;
        } else if (maxValue < 400) {
            mostFitNum = 400;
        } else if (maxValue < 800) {
            mostFitNum = 800;
        } else if (maxValue < 2000) {
            mostFitNum = 2000;
        } else if (maxValue < 4000) {
            mostFitNum = 4000;
        } else if (maxValue < 8000) {
            mostFitNum = 8000;
        } else if (maxValue < 20000) {
            mostFitNum = 20000;
        } else if (maxValue < 40000) {
            mostFitNum = 40000;
        } else if (maxValue < 80000) {
            mostFitNum = 80000;
        } else if (maxValue < 200000) {
            mostFitNum = 200000;
        } else if (maxValue < 400000) {
            mostFitNum = 400000;
        }
        return mostFitNum;
    }

    /**
     * return String [] 四分之一的值
     */
    public static String[] getFourFrameValue(double mostFitNum) {

        String[] yValues = new String[4];
        // Small ranges keep one decimal, formatted with Locale.ENGLISH so the separator is a dot;
        // e.g. 1 gives the quarters 0.25, 0.5, 0.75 and 1, rounded to one place.
        if (mostFitNum < 4) {
            //数值小值四个
            yValues[0] = String.format(Locale.ENGLISH, "%1.1f", mostFitNum / 4 * 1);
            yValues[1] = String.format(Locale.ENGLISH, "%1.1f", mostFitNum / 4 * 2);
            yValues[2] = String.format(Locale.ENGLISH, "%1.1f", mostFitNum / 4 * 3);
            yValues[3] = String.format(Locale.ENGLISH, "%1.1f", mostFitNum / 4 * 4);
        } else {
            //数值不小于4
           long num = Math.round(mostFitNum / 4);
           // The quarter step is rounded to a whole number; e.g. 200 gives 50, 100, 150 and 200,
           // each passed to NumberUtils.appendSuffixK.
           yValues[0] = NumberUtils.appendSuffixK(num*1);
            yValues[1] = NumberUtils.appendSuffixK(num*2);
            yValues[2] = NumberUtils.appendSuffixK(num*3);
            yValues[3] = NumberUtils.appendSuffixK(num*4);
        }
        return yValues;
    }

}
