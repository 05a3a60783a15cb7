/*
 * Holds the about page state: two flags derived from shared live data, a constant firmware flag,
 * and three text fields that loadData fills. loadData formats the app version from package info.
 * It then reads the firmware version and device id from the first available device source:
 * connected, then bound, then cached. When a firmware string is present but yields neither version
 * nor build, it schedules a delayed refresh of the connected device and runs itself again.
 */
package com.prisavan.module_interaction.ui.page.about;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.core.AppUpgradeManager;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.cydetro.android.scaffold.helper.PackageHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AboutInfoViewModel extends MyBaseViewModel {

    public final LiveData<Boolean> bound;
    public final Boolean firmwareUpgradeable;
    public final LiveData<Boolean> appUpgradeable;

    public final ObservableField<String> appVersion = new ObservableField<>();
    public final ObservableField<String> firmwareVersion = new ObservableField<>();
    public final ObservableField<String> seriesNumber = new ObservableField<>();

    public AboutInfoViewModel(@NonNull Application application) {
        super(application);

        // Both mapped flags follow their sources: true while the bind device (here) or the upgrade
        // info (below) is non-null, and false once it becomes null.
        bound = Transformations.map(DeviceBindManager.getBindDeviceLiveData(), input -> input != null);
        firmwareUpgradeable = false;
        appUpgradeable = Transformations.map(AppUpgradeManager.getAppUpgradeInfoLiveData(), input -> input != null);
    }

    public void loadData() {
        try {
            // Formats name and code, e.g. versionName "1.4.0" and versionCode 140 give
            // "1.4.0(140)". When the server base URL contains "test", the text is replaced by
            // "1.4.0(140)_test".
            appVersion.set(PackageHelper.INSTANCE.getMyPackageInfo().versionName + "(" + PackageHelper.INSTANCE.getMyPackageInfo().versionCode + ")");
            if (Environment.server().base_url.contains("test")) {
                appVersion.set(PackageHelper.INSTANCE.getMyPackageInfo().versionName + "(" + PackageHelper.INSTANCE.getMyPackageInfo().versionCode + ")_test");
            }

            String deviceFirmwareVersion = fetchDeviceFirmwareVersion();
            if (deviceFirmwareVersion != null) {
                String version = FirmwareVersionUtils.extractVersion(deviceFirmwareVersion);
                Long build = FirmwareVersionUtils.extractBuild(deviceFirmwareVersion);
                // Either part being readable is enough to show the firmware text, written as
                // version(build).
                if (version != null || build != null) {
                    firmwareVersion.set((FirmwareVersionUtils.extractVersion(deviceFirmwareVersion) + "(" + FirmwareVersionUtils.extractBuild(deviceFirmwareVersion) + ")"));
                } else {
                    // Version unreadable: re-fetch the connected device and reload
                    DeviceLogger.info("【" +"OTA - 检查更新"+ "】version error=retry=AboutInfoViewModel");
                    // Retry path: after 2000 ms on the io scheduler, the connected device is
                    // fetched again with a 30 s timeout. On the main thread it is stored in
                    // DeviceConnectManager and loadData reruns, so fetchDeviceFirmwareVersion now
                    // sees it first. If it still yields no version and no build, that rerun
                    // schedules another attempt. A failed fetch or a timeout is only logged.
                    Observable.timer(2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .flatMapSingle(aLong -> DeviceManager.getConnectDevice()
                                    .timeout(30L, TimeUnit.SECONDS, Schedulers.io()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(connectDevice -> {
                                DeviceLogger.info("【" +"OTA - 检查更新"+ "】" + "AboutInfoViewModel=reset=ConnectDevice ==" + connectDevice);
                                DeviceConnectManager.setConnectDevice(connectDevice);
                                loadData();
                            }, throwable -> {
                                DeviceLogger.info("【" +"OTA - 检查更新"+ "】"  + "reset ConnectDevice error");
                            });
                }
            }
            String deviceId = fetchDeviceId();
            if (deviceId != null) {
                seriesNumber.set(deviceId);
            }
        } catch (Exception e) {
            // The fetch methods may throw, and any exception stops the remaining steps. For
            // example, a failure while reading the firmware leaves seriesNumber unchanged; the
            // exception is only logged.
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Source order: the connected device wins even when its firmwareVersion is null. The bound
     * device is used only if its firmwareVersion is set, and the cached connected device is the
     * last resort. Null means no source is available.
     */
    private String fetchDeviceFirmwareVersion() throws Exception {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            return connectDevice.firmwareVersion;
        }
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice != null && bindDevice.firmwareVersion != null) {
            return bindDevice.firmwareVersion;
        }
        connectDevice = DeviceManager.getCacheConnectDevice();
        if (connectDevice != null) {
            return connectDevice.firmwareVersion;
        }
        return null;
    }

    /**
     * Same source order as fetchDeviceFirmwareVersion, applied to deviceId; the connected device's
     * id is returned even if null.
     */
    private String fetchDeviceId() throws Exception {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice != null) {
            return connectDevice.deviceId;
        }
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice != null && bindDevice.deviceId != null) {
            return bindDevice.deviceId;
        }
        connectDevice = DeviceManager.getCacheConnectDevice();
        if (connectDevice != null) {
            return connectDevice.deviceId;
        }
        return null;
    }

}
