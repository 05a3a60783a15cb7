/*
 * Holds the current device connection in a static field and publishes each change to two
 * observers: a regular LiveData and a SingleLiveEvent for OTA listeners.
 * fetchDeviceFirmwareVersion looks for the firmware version in the live connection first, then the
 * bound device, then the cached connect device.
 */
package com.prisavan.module_service.device_manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.SingleLiveEvent;

public class DeviceConnectManager {

    private static MutableLiveData<ConnectDevice> connectDeviceMutableLiveData = new MutableLiveData<>();
    private static SingleLiveEvent<ConnectDevice> connectDeviceOTALiveData = new SingleLiveEvent<>();
    private static ConnectDevice connectDevice;

    public static ConnectDevice getConnectDevice() {
        return connectDevice;
    }

    public static SingleLiveEvent<ConnectDevice> getConnectDeviceOTALiveData() {
        return connectDeviceOTALiveData;
    }

    public static LiveData<ConnectDevice> getConnectDeviceLiveData() {
        return connectDeviceMutableLiveData;
    }

    /**
     * The method is synchronized, so the field write and both posts happen as one step relative to
     * other callers. postValue lets this be called from background threads. Passing null clears
     * the connection and posts null to both observers.
     */
    public static synchronized void setConnectDevice(ConnectDevice device) {

        try
        {
            DeviceLogger.info("【DeviceConnectManager】设置连接状态：" + device);
            // The field is assigned before posting, so getConnectDevice already returns the new
            // device when observers run.
            connectDevice = device;

            connectDeviceMutableLiveData.postValue(device);
            connectDeviceOTALiveData.postValue(device);
            DeviceLogger.info("【DeviceConnectManager】设置连接状态 -> 成功");
        }
        catch (Exception e)
        {
            DeviceLogger.error("【DeviceConnectManager】设置连接状态 -> 失败", e);
            // The exception is rethrown after logging, so callers still see the failure.
            throw e;
        }
    }

    /**
     * Obtain device's firmware version attribute
     * @return the firmware version, or null if unknown
     */
    public static String fetchDeviceFirmwareVersion() throws Exception {

        // 1. from current connection
        ConnectDevice cd = getConnectDevice();
        // When a connection exists, its firmwareVersion is returned even if it is null, and the
        // later sources are not consulted. The bound-device step, by contrast, skips a null
        // version.
        if (cd != null) {
            return cd.firmwareVersion;
        }

        // 2. from bound device
        BindDevice bd = DeviceBindManager.getBindDevice();
        if (bd != null && bd.firmwareVersion != null) {
            return bd.firmwareVersion;
        }

        // 3. from cached connect device
        cd = DeviceManager.getCacheConnectDevice();
        if (cd != null) {
            return cd.firmwareVersion;
        }

        // not found
        return null;
    }


}
