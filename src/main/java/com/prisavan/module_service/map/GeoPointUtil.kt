/*
 * Geometry helpers for GeoPoint tracks, mixing two libraries: AMap computes real distances in
 * meters and bounding boxes, while JTS computes centroids and positions along a track. Points go
 * into JTS as x = latitude and y = longitude, and results come back out in that same order. As a
 * result, JTS lengths are planar degree values, not meters. calculateMilestones combines both
 * measures, taking the meter total from calculateMultiDistance and scaling it onto the JTS length
 * of the same tracks.
 */
package com.prisavan.module_service.map

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds

import org.locationtech.jts.algorithm.Centroid
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.MultiLineString
import org.locationtech.jts.geom.PrecisionModel
import org.locationtech.jts.linearref.LengthLocationMap

object GeoPointUtil {

    /**
     * Shared factory with a floating precision model and SRID 4326; both private builders below
     * create their geometries with it.
     */
    private val geometryFactory = GeometryFactory(PrecisionModel(), 4326)

    /**
     * 获取点集合的质心（重心）
     */
    fun calculateCentroid(geoPointList: List<GeoPoint>): GeoPoint {
        // A list of one or zero points becomes an empty line string, which yields no centroid.
        val lineString = createLineString(geoPointList)
        val centroid = Centroid.getCentroid(lineString)
            ?: return geoPointList.single()
        // x and y were filled from latitude and longitude, so they map straight back.
        return GeoPoint(centroid.x, centroid.y, centroid.z)
    }

    /**
     * 按间隔计算轨迹列表中间点集合
     * @param geoPointListList 轨迹列表
     * @param interval 间隔的距离，单位：米
     */
    fun calculateMilestones(geoPointListList: List<List<GeoPoint>>, interval: Double): List<GeoPoint> {
        val milestonePoints = mutableListOf<GeoPoint>()
        val distance = calculateMultiDistance(geoPointListList)
        // Only whole intervals count: 2500 m with interval 1000 gives 2 milestones, at 1000 m and
        // 2000 m.
        val count = (distance / interval).toInt()
        val multiLineString = createMultiLineString(geoPointListList)
        val lineStringLength = multiLineString.length
        for (i in 1..count) {
            // The meter fraction i * interval / distance is applied to the degree length, so
            // spacing is proportional rather than exact in meters.
            val locIndexedLinear = LengthLocationMap.getLocation(multiLineString, i * interval / distance * lineStringLength)
            val coordinate = locIndexedLinear.getCoordinate(multiLineString)
            milestonePoints.add(GeoPoint(coordinate.x, coordinate.y, coordinate.z))
        }
        return milestonePoints
    }

    /**
     * 计算多个轨迹点的直线距离
     * @param geoPointListList 轨迹列表
     * @return 总长度，单位：米
     */
    fun calculateMultiDistance(geoPointListList: List<List<GeoPoint>>): Double {
        var totalDistance = 0.0
        for (geoPointList in geoPointListList) {
            // Tracks are summed independently, so no distance is added between the end of one
            // track and the start of the next.
            totalDistance += calculateDistance(geoPointList)
        }
        return totalDistance
    }

    /**
     * 计算一个轨迹点的直线距离
     * @param geoPointList 轨迹
     * @return 总长度，单位：米
     */
    fun calculateDistance(geoPointList: List<GeoPoint>): Double {
        var totalDistance = 0.0
        var prePoint: GeoPoint? = null
        // Fewer than two points add nothing, so the result is 0.0.
        for (currPoint in geoPointList) {
            if (prePoint != null) {
                try {
                    val distance = CoordinateConverter.calculateLineDistance(
                        DPoint(prePoint.latitude, prePoint.longitude),
                        DPoint(currPoint.latitude, currPoint.longitude)
                    )
                    totalDistance += distance
                } catch (e: Exception) {

                }
            }
            prePoint = currPoint
        }
        return totalDistance.toDouble()
    }

    /**
     * 根据点集合构造边框
     */
    fun buildGeoPointBounds(geoPointList: List<GeoPoint>): GeoPointBounds {
        val builder = LatLngBounds.builder()
        // Altitude is dropped, so the corner points get the default altitude of 0.0.
        geoPointList.forEach { builder.include(LatLng(it.latitude, it.longitude)) }
        val bounds = builder.build()
        return GeoPointBounds(
            GeoPoint(bounds.southwest.latitude, bounds.southwest.longitude),
            GeoPoint(bounds.northeast.latitude, bounds.northeast.longitude)
        )
    }

    /**
     * 根据边框返回边框的4个点，左下角开始顺时针一个点一个点排列
     */
    fun boundToCornerPoint(bound: GeoPointBounds): List<GeoPoint> {
        val pointList = mutableListOf<GeoPoint>()
        pointList.add(GeoPoint(bound.southwest.latitude, bound.southwest.longitude))
        // Order is southwest, northwest, northeast, southeast.
        pointList.add(GeoPoint(bound.northeast.latitude, bound.southwest.longitude))
        pointList.add(GeoPoint(bound.northeast.latitude, bound.northeast.longitude))
        pointList.add(GeoPoint(bound.southwest.latitude, bound.northeast.longitude))
        return pointList
    }

    /**
     * Falls back to the input when there are fewer than two points, when the smoother returns null
     * or empty, or when it throws.
     */
    fun pathOptimize(originalPoints: List<GeoPoint>): List<GeoPoint> {
        return try {
            if (originalPoints.size >= 2) {
                val smoothTool = PathSmoothTool()
                smoothTool.setIntensity(2)
                val list = smoothTool.pathOptimize(originalPoints.map { LatLng(it.latitude, it.longitude) })
                val optimizeList = list?.map { GeoPoint(it.latitude, it.longitude) }
                if (optimizeList.isNullOrEmpty()) originalPoints else optimizeList
            } else {
                originalPoints
            }
        } catch (e: Exception) {
            originalPoints
        }
    }

    private fun createLineString(geoPointList: List<GeoPoint>): LineString {
        return if (geoPointList.size <= 1) {
            geometryFactory.createLineString()
        } else {
            val coordinates = geoPointList.map {
                // Latitude goes into x and longitude into y.
                Coordinate(it.latitude, it.longitude, it.altitude)
            }.toTypedArray()
            geometryFactory.createLineString(coordinates)
        }
    }

    private fun createMultiLineString(geoPointListList: List<List<GeoPoint>>): MultiLineString {
        // Tracks with one or zero points become empty members.
        val geometries = geoPointListList.map { createLineString(it) }.toTypedArray()
        return geometryFactory.createMultiLineString(geometries)
    }

}
