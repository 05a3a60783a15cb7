/*
 * Defines a logger whose implementers supply a name, a level check and a log sink. The default
 * methods turn each level call into a Log record carrying the logger's name and hand it to log.
 * The level helpers never call isEnabled themselves, so any filtering must happen inside log or
 * before the call. The isXEnabled helpers only forward their fixed level to isEnabled.
 */
package com.cydetro.android.scaffold.support.logger

interface ILogger {

    val name: String

    fun isEnabled(logLevel: LogLevel): Boolean

    fun log(log: Log)

    /**
     * The single-argument forms pass a null error, so every path ends in the two-argument form.
     */
    fun trace(message: Any?) {
        trace(message, null)
    }

    fun trace(message: Any?, error: Throwable?) {
        log(Log(name, LogLevel.TRACE, message, error))
    }

    fun debug(message: Any?) {
        debug(message, null)
    }

    fun debug(message: Any?, error: Throwable?) {
        log(Log(name, LogLevel.DEBUG, message, error))
    }

    fun info(message: Any?) {
        info(message, null)
    }

    fun info(message: Any?, error: Throwable?) {
        log(Log(name, LogLevel.INFO, message, error))
    }

    fun warn(message: Any?) {
        warn(message, null)
    }

    fun warn(message: Any?, error: Throwable?) {
        log(Log(name, LogLevel.WARN, message, error))
    }

    fun error(message: Any?) {
        error(message, null)
    }

    fun error(message: Any?, error: Throwable?) {
        log(Log(name, LogLevel.ERROR, message, error))
    }

    fun fatal(message: Any?) {
        fatal(message, null)
    }

    fun fatal(message: Any?, error: Throwable?) {
        log(Log(name, LogLevel.FATAL, message, error))
    }

    fun isTraceEnabled(): Boolean {
        return isEnabled(LogLevel.TRACE)
    }

    fun isDebugEnabled(): Boolean {
        return isEnabled(LogLevel.DEBUG)
    }

    fun isInfoEnabled(): Boolean {
        return isEnabled(LogLevel.INFO)
    }

    fun isWarnEnabled(): Boolean {
        return isEnabled(LogLevel.WARN)
    }

    fun isErrorEnabled(): Boolean {
        return isEnabled(LogLevel.ERROR)
    }

    fun isFatalEnabled(): Boolean {
        return isEnabled(LogLevel.FATAL)
    }

}
