/*
 * Overlay handle whose position can be changed with setPosition and which can be removed.
 */
package com.prisavan.module_service.map

interface MarkerMapOverlay : MapOverlay {

    fun setPosition(geoPoint: GeoPoint)

    fun remove()

}
