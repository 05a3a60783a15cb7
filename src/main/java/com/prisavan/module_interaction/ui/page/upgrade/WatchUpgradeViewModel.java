/*
 * Backs the watch firmware upgrade screen with three observable outputs: the firmware version
 * text, a page state that starts at CONFIRM, and a process state for the running upgrade.
 * canUpgrade reads the battery level on an io thread and reports whether it is high enough.
 * upgrade switches the page state to DOING and calls start, which subscribes to
 * DeviceUpgradeManager.upgrade on an io thread and posts progress, failure or success into
 * upgradeState. Nothing here makes upgrade wait for canUpgrade; the caller orders them.
 */
package com.prisavan.module_interaction.ui.page.upgrade;

import android.app.Application;
import android.util.MutableInt;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FirmwareVersionUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchUpgradeViewModel extends MyBaseViewModel {

    public final ObservableField<String> firmwareVersion = new ObservableField<>();

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    public final MutableLiveData<ProcessUiState<?>> upgradeState = new MutableLiveData<>();

    public WatchUpgradeViewModel(@NonNull Application application) {
        super(application);
        // Once setActFinish(true) is called, start posts only a running state and never begins an
        // upgrade.
        isActFinish = false;
        reset();
    }

    public enum ViewModelState {
        CONFIRM,
        DOING,
        SUCCESS,
        FAILED
    }

    public boolean isActFinish;

    public void  setActFinish(boolean state)
    {
        isActFinish = state;
    }

    public void reset()
    {
        state.setValue(ViewModelState.CONFIRM);
    }

    public Single<Boolean> canUpgrade()
    {
        return Single.<Boolean>create(emitter -> {
            try {
                // blockingGet waits for the reading; this runs on an io thread because of the
                // subscribeOn below, and a failure becomes the Single's error instead of false.
                int soc = DeviceManager.getBattery(true).blockingGet();// 电量不足，无法OTA
                if (DeviceDifferenceManager.hasQJSFeature())
                {
                    // Both feature branches use the same threshold: a level of 30 gives true, 29
                    // gives false.
                    emitter.onSuccess(soc>=30);
                }
                else {
                    emitter.onSuccess(soc>=30);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public void upgrade()
    {
        DeviceLogger.info("【OTA - 更新】WatchUpgradeViewModel===upgrade()",null);
        // setValue requires the main thread, so upgrade must be called from it; start itself uses
        // postValue.
        this.state.setValue(ViewModelState.DOING);
        start();
    }

    public void loadData() {
        try {
            String firmwareVersion = fetchDeviceFirmwareVersion();
            if (firmwareVersion != null) {
                // Shown as version then build in brackets, e.g. a version part 1.2 and build part
                // 34 give 1.2(34); a null version leaves the old text, and exceptions are only
                // logged.
                this.firmwareVersion.set(FirmwareVersionUtils.extractVersion(firmwareVersion) + "(" + FirmwareVersionUtils.extractBuild(firmwareVersion) + ")");
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }

    /**
     * Checks the live connection, then the binding record only when its version is non-null, then
     * the cached connection; a live connection with a null version returns null without trying the
     * others.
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

    public void start()
    {
        upgradeState.postValue(ProcessUiState.running());
        if (isActFinish)
        {
            DeviceLogger.info("【OTA - 更新】===start()===activity has finish",null);
            return;
        }

        DeviceLogger.info("【OTA - 更新】===start()===",null);
        // The outer Completable only moves the subscription onto an io thread and completes once
        // the inner stream is subscribed; upgrade results reach the UI solely through
        // upgradeState.
        Completable.fromCallable(() -> {
            // Last posted whole percent, starting at -1 so the first progress value is always
            // posted.
            MutableInt mi = new MutableInt(-1);
            DeviceUpgradeManager.upgrade().subscribe(progress -> {
                        // Progress and success are posted only when the device lacks the QJS
                        // feature; errors are posted either way.
                        if (!DeviceDifferenceManager.hasQJSFeature())
                        {
                            // Progress is a fraction scaled and truncated, e.g. 0.423 and 0.429
                            // both give 42, so at most one update per percent is posted.
                            int p = (int) (progress * 100F);
                            if (mi.value != p) {
                                mi.value = p;
                                upgradeState.postValue(ProcessUiState.running(progress));
                            }
                        }
                    },
                    error -> {
                        Logger.Companion.error(null, error);
                        upgradeState.postValue(ProcessUiState.fail(error));
                    }, () -> {
                        if (!DeviceDifferenceManager.hasQJSFeature()) {
                            upgradeState.postValue(ProcessUiState.success());
                        }
                    });
            return null;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
