/*
 * Immutable record of a connected Device object from the Bluetooth SDK, together with the id,
 * type, name and firmware version reported for it and a long time value set at construction.
 */
package com.prisavan.module_service.device_bean;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

public class ConnectDevice {
    public final Device device;
    public final String deviceId;
    public final String deviceType;
    public final String deviceName;
    public final String firmwareVersion;
    public final long timeLong;

    public ConnectDevice(Device device, String deviceId, String deviceType, String deviceName, String firmwareVersion, long timeLong) {
        this.device = device;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.firmwareVersion = firmwareVersion;
        this.timeLong = timeLong;
    }

    @Override
    public String toString() {
        // timeLong is printed inside quotes even though it is a number, so log output shows it
        // like a string field.
        return "ConnectDevice{" +
                "device=" + device +
                ", deviceId='" + deviceId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", timeLong='" + timeLong + '\'' +
                '}';
    }

}
