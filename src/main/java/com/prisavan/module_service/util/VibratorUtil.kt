/*
 * Vibrates the device once for one second. It first asks WakeLockUtil for a one-second wake lock,
 * then uses VibrationEffect on Android O and newer or the older duration call below that.
 */
package com.prisavan.module_service.util

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.support.logger.Logger

object VibratorUtil {

    /**
     * 振动一秒
     */
    fun vibrateOnce() {
        try {
            // 获取wakeLock
            WakeLockUtil.acquireWakeLock(Scaffold.getContext(), 1000L)

            val vibrator =
                ContextCompat.getSystemService(Scaffold.getContext(), Vibrator::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //判断手机系统版本号
                // 255 is the highest amplitude VibrationEffect accepts.
                vibrator?.vibrate(VibrationEffect.createOneShot(1000, 255));
            } else {
                vibrator?.vibrate(1000L)
            }
            Logger.info("【VibratorUtil】振动了一下")
        } catch (e: Exception) {
            Logger.error("【VibratorUtil】振动不了", e)
        }
    }

}
