package com.prisavan.module_service.map

/**
 * Overlay of a fixed point list with nullable stroke and fill settings.
 */
class Polygon(val points: List<GeoPoint>) : Overlay {

    var strokeColor: Int? = null

    var strokeWidth: Float? = null

    var fillColor: Int? = null

}
