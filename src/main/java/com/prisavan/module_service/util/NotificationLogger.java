package com.prisavan.module_service.util;

import com.cydetro.android.scaffold.support.logger.Logger;

/**
 * 通知、短信、来电与音乐转发日志: a named logger, so its level and file can be configured apart from the default one.
 */
public final class NotificationLogger {

    private static final Logger LOGGER = new Logger("yg_logger_notification", false);

    private NotificationLogger() {
    }

    public static void debug(Object message) {
        LOGGER.debug(message);
    }

    public static void info(Object message) {
        LOGGER.info(message);
    }

    public static void info(Object message, Throwable error) {
        LOGGER.info(message, error);
    }

    public static void warn(Object message) {
        LOGGER.warn(message);
    }

    public static void error(Object message) {
        LOGGER.error(message);
    }

    public static void error(Object message, Throwable error) {
        LOGGER.error(message, error);
    }
}
