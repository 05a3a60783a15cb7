/*
 * Keeps the Context handed to activate() behind a weak reference and gives it out to the rest of
 * the app, throwing when none is held.
 */
package com.cydetro.android.scaffold.app

import android.content.Context
import java.lang.ref.WeakReference

object Scaffold {

    private var contextRef: WeakReference<Context>? = null

    internal fun activate(context: Context) {
        this.contextRef = WeakReference(context)
    }

    /** Kotlin callers read it as a property; Java keeps getContext(). */
    @get:JvmName("contextProperty") val context: Context get() = getContext()

    @JvmStatic
    fun getContext(): Context {
        // The first throw means activate() has not run yet; the second means the Context was
        // garbage-collected.
        val contextRef = this.contextRef ?: throw IllegalStateException("Context not found")
        return contextRef.get() ?: throw IllegalStateException("Context has been reclaimed")
    }

}
