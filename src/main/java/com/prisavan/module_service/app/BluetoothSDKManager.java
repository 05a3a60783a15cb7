/*
 * Starts and stops the Bluetooth SDK for the app. initialize registers a logger, starts the SDK,
 * sets a device event filter and adds one listener of each kind. destroy removes the same eight
 * listeners in reverse order, clears the filter and then destroys the SDK. The listeners live in
 * static fields, so destroy hands back the very objects initialize added. Both methods propagate
 * exceptions, so a throw partway leaves the earlier steps in effect.
 */
package com.prisavan.module_service.app;

import android.app.Application;

import androidx.annotation.NonNull;

import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_sdk.CameraOpListener;
import com.prisavan.module_service.device_sdk.ConnectionStateListener;
import com.prisavan.module_service.device_sdk.DeviceEventListener;
import com.prisavan.module_service.device_sdk.InsureInitMusicEventCallback;
import com.prisavan.module_service.device_sdk.LookingForPhoneListener;
import com.prisavan.module_service.device_sdk.RingOffListener;
import com.prisavan.module_service.device_sdk.RingOffWithMessageListener;
import com.prisavan.module_service.device_sdk.WorkoutRealtimeDataUpdatedListener;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLogger;
import com.cydetro.android.scaffold.support.logger.Logger;

/**
 * 管理“蓝牙SDK”的初始化及销毁
 */
class BluetoothSDKManager {

    /**
     * Routes BleLog output to the app Logger under the tag DeviceSDKLogger; d and i both log at
     * info level, w at warn and e at error.
     */
    private static class MyBleLogger implements BleLogger {

        private final Logger logger = new Logger("DeviceSDKLogger", false);

        @Override
        public void d(String msg) {
            logger.info(msg);
        }

        @Override
        public void w(String msg) {
            logger.warn(msg);
        }

        @Override
        public void i(String msg) {
            logger.info(msg);
        }

        @Override
        public void e(String msg) {
            logger.error(msg);
        }
    }

    /**
     * Created once when the class loads and shared by initialize and destroy.
     */
    private static ConnectionStateListener connectionStateListener = new ConnectionStateListener();
    private static DeviceEventListener deviceEventListener = new DeviceEventListener();
    private static LookingForPhoneListener lookingForPhoneListener = new LookingForPhoneListener();
    private static CameraOpListener cameraOpListener = new CameraOpListener();
    private static RingOffListener ringOffListener = new RingOffListener();
    private static RingOffWithMessageListener ringOffWithMessageListener = new RingOffWithMessageListener();
    private static InsureInitMusicEventCallback insureInitMusicEventCallback = new InsureInitMusicEventCallback();
    private static WorkoutRealtimeDataUpdatedListener workoutRealtimeDataUpdatedListener = new WorkoutRealtimeDataUpdatedListener();

    public static void initialize(@NonNull Application application) throws Exception {
        BleLog.registerLogger(new MyBleLogger());
        BluetoothSDK.init(application, 243);
        // The predicate reads DeviceBindManager on each call, so it is true only while a bound
        // device exists, and binding or unbinding later changes its result without setting a new
        // filter.
        BluetoothSDK.setDeviceEventFilter(v -> DeviceBindManager.getBindDevice() != null);
        BluetoothSDK.addConnectionStateListener(connectionStateListener);
        BluetoothSDK.addDeviceEventListener(deviceEventListener);
        BluetoothSDK.addLookingForPhoneListener(lookingForPhoneListener);
        BluetoothSDK.addCameraOpListener(cameraOpListener);
        BluetoothSDK.addRingOffListener(ringOffListener);
        BluetoothSDK.addRingOffWithMessageListener(ringOffWithMessageListener);
        BluetoothSDK.addMusicEventListener(insureInitMusicEventCallback);
        BluetoothSDK.addWorkoutRealtimeDataUpdatedListener(workoutRealtimeDataUpdatedListener);
    }

    /**
     * Runs the steps of initialize in reverse: listeners first, then the filter, then the SDK
     * itself.
     */
    public static void destroy(@NonNull Application application) throws Exception {
        BluetoothSDK.removeWorkoutRealtimeDataUpdatedListener(workoutRealtimeDataUpdatedListener);
        BluetoothSDK.removeMusicEventListener(insureInitMusicEventCallback);
        BluetoothSDK.removeRingOffWithMessageListener(ringOffWithMessageListener);
        BluetoothSDK.removeRingOffListener(ringOffListener);
        BluetoothSDK.removeCameraOpListener(cameraOpListener);
        BluetoothSDK.removeLookingForPhoneListener(lookingForPhoneListener);
        BluetoothSDK.removeDeviceEventListener(deviceEventListener);
        BluetoothSDK.removeConnectionStateListener(connectionStateListener);
        // Setting the filter to null drops the lambda that reads DeviceBindManager before the SDK
        // is destroyed.
        BluetoothSDK.setDeviceEventFilter(null);
        BluetoothSDK.destroy();
    }
}
