// Stand-in for MVVMHabit's RegexUtils: checks text against an e-mail address pattern.
package me.goldze.mvvmhabit.utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** local part, "@", then a domain of dot-separated labels ending in a label of 2+ letters. */
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$");

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }
}
