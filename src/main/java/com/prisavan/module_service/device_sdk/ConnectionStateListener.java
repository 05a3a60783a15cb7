/*
 * Clears the cached connected device in DeviceConnectManager when the SDK reports a disconnect; a
 * connected report is only logged.
 */
package com.prisavan.module_service.device_sdk;

import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;

public class ConnectionStateListener extends ConnectionStateCallback {
    @Override
    public void onConnectionStateChange(boolean connected) {
        DeviceLogger.info("ConnectionStateListener#onConnectionStateChange(" + connected + ")");
        if (!connected) {
            // Repeated disconnect reports are harmless, because once the device is null the setter
            // is skipped.
            if (DeviceConnectManager.getConnectDevice() != null) {
                // 断开连接时清空当前连接设备对象
                DeviceConnectManager.setConnectDevice(null);
            }
        }
    }
}
