/*
 * Holds one log entry; its defaulted fields capture the process id, current thread and time when
 * the Log is constructed.
 */
package com.cydetro.android.scaffold.support.logger

import android.os.Process
import java.util.Date

data class Log(
    val name: String,
    val logLevel: LogLevel,
    val message: Any?,
    val error: Throwable? = null,
    val processId: Int = Process.myPid(),
    val threadId: Long = Thread.currentThread().id,
    val threadName: String = Thread.currentThread().name,
    val time: Date = Date(),
)
