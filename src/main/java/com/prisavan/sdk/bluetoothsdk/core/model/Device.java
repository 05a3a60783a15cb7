package com.prisavan.sdk.bluetoothsdk.core.model;

import android.bluetooth.BluetoothDevice;

/**
 * A watch found by a scan or connected to: its advertised name, MAC address, signal strength at
 * the time it was found (dBm), and the platform device.
 */
public class Device {
    private final BluetoothDevice device;
    private final String name;
    private final String mac;
    private final int rssi;

    public Device(BluetoothDevice device, String name, String mac, int rssi) {
        this.device = device;
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "Device{name='" + name + "', mac='" + mac + "', rssi=" + rssi + '}';
    }
}
