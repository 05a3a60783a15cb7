/*
 * Hosts the map: once location is switched on and a coarse or fine location permission is granted,
 * it adds a Gaode or Google map child fragment to the map container. The choice is made inside
 * lifecycleScope. Gaode is picked when Play services are unavailable, or when a system or Gaode
 * location fix lies where CoordinateConverter reports AMap data. Google is picked otherwise.
 * onViewCreated and onStart share the mapLoaded flag so the child is added once. When the child
 * reports ready, the camera moves to a quick fix and the controller is passed on to the parent
 * fragment and the activity.
 */
package com.prisavan.module_service.map

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.CoordinateConverter.CoordType.GPS
import com.amap.api.location.DPoint
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.prisavan.module_service.R
import com.prisavan.module_service.util.LocationUtils
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.support.location.LocationSupport
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.support.permission.PermissionSupport
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MapFragment : Fragment(R.layout.fragment_map), OnMapReadyCallback {

    /**
     * Set once a load is claimed and stays set after the commit; it is reset only when the child
     * manager's state is already saved, so a later call can try again.
     */
    val mapLoaded = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMap()
    }

    /**
     * Called here too, so a load refused earlier because location was off, permission was missing
     * or state was saved is retried each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        loadMap()
    }

    /**
     * Receives the controller from the child map fragment; the fast fix is read on the IO
     * dispatcher because blockingGet blocks, and a failure leaves the camera where it was.
     */
    override fun onMapReady(mapController: MapController) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val deviceGPSPoint = LocationUtils.fastLocate().blockingGet()
                    mapController.moveToLocation(deviceGPSPoint, false)
                } catch (_: Exception) {
                    // 我们无需关注加载本地已定位信息是否成功
                }
            }
            // Stops if the scope was cancelled during the IO step, so the parent and activity are
            // not called after the fragment is destroyed.
            ensureActive()
            // 将加载完成的地图交给父级fragment、Activity进一步处理
            (parentFragment as? OnMapReadyCallback)?.onMapReady(mapController)
            (requireActivity() as? OnMapReadyCallback)?.onMapReady(mapController)
        }
    }

    private fun loadMap() {
        // Cheap early exit; the compareAndSet below is what keeps two overlapping calls from both
        // loading.
        if (mapLoaded.get()) return

        // 检查位置信息开关和定位权限
        val locationEnabled = LocationSupport.isLocationEnabled()
        val locationPermissionAllowed = PermissionSupport.checkSelfPermission(ACCESS_COARSE_LOCATION)
                || PermissionSupport.checkSelfPermission(ACCESS_FINE_LOCATION)
        if (locationEnabled && locationPermissionAllowed) {
            // Only the caller that flips false to true launches the transaction; any other
            // concurrent call does nothing.
            if (mapLoaded.compareAndSet(false, true)) {
                lifecycleScope.launch {
                    val fragmentClass = if (useGaodeMap()) GaodeMapFragment::class.java else GoogleMapFragment::class.java
                    // useGaodeMap may suspend while waiting for a location fix, so state can be
                    // saved by now; commit would then throw, so the flag is cleared and onStart
                    // retries.
                    if (childFragmentManager.isStateSaved) {
                        mapLoaded.set(false)
                        return@launch
                    }
                    childFragmentManager.beginTransaction()
                        .replace(R.id.map_container, fragmentClass, null)
                        .commit()
                }
            }
        } else {
            // No map is added and the flag stays false, so the next onStart checks again.
            Logger.warn("【MapFragment】 无权加载地图")
        }
    }

    /**
     * Never throws except on cancellation: any other error falls back to the Google map.
     */
    private suspend fun useGaodeMap(): Boolean {
        val useGaodeMap = try {
            detectGaodeMap()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error("【MapFragment】 检查是否使用高德地图：出现异常", e)
            false
        }
        if (!useGaodeMap) {
            Logger.info("【MapFragment】 检查是否使用高德地图：默认不使用高德地图")
        }
        return useGaodeMap
    }

    private suspend fun detectGaodeMap(): Boolean {
        val playServicesAvailabilityCheckResult = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(requireContext())
        // Any result other than SUCCESS selects Gaode without looking at location.
        if (playServicesAvailabilityCheckResult != ConnectionResult.SUCCESS) {
            Logger.info("【MapFragment】 检查是否使用高德地图：Google服务不可用")
            return true
        }
        // 先用系统位置判断，取不到再用高德定位
        val location = LocationSupport.getCurrentLocation(
            arrayOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER), 2)
        // A system fix decides the answer on its own, and the Gaode location client below is never
        // created.
        if (location != null) {
            // The system fix is converted from GPS coordinates before the AMap data check, which
            // is given the converted point.
            val dPoint = CoordinateConverter(Scaffold.getContext())
                .from(GPS)
                .coord(DPoint(location.latitude, location.longitude))
                .convert()
            val isAMapDataAvailable = CoordinateConverter.isAMapDataAvailable(dPoint.latitude, dPoint.longitude)
            Logger.info("【MapFragment】 检查是否使用高德地图：缓存位置(latitude=${location.latitude}, longitude=${location.longitude})" +
                    ", 缓存偏移位置(latitude=${dPoint.latitude}, longitude=${dPoint.longitude})" +
                    ", 是否在中国(${isAMapDataAvailable})")
            return isAMapDataAvailable
        }
        // Fallback when the system has no fix: the Gaode client's cached fix is tried first, and a
        // fresh one is requested only when that is null.
        val aMapLocationClient = AMapLocationClient(Scaffold.getContext())
        val aMapLocation = aMapLocationClient.lastKnownLocation
            ?: run {
                Logger.warn("【MapFragment】 检查是否使用高德地图：未获取高德定位缓存数据，开始重新定位")
                // Bridges the callback API: the listener resumes with the first result, which may
                // be null, and cancelling the coroutine stops locating.
                suspendCancellableCoroutine<AMapLocation?> {
                    val aMapLocationClientOption = AMapLocationClientOption().apply {
                        isOnceLocation = true // 只定位一次
                        locationMode = Hight_Accuracy
                        isNeedAddress = false
                        isGpsFirst = false
                        // Both timeouts are 5000 ms, which bounds how long the fresh fix can hold
                        // up the map load.
                        httpTimeOut = 5000
                        gpsFirstTimeout = 5000
                    }
                    aMapLocationClient.setLocationOption(aMapLocationClientOption)
                    aMapLocationClient.setLocationListener { location ->
                        it.resume(location)
                    }
                    it.invokeOnCancellation {
                        aMapLocationClient.stopLocation()
                    }
                    // Started only after the listener and cancellation handler are set, so an
                    // early result or cancel is not missed.
                    aMapLocationClient.startLocation()
                }
            }
        if (aMapLocation == null) {
            Logger.warn("【MapFragment】 检查是否使用高德地图：未获取高德定位数据无法进行位置判断")
            // Without any fix the region is unknown, so the Google map is chosen.
            return false
        }
        // Fixes Gaode reports as WGS84 are converted like the system fix; any other coordinate
        // type is checked as reported.
        return if ("WGS84" == aMapLocation.coordType) {
            val dPoint = CoordinateConverter(Scaffold.getContext())
                .from(GPS)
                .coord(DPoint(aMapLocation.latitude, aMapLocation.longitude))
                .convert()
            val isAMapDataAvailable = CoordinateConverter.isAMapDataAvailable(dPoint.latitude, dPoint.longitude)
            Logger.info("【MapFragment】 检查是否使用高德地图：高德GPS位置(latitude=${aMapLocation.latitude}, longitude=${aMapLocation.longitude})" +
                    ", 高德位置(latitude=${dPoint.latitude}, longitude=${dPoint.longitude})" +
                    ", 是否在中国(${isAMapDataAvailable})")
            isAMapDataAvailable
        } else {
            val isAMapDataAvailable = CoordinateConverter.isAMapDataAvailable(aMapLocation.latitude, aMapLocation.longitude)
            Logger.info("【MapFragment】 检查是否使用高德地图：高德位置(latitude=${aMapLocation.latitude}, longitude=${aMapLocation.longitude})" +
                    ", 是否在中国(${isAMapDataAvailable})")
            isAMapDataAvailable
        }
    }

}
