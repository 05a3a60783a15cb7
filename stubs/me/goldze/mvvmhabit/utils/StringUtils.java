// Stand-in for MVVMHabit's StringUtils: null-safe string checks.
package me.goldze.mvvmhabit.utils;

public final class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null, "" and text of only whitespace. */
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Equal when both are null or have the same characters. */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null || a.length() != b.length()) return false;
        return a.toString().equals(b.toString());
    }

    /** null becomes "". */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }
}
