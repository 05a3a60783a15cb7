/*
 * Defines a provider-neutral contract for camera moves, overlays, the own-location marker, map
 * type and snapshots; GoogleMapController implements it over Google Maps.
 */
package com.prisavan.module_service.map

interface MapController {
    fun setLogoPositionBottomCenter()

    fun setAllGesturesEnabled(enabled: Boolean)

    fun getMapZoom(): Float

    fun zoomTo(zoomLevel: Float, animated: Boolean)

    fun moveToLocation(geoPoint: GeoPoint, animated: Boolean = true)

    fun moveToMyLocation(animated: Boolean = true)

    fun moveToBounds(geoPointBounds: GeoPointBounds, padding: Int, animated: Boolean = true)

    fun scrollBy(xPixel: Float, yPixel: Float, animated: Boolean = true)

    fun addOverlay(overlay: Overlay)

    /**
     * Returns null when the underlying map gives no marker; otherwise returns a handle to move or
     * remove it.
     */
    fun addMarker(marker: Marker): MarkerMapOverlay?

    fun addMyLocationMarker(geoPoint: GeoPoint)

    fun addMyLocationMarkerAndMoveTo(geoPoint: GeoPoint)

    fun getMapType(): Int

    fun setMapType(mapType: Int)

    fun snapshot(callback: MapSnapshotCallback)

    fun clear()

    fun clearMyLocationMarker()

    /**
     * Map type codes; GoogleMapController maps NONE and HYBRID to their Google types and treats
     * any other value as NORMAL.
     */
    companion object {
        const val MAP_TYPE_NONE = 0

        const val MAP_TYPE_NORMAL = 1

        const val MAP_TYPE_HYBRID = 2
    }
}
