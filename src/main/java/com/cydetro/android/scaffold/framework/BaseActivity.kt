/*
 * Subclasses supply only newAC; the component is made after super.onCreate, so the activity is
 * created before its content is set.
 */
package com.cydetro.android.scaffold.framework

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity whose content is set up by its component [ac], created by newAC() in onCreate.
 */
abstract class BaseActivity<T : IActivityComponent> : AppCompatActivity() {

    lateinit var ac: T
        private set

    protected abstract fun newAC(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ac = newAC()
        ac.onCreate()
    }

}
