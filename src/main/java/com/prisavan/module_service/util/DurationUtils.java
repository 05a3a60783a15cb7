/*
 * Formats a value taken as seconds into zero-padded HH:MM:SS, so 3725 becomes "01:02:05"; null
 * returns null.
 */
package com.prisavan.module_service.util;

import java.util.Locale;

/**
 * 时长工具类
 *
 */
public class DurationUtils {

    public static String format(Long source) {
        if (source == null) {
            return null;
        }
        long hour = source / 3600;
        long minute = source % 3600 / 60;
        long second = source % 60;
        return String.format(Locale.ENGLISH, "%1$02d:%2$02d:%3$02d", hour, minute, second);
    }

}
