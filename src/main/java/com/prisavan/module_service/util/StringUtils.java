package com.prisavan.module_service.util;

/**
 * String helpers for record ids and form input.
 */
public class StringUtils {

    /**
     * Joins the values' string forms with "_", e.g. ("dev1", 1700000000) gives "dev1_1700000000".
     */
    public static String joinWith_(Object... values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append('_');
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }

    /**
     * The text without leading and trailing whitespace; null gives "".
     */
    public static String trimString(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isNullOrBank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
