package com.prisavan.module_service.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small SharedPreferences store for flags and values kept across screens (OTA state, step counts,
 * counters). Missing keys read as false, 0 or "".
 */
public class SM {

    private static final String NAME = "SM";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void spSaveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean spLoadBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void spSaveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int spLoadInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void spSaveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long spLoadLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static void spSaveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String spLoadString(Context context, String key) {
        return sp(context).getString(key, "");
    }
}
