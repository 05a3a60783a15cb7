/*
 * Holds the global logger settings and the per-name overrides. Each find* lookup returns a name's
 * override when that field was set, and the global value otherwise. logger(name) creates overrides
 * on demand and keeps them in a map guarded by its own lock.
 */
package com.cydetro.android.scaffold.support.logger

/**
 * The logger settings, written through ScaffoldConfig.logger { }. [logger] overrides settings for
 * one logger name; anything it leaves unset falls back to the global value.
 */
object MutableLoggerConfig : LoggerConfig {

    override var consoleAppenderEnabled: Boolean = true
    override var consoleAppenderLevel: LogLevel = LogLevel.DEBUG
    override var fileAppenderEnabled: Boolean = true
    override var fileAppenderLevel: LogLevel = LogLevel.WARN

    /**
     * Days a log file is kept before ScaffoldBoot.bootDeleteExpiredLog deletes it.
     */
    override var logFileMaxLife: Int = 7

    /**
     * Nothing schedules a periodic upload; log files are uploaded one time, on request.
     */
    override val logUploadWorkerOption: LogUploadWorkerOption? = null
    override var uploader: LogUploader? = null

    /**
     * Keyed by logger name. Nothing here removes an entry, so an override lasts for the life of
     * the process.
     */
    private val options = HashMap<String, LoggerConfigOption>()

    fun logger(name: String, block: LoggerConfigOption.() -> Unit) {
        // The lock covers only getOrPut, and the block runs outside it. Calling logger twice with
        // one name edits the same option, so the second block adds to the first.
        synchronized(options) { options.getOrPut(name) { LoggerConfigOption() } }.block()
    }

    private fun option(name: String): LoggerConfigOption? = synchronized(options) { options[name] }

    override fun findConsoleAppenderEnabled(name: String): Boolean =
        option(name)?.consoleAppenderEnabled ?: consoleAppenderEnabled

    override fun findConsoleAppenderLevel(name: String): LogLevel =
        option(name)?.consoleAppenderLevel ?: consoleAppenderLevel

    override fun findFileAppenderEnabled(name: String): Boolean =
        option(name)?.fileAppenderEnabled ?: fileAppenderEnabled

    /**
     * Example: after logger("net") { fileAppenderLevel = LogLevel.DEBUG },
     * findFileAppenderLevel("net") gives DEBUG. findFileAppenderEnabled("net") falls back to the
     * global true, because that field stayed null.
     */
    override fun findFileAppenderLevel(name: String): LogLevel =
        option(name)?.fileAppenderLevel ?: fileAppenderLevel

    /**
     * Per-logger settings; null means "use the global value".
     */
    class LoggerConfigOption {
        var consoleAppenderEnabled: Boolean? = null
        var consoleAppenderLevel: LogLevel? = null
        var fileAppenderEnabled: Boolean? = null
        var fileAppenderLevel: LogLevel? = null
    }

}
