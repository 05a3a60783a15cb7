/*
 * Wakes the screen and keeps it on for the given time in milliseconds by acquiring a timed wake
 * lock with the full-wake, wake-up and on-after-release flags. It returns the lock so the caller
 * can release it early, or null when the power service is missing or acquisition throws.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.os.PowerManager;

import com.cydetro.android.scaffold.support.logger.Logger;

/**
 * 点亮屏幕(AndroidManifest.xml 添加权限 android.permission.WAKE_LOCK)
 */
public class WakeLockUtil {

    public static PowerManager.WakeLock acquireWakeLock(Context context, long timeout) {
        try {
            PowerManager powerService = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            if (powerService == null) {
                return null;
            }
            // The lock's tag is the class name of the context passed in.
            PowerManager.WakeLock wakeLock = powerService.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, context.getClass().getName());
            //点亮屏幕
            wakeLock.acquire(timeout);
            Logger.Companion.info("【WakeLockUtil】点亮屏幕");
            return wakeLock;
        } catch (Exception e) {
            Logger.Companion.error("【WakeLockUtil】点亮屏幕失败", e);
            return null;
        }
    }
}
