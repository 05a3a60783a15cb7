package com.cydetro.android.scaffold.internal

import com.cydetro.android.scaffold.support.logger.ILogger
import com.cydetro.android.scaffold.support.logger.Logger

/**
 * 脚手架日志输出组件
 */
object ScaffoldLogger : ILogger by Logger("yg_logger_scaffold")
