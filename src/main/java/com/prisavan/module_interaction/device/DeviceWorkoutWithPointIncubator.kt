/*
 * Collects one workout's device realtime samples and phone location fixes, and derives distance,
 * current speed and pace from those fixes. addWorkoutRealtimeData runs a small state machine keyed
 * on the previous kept sample. Points are kept only once a STARTED sample has arrived, and each
 * SUSPENDED sample followed by RESUMED or STOPPED becomes a suspended section. fetchDistance
 * splits the locations by those sections, fetchCurrPace builds on fetchCurrSpeed, and checkData
 * decides whether incubateLocation hands out the locations or null.
 */
package com.prisavan.module_interaction.device

import com.amap.api.location.AMapLocation
import com.prisavan.module_interaction.util.DeviceWorkoutUtil
import com.prisavan.module_service.bean.DeviceWorkoutLocation
import com.prisavan.module_service.bean.DeviceWorkoutPoint
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection
import com.prisavan.module_service.map.GeoPoint
import com.prisavan.module_service.map.GeoPointUtil
import com.prisavan.module_service.util.MapLogger
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import java.util.UUID

/**
 * 设备运动孵化器(数据点)
 */
internal class DeviceWorkoutWithPointIncubator(

    /**
     * 用户id
     */
    val userId: Long,

    /**
     * 设备id
     */
    val deviceId: String,

    /**
     * 锻炼类型
     */
    val workoutType: WorkoutType
) {

    /**
     * 上次的运动实时数据
     */
    private var lastRealtimeData: WorkoutRealtimeData? = null

    /**
     * 锻炼点列表
     */
    val workoutPoints = ArrayList<DeviceWorkoutPoint>()

    /**
     * 锻炼位置列表
     */
    val workoutLocations = ArrayList<DeviceWorkoutLocation>()

    /**
     * 暂停区间列表
     */
    val suspendedSections = ArrayList<DeviceWorkoutSuspendedSection>()

    /**
     * 获取位置集合的路程
     */
    fun fetchDistance(): Long {

        // The total is summed as a Double and truncated only once at the end, so fractional parts
        // of each segment still count.
        var totalDistance = 0.0

        // 根据暂停区间将位置集合拆分集合列表
        val workoutLocationListList = WorkoutRoute.splitWorkoutLocationList(workoutLocations, suspendedSections)

        // 循环计算各个集合的距离
        workoutLocationListList.forEach { splitLocationList ->

            // 计算球面距离前,先进行去噪处理
            val pathOptimizedLocationList = GeoPointUtil.pathOptimize(splitLocationList.map { GeoPoint(it.latitude, it.longitude, it.altitude) })

            // 计算得到当前集合的距离,加入总距离
            val currTotalDistance = GeoPointUtil.calculateDistance(pathOptimizedLocationList)
            // Each segment is measured on its own, so no distance is counted between the end of
            // one segment and the start of the next.
            totalDistance += currTotalDistance
        }

        // toLong truncates, so 99.9 becomes 99 and fails the not-less-than-100 check in checkData.
        return totalDistance.toLong()
    }

    /**
     * 获取当前速度
     *
     * @param nowTime 当前时间戳
     */
    fun fetchCurrSpeed(nowTime: Long): Double {

        // This stays 0.0 unless at least two locations fall in the inclusive window [nowTime -
        // 23000, nowTime]; nowTime must use the same wall clock that addWorkoutLocation stamps
        // with.
        var currSpeed = 0.0

        // 获取最近23秒位置集合
        val workoutLocationList = workoutLocations
            .filter { it.time >= nowTime - 23_000 && it.time <= nowTime }

        // 获取首尾位置的时间后计算时间差,根据路程换算当前速度
        if (workoutLocationList.size > 1) {
            // first and last follow insertion order, which follows time because each location is
            // stamped on arrival.
            val startTime = workoutLocationList.first().time
            val endTime = workoutLocationList.last().time
            val durationMills = endTime - startTime
            // The 3.6 factor turns metres per second into km/h, so 50 m over 10000 ms gives 50 /
            // 10.0 * 3.6 = 18.0.
            currSpeed = WorkoutRoute.calculateDistance(workoutLocationList) / (durationMills / 1000.0) * 3.6
        }

        return currSpeed
    }

    /**
     * 获取当前配速
     *
     * @param nowTime 当前时间戳
     */
    fun fetchCurrPace(nowTime: Long): Long {

        // Pace stays 0 whenever the speed is not positive, for example when too few recent
        // locations exist.
        var currPace = 0L

        // 获取当前速度
        val currSpeed = fetchCurrSpeed(nowTime)

        // 计算配速
        if (currSpeed > 0) {
            // Seconds per kilometre, truncated: at 18.0 km/h, 3600 / 18.0 = 200.
            currPace = (3600 / currSpeed).toLong()
        }

        return currPace
    }

    /**
     * 检查数据是否满足要求
     *
     * 根据锻炼类型判断
     */
    fun checkData(): Boolean {

        val passed: Boolean
        // Distance-type workouts need a heart rate and at least 100 of distance; all other types
        // need a heart rate and a last-point duration above 60.
        if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType)) {

            // 检查接收到的锻炼点是否存在心率
            val heartRatePassed = workoutPoints.any { it.bpm > 0 }

            // 检查距离是否不小于100米
            val distancePassed = fetchDistance() >= 100

            // fetchDistance is called a second time for this message, so the route is split and
            // optimized twice on each call.
            MapLogger.info(
                "【PhoneWorkoutManager】 距离类型数据 保存数据过少,heartRatePass:$heartRatePassed fetchDistance ${fetchDistance()} ," +
                        "\n distancePass: $distancePassed,workoutPoints:${workoutPoints.size}",
            )

            passed = heartRatePassed && distancePassed
        } else {

            // 检查接收到的锻炼点是否存在心率
            val heartRatePassed = workoutPoints.any { it.bpm > 0 }

            // 检查持续时间是否大于60
            val durationPassed = (workoutPoints.lastOrNull()?.duration ?: 0L) > 60

            // Only the last point's duration is checked; with no points, lastOrNull falls back to
            // 0 and the check fails.
            passed = heartRatePassed && durationPassed
        }

        return passed
    }

    /**
     *  添加获取到的锻炼位置
     *
     * @param location 位置
     */
    fun addWorkoutLocation(location: AMapLocation) {
        // The arrival time from the wall clock is used, not the fix's own time, which keeps every
        // location on the clock that fetchCurrSpeed compares against.
        workoutLocations.add(toDeviceWorkoutLocation(location, System.currentTimeMillis()))
    }

    /**
     * 添加获取到的锻炼点数据
     *
     * @param realtimeData 实时数据
     */
    fun addWorkoutRealtimeData(realtimeData: WorkoutRealtimeData) {

        // 上次的实时数据(方便获取暂停区间作为区间的起始点跟结束点)
        val lastLastRealtimeData = lastRealtimeData
        // Until a STARTED sample arrives, every sample is dropped and lastRealtimeData stays null.
        if (null == lastLastRealtimeData) { // 还没记录上次的实时数据

            if (WorkoutState.STARTED == realtimeData.state) {

                // 增加点
                workoutPoints.add(toDeviceWorkoutPoint(realtimeData))

                // 记录上次的实时数据
                lastRealtimeData = realtimeData
            }
        } else {
            // From an active state, DATAUPDATED and STOPPED add a point, while SUSPENDED only
            // becomes the previous sample, so its time later opens the section. After STOPPED
            // neither branch matches, so every later sample is ignored.
            if (WorkoutState.STARTED == lastLastRealtimeData.state
                || WorkoutState.RESUMED == lastLastRealtimeData.state
                || WorkoutState.DATAUPDATED == lastLastRealtimeData.state
            ) {

                if (WorkoutState.DATAUPDATED == realtimeData.state) {

                    // 增加点
                    workoutPoints.add(toDeviceWorkoutPoint(realtimeData))

                    // 记录上次的实时数据
                    lastRealtimeData = realtimeData
                } else if (WorkoutState.STOPPED == realtimeData.state) { // 运动完成的实时数据

                    // 增加点
                    workoutPoints.add(toDeviceWorkoutPoint(realtimeData))

                    // 记录上次的实时数据
                    lastRealtimeData = realtimeData
                } else if (WorkoutState.SUSPENDED == realtimeData.state) {

                    // 记录上次的实时数据
                    lastRealtimeData = realtimeData
                }
            } else if (WorkoutState.SUSPENDED == lastLastRealtimeData.state) {

                // Repeated SUSPENDED samples are ignored here, so the section starts at the first
                // pause. For example, suspended at 1000 and resumed at 5000 gives a section from
                // 1000 to 5000.
                if (WorkoutState.RESUMED == realtimeData.state
                    || WorkoutState.STOPPED == realtimeData.state
                ) {

                    // 增加点
                    workoutPoints.add(toDeviceWorkoutPoint(realtimeData))

                    // 增加暂停区间
                    suspendedSections.add(toDeviceWorkoutSuspendedSection(lastLastRealtimeData, realtimeData))

                    // 记录上次的实时数据
                    lastRealtimeData = realtimeData
                }
            }
        }
    }

    /**
     * 孵化定位
     *
     * @return null集合表示不满足数据要求,无法孵化
     */
    fun incubateLocation(): List<DeviceWorkoutLocation>? {
        // The live workoutLocations list is returned, so later additions show up in it.
        return if (checkData()) workoutLocations else null
    }

    /**
     * 转换锻炼点
     *
     * @param wrd 运动实时数据
     */
    private fun toDeviceWorkoutPoint(wrd: WorkoutRealtimeData): DeviceWorkoutPoint {

        val deviceWorkoutPoint = DeviceWorkoutPoint()
        // Each conversion draws a new random id, so the same sample converted twice gives two
        // distinct points.
        deviceWorkoutPoint.id = UUID.randomUUID().toString()
        deviceWorkoutPoint.userId = userId
        deviceWorkoutPoint.deviceId = deviceId
        deviceWorkoutPoint.time = wrd.time
        deviceWorkoutPoint.step = wrd.step.toLong()
        deviceWorkoutPoint.calories = wrd.calories.toLong()
        deviceWorkoutPoint.distance = wrd.distance.toLong()
        deviceWorkoutPoint.duration = wrd.duration.toLong()
        deviceWorkoutPoint.bpm = wrd.bpm
        return deviceWorkoutPoint
    }

    /**
     * 转换锻炼位置
     *
     * @param location 地图服务返回的AMapLocation
     * @param time 时间戳(ms)
     */
    private fun toDeviceWorkoutLocation(location: AMapLocation, time: Long): DeviceWorkoutLocation {

        val deviceWorkoutLocation = DeviceWorkoutLocation()
        deviceWorkoutLocation.id = UUID.randomUUID().toString()
        deviceWorkoutLocation.userId = userId
        deviceWorkoutLocation.deviceId = deviceId

        deviceWorkoutLocation.latitude = location.latitude
        deviceWorkoutLocation.longitude = location.longitude
        deviceWorkoutLocation.altitude = location.altitude

        // 使用传入的时间,而不是 AMapLocation.getTime()
        deviceWorkoutLocation.time = time
        return deviceWorkoutLocation
    }

    /**
     * 构造暂停区间
     *
     * @param startWrd 开始运动实时数据
     * @param endWrd 结束运动实时数据
     */
    private fun toDeviceWorkoutSuspendedSection(startWrd: WorkoutRealtimeData, endWrd: WorkoutRealtimeData): DeviceWorkoutSuspendedSection {
        val deviceWorkoutSuspendedSection = DeviceWorkoutSuspendedSection()
        deviceWorkoutSuspendedSection.id = UUID.randomUUID().toString()
        deviceWorkoutSuspendedSection.userId = userId
        deviceWorkoutSuspendedSection.deviceId = deviceId
        deviceWorkoutSuspendedSection.startTime = startWrd.time
        // The section runs from the SUSPENDED sample's time to the time of the RESUMED or STOPPED
        // sample that closed it.
        deviceWorkoutSuspendedSection.endTime = endWrd.time
        return deviceWorkoutSuspendedSection
    }
}
