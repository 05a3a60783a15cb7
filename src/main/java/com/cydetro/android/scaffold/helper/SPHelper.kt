/*
 * Each put, remove or clear opens its own editor and applies it, so reads see the change at once
 * while the disk write follows, and a series of puts is never grouped into one commit. The
 * companion forwards every call to one shared instance on the default file, so
 * SPHelper.getInt(key, 0) works without the caller making an instance.
 */
package com.cydetro.android.scaffold.helper

import android.content.Context
import android.content.SharedPreferences
import com.cydetro.android.scaffold.app.Scaffold

/**
 * SharedPreferences file [name] in private mode. The file is opened on first use, so instances
 * may be created before Scaffold is activated. Writes are applied asynchronously.
 */
open class SPHelper(private val name: String) : ISharedPreferences {

    /**
     * The default lazy is synchronized, so concurrent first calls still open the file only once.
     */
    private val preferences: SharedPreferences by lazy {
        Scaffold.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    override fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    override fun getFloat(key: String, defValue: Float): Float = preferences.getFloat(key, defValue)

    override fun putFloat(key: String, value: Float) = preferences.edit().putFloat(key, value).apply()

    override fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    /**
     * A null value removes the key, as SharedPreferences.Editor.putString does.
     */
    override fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun remove(key: String) = preferences.edit().remove(key).apply()

    override fun clear() = preferences.edit().clear().apply()

    /**
     * The app's default preferences file.
     */
    companion object : ISharedPreferences by SPHelper("yg_sphelper_default")

}
