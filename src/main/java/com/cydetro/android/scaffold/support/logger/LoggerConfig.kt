/*
 * Settings contract that Logger reads: appender switches and levels, log file lifetime, upload
 * options and uploader, plus lookups by logger name.
 */
package com.cydetro.android.scaffold.support.logger

interface LoggerConfig {

    val consoleAppenderEnabled: Boolean
    val consoleAppenderLevel: LogLevel
    val fileAppenderEnabled: Boolean
    val fileAppenderLevel: LogLevel
    val logFileMaxLife: Int
    val logUploadWorkerOption: LogUploadWorkerOption?
    val uploader: LogUploader?

    fun findConsoleAppenderEnabled(name: String): Boolean

    /**
     * The result is compared with <= against the requested level, so lower settings admit more
     * logs.
     */
    fun findConsoleAppenderLevel(name: String): LogLevel

    fun findFileAppenderEnabled(name: String): Boolean

    fun findFileAppenderLevel(name: String): LogLevel

}
