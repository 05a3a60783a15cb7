/*
 * Mirrors SharedPreferences without exposing an editor: each put, remove or clear is a single
 * call, and each read takes a default.
 */
package com.cydetro.android.scaffold.helper

/**
 * Key-value store operations shared by SPHelper instances and the objects that delegate to them.
 */
interface ISharedPreferences {

    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun getInt(key: String, defValue: Int): Int

    fun putInt(key: String, value: Int)

    fun getFloat(key: String, defValue: Float): Float

    fun putFloat(key: String, value: Float)

    /**
     * Default and result are nullable, so a missing key can read as null.
     */
    fun getString(key: String, defValue: String?): String?

    fun putString(key: String, value: String?)

    fun contains(key: String): Boolean

    fun remove(key: String)

    fun clear()

}
