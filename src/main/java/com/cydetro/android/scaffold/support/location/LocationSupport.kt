/*
 * Answers location queries through the platform LocationManager, looked up once from the Scaffold
 * context. The single-provider getCurrentLocation returns null when the manager or provider is
 * unavailable, may answer from the last known fix depending on cacheUseMode, and otherwise
 * suspends until a fresh fix arrives on the main executor. The array overload calls it for each
 * provider in order and stops at the first non-null result.
 */
package com.cydetro.android.scaffold.support.location

import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import com.cydetro.android.scaffold.app.Scaffold
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 位置信息服务提供组件
 */
object LocationSupport {

    /**
     * Resolved on first access; a null manager makes every method here report no location.
     */
    val locationManager: LocationManager? by lazy {
        ContextCompat.getSystemService(Scaffold.getContext(), LocationManager::class.java)
    }

    /**
     * 判断设备的位置信息功能是否开启
     */
    fun isLocationEnabled(): Boolean {
        return locationManager?.let {
            LocationManagerCompat.isLocationEnabled(it)
        } ?: false
    }

    /**
     * 获取当前位置。cacheUseMode：0 总是重新定位，1 优先使用缓存位置，2 只使用缓存位置
     */
    suspend fun getCurrentLocation(
        provider: String,
        cacheUseMode: Int = 0
    ): Location? {
        val locationManager = locationManager ?: return null
        if (!locationManager.isProviderEnabled(provider)) {
            return null
        }
        // Mode 2 returns the cached fix even when null, mode 1 requests a fresh fix only if the
        // cache is empty, and any other value always requests one.
        if (2 == cacheUseMode) {
            return locationManager.getLastKnownLocation(provider)
        } else if (1 == cacheUseMode) {
            val location = locationManager.getLastKnownLocation(provider)
            if (null != location) {
                return location
            }
        }
        return suspendCancellableCoroutine { continuation ->
            val cancellationSignal = CancellationSignal()
            LocationManagerCompat.getCurrentLocation(
                locationManager,
                provider,
                cancellationSignal,
                ContextCompat.getMainExecutor(Scaffold.getContext())
            ) {
                continuation.resume(it)
            }
            // Cancelling the coroutine also cancels the pending platform request through the
            // shared signal.
            continuation.invokeOnCancellation {
                cancellationSignal.cancel()
            }
        }
    }

    /**
     * 依次尝试各个位置提供者，返回第一个获取到的位置
     */
    suspend fun getCurrentLocation(
        providers: Array<String>,
        cacheUseMode: Int = 0
    ): Location? {
        // With providers [gps, network], a null from gps moves on to network; null from both
        // returns null.
        providers.forEach {
            val location = getCurrentLocation(it, cacheUseMode)
            if (null != location) {
                return location
            }
        }
        return null
    }

}
