/*
 * Keeps trying to reconnect the bound Bluetooth device every 5 seconds while started. start and
 * stop flip the shared started flag with compareAndSet, so repeated calls do nothing and only the
 * first start queues an immediate run. Each run checks a chain of guards in order: already
 * connected, incomplete binding, Bluetooth off, missing permissions, OTA update in progress. It
 * returns at the first guard that matches; otherwise it connects and waits for the workflow to
 * finish. Whatever the outcome, the finally block queues the next run while started is still true.
 */
package com.prisavan.module_service.schedule;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ServiceManager;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.schedule.ThreadHandlerScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceReConnectScheduler extends ThreadHandlerScheduler {
    private static final DeviceReConnectScheduler instance = new DeviceReConnectScheduler("DeviceReConnectScheduler");
    /**
     * Prevents a double start or double stop, and is also read by the runnable to decide whether
     * to queue another run.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);

    private DeviceReConnectScheduler(String name) {
        super(name, new MyRunnable());
    }

    /**
     * 启动重连调度
     */
    public static void start() {
        if (started.compareAndSet(false, true)) {
            enqueueWork(0);
            DeviceLogger.info("【DeviceReConnectScheduler】 开始调度...");
        }
    }

    /**
     * 停止重连调度
     */
    public static void stop() {
        if (started.compareAndSet(true, false)) {
            // started is set to false before cancel(). A run that is already executing will
            // therefore see the flag in its finally block and not queue another.
            instance.cancel();
            DeviceLogger.info("【DeviceReConnectScheduler】 停止调度");
        }
    }

    /**
     * 安排接下来的重连任务
     */
    private static void enqueueWork(long delayMillis) {
        instance.cancel();
        // A zero or negative delay calls schedule() instead of scheduleDelayed. start passes 0 and
        // the runnable passes 5000.
        if (delayMillis > 0) {
            instance.scheduleDelayed(delayMillis);
        } else {
            instance.schedule();
        }
        DeviceLogger.info("【DeviceReConnectScheduler】 已安排重连任务");
    }

    private static class MyRunnable implements Runnable {
        @Override
        public void run() {
            try {
                // 已经连接
                if (DeviceConnectManager.getConnectDevice() != null) {
                    DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】 已连接");
                    return;
                }

                // 未绑定设备
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                // Both the MAC and the name are passed to connect, so a binding that lacks either
                // is treated as unbound.
                if (bindDevice == null || bindDevice.deviceMac == null || bindDevice.deviceName == null) {
                    DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】 未绑定：" + bindDevice);
                    return;
                }

                // 未开启蓝牙
                if (!BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                    DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】 未开启蓝牙");
                    return;
                }

                // 未授予权限
                if (!checkPermission()) {
                    DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】 未授予蓝牙权限");
                    return;
                }

                //如果是QJS版本并且当前QJS，OTA升级，则不重连
                if (DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()) {
                    DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不重连");
                    return;
                }

                // 开始连接设备
                DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】开始连接...");
                // blockingAwait holds this thread until the connect workflow completes or fails,
                // so the next 5-second delay is only set after that. A failure throws into the
                // catch below.
                DeviceComplexWorkflow.connect(bindDevice.deviceMac, bindDevice.deviceName, true).blockingAwait();
                DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】连接结束(" + DeviceConnectManager.getConnectDevice() + ")");
            } catch (Exception e) {
                DeviceLogger.error("【DeviceReConnectScheduler - 设备重连】 连接失败 : " + e);
            } finally {
                if (started.get()) {
                    enqueueWork(5000);// 安排接下来的重连任务
                } else {
                    DeviceLogger.warn("【DeviceReConnectScheduler】 调度器已经停止，不再安排新任务");
                }
            }
        }
    }

    private static boolean checkPermission() {
        // Below Android 12 (API level S), BLUETOOTH_SCAN and BLUETOOTH_CONNECT are not runtime
        // permissions, so the check passes. From S on, both must be granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (ContextCompat.checkSelfPermission(Scaffold.getContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Scaffold.getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED);
    }
}
