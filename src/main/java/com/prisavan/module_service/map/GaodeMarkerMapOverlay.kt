/*
 * Wraps an AMap marker as a MarkerMapOverlay, so callers of addMarker can move it to a GeoPoint or
 * remove it from the map.
 */
package com.prisavan.module_service.map

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker

/**
 * Marker Overlay 实现类
 *
 * @param marker 标记
 */
class GaodeMarkerMapOverlay(private val marker: Marker) : MarkerMapOverlay {

    override fun setPosition(geoPoint: GeoPoint) {
        marker.position = LatLng(geoPoint.latitude, geoPoint.longitude)
    }

    override fun remove() {
        marker.remove()
    }

}
