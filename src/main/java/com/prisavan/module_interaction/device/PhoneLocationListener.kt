package com.prisavan.module_interaction.device

import com.prisavan.module_service.bean.DeviceWorkoutLocation
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection

/**
 * 手机定位监听器
 */
interface PhoneLocationListener {

    /**
     * 监听锻炼位置
     *
     * @param workoutLocationList 锻炼位置集合
     * @param workoutSuspendedSections 锻炼暂停区间集合
     */
    fun onListen(
        workoutLocationList: List<DeviceWorkoutLocation>,
        workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>,
    )
}
