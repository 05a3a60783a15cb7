package com.prisavan.module_service.map

/**
 * 地理坐标点
 */
data class GeoPoint @JvmOverloads constructor(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double = 0.0
)
