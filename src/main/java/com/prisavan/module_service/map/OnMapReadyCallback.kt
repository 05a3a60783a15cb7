package com.prisavan.module_service.map

interface OnMapReadyCallback {

    /**
     * The controller may be null; implementations must check before use.
     */
    fun onMapReady(mapController: MapController?)

}
