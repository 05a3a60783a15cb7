/*
 * Starts and stops the phone-finding alert in GlobalTaskManager when the watch asks. A start
 * request is ignored while DeviceConnectManager has no connected device. A stop request is always
 * forwarded, so an alert that is already running can still be ended.
 */
package com.prisavan.module_service.device_sdk;

import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.LookingForPhoneCallback;

/**
 * 当设备寻找手机时产生的监听事件
 */
public class LookingForPhoneListener extends LookingForPhoneCallback {
    @Override
    public void onLookingFor() {
        // 寻找手机
        DeviceLogger.info("[LookingForPhoneListener] onLookingFor");
        if (DeviceConnectManager.getConnectDevice() == null) {
            DeviceLogger.info("[LookingForPhoneListener] 接收到找手机信号，但未完全连接到设备所以忽略");
        } else {
            GlobalTaskManager.startFindPhone();
        }
    }

    @Override
    public void onStopLookingFor() {
        //停止寻找手机
        DeviceLogger.info("[LookingForPhoneListener] onStopLookingFor");
        GlobalTaskManager.stopFindPhone();
    }
}
