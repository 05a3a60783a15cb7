/*
 * Pulls device fields out of scanned QR text: each public extractor finds the text after the first
 * "?i=", splits it on '|' or '&', and returns one field by position, or null when the text is
 * null, has no "?i=" or has too few fields. Positions run name, MAC, id, firmware version, type.
 * Every call reparses the text, so reading several fields repeats the match and the split.
 */
package com.prisavan.module_service.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceQRCodeUtils {
    private static final Pattern PATTERN = Pattern.compile("\\?i=(.+)");

    /**
     * Group 1 takes everything after "?i=" up to the end of that line, because '.' stops at line
     * terminators; only the first occurrence counts.
     */
    private static String extractInfoParam(String text) {
        if (text != null) {
            Matcher matcher = PATTERN.matcher(text);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    public static String extractDeviceName(String text) {
        String info = extractInfoParam(text);
        if (info != null) {
            // The character class holds '|' twice and '&', so either character separates fields;
            // split drops trailing empty fields.
            String[] parts = info.split("[\\||&]");
            if (parts.length >= 0) {
                return parts[0];
            }
        }
        return null;
    }

    public static String extractMacAddress(String text) {
        String info = extractInfoParam(text);
        if (info != null) {
            String[] parts = info.split("[\\||&]");
            if (parts.length > 1) {
                String str = parts[1];
                StringBuilder builder = new StringBuilder();
                // Insert a colon after every two characters
                for (int pos = 0, len = str.length(); pos < len; ) {
                    // For "a1b2c3d4e5f6" the loop builds "a1:b2:c3:d4:e5:f6", returned as
                    // "A1:B2:C3:D4:E5:F6"; an odd length leaves one character at the end, so "abc"
                    // becomes "AB:C".
                    int j = pos + 2;
                    builder.append(str.substring(pos, Math.min(j, len)));
                    pos = j;
                    if (pos < len) {
                        builder.append(":");
                    }
                }
                return builder.toString().toUpperCase();
            }
        }
        return null;
    }

    public static String extractDeviceId(String text) {
        String info = extractInfoParam(text);
        if (info != null) {
            String[] parts = info.split("[\\||&]");
            if (parts.length > 2) {
                return parts[2];
            }
        }
        return null;
    }

    public static String extractFirmwareVersion(String text) {
        String info = extractInfoParam(text);
        if (info != null) {
            String[] parts = info.split("[\\||&]");
            if (parts.length > 3) {
                return parts[3];
            }
        }
        return null;
    }

    public static String extractDeviceType(String text) {
        String info = extractInfoParam(text);
        if (info != null) {
            String[] parts = info.split("[\\||&]");
            if (parts.length > 4) {
                return parts[4];
            }
        }
        return null;
    }
}
