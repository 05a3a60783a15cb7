/*
 * Receives a MapController through onMapReady so implementers can work with it.
 */
package com.prisavan.module_service.map

interface OnMapReadyCallback {

    fun onMapReady(mapController: MapController)

}
