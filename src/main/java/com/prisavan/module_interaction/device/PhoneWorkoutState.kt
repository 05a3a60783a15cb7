/*
 * Plain four-value enum of phone-side workout states.
 */
package com.prisavan.module_interaction.device

enum class PhoneWorkoutState {

    /**
     * 创建
     */
    CREATED,

    /**
     * 开始
     */
    STARTED,

    /**
     * 停止
     */
    STOPPED,

    /**
     * 锻炼中
     */
    WORKOUT
}
