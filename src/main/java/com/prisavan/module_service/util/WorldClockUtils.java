/*
 * Shortens a world-clock name to the text before its first full-width opening parenthesis,
 * vertical bar or comma, so "Paris,France" becomes "Paris"; null and names without a match come
 * back unchanged.
 */
package com.prisavan.module_service.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorldClockUtils {

    private static final Pattern NAME_PATTERN = Pattern.compile("(.+?)[（|,].*");

    public static String formatName(String name) {
        if (name != null) {
            Matcher matcher = NAME_PATTERN.matcher(name);
            if (matcher.matches()) {
                name = matcher.group(1);
            }
        }
        return name;
    }

}
