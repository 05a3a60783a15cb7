/*
 * Turns byte counts into short size texts with units, for display.
 */
package com.prisavan.module_interaction.util;

import java.util.Locale;

/**
 * Text formats for the watchface install dialogs.
 */
public class FormatUtils {

    /**
     * A byte count as B, KB or MB with up to two decimals, e.g. 1536 gives "1.5KB" and 3145728
     * gives "3MB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Rounding can reach the next unit's number. For example, 1 048 575 bytes is 1023.999
            // KB, which prints as "1024KB".
            return trim(size / 1024.0) + "KB";
        } else {
            return trim(size / (1024.0 * 1024.0)) + "MB";
        }
    }

    private static String trim(double value) {
        // Locale.ENGLISH keeps a dot as the decimal mark, which the stripping below depends on.
        String text = String.format(Locale.ENGLISH, "%.2f", value);
        // "1.50" becomes "1.5" and "3.00" becomes "3".
        text = text.replaceAll("0+$", "");
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }
}
