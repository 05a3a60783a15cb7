/*
 * Dispatches events reported by the device SDK. Only SyncActivity and SyncWeather cause work: each
 * one gets a Completable from DeviceSyncManager or DeviceWeatherManager and subscribes to it at
 * once, logging completion or failure. The other named events are only logged, and any other value
 * falls to the empty default. The subscriptions are not kept, so a sync started here cannot be
 * cancelled from this class.
 */
package com.prisavan.module_service.device_sdk;

import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceWeatherManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;
import com.cydetro.android.scaffold.support.logger.Logger;

/**
 * 处理设备上报的事件
 */
public class DeviceEventListener extends DeviceEventCallback {
    @Override
    public void onSuccess(DeviceEvent event) {
        switch (event) {
            case SOS:
                Logger.Companion.info("SOS");
                break;
            case SyncActivity:
                // 【手机<=表】请求同步活动事件
                DeviceLogger.info("接收到请求同步活动事件");
                // Subscribing here is what runs the sync. Supplying an error consumer keeps a
                // failure in the logger instead of sending it to RxJava's global error handler.
                DeviceSyncManager.syncActivityData()
                        .subscribe(() -> DeviceLogger.info("请求同步活动事件处理完成")
                                , e -> DeviceLogger.info("请求同步活动事件处理失败", e));
                break;
            case SyncWeather:
                // 【手机<=表】请求同步天气事件
                DeviceLogger.info("接收到请求同步天气事件");
                DeviceWeatherManager.sync()
                        .subscribe(() -> DeviceLogger.info("请求同步天气事件处理完成")
                                , e -> DeviceLogger.info("请求同步天气事件处理失败", e));
                break;
            case SyncAgps:
                Logger.Companion.info("SyncAgps");
                break;
            case HeartrateMonitorFailed:
                Logger.Companion.info("HeartrateMonitorFailed");
                break;
            case OtaBeat:
                Logger.Companion.info("OtaBeat");
                break;
            case Unknown:
                Logger.Companion.info("Unknown");
                break;
            default:
                break;
        }
    }
}
