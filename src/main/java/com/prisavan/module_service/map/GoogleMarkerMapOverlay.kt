/*
 * Wraps a Google Maps marker returned by the controller so callers can move or remove it through
 * MarkerMapOverlay.
 */
package com.prisavan.module_service.map

import com.google.android.gms.maps.model.LatLng

internal class GoogleMarkerMapOverlay(private val marker: com.google.android.gms.maps.model.Marker) :
    MarkerMapOverlay {
    override fun setPosition(geoPoint: GeoPoint) {
        marker.position = LatLng(geoPoint.latitude, geoPoint.longitude)
    }

    override fun remove() {
        marker.remove()
    }
}
