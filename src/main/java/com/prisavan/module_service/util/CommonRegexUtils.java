/*
 * Password checks. One tests the length alone (6 to 20 characters). The other tests against
 * REGEX_PASSWORD, which allows 6 to 255 of the listed characters. isMatch rejects null or empty
 * input before running a full-string match.
 */
package com.prisavan.module_service.util;

import java.util.regex.Pattern;

public class CommonRegexUtils {

    public static final String REGEX_PASSWORD = "^[0-9A-Za-z-*/+.~!@#$%^&*()]{6,255}$";

    public static boolean isValidLengthPassword(final CharSequence input) {
        // The upper bounds differ (20 here, 255 in the pattern), so enforcing 6 to 20 allowed
        // characters needs both checks.
        return input != null && input.length() >= 6 && input.length() <= 20;
    }

    public static boolean isValidPassword(final CharSequence input) {
        return isMatch(REGEX_PASSWORD, input);
    }

    public static boolean isMatch(final String regex, final CharSequence input) {
        return (input != null && input.length() > 0 && Pattern.matches(regex, input));
    }
}
