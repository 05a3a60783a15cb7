/*
 * Filters AMap location callbacks and passes only accepted fixes to subclasses through
 * onRouteLocationChanged. A fix must have error code 0, location type 1, a GPS status other than
 * -1 and 0, and an accuracy inside (0, 100). Before the first save, fixes with accuracy up to 50
 * are buffered until five collect, then the most trustworthy one is saved. After that, fixes far
 * enough from the last saved one are saved directly. Close fixes are buffered, and at five the
 * best of them is saved only if it passes a capped distance check; otherwise the buffer is
 * discarded.
 */
package com.prisavan.module_interaction.device

import android.os.SystemClock
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.prisavan.module_service.map.GeoPoint
import com.prisavan.module_service.map.GeoPointUtil
import com.prisavan.module_service.util.MapLogger
import kotlin.math.max
import kotlin.math.min

/**
 * 轨迹位置监听器
 */
abstract class RouteLocationListener : AMapLocationListener {

    /**
     * 上次位置键值对
     */
    private var lastLocationPair: Pair<Long, AMapLocation>? = null

    /**
     * 差(不好)位置键值对
     */
    private val badLocationPairList = ArrayList<Pair<Long, AMapLocation>>()

    /**
     * A null location is only logged and then ignored.
     */
    override fun onLocationChanged(location: AMapLocation?) {

        MapLogger.info("【RouteLocationListener】 接收到位置更新：类型=${location?.locationType},信号=${location?.gpsAccuracyStatus},精度=${location?.accuracy}：$location")

        location?.let {

            // 只处理:错误码为0,定位类型为1,GPS信号状态不为-1和0,精度大于0小于100的
            if (it.errorCode == 0
                    && 1 == it.locationType
                    && -1 != it.gpsAccuracyStatus
                    && 0 != it.gpsAccuracyStatus
                    && (it.accuracy > 0 && it.accuracy < 100)) {

                // 系统开机时间(毫秒)
                val elapsedTime = SystemClock.elapsedRealtime()

                // 位置键值对
                val locationPair = elapsedTime to it

                // 上次位置为空
                if (null == lastLocationPair) {

                    // Before any save, fixes less accurate than 50 are rejected outright, so the
                    // first saved fix comes from five fixes of at most 50.
                    if (it.accuracy > 50) {
                        return
                    }

                    // 加入差位置集合
                    badLocationPairList.add(locationPair)

                    // 差位置集合大小已达到5
                    if (badLocationPairList.size >= 5) {
                        // Saving sets lastLocationPair, so every later fix takes the
                        // distance-check branch.
                        val bestLocationPair = findMostTrustLocationPair(badLocationPairList, 3)
                        saveLocation(bestLocationPair)
                    }
                } else {

                    // 检查距离,阈值取精度与3米中的较大值
                    val checkDistanceResult = checkDistance(it, max(it.accuracy, 3f))
                    // The threshold is the fix's accuracy but at least 3 metres: accuracy 8 needs
                    // 8 m of movement, accuracy 2 needs 3 m.
                    if (checkDistanceResult) {
                        saveLocation(locationPair)
                    } else {

                        // 距离上个位置太近,加入差位置集合
                        badLocationPairList.add(locationPair)

                        if (badLocationPairList.size >= 5) {

                            // 找到最可靠位置
                            val bestLocationPair = findMostTrustLocationPair(badLocationPairList, 3)

                            // 检查有限距离,若是不合格的位置直接清空,防止出现瞬移
                            val bestCheckDistanceResult = checkDistance(bestLocationPair.second, min(max(bestLocationPair.second.accuracy, 3.0f), 50.0f))
                            // The threshold is capped at 50, so accuracy 80 gives min(80, 50) =
                            // 50. When the check fails, the buffer is dropped and the old
                            // reference stays, so new fixes are compared against it again.
                            if (bestCheckDistanceResult) {
                                // 检查距离: 距离上次位置太近就不保存,只有合格的才能存
                                saveLocation(bestLocationPair)
                            } else {

                                // 清空差位置集合
                                badLocationPairList.clear()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 找到最可靠的位置
     *
     * @param locationPairList 位置列表
     * @param takeCount 取前多少个
     */
    private fun findMostTrustLocationPair(locationPairList: List<Pair<Long, AMapLocation>>, takeCount: Int): Pair<Long, AMapLocation> {

        // 核心思路: 先去按精度排序,取前n个精度最高且最新的位置;再计算出一个最可靠的中心点位置;离中心点最近的位置就是最可靠的位置

        val controlPointList = locationPairList
            .sortedByDescending { it.first } // 时间戳大到小
            .sortedBy { it.second.accuracy } // 精度小到大
            .take(takeCount)

        // 对这些点计算中心点
        val mostTrustPoint = GeoPointUtil.calculateCentroid(controlPointList.map { GeoPoint(it.second.latitude, it.second.longitude, it.second.altitude) })

        // 离中心点最近的就是最可靠点
        var bestLocationPair: Pair<Long, AMapLocation> = controlPointList.first()
        // The first candidate is the most accurate one; because sortedBy is stable, ties in
        // accuracy keep the newest first.
        var minDistance = CoordinateConverter.calculateLineDistance(DPoint(mostTrustPoint.latitude, mostTrustPoint.longitude), DPoint(bestLocationPair.second.latitude, bestLocationPair.second.longitude))
        for (i in 1 until controlPointList.size) {

            // 中心点距离
            val locationPoint = controlPointList[i]
            val distance = CoordinateConverter.calculateLineDistance(DPoint(mostTrustPoint.latitude, mostTrustPoint.longitude), DPoint(locationPoint.second.latitude, locationPoint.second.longitude))

            // 距离小于上一个的就记录为最优者
            if (distance < minDistance) {
                // Only a strictly smaller distance replaces the current best, so ties keep the
                // earlier, more accurate candidate.
                bestLocationPair = locationPoint
                minDistance = distance
            }
        }

        return bestLocationPair
    }

    /**
     * 检查位置与上个位置的距离是否不小于最小距离
     *
     * @param location AMap位置
     * @param minDistance 最小距离
     */
    private fun checkDistance(location: AMapLocation, minDistance: Float): Boolean {
        // With no saved reference, any fix passes.
        return if (null == lastLocationPair)
            true
        else CoordinateConverter.calculateLineDistance(DPoint(lastLocationPair!!.second.latitude, lastLocationPair!!.second.longitude), DPoint(location.latitude, location.longitude)) >= minDistance
    }

    /**
     * 保存位置(保存位置键值对)
     *
     * @param locationPair 位置键值对
     */
    private fun saveLocation(locationPair: Pair<Long, AMapLocation>) {

        // The subclass is notified before the reference moves and the buffer is cleared; the
        // elapsed-time key is used only for ordering candidates.
        onRouteLocationChanged(locationPair.second)

        // 直接记录
        lastLocationPair = locationPair

        // 差位置集合清空
        badLocationPairList.clear()
    }

    /**
     * 轨迹位置改变
     *
     * @param location 位置
     */
    abstract fun onRouteLocationChanged(location: AMapLocation)
}
