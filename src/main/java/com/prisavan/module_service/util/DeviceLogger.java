package com.prisavan.module_service.util;

import com.cydetro.android.scaffold.support.logger.Logger;

/**
 * 设备(蓝牙、同步、升级)日志: a named logger, so its level and file can be configured apart from the default one.
 */
public final class DeviceLogger {

    private static final Logger LOGGER = new Logger("yg_logger_device", false);

    private DeviceLogger() {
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
