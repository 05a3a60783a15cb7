/*
 * Forwards each log to LogManager with this logger's synchronized flag, and asks ScaffoldConfig
 * whether any appender accepts a level.
 */
package com.cydetro.android.scaffold.support.logger

import com.cydetro.android.scaffold.app.ScaffoldConfig

class Logger(override val name: String, private val synchronized: Boolean = false) : ILogger {

    override fun log(log: Log) {
        LogManager.writeLog(log, synchronized)
    }

    /**
     * True when either appender is on for this name and its configured level is at or below
     * logLevel.
     */
    override fun isEnabled(logLevel: LogLevel): Boolean {
        return (ScaffoldConfig.logger.findConsoleAppenderEnabled(name)
                && ScaffoldConfig.logger.findConsoleAppenderLevel(name) <= logLevel)
                || (ScaffoldConfig.logger.findFileAppenderEnabled(name)
                && ScaffoldConfig.logger.findFileAppenderLevel(name) <= logLevel)
    }

    /**
     * The companion delegates to a shared logger named yg_logger_default, so calls on Logger work
     * without an instance.
     */
    companion object : ILogger by Logger("yg_logger_default")
}
