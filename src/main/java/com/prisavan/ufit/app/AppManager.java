/*
 * A start-up hook that only logs the application's package name at info level. It keeps no state.
 */
package com.prisavan.ufit.app;

import android.app.Application;

import com.cydetro.android.scaffold.support.logger.Logger;

/**
 * App layer start-up, run by MyApplication after the service and interaction layers.
 */
public class AppManager {

    /**
     * 初始化
     */
    public static void initialize(Application app) {
        Logger.Companion.info("应用层初始化：" + app.getPackageName());
    }
}
