package com.prisavan.module_service.map

/**
 * Overlay of a fixed point list with nullable colour, width and dotted-line settings.
 */
class Polyline(
    val points: List<GeoPoint>,
) : Overlay {

    var color: Int? = null

    var width: Float? = null

    var isDottedLine: Boolean? = null

}
