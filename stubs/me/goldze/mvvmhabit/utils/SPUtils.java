// Stand-in for MVVMHabit's SPUtils: a SharedPreferences file per name, with typed reads that
// give a default ("" or false) for keys never written.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = BaseApplication.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /** The default file, "spUtils". */
    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static synchronized SPUtils getInstance(String spName) {
        // A blank spName opens a file of that blank name here, where MVVMHabit's SPUtils falls
        // back to "spUtils".
        SPUtils instance = INSTANCES.get(spName);
        if (instance == null) {
            instance = new SPUtils(spName);
            INSTANCES.put(spName, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** "" when the key was never written. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /** false when the key was never written. */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
