/*
 * Date helpers built mostly on fresh Calendar instances in the default time zone. They cover
 * comparisons at day, week and month level, calendar arithmetic, field extraction, formatting with
 * resource or fixed English patterns, and a few numeric differences. Three static SimpleDateFormat
 * instances are shared for day, month and year output; other formatters are created per call.
 * Methods that take a TimeZone apply it to both the formatter and the Calendar they use, and a
 * null zone falls back to the device default.
 */
package com.prisavan.module_service.util;

import android.text.format.DateFormat;

import com.prisavan.module_service.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 日期时间常用工具类
 * <p>
 * 注意提供timeZone参数的方法，需要提供带timeZone的SimpleDateFormat
 */
public class DateUtils {

    /**
     * Shared two-digit day formatter used by formatDateDay.
     */
    private static SimpleDateFormat dayDateFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
    private static SimpleDateFormat monthDateFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
    private static SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);


    /**
     * Ignores time of day. It is true when time has an earlier year, or the same year and an
     * earlier day-of-year, so the last day of one year is before the first day of the next through
     * the year test. Equal days give false.
     */
    public static boolean beforeDay(Date time, Date contentTime) {
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTime(time);
        Calendar calendarContentTime = Calendar.getInstance();
        calendarContentTime.setTime(contentTime);
        //计算time是否在参考日期之前
        if (calendarTime.get(Calendar.YEAR) < calendarContentTime.get(Calendar.YEAR)) {
            return true;
        } else if (calendarTime.get(Calendar.YEAR) == calendarContentTime.get(Calendar.YEAR)
                && calendarTime.get(Calendar.DAY_OF_YEAR) < calendarContentTime.get(Calendar.DAY_OF_YEAR)) {
            return true;
        }
        return false;
    }


    public static boolean beforeWeek(Date time, Date contentTime) {
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTime(time);
        // Moving both dates to Wednesday of their own week turns the day comparison into a week
        // comparison. Any two days of the same week land on the same Wednesday and compare as not
        // before. Which week a day falls in follows the Calendar's first day of week.
        calendarTime.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);

        Calendar calendarContentTime = Calendar.getInstance();
        calendarContentTime.setTime(contentTime);
        calendarContentTime.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);

        return beforeDay(calendarTime.getTime(), calendarContentTime.getTime());
    }

    /**
     * Compares year and zero-based month only, so two days in the same month give false.
     */
    public static boolean beforeMonth(Date time, Date contentTime) {
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTime(time);
        Calendar calendarContentTime = Calendar.getInstance();
        calendarContentTime.setTime(contentTime);
        //计算time是否在参考月份之前
        if (calendarTime.get(Calendar.YEAR) < calendarContentTime.get(Calendar.YEAR)) {
            return true;
        } else if (calendarTime.get(Calendar.YEAR) == calendarContentTime.get(Calendar.YEAR)
                && calendarTime.get(Calendar.MONTH) < calendarContentTime.get(Calendar.MONTH)) {
            return true;
        }
        return false;
    }

    public static Date addDay(Date time, int days) {
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTime(time);
        // Calendar.add carries into month and year. Adding 1 to the last day of a month gives the
        // first day of the next.
        calendarTime.add(Calendar.DAY_OF_YEAR, days);
        return calendarTime.getTime();
    }

    public static Date addMonth(Date time, int month) {
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTime(time);
        // When the target month is shorter, the day is clamped to its last day; for example, the
        // 31st plus one month in a 30-day month gives the 30th.
        calendarTime.add(Calendar.MONTH, month);
        return calendarTime.getTime();
    }


    public static Date addYear(Date time, int day) {
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTime(time);
        // The second argument is added as a number of years.
        calendarTime.add(Calendar.YEAR, day);
        return calendarTime.getTime();
    }

    /**
     * 介与指定的开始时间和结束时间间隔方位内的话，返回自身，否则就返回该区间的开始时间或者结束时间
     */
    public static Date between(Date value, Date min, Date max) {
        // Both bounds are inclusive: a value equal to min or max comes back as itself.
        if (value.before(min)) {
            return min;
        } else if (value.after(max)) {
            return max;
        } else {
            return value;
        }

    }

    public static int getHour(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Returns 0 to 23.
        return instance.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance.get(Calendar.MINUTE);
    }

    public static int getDay(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance.get(Calendar.DATE);
    }

//　　get（Calendar.DAY_OF_WEEK）返回的是周日为1，周一为2，周二为3，周三为4，周四为5，周五为6，周六为7。

    /**
     * 获取本周某天
     *
     * @return 1...7 1对应周日
     */
    public static int getWeek(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Adding 7 days never changes the weekday, so this returns the weekday of date itself.
        instance.add(Calendar.DAY_OF_WEEK, 7);
        return instance.get(Calendar.DAY_OF_WEEK);
    }

    public static String formatDateMd(Date date) {
        if (date == null) {
            return null;
        }
        // The pattern comes from a string resource, and the formatter uses the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_Md));
        return dateFormat.format(date);
    }


    public static String formatDateDay(Date date) {
        if (date == null) {
            return null;
        }
        return dayDateFormat.format(date);
    }

    /**
     * 月份返回名称
     */
    public static String formatDateMonth(Date date) {
        if (date == null) {
            return null;
        }
        // "MM" yields "01" to "12", which parses to 1 to 12 for ResourceUtils.getMonth.
        int month = Integer.parseInt(monthDateFormat.format(date));
        return ResourceUtils.getMonth(month);
    }


    public static String formatDateyyyyMM(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_yyyyMM), Locale.ENGLISH);
        return dateFormat.format(date);
    }

    public static String formatDateYear(Date date) {
        if (date == null) {
            return null;
        }
        return yearDateFormat.format(date);
    }

    public static String formatDateMdR(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_MdR));
        return dateFormat.format(date);
    }

    public static String formatDateHHmm(int hour, int minute) {
        return formatDateHHmm(hour, minute, null);
    }

    public static String formatDateHHmm(int hour, int minute, TimeZone timeZone) {
        // Only hour and minute are set. The date, seconds and milliseconds keep the current time's
        // values in the chosen zone.
        Calendar calendar = timeZone != null ? Calendar.getInstance(timeZone) : Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return formatDateHHmm(calendar.getTime(), timeZone);
    }

    public static String formatDateHHmm(Date date) {
        return formatDateHHmm(date, null);
    }


    public static String formatDateHHmm(Date date, TimeZone timeZone) {
        if (date == null) {
            return null;
        }
        // Follows the app's 24-hour setting. Otherwise it builds a 12-hour pattern and appends an
        // am or pm resource string.
        if (DateFormat.is24HourFormat(BaseApplication.getInstance())) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_HHmm), Locale.ENGLISH);
            if (timeZone != null) {
                dateFormat.setTimeZone(timeZone);
            }
            return dateFormat.format(date);
        } else {
            StringBuilder dateBuilder = new StringBuilder();
            SimpleDateFormat dateFormat = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_hhmm), Locale.ENGLISH);
            if (timeZone != null) {
                dateFormat.setTimeZone(timeZone);
            }
            dateBuilder.append(dateFormat.format(date));
            Calendar calendar = Calendar.getInstance();
            if (timeZone != null) {
                calendar.setTimeZone(timeZone);
            }
            calendar.setTime(date);
            // The suffix uses HOUR_OF_DAY in the same zone as the formatter, so the text and
            // suffix agree: 0 to 11 is am, 12 to 23 is pm.
            if (calendar.get(Calendar.HOUR_OF_DAY) < 12) {
                dateBuilder.append(ResourceUtils.getString(R.string.base_date_format_am));
            } else {
                dateBuilder.append(ResourceUtils.getString(R.string.base_date_format_pm));
            }
            return dateBuilder.toString();
        }
    }

    public static String formatEnDate_yyyy_MM_dd(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return format.format(date);
    }


    public static String formatEnDate_yyyy_MM(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        return format.format(date);
    }

    public static String formatDate_yyyy_MM_dd(Date date) {
        if (date == null) {
            return null;
        }
        // No locale is given, so the default locale decides the digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String formatDate_yyyy_MM(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        return format.format(date);
    }

    public static String formatDate_yyyy(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        return format.format(date);
    }


    /**
     * Returns an average time of day in seconds after midnight. It treats the clock as a circle
     * split at noon: times from 12:00 on count as negative offsets before the next midnight. For
     * example, 23:00 (82800 s) becomes -3600 and 01:00 adds 3600; the mean is 0, which is midnight
     * rather than noon. An empty list makes the long division throw ArithmeticException.
     */
    public static long getDayAvgTime(List<Long> timeList) {
        long timeS = 0L;
        for (Long utcTime : timeList) {
            Date date = new Date(utcTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int time = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
            if (time >= 12 * 60 * 60) {
                timeS = timeS - 24 * 60 * 60;
            }
            timeS = timeS + time;
        }
        timeS = timeS / timeList.size();
        // A negative mean lies before midnight, so adding one day brings it into 0 to 86399; a
        // mean of -1800 gives 84600, which is 23:30.
        if (timeS < 0) {
            timeS += 24 * 60 * 60;
        }
        return timeS;
    }


    public static int toMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static int subtractDay(Date date1, Date date2) {
        Calendar c = Calendar.getInstance();
        c.setTime(date1);
        long timeMillis = c.getTimeInMillis();
        c.setTime(date2);
        long timeMillis2 = c.getTimeInMillis();
        // Positive when date2 is later. Integer division truncates toward zero, so 36 hours gives
        // 1 and -36 hours gives -1.
        long betweenDay = (timeMillis2 - timeMillis) / (1000 * 60 * 60 * 24);
        return Integer.parseInt(String.valueOf(betweenDay));
    }

    public static float timeZoneOffset(TimeZone a, TimeZone b) {
        Date date = new Date();
        long time = date.getTime();
        int rawOffset1 = a.getOffset(time);
        int rawOffset2 = b.getOffset(time);
        // getOffset at the current instant includes daylight saving. A zone 8 hours ahead of b
        // gives 8.0, and half-hour zones give fractions such as 5.5.
        return (rawOffset1 - rawOffset2) / (1000f * 60f * 60f);
    }


    public static Date getDate() {
        return new Date();
    }

    public static int getDifferHour(Date startTime, Date newTime) {
        long diff = newTime.getTime() - startTime.getTime();
        long days = diff / (1000 * 60 * 60 * 24);

        // days * 24 + hours is the difference truncated to whole hours. For example, 50 h 30 min
        // gives 2 days and 2 hours, so 50.
        long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        return Integer.parseInt(String.valueOf(days * 24 + hours));
    }

    public static int addMonth(int month, int add) {
        // Wraps only single steps: 12 + 1 gives 1 and 1 - 1 gives 12. Any other pair is plain
        // addition, so 12 + 2 gives 14.
        if (month == 12 && add == 1) {
            return 1;
        } else if (month == 1 && add == -1) {
            return 12;
        } else {
            return month + add;
        }
    }
}
