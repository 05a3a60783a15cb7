package com.prisavan.module_service.util;

import com.cydetro.android.scaffold.support.logger.Logger;

/**
 * 地图与定位日志: a named logger, so its level and file can be configured apart from the default one.
 */
public final class MapLogger {

    private static final Logger LOGGER = new Logger("yg_logger_map", false);

    private MapLogger() {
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

    public static void warn(Object message, Throwable error) {
        LOGGER.warn(message, error);
    }

    public static void error(Object message) {
        LOGGER.error(message);
    }

    public static void error(Object message, Throwable error) {
        LOGGER.error(message, error);
    }
}
