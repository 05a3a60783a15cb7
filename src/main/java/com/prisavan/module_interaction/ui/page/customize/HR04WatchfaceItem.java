package com.prisavan.module_interaction.ui.page.customize;

/**
 * Custom face elements. Most groups have a Default entry. The data fields also have Top, Bottom,
 * Left and Right placements, and the clock has hour, minute and second hands.
 */
public enum HR04WatchfaceItem {
    wallpaperCamera,//壁纸 拍照
    wallpaperPhoto,//壁纸 相册
    wallpaperColor,//壁纸 手机主题色
    wallpaperVideo,//壁纸 视频

    /**
     * Each hand has its own Default entry next to the chosen one.
     */
    clockHourDefault,//时钟 时(默认状态)
    clockHour,//时钟 时
    clockMinuteDefault,//时钟 分(默认状态)
    clockMinute,//时钟 分
    clockSecondDefault,//时钟 秒(默认状态)
    clockSecond,//时钟 秒

    dateTimeDefault,//日期时间 (默认状态)
    dateTimeSmall,//日期时间 小号字体
    dateTimeBig,//日期时间 大号字体

    batteryDefault,//电池容量 (默认状态)
    batteryTop,//电池容量 上层
    batteryBottom,//电池容量 下层
    batteryLeft,//电池容量 左侧
    batteryRight,//电池容量 右侧

    stepsDefault,//步数 (默认状态)
    stepsTop,//步数 上层
    stepsBottom,//步数 下层
    stepsLeft,//步数 左侧
    stepsRight,//步数 右侧

    weatherDefault,//天气 (默认状态)
    weatherTop,//天气 上层
    weatherBottom,//天气 下层
    weatherLeft,//天气 左侧
    weatherRight,//天气 右侧

    caloriesDefault,//卡路里 (默认状态)
    caloriesTop,//卡路里 上层
    caloriesBottom,//卡路里 下层
    caloriesLeft,//卡路里 左侧
    caloriesRight,//卡路里 右侧

    hearRateDefault,//心率 (默认状态)
    hearRateTop,//心率 上层
    hearRateBottom,//心率 下层
    hearRateLeft,//心率 左侧
    hearRateRight,//心率 右侧

    activeTimeDefault,//活动时间 (默认状态)
    activeTimeTop,//活动时间 上层
    activeTimeBottom,//活动时间 下层
    activeTimeLeft,//活动时间 左侧
    activeTimeRight,//活动时间 右侧

    distanceDefault,//距离 (默认状态)
    distanceTop,//距离 上层
    distanceBottom,//距离 下层
    distanceLeft,//距离 左侧
    distanceRight,//距离 右侧

    dateDefault,
    date1,

    deleteBg

}
