/*
 * Runs a task and logs and swallows anything it throws, errors included; the Callable form returns
 * null on failure, so callers can't tell failure from a null result.
 */
package com.prisavan.module_service.util;

import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.concurrent.Callable;

/**
 * 异常工具类
 *
 */
public class ExceptionUtils {

    public static void safeRun(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable e) {
            Logger.Companion.error(null, e);
        }
    }

    public static <T> T safeRun(Callable<T> callable) {
        try {
            return callable.call();
        } catch (Throwable e) {
            Logger.Companion.error(null, e);
            return null;
        }
    }

}
