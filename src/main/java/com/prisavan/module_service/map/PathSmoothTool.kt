/*
 * pathOptimize is the only entry point. A track of fewer than three points comes back unchanged.
 * Otherwise each filter pass builds a new list of the same size, and reduce keeps a subset of
 * those points in their original order. The only state the instance holds is the pass count.
 */
package com.prisavan.module_service.map

import com.amap.api.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot

/**
 * Smooths a recorded GPS track. A simple Kalman filter, run once per step of intensity, damps the
 * jitter of each fix against the fixes before it (first and last fixes stay where they are); then
 * the points that lie within REDUCE_TOLERANCE_METERS of the line through their neighbours are
 * dropped (Douglas-Peucker).
 */
class PathSmoothTool {

    private var intensity = 3

    /**
     * How many filter passes run; more passes give a smoother, less detailed track.
     */
    fun setIntensity(intensity: Int) {
        // Zero or a negative value runs no filter pass, so only the reduction is applied.
        this.intensity = intensity
    }

    fun pathOptimize(originalPoints: List<LatLng>): List<LatLng>? {
        // Returns the caller's own list object, not a copy.
        if (originalPoints.size < 3) return originalPoints
        var points = originalPoints
        repeat(intensity) { points = kalmanFilter(points) }
        return reduce(points)
    }

    private fun kalmanFilter(points: List<LatLng>): List<LatLng> {
        val result = ArrayList<LatLng>(points.size)
        var latitude = points[0].latitude
        var longitude = points[0].longitude
        // Example of the first step: covariance 1.0 + 0.1 = 1.1, gain 1.1 / 2.1 ≈ 0.524, so the
        // estimate moves about halfway to the second fix. The covariance then drops to 1.1 × 0.476
        // ≈ 0.524, and the next gain is about 0.384.
        var errorCovariance = MEASUREMENT_NOISE
        result.add(points[0])
        for (i in 1 until points.size - 1) {
            errorCovariance += PROCESS_NOISE
            val gain = errorCovariance / (errorCovariance + MEASUREMENT_NOISE)
            latitude += gain * (points[i].latitude - latitude)
            longitude += gain * (points[i].longitude - longitude)
            errorCovariance *= (1 - gain)
            result.add(LatLng(latitude, longitude))
        }
        // The last fix is copied unfiltered, as the first one is.
        result.add(points[points.size - 1])
        return result
    }

    private fun reduce(points: List<LatLng>): List<LatLng> {
        val keep = BooleanArray(points.size)
        keep[0] = true
        keep[points.size - 1] = true
        // Iterative Douglas-Peucker over index ranges, so long tracks do not recurse deeply.
        val ranges = ArrayDeque<Pair<Int, Int>>()
        ranges.add(0 to points.size - 1)
        while (ranges.isNotEmpty()) {
            val (first, last) = ranges.removeLast()
            var farthest = -1
            var farthestDistance = 0.0
            // Only strictly interior points are measured. A range with no interior point leaves
            // farthest at -1 and is simply dropped.
            for (i in first + 1 until last) {
                val distance = distanceToSegment(points[i], points[first], points[last])
                if (distance > farthestDistance) {
                    farthestDistance = distance
                    farthest = i
                }
            }
            // A point exactly at the 0.5 m tolerance is not kept.
            if (farthest >= 0 && farthestDistance > REDUCE_TOLERANCE_METERS) {
                keep[farthest] = true
                ranges.add(first to farthest)
                ranges.add(farthest to last)
            }
        }
        return points.filterIndexed { index, _ -> keep[index] }
    }

    /**
     * Metres from p to the segment a-b, on a plane tangent at a (good enough over a few hundred
     * metres).
     */
    private fun distanceToSegment(p: LatLng, a: LatLng, b: LatLng): Double {
        // The longitude scale uses a's latitude for the whole segment.
        val metersPerDegreeLongitude = METERS_PER_DEGREE * cos(a.latitude * PI / 180)
        val bx = (b.longitude - a.longitude) * metersPerDegreeLongitude
        val by = (b.latitude - a.latitude) * METERS_PER_DEGREE
        val px = (p.longitude - a.longitude) * metersPerDegreeLongitude
        val py = (p.latitude - a.latitude) * METERS_PER_DEGREE
        val lengthSquared = bx * bx + by * by
        val t = if (lengthSquared == 0.0) 0.0 else ((px * bx + py * by) / lengthSquared).coerceIn(0.0, 1.0)
        return hypot(px - t * bx, py - t * by)
    }

    private companion object {
        const val PROCESS_NOISE = 0.1
        const val MEASUREMENT_NOISE = 1.0
        const val REDUCE_TOLERANCE_METERS = 0.5
        /**
         * Metres per degree of latitude, and of longitude at the equator.
         */
        const val METERS_PER_DEGREE = 111_320.0
    }
}
