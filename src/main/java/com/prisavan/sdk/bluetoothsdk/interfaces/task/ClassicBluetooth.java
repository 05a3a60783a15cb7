/*
 * Opens a classic Bluetooth RFCOMM socket to the device the SDK already reports as connected, and
 * reports the outcome through a ConnectCallback on the main thread. connectBT checks the device
 * and then starts a ConnectThread. That thread stops discovery and runs the blocking connect on a
 * second worker thread. The worker waits for the socket to report connected and posts
 * connectSuccess or connectBtFailed to the main looper. Those read the callback and thread held in
 * fields, so a later connectBT call replaces both.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import java.io.IOException;
import java.util.Date;
import java.util.UUID;

public class ClassicBluetooth {
    private BluetoothAdapter mBluetoothAdapter;

    private BluetoothSocket mSocket;

    private ConnectCallback mConnectCallback;

    private ConnectThread mConnectThread;

    private class ConnectThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;
        /**
         * Seconds; compared against elapsed milliseconds, so 20 means 20000 ms.
         */
        private final int timeout;
        public ConnectThread(BluetoothDevice device,int timeout) {
            BluetoothSocket tmp = null;
            mmDevice = device;
            this.timeout = timeout;
            try {
                tmp = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
            } catch (IOException e) { }
            mmSocket = tmp;
        }

        public void run() {
            // Discovery is cancelled first because an ongoing scan slows down a connection
            // attempt.
            mBluetoothAdapter.cancelDiscovery();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mmSocket.connect();
                    } catch (IOException connectException) {
                        BleLog.i("connect exception:" + connectException);
                        try {
                            mmSocket.close();
                        } catch (IOException closeException) { }
                        // Posted to the main looper so the callback runs on the main thread; a
                        // connect error and a timeout both report code 20.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                connectBtFailed(20);
                            }
                        });
                        return;
                    }

                    final long start = new Date().getTime();
                    // Polls every 100 ms until start plus timeout * 1000 ms have passed; the state
                    // is checked again below, so a timeout ends as a failure.
                    while(!mmSocket.isConnected()) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if(new Date().getTime() - start >= timeout * 1000) {
                           break;
                        }
                    }

                    final Handler handler = new Handler(Looper.getMainLooper());

                    if(mmSocket.isConnected()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                connectSuccess(mmSocket);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                connectBtFailed(20);
                            }
                        });
                    }

                }
            }).start();

        }

        public void cancel() {
            try {
                mmSocket.close();
            } catch (IOException e) { }
        }
    }

    /**
     * Code 13 is reported at once, on the caller's thread, when the SDK has no connected device or
     * its MAC differs (compared ignoring case); otherwise the result arrives later on the main
     * thread, with a fixed 20 second limit.
     */
    public synchronized void connectBT(Device device,ConnectCallback callback) {
        mConnectCallback = callback;
        Device connnectedDevice = BluetoothSDK.getConnectedDevice();
        if(connnectedDevice == null || !connnectedDevice.getMac().equalsIgnoreCase(device.getMac())) {
            BleLog.i("connnectedDevice = " + connnectedDevice);
            BleLog.i("is null or mac is not the same.");
            callback.onFail(13);
            mConnectCallback = null;
            return;
        }
        mBluetoothAdapter = BluetoothSDK.getManager().getBluetoothAdapter();
        BluetoothDevice mDevice = mBluetoothAdapter.getRemoteDevice(device.getMac());
        mConnectThread = new ConnectThread(mDevice,20);
        mConnectThread.start();
    }

    /**
     * Closes the attempt's socket before reporting errorCode.
     */
    private void connectBtFailed(int errorCode) {
        mConnectThread.cancel();
        mConnectThread = null;

        if(mConnectCallback != null) {
            mConnectCallback.onFail(errorCode);
        }
    }

    /**
     * Reports the SDK's current connected device, not the Device passed to connectBT.
     */
    private void connectSuccess(BluetoothSocket socket) {
        this.mSocket = socket;
        if(mConnectCallback != null) {
            mConnectCallback.onSuccess(BluetoothSDK.getConnectedDevice());
        }

    }
}
