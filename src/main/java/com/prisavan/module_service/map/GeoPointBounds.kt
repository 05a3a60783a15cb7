/*
 * Holds a rectangular area as its southwest and northeast corner points.
 */
package com.prisavan.module_service.map

data class GeoPointBounds(
    val southwest: GeoPoint,
    val northeast: GeoPoint
)
