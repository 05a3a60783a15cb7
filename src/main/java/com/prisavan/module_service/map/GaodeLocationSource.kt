/*
 * Adapts an AMap location client to the Google Maps LocationSource interface, turning each
 * successful AMap fix into an Android Location and passing it to the listener set by activate. The
 * client is configured once in the constructor, started by activate and stopped by deactivate,
 * which also drops the listener so any fix arriving afterwards is ignored.
 */
package com.prisavan.module_service.map

import android.location.Location
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.android.gms.maps.LocationSource
import com.cydetro.android.scaffold.app.Scaffold

@Suppress("DEPRECATION")
class GaodeLocationSource @Throws(Exception::class) constructor() : LocationSource {

    private val locationClient: AMapLocationClient = AMapLocationClient(Scaffold.getContext())
    private var listener: LocationSource.OnLocationChangedListener? = null

    init {
        val clientOption = AMapLocationClientOption()
        // Requests a fix every 1000 ms and skips address lookup.
        clientOption.interval = 1000L
        clientOption.isNeedAddress = false
        clientOption.isSensorEnable = true
        locationClient.setLocationOption(clientOption)

        locationClient.setLocationListener { location ->
            val listener = listener
            // Fixes with a nonzero error code are dropped, as are any that arrive while no
            // listener is set.
            if (listener != null && location.errorCode == 0) {
                // The cast picks the provider-name constructor rather than the copy constructor.
                val center = Location(null as String?)
                center.altitude = location.altitude
                center.bearing = location.bearing
                center.latitude = location.latitude
                center.longitude = location.longitude
                center.speed = location.speed
                center.time = location.time
                listener.onLocationChanged(center)
            }
        }
    }

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        this.listener = onLocationChangedListener
        locationClient.startLocation()
    }

    override fun deactivate() {
        this.listener = null
        locationClient.stopLocation()
    }

}
