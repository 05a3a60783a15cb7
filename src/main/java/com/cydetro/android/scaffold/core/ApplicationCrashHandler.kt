/*
 * install puts this object in as the default handler and stores the handler it replaced.
 */
package com.cydetro.android.scaffold.core

import com.cydetro.android.scaffold.internal.CrashLogger

/**
 * Writes uncaught exceptions to the crash log, then hands them to the handler that was installed
 * before, so the process still ends the usual way.
 */
object ApplicationCrashHandler : Thread.UncaughtExceptionHandler {

    /**
     * Null when no default handler was set before install; then nothing runs after logging.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun install() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // A repeated install does nothing, so previousHandler never becomes this object and can't
        // call itself.
        if (current !== this) {
            previousHandler = current
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, error: Throwable) {
        // CrashLogger writes synchronously, so the log is on disk before the process dies.
        CrashLogger.fatal("Uncaught exception in thread ${thread.name}", error)
        previousHandler?.uncaughtException(thread, error)
    }

}
