/*
 * Number helpers for display and parsing: ranges, clamping, "K" suffixes, truncating decimal
 * formatting, and loose conversion of Objects to numeric types. Decimal output uses English
 * symbols, so the separator is '.' whatever the device locale. saveTwoDecimal chooses between
 * formatDivWithDecimalStr and formatWithTwoDecimal based on DeviceDifferenceManager.
 */
package com.prisavan.module_service.util;

import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NumberUtils {

    public static List<Integer> range(int min, int max) {
        // The range is half-open: range(2, 5) gives [2, 3, 4]. Equal bounds give an empty list,
        // and min > max makes the capacity negative, so ArrayList throws IllegalArgumentException.
        List<Integer> array = new ArrayList<>(max - min);
        for (int i = min; i < max; i++) {
            array.add(i);
        }
        return array;
    }

    private static DecimalFormat decimalFormat = new DecimalFormat("0.00",new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * 设备支持两位小数时返回两位小数，否则按 formatWithTwoDecimal 格式化
     */
    public static String saveTwoDecimal(double value){
        if (DeviceDifferenceManager.isTwoDigitDecimal()){
            // This branch always prints two decimals, so 2.0 gives "2.00" here but "2" through
            // formatWithTwoDecimal.
            return "" +formatDivWithDecimalStr(value*1000, 1000, 2);
        }else {
            return "" +formatWithTwoDecimal(value);
        }

    }
    /**
     * 返回追加K的字符串
     */
    public static String appendSuffixK(long value) {
        if (value < 1000) {
            return "" + value;
        }else if (value % 1000 == 0){ //是1000的整数倍
            return value/1000 + "K";
        }else {
            // 1234 becomes 1.234 and prints "1.2K"; 2000 takes the branch above and prints "2K";
            // values under 1000, negatives included, print as plain numbers.
            return String.format(Locale.ENGLISH, "%1.1f", value / 1000.0) + "K";
        }
    }

    /**
     * 格式化保留一位小数点
     * @param value 不支持百万以上的数
     */
    public static String formatWithOneDecimal(double value) {
        // The 0.00001 nudge absorbs binary error before truncating to tenths: 2.36 becomes 23 and
        // prints "2.3", while 4.0 becomes 40 and prints "4".
        long l = (long) ((value + 0.00001) * 10);
        if (l % 10 == 0) {
            return l / 10 + "";
        } else {
            return String.format(Locale.ENGLISH, "%1.1f", l / 10f);
        }
    }

    public static double formatDivWithDecimal(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Going through Double.toString keeps the short decimal form, and ROUND_DOWN truncates
        // toward zero: 10 / 3 at scale 2 gives 3.33. A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static String formatDivWithDecimalStr(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The "0.00" pattern pads to two places, so 10 / 4 at scale 1 gives 2.5 and prints "2.50".
        return decimalFormat.format(b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue()).replace(",",".");
    }

    /**
     * 格式化小数，强制使用英文格式
     *
     * @param value 值 当值 < 0.1 时返回两位小数点，其余条件返回一位小数点
     */
    public static String formatWithTwoDecimal(double value) {
        value += 0.00001;
        // Below 0.1 the value is truncated to hundredths, so 0.057 prints "0.05" and 0 prints "0";
        // otherwise it is truncated to tenths, so 1.99 prints "1.9".
        if (value < 0.1) {
            long l = (long) (value * 100);
            if (l % 100 == 0) {
                return l / 100 + "";
            } else {
                return String.format(Locale.ENGLISH, "%1.2f", l / 100f);
            }
        } else {
            long l = (long) (value * 10);
            if (l % 10 == 0) {
                return l / 10 + "";
            } else {
                return String.format(Locale.ENGLISH, "%1.1f", l / 10f);
            }
        }
    }

    public static Integer parseInteger(Object source) {
        // Numbers are narrowed directly; anything else is parsed from its toString as a double, so
        // "3.9" gives 3 and a non-numeric string throws NumberFormatException. parseInt returns 0
        // for null instead of null.
        return (null == source ? null : (source instanceof Number ? ((Number) source).intValue() : Double.valueOf(source.toString()).intValue()));
    }

    public static int parseInt(Object source) {
        return (null == source ? 0 : (source instanceof Number ? ((Number) source).intValue() : Double.valueOf(source.toString()).intValue()));
    }

    public static Long parseLong(Object source) {
        return (null == source ? null : (source instanceof Number ? ((Number) source).longValue() : Double.valueOf(source.toString()).longValue()));
    }

    public static Float parseFloat(Object source) {
        return (null == source ? null : (source instanceof Number ? ((Number) source).floatValue() : Double.valueOf(source.toString()).floatValue()));
    }

    public static Double parseDouble(Object source) {
        return (null == source ? null : (source instanceof Number ? ((Number) source).doubleValue() : Double.valueOf(source.toString())));
    }

    public static double max(double... numbers) {
        // With no arguments the result is 0; otherwise the first element seeds the scan, so
        // max(-3, -1) returns -1.
        double value = 0;
        if (numbers.length > 0) {
            value = numbers[0];
            for (double val : numbers) {
                if (val > value) {
                    value = val;
                }
            }
        }
        return value;
    }

    public static int thresholdValue(int value, int min, int max) {
        // min is checked first, so when min > max a low value returns min.
        if(value < min) { //小于最小值
            return min;
        }else if(value > max) { //大于最大值
            return max;
        }
        return value;
    }

    public static float toPercentFloat(float value) {
        // NaN fails both comparisons and is returned unchanged.
        if (value <0f) {
            return 0f;
        }else if (value >1f){
            return 1f;
        }
        return value;
    }
}
