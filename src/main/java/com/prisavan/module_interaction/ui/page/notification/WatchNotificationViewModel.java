/*
 * Drives a watch notification settings screen. It splits the cached notification app list into a
 * system group and an app group, tracks whether the phone has granted notification access, and
 * sends per-app and "other apps" switches to the device. A main-looper Handler polls access from
 * construction until onCleared, and loadData reads that polled value to decide whether the "other"
 * switch may show as on. Loading runs on an io thread and publishes the lists with postValue.
 * loadState and saveState carry running, success and fail steps for the screen to turn into
 * dialogs.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WatchNotificationViewModel extends MyBaseViewModel {

    public final MutableLiveData<ProcessUiState<?>> showDialogState = new MutableLiveData<>();

    /**
     * loadState changes only when loadData is called with mayShowDialog true, while saveState is
     * posted by both switch methods.
     */
    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    /**
     * Null until the first poll runs; loadData then falls back to a direct permission check
     * instead of reading this value.
     */
    public final MutableLiveData<Boolean> notificationAccessGranted = new MutableLiveData<>();
    public final MutableLiveData<List<NotificationAppWrapper>> systemNotificationAppWrappers = new MutableLiveData<>();
    public final MutableLiveData<List<NotificationAppWrapper>> appNotificationAppWrappers = new MutableLiveData<>();
    /**
     * Set from the io thread inside loadData, and forced to false while notification access is not
     * granted.
     */
    public final ObservableBoolean otherSwitch = new ObservableBoolean(false);

    // Re-checks the notification access permission once per second
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(@NonNull Message msg) {
            try {
                boolean notificationAccessGranted = NotificationUtils.isNotificationAccessGranted(getApplication());
                // The value is set only when it differs, so observers are not notified every
                // second with the same answer.
                if (!Objects.equals(WatchNotificationViewModel.this.notificationAccessGranted.getValue(), notificationAccessGranted)) {
                    WatchNotificationViewModel.this.notificationAccessGranted.setValue(notificationAccessGranted);
                }
            } catch (Exception ex) {
                // Any failure of the permission check is treated as no access.
                Logger.Companion.error(null, ex);
                if (!Objects.equals(WatchNotificationViewModel.this.notificationAccessGranted.getValue(), false)) {
                    WatchNotificationViewModel.this.notificationAccessGranted.setValue(false);
                }
            } finally {
                // Rescheduling in finally keeps the loop alive even when the check throws; it
                // stops only when onCleared removes the pending messages.
                handler.sendEmptyMessageDelayed(1, 1_000);
            }
        }
    };

    public WatchNotificationViewModel(@NonNull Application application) {
        super(application);
        // Runs the first check at once rather than after one second.
        this.handler.sendEmptyMessage(1);
    }

    /**
     * Reads the cached app list and publishes it right away. With forceUpdate it then refreshes
     * the cache from the device and publishes again, so the screen first shows cached rows and
     * then fresh ones. When mayShowDialog is true the call must come from the main thread, because
     * the first loadState update uses setValue.
     */
    public void loadData(boolean forceUpdate, boolean mayShowDialog) {
        if (mayShowDialog) {
            loadState.setValue(ProcessUiState.running());
        }
        CodeWrapper.speedLimit(false, Completable.create(emitter -> {
            try {
                processNotificationAppList(DeviceNotificationManager.getCachedNotificationApps().blockingGet());
                if (forceUpdate) {
                    DeviceNotificationManager.refreshCachedNotificationApps().blockingAwait();
                    processNotificationAppList(DeviceNotificationManager.getCachedNotificationApps().blockingGet());
                }
                Boolean granted = this.notificationAccessGranted.getValue();
                // A null value means the handler has not reported yet, so the permission is
                // checked directly; without access the switch shows off whatever the cached
                // setting holds.
                if (granted == null ? !NotificationUtils.isNotificationAccessGranted(getApplication()) : !granted) {
                    this.otherSwitch.set(false);
                } else {
                    this.otherSwitch.set(DeviceNotificationManager.getCachedNotificationOther().blockingGet());
                }
                emitter.onComplete();
            } catch (Exception ex) {
                Logger.Companion.info(ex);
                emitter.onError(ex);
            }
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                () -> {
                    // The success and failure callbacks run on the main thread, so setValue is
                    // allowed here.
                    if (mayShowDialog) {
                        loadState.setValue(ProcessUiState.success());
                    }
                },
                ex -> {
                    Logger.Companion.error(null, ex);
                    if (mayShowDialog) {
                        loadState.setValue(ProcessUiState.fail(ex));
                    }
                }
        );
    }

    /**
     * Drops apps that are neither systemic, inbuilt nor installed, wraps the rest and sorts them
     * into two lists, which are posted together once the loop ends.
     */
    private void processNotificationAppList(List<NotificationApp> list) {
        ArrayList<NotificationAppWrapper> systemNotificationAppItems = new ArrayList<>();
        ArrayList<NotificationAppWrapper> appNotificationAppItems = new ArrayList<>();
        for (NotificationApp notificationApp : list) {
            if (!notificationApp.systemic && !notificationApp.inbuilt && !notificationApp.installed) {
                continue;
            }
            // A row shows as enabled only when the stored flag is on and the permission for its
            // type is granted; for example, an installed app with enabled true but no permission
            // appears switched off.
            NotificationAppWrapper notificationAppItem = new NotificationAppWrapper(
                    notificationApp, notificationApp.enabled && NotificationUtils.isPermissionGranted(getApplication(), notificationApp.type)
            );
            // A systemic app goes to the system group even if it is also installed; every other
            // kept app goes to the app group.
            if (notificationApp.systemic) {
                systemNotificationAppItems.add(notificationAppItem);
            } else {
                appNotificationAppItems.add(notificationAppItem);
            }
        }
        // postValue is required because this method runs on the io thread inside loadData.
        this.systemNotificationAppWrappers.postValue(systemNotificationAppItems);
        this.appNotificationAppWrappers.postValue(appNotificationAppItems);
    }

    /**
     * Posts the running state immediately, then sends the switch to the device on an io thread
     * once the caller subscribes. No observeOn is applied, so the caller's callbacks arrive on the
     * io thread unless it adds one.
     */
    public Completable switchNotification(NotificationAppWrapper notificationAppWrapper, boolean enable) {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        saveState.postValue(ProcessUiState.running().withMayFast(mayFast));
        return CodeWrapper.speedLimit(mayFast, Completable.create(subscriber -> {
            try {
                DeviceNotificationManager.switchNotificationAppEnabled(notificationAppWrapper.notificationApp.type, enable).blockingAwait();
                // The wrapper's flag changes only after the device accepted the change, so a
                // failed call leaves the row's model state as it was.
                notificationAppWrapper.enabled = enable;
                subscriber.onComplete();
            } catch (Exception ex) {
                subscriber.onError(ex);
            }
        })).doOnComplete(() -> {
            saveState.postValue(ProcessUiState.success());
        }).doOnError(ex -> {
            saveState.postValue(ProcessUiState.fail(ex));
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same flow as switchNotification, but the returned Completable delivers its result on the
     * main thread.
     */
    public Completable switchOtherApps(boolean enable) {
        boolean mayFast = ProcessSpeedUtil.mayFast();
        saveState.postValue(ProcessUiState.running().withMayFast(mayFast));
        return CodeWrapper.speedLimit(mayFast, Completable.create(subscriber -> {
            try {
                // The device switch is set first; if it fails, blockingAwait throws before the
                // manager's stored value is changed.
                DeviceSDKProxy.setSocialAppSwitch(new SocialAppSwitch(
                        SocialType.Other.getValue(), enable
                )).blockingAwait();
                DeviceNotificationManager.switchNotificationOtherEnabled(enable).blockingAwait();
                subscriber.onComplete();
            } catch (Exception ex) {
                subscriber.onError(ex);
            }
        })).doOnComplete(() -> {
            saveState.postValue(ProcessUiState.success());
        }).doOnError(ex -> {
            saveState.postValue(ProcessUiState.fail(ex));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onCleared() {
        // Removing the pending check stops the polling loop, so the handler no longer runs against
        // this ViewModel after it is cleared.
        handler.removeCallbacksAndMessages(null);
        super.onCleared();
    }

    /**
     * Pairs a notification app with the on/off state shown in its row. That state combines the
     * app's flag with the permission check and stays mutable so switchNotification can update it.
     */
    public static class NotificationAppWrapper {
        public final NotificationApp notificationApp;
        public boolean enabled;

        public NotificationAppWrapper(NotificationApp notificationApp, boolean enabled) {
            this.notificationApp = notificationApp;
            this.enabled = enabled;
        }
    }

}
