/*
 * Keeps one daemon thread per process that writes this process's logcat output to a file.
 */
package com.prisavan.module_service.core

import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.support.logger.Logger
import java.io.File

/**
 * 系统日志监听器: keeps this process's logcat (warnings and above) in logcat.log under the app's
 * external "logs" directory, or drains it when there is no such directory.
 */
object LogcatDumper {

    /**
     * Set on the first mount and kept; no shown code clears it, so the dump starts at most once
     * per process.
     */
    private var thread: LogcatDumpThread? = null

    /**
     * Starts the dump thread once; later calls do nothing while it is mounted.
     */
    @Synchronized
    fun mount() {
        // @Synchronized makes the check and the start atomic, so two threads mounting at once
        // still start only one dumper.
        if (thread != null) return
        // getExternalFilesDir returns null when external storage is unavailable, and then a null
        // file is passed to the thread.
        val dir = Scaffold.getContext().getExternalFilesDir("logs")
        thread = LogcatDumpThread("W", Charsets.UTF_8, dir?.let { File(it, "logcat.log") }).also {
            // As a daemon, the thread does not keep the process alive when other threads end.
            it.isDaemon = true
            // A failed dump (no logcat to run) is logged and leaves the app running.
            it.setUncaughtExceptionHandler { _, e -> Logger.warn("[LogcatDumper] Dump failed", e) }
            it.start()
        }
    }
}
