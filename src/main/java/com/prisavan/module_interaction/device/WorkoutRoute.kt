/*
 * Draws a workout's GPS track on a map and measures its length. Both drawing methods first pass
 * the raw locations through splitWorkoutLocationList, which cuts them into time segments around
 * suspended sections. Each segment is then converted to GeoPoints, run through
 * GeoPointUtil.pathOptimize, and dropped if empty. Every remaining segment becomes an orange
 * polyline, with a start marker and numbered milestones from GeoPointUtil.calculateMilestones;
 * drawRoute adds an end marker and grey dotted links across pauses, while drawRealRoute marks the
 * newest point as the user location. Neither method removes earlier overlays, and
 * calculateDistance works on the unsplit list.
 */
package com.prisavan.module_interaction.device

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.prisavan.module_interaction.R
import com.prisavan.module_service.bean.DeviceWorkoutLocation
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection
import com.prisavan.module_service.map.GeoPoint
import com.prisavan.module_service.map.GeoPointUtil
import com.prisavan.module_service.map.MapController
import com.prisavan.module_service.map.Marker
import com.prisavan.module_service.map.MilestoneIconBuilder
import com.prisavan.module_service.map.Polyline
import com.prisavan.module_service.util.DimensionUtils
import com.prisavan.module_service.util.MapLogger
import com.cydetro.android.scaffold.support.logger.Logger

/**
 * Holds no state, so its methods can be called in any order and from any caller.
 */
object WorkoutRoute {
    /**
     * Draws a finished or replayed route; done only decides whether the end marker is shown.
     */
    fun drawRoute(
        mapController: MapController,
        workoutLocationList: List<DeviceWorkoutLocation>,
        workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>,
        done: Boolean = true
    ) {
        try {
            // Filtering after optimization matters because the split can return one empty list
            // when there are no locations; without it the index lookups below would go out of
            // bounds.
            val locationPointsList = splitWorkoutLocationList(
                workoutLocationList, workoutSuspendedSections
            ).map { list ->
                list.map { item ->
                    GeoPoint(item.latitude, item.longitude, item.altitude)
                }.let { GeoPointUtil.pathOptimize(it) }
            }.filter { it.isNotEmpty() }
            locationPointsList.forEach { list ->
                mapController.addOverlay(Polyline(list).apply {
                    // Unsigned literal gives a fully opaque ARGB value that a signed Int literal
                    // could not hold directly.
                    color = 0xFFFF7F34u.toInt()
                    // Stroke width of 5 density-independent units, converted by DimensionUtils.
                    width = DimensionUtils.applyDimension(5F, DimensionUtils.Unit.DIP)
                })
            }
            // Start marker goes on the first point of the first non-empty segment, centred on it.
            locationPointsList.firstOrNull()?.firstOrNull()?.let { location ->
                mapController.addOverlay(Marker(location).apply {
                    iconResourceId = R.drawable.app_main_workouts_gps_type_start_icon
                    anchor = 0.5F to 0.5F
                })
            }
            if (done) {
                locationPointsList.lastOrNull()?.lastOrNull()?.let { location ->
                    mapController.addOverlay(Marker(location).apply {
                        iconResourceId = R.drawable.app_main_workouts_gps_type_end_icon
                        anchor = 0.5F to 0.5F
                    })
                }
            }
            // Dotted connectors bridge the gaps left by suspended sections
            for (i in 0 until (locationPointsList.size - 1)) {
                // Runs size - 1 times, so 3 segments get 2 connectors and 0 or 1 segments get
                // none; each joins the last point of segment i to the first of segment i + 1.
                mapController.addOverlay(Polyline(
                    listOf(
                        GeoPoint(
                            locationPointsList[i][locationPointsList[i].lastIndex].latitude,
                            locationPointsList[i][locationPointsList[i].lastIndex].longitude,
                            locationPointsList[i][locationPointsList[i].lastIndex].altitude,
                        ), GeoPoint(
                            locationPointsList[i + 1][0].latitude,
                            locationPointsList[i + 1][0].longitude,
                            locationPointsList[i + 1][0].altitude,
                        )
                    )
                ).apply {
                    color = 0xFFC8C8C8u.toInt()
                    width = DimensionUtils.applyDimension(5F, DimensionUtils.Unit.DIP)
                    isDottedLine = true
                })
            }
            if (locationPointsList.isNotEmpty()) {
                // Labels start at 1; if build returns null that milestone is skipped, but later
                // ones keep their index-based numbers.
                GeoPointUtil.calculateMilestones(locationPointsList, 1000.0).forEachIndexed { index, milestoneLocation ->
                    MilestoneIconBuilder.build("${index + 1}")?.let { bitmap ->
                        mapController.addOverlay(Marker(milestoneLocation).apply {
                            anchor = 0.5F to 0.5F
                            iconBitmap = bitmap
                        })
                    }
                }
            }
        } catch (e: Exception) {
            // Overlays added before the exception stay on the map.
            Logger.error("【WorkoutRoute】 绘制轨迹出错", e)
        }
    }

    /**
     * Live variant: no dotted connectors or end marker, and the newest point is shown with the
     * controller's my-location marker.
     */
    fun drawRealRoute(
        mapController: MapController,
        workoutLocationList: List<DeviceWorkoutLocation>,
        workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>
    ) {
        try {
            MapLogger.error("【WorkoutRoute】 绘制实时轨迹")
            val locationPointsList = splitWorkoutLocationList(
                workoutLocationList, workoutSuspendedSections
            ).map { list ->
                list.map { item ->
                    GeoPoint(item.latitude, item.longitude, item.altitude)
                }.let { GeoPointUtil.pathOptimize(it) }
            }.filter { it.isNotEmpty() }
            locationPointsList.forEach { list ->
                mapController.addOverlay(Polyline(list).apply {
                    color = 0xFFFF7F34u.toInt()
                    width = DimensionUtils.applyDimension(5F, DimensionUtils.Unit.DIP)
                })
            }
            if (locationPointsList.isNotEmpty()) {
                GeoPointUtil.calculateMilestones(locationPointsList, 1000.0).forEachIndexed { index, milestoneLocation ->
                    MilestoneIconBuilder.build("${index + 1}")?.let { bitmap ->
                        mapController.addOverlay(Marker(milestoneLocation).apply {
                            anchor = 0.5F to 0.5F
                            iconBitmap = bitmap
                        })
                    }
                }
            }
            locationPointsList.firstOrNull()?.firstOrNull()?.let { location ->
                mapController.addOverlay(Marker(location).apply {
                    iconResourceId = R.drawable.app_main_workouts_gps_type_start_icon
                    anchor = 0.5F to 0.5F
                })
            }
            // Last point of the last segment is treated as the current position.
            locationPointsList.lastOrNull()?.lastOrNull()?.let { location ->
                mapController.addMyLocationMarker(location)
            }
        } catch (e: Exception) {
            MapLogger.error("【WorkoutRoute】 绘制实时轨迹出错", e)
        }
    }

    /**
     * Returns the locations grouped into segments that fall outside the suspended sections, which
     * are walked in list order.
     */
    fun splitWorkoutLocationList(
        workoutLocationList: List<DeviceWorkoutLocation>,
        workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>
    ): List<List<DeviceWorkoutLocation>> {
        if (workoutLocationList.isNotEmpty() && workoutSuspendedSections.isNotEmpty()) {
            // Time ranges between suspended sections, each becoming one segment
            val sectionTimeList = mutableListOf<Pair<Long, Long>>()
            // Cursor for the start of the next active range; it jumps to each section's endTime.
            var workoutLocationListStartTime = workoutLocationList.first().time
            workoutSuspendedSections.forEach { section ->
                if (section.startTime > workoutLocationListStartTime) {
                    sectionTimeList.add(workoutLocationListStartTime to section.startTime)
                }
                workoutLocationListStartTime = section.endTime
            }
            val workoutLocationListEndTime = workoutLocationList.last().time
            // Closes the tail range only if the final location is later than the end of the last
            // pause.
            if (workoutLocationListEndTime > workoutLocationListStartTime) {
                sectionTimeList.add(workoutLocationListStartTime to workoutLocationListEndTime)
            }
            val locationPointsList = mutableListOf<List<DeviceWorkoutLocation>>()
            sectionTimeList.forEach { sectionTime ->
                buildList {
                    workoutLocationList.forEach { location ->
                        if (location.time in sectionTime.first..sectionTime.second) {
                            add(location)
                        }
                    }
                }.also { list ->
                    if (list.isNotEmpty()) {
                        // Ranges that contain no locations are dropped instead of being kept as
                        // empty segments.
                        locationPointsList.add(list)
                    }
                }
            }
            return locationPointsList
        } else {
            // With no sections, or no locations, everything is returned as one copied segment,
            // which is empty for empty input.
            return listOf(ArrayList(workoutLocationList))
        }
    }

    /**
     * Sums straight-line distances between consecutive points across the whole list, pauses
     * included; fewer than two points give 0.0.
     */
    fun calculateDistance(locationList: List<DeviceWorkoutLocation>): Double {
        MapLogger.error("【WorkoutRoute】 计算距离")
        var distance = 0.0
        var lastLocation: DeviceWorkoutLocation? = null
        locationList.forEach { location ->
            lastLocation?.let {
                // A pair whose calculation throws adds nothing, but the loop continues.
                try {
                    CoordinateConverter.calculateLineDistance(
                        DPoint(it.latitude, it.longitude), DPoint(location.latitude, location.longitude)
                    ).let { value ->
                        distance += value
                    }
                } catch (e: Exception) {}
            }
            // Advances even after a failed pair, so the next distance starts from this point.
            lastLocation = location
        }
        return distance
    }
}
