// Stand-in for the watch (no device can be had here): the BLE layer of the simulated watch behind
// BluetoothSDK. Raw characteristic writes are delivered to the simulated watch (Watch) and
// acknowledged on the main looper.
package com.prisavan.sdk.bluetoothsdk.core;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

public class BleManager {
    private static final BleManager instance = new BleManager();

    public static BleManager getInstance() {
        return instance;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Writes data to the given characteristic of the watch; it arrives as one packet.
     */
    public void write(Device device, String serviceUuid, String characteristicUuid, byte[] data,
                      boolean split, boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage,
                      WriteCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BluetoothSDK.watch().isConnectedTo(device.getMac())) {
                callback.onWriteFailure(new BleException(13, "not connected"));
                return;
            }
            BluetoothSDK.watch().receive(characteristicUuid, data);
            callback.onWriteSuccess(1, 1, data);
        });
    }
}
