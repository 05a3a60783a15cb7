/*
 * Relays the watch's camera operations to the phone app by writing to holders on CameraManager.
 * Entering and exiting set watchCameraActivated to true or false. A single shot or a burst posts a
 * TakePictureEvent. Shots are posted only while the process lifecycle is at least RESUMED, so a
 * shot request that arrives while the app is in the background is dropped rather than queued.
 */
package com.prisavan.module_service.device_sdk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CameraOpCallback;

/**
 * 手表端的拍照操作事件
 */
public class CameraOpListener extends CameraOpCallback {

    @Override
    public void onEnter() {

        DeviceLogger.info("【照相机】 CameraOpListener -> onEnter");

        // 拍照功能进入成功，让手机进入手表拍照界面
        CameraManager.watchCameraActivated.setValue(true);
    }

    @Override
    public void onExit() {

        DeviceLogger.info("【照相机】 CameraOpListener -> onExit");

        // 退出拍照界面
        CameraManager.watchCameraActivated.setValue(false);
    }

    @Override
    public void onShot() {

        DeviceLogger.info("【照相机】 CameraOpListener -> onShot");

        // 执行拍照，仅在 App 处于前台时
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // A single shot uses the burst form with delay 0 and count 1, so it reaches the same
            // event type that onContinuousShooting posts.
            CameraManager.takePictureEvent.setValue(new CameraManager.TakePictureEvent(0L, 1));
        }
    }

    @Override
    public void onContinuousShooting(long delay, int count) {

        DeviceLogger.info("【照相机】 CameraOpListener -> onContinuousShooting : delay = " + delay + ", count = " + count);

        // 执行拍照
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Delay and count are passed through unchanged; for example, delay 500 and count 3
            // become TakePictureEvent(500, 3).
            CameraManager.takePictureEvent.setValue(new CameraManager.TakePictureEvent(delay, count));
        }
    }
}
