/*
 * BAC and its subclasses implement it by setting the content in onCreate.
 */
package com.cydetro.android.scaffold.framework

/**
 * Sets up an activity's content. BaseActivity creates it through newAC() and calls onCreate()
 * from its own onCreate.
 */
interface IActivityComponent {

    fun onCreate()

}
