/*
 * Each level holds an android.util.Log priority; TRACE takes VERBOSE and FATAL takes ASSERT, the
 * two ends of that scale.
 */
package com.cydetro.android.scaffold.support.logger

/**
 * Ordered from least to most severe; thresholds compare by this order. [priority] is the
 * android.util.Log priority used by the console appender.
 */
enum class LogLevel(val priority: Int) {
    TRACE(android.util.Log.VERBOSE),
    DEBUG(android.util.Log.DEBUG),
    INFO(android.util.Log.INFO),
    WARN(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR),
    FATAL(android.util.Log.ASSERT),
}
