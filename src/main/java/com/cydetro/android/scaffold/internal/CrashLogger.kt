package com.cydetro.android.scaffold.internal

import com.cydetro.android.scaffold.support.logger.ILogger
import com.cydetro.android.scaffold.support.logger.Logger

/**
 * 崩溃日志输出组件
 */
object CrashLogger : ILogger by Logger("yg_logger_crash", true)
