/*
 * Scaffold is activated first in create, so configure and onInitialized can already use it; the
 * Scaffold object itself is the returned result.
 */
package com.cydetro.android.scaffold.app

import android.content.Context
import androidx.startup.Initializer

/**
 * Runs at app start through androidx.startup (InitializationProvider meta-data names the
 * subclass), before Application.onCreate: activates Scaffold, lets the subclass configure it,
 * then calls onInitialized.
 */
abstract class ScaffoldInitializer : Initializer<Scaffold> {

    final override fun create(context: Context): Scaffold {
        // The given context is used when applicationContext is null.
        Scaffold.activate(context.applicationContext ?: context)
        configure(context, ScaffoldConfig())
        onInitialized(context)
        return Scaffold
    }

    /**
     * With no dependencies, androidx.startup needs no other initializer to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    protected open fun configure(context: Context, config: ScaffoldConfig) {}

    protected open fun onInitialized(context: Context) {}

}
