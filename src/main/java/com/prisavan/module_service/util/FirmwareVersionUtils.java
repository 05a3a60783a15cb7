package com.prisavan.module_service.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the two parts of the watch's firmware version string, which carries the version after a
 * "V" and the build code after a "B", e.g. "HR04_V1.0.3_B12" gives "1.0.3" and 12.
 */
public class FirmwareVersionUtils {

    private static final Pattern VERSION = Pattern.compile("[Vv](\\d+(?:\\.\\d+)*)");
    private static final Pattern BUILD = Pattern.compile("[Bb](\\d+)");

    /**
     * The dotted version number, or null when the string has none.
     */
    public static String extractVersion(String firmwareVersion) {
        if (firmwareVersion == null) {
            return null;
        }
        Matcher matcher = VERSION.matcher(firmwareVersion);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * The build code, taken after the version, or null when the string has none.
     */
    public static Long extractBuild(String firmwareVersion) {
        if (firmwareVersion == null) {
            return null;
        }
        Matcher version = VERSION.matcher(firmwareVersion);
        int from = version.find() ? version.end() : 0;
        Matcher matcher = BUILD.matcher(firmwareVersion);
        return matcher.find(from) ? Long.valueOf(matcher.group(1)) : null;
    }
}
