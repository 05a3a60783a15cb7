/*
 * Brings the service layer up and down for the app. initialize stores the app's GlobalTaskManager
 * and Environment, sets crash and RxJava error handling, and starts the database, Bluetooth state
 * tracking, the Bluetooth SDK and the SF SDK. It then sets the AMap privacy flags and finally
 * attaches three static observers: one on the connected device, one on Bluetooth adapter state and
 * one on the process lifecycle. destroy stops the managers and detaches the same observer objects.
 * Both methods propagate exceptions, so a throw stops every step after it.
 */
package com.prisavan.module_service.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.prisavan.module_service.bluetooth.BluetoothState;
import com.prisavan.module_service.bluetooth.BluetoothStateBroadcastReceiver;
import com.prisavan.module_service.core.BluetoothStateManager;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceMenstrualManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.device_manager.DeviceWorldClockManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.VoiceUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.sifli.siflidfu.SifliDFUService;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.PackageHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.crash.CaocConfig;

public class ServiceManager {

    /**
     * A non-null device with a bound device starts a background sync. Null means the link is gone,
     * so phone finding stops and any held upgrade info is cleared. A connected but unbound device
     * does nothing.
     */
    private static final Observer<ConnectDevice> connectDeviceObserver = device -> {
        if (device != null) {
            if (DeviceBindManager.getBindDevice() != null) {
                Completable
                        .fromRunnable(() -> {
                            DeviceWorldClockManager.sync().onErrorComplete().blockingAwait();
                            DeviceMenstrualManager.sync().onErrorComplete().blockingAwait();
                            DeviceUpgradeManager.checkUpgradeInfo().onErrorComplete().blockingAwait();
                        })
                        .subscribeOn(Schedulers.io())
                        .onErrorComplete()
                        .subscribe();
            }
        } else {
            GlobalTaskManager.stopFindPhone();
            // Clears upgrade state left over from a link that no longer exists.
            if(DeviceUpgradeManager.getDeviceUpgradeInfo() != null){
                DeviceLogger.warn("【OTA更新状态校正】连接已断开，但应用还持有旧的更新状态 -> 清除应用更新状态");
                DeviceUpgradeManager.setDeviceUpgradeInfo(null);
            }
        }
    };

    private static final BroadcastReceiver bluetoothBroadcastReceiver = new BluetoothStateBroadcastReceiver() {

        @Override
        protected void onStateChanged(Context context, BluetoothState state, BluetoothState previousState) {
            // Only a switch to OFF while a device is still recorded as connected is handled; every
            // other state change is ignored.
            if (BluetoothState.OFF == state && DeviceConnectManager.getConnectDevice() != null) {
                DeviceLogger.warn("【连接状态校正】蓝牙已关闭，但应用还处于连接状态 -> 更新应用状态为未连接");
                // App state is set to disconnected before the SDK link is dropped without
                // cleaning.
                DeviceConnectManager.setConnectDevice(null);
                DeviceSDKProxy.disconnectWithoutClean();
            }
        }
    };

    private static final LifecycleEventObserver processLifecycleEventObserver = (source, event) -> {
        Logger.Companion.info("【进程生命周期】状态变化：" + event);
        // ON_RESUME of the whole process, which happens when the app comes to the foreground,
        // starts an automatic upgrade check on an io thread. onErrorComplete swallows stream
        // errors, and the catch covers exceptions thrown while the stream is built.
        if (event == Lifecycle.Event.ON_RESUME) {
            try {
                DeviceLogger.error("【进程生命周期】 OTA - 检查自动更新 异常===Lifecycle.Event.ON_RESUME===checkAutoUpgradeInfo");
                DeviceUpgradeManager.checkAutoUpgradeInfo()
                        .subscribeOn(Schedulers.io())
                        .onErrorComplete()
                        .subscribe();
            } catch (Exception e) {
                DeviceLogger.error("【进程生命周期】 OTA - 检查自动更新 异常", e);
            }
        }
    };

    public static boolean isQJSOTAServiceRunning() {
        return SifliDFUService.isDfuBusy();
    }

    /**
     * Walks the services reported by ActivityManager and compares fully qualified class names. It
     * returns true on the first match and false when none match, including when the list is empty.
     */
    public static boolean isServiceRunning(Class serviceClass) {
        List<ActivityManager.RunningServiceInfo> serviceList=((ActivityManager) Scaffold.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo serviceInfo :serviceList) {
            Log.e(ServiceManager.class.getSimpleName(), "==service_name==" + serviceInfo.service.getClassName().toString());
            if (serviceClass.getName().equals(serviceInfo.service.getClassName())) {
                Log.e(ServiceManager.class.getSimpleName(), serviceClass.getName()+" running=true");
                return true;
            }
        }
        return false;
    }

    public static void initialize(@NonNull Application application, @NonNull GlobalTaskManager globalTaskManager, @NonNull Environment environment) throws Exception {
        Logger.Companion.info("服务层初始化：versionName = " + PackageHelper.INSTANCE.getMyPackageInfo().versionName + ", versionCode = " + PackageHelper.INSTANCE.getMyPackageInfo().versionCode);
        // The singletons are set before any later step, so code run during initialization can
        // already use the static forwarders of both classes.
        GlobalTaskManager.instance = globalTaskManager;
        Environment.instance = environment;
        CaocConfig.Builder.create().enabled(false).apply();
        // Undeliverable errors, such as those raised after a stream was disposed, are logged as
        // warnings instead of being rethrown.
        RxJavaPlugins.setErrorHandler(throwable -> Logger.Companion.warn("【RxJava】Undeliverable exception received, not sure what to do", throwable));
        DatabaseManager.initialize(application);
        BluetoothStateManager.initialize(application);
        BluetoothSDKManager.initialize(application);
        SFSDK.getInstance().init(application);
        //高德定位隐私合规设置
        AMapLocationClient.updatePrivacyShow(Scaffold.getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(Scaffold.getContext(),true);
        AMapUtilCoreApi.setCollectInfoEnable(false);
        //高德地图隐私合规设置[初始化前]
        MapsInitializer.updatePrivacyShow(Scaffold.getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(Scaffold.getContext(), true);
        BluetoothStateBroadcastReceiver.Companion.register(application, bluetoothBroadcastReceiver);
        // observeForever has no lifecycle owner, so the observer stays attached until destroy
        // removes it.
        DeviceConnectManager.getConnectDeviceLiveData().observeForever(connectDeviceObserver);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(processLifecycleEventObserver);
    }

    public static void destroy(@NonNull Application application) throws Exception {
        Logger.Companion.info("服务层销毁");
        BluetoothStateManager.destroy(application);
        DatabaseManager.destroy(application);
        // The static fields let this remove the same observer instance that initialize added.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(processLifecycleEventObserver);
        DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectDeviceObserver);
        BluetoothStateBroadcastReceiver.Companion.unregister(application, bluetoothBroadcastReceiver);
        BluetoothSDKManager.destroy(application);
        VoiceUtils.getInstance().onDestroy();
    }
}
