/*
 * Holds the notification app list for the edit screen and the state of loading and saving it.
 * doLoadData fetches apps, drops systemic or inbuilt ones, wraps the rest with an expectInstalled
 * flag copied from installed, and posts the list; loadData and save both reuse it.
 * changeExpectInstalledValue edits flags on that shared list in place, enforces a ten-app cap and
 * updates dirty. save sends every flagged app for install, reports progress through installState,
 * and reloads the list before reporting success.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.CodeWrapper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WatchNotificationAppEditViewModel extends MyBaseViewModel {

    /**
     * The only state; finishActivity sets it, and the activity's observer calls finish().
     */
    public enum ViewModelState {
        finish,
    }

    /**
     * expectInstalled is the user's pending choice, while notificationApp.installed is the device
     * state from the last load. Any difference between them makes the list dirty.
     */
    public static class NotificationAppWrapper {

        public final NotificationApp notificationApp;

        public boolean expectInstalled;

        public NotificationAppWrapper(NotificationApp notificationApp) {
            this.notificationApp = notificationApp;
            this.expectInstalled = notificationApp.installed;
        }
    }

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    /**
     * Holds running, success or fail for the load; the activity sets it back to null after success
     * or fail.
     */
    public final MutableLiveData<ProcessUiState<?>> loadState = new MutableLiveData<>();

    public final MutableLiveData<ProcessUiState<?>> installState = new MutableLiveData<>();

    //通知应用列表
    public final MutableLiveData<List<NotificationAppWrapper>> notificationAppWrappers = new MutableLiveData<>();

    //是否发生改变
    public final ObservableBoolean dirty = new ObservableBoolean();


    public WatchNotificationAppEditViewModel(Application application) {
        super(application);
    }

    //加载数据
    public void loadData() {
        loadState.setValue(ProcessUiState.running());
        CodeWrapper.speedLimit(false, doLoadData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> loadState.setValue(ProcessUiState.success()), (Throwable it) -> {
                    loadState.setValue(ProcessUiState.fail(it));
                    Logger.Companion.error(null, it);
                });
    }

    //改变预期安装状态
    public boolean changeExpectInstalledValue(@NonNull NotificationAppWrapper wrapper, boolean expect) {
        // An unchanged value counts as success. This lets checkbox rebinding and reverts pass
        // through without side effects.
        if (wrapper.expectInstalled == expect) return true;

        // Only selecting is capped. If 10 apps are already flagged, the counter reaches 10 during
        // the loop and the 11th selection returns false; unselecting is always allowed.
        if (expect) {
            //限制数量最大10个
            List<NotificationAppWrapper> wrapperList = this.notificationAppWrappers.getValue();
            if (wrapperList != null) {
                int installedNum = 0;
                for (NotificationAppWrapper w : wrapperList) {
                    if (w.expectInstalled) {
                        installedNum++;
                        if (installedNum >= 10) {
                            return false;
                        }
                    }
                }
            }
        }

        //修改
        wrapper.expectInstalled = expect;
        // dirty is recomputed over the whole list, so undoing a change clears it again.
        dirty.set(isDirty());
        return true;
    }

    //保存
    public void save() {
        try {
            //支持电话功能的设备先暂停音乐播放
            if (DeviceDifferenceManager.hasTelephoneFeature()) {
                EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
            }


            installState.setValue(ProcessUiState.running());

            // The full set of selected apps is sent, not only the changes.
            List<NotificationApp> needInstallNotificationAppList = new ArrayList<>();
            List<NotificationAppWrapper> wrapperList = this.notificationAppWrappers.getValue();
            if (wrapperList != null) {
                for (NotificationAppWrapper w : wrapperList) {
                    if (w.expectInstalled) needInstallNotificationAppList.add(w.notificationApp);
                }
            }
            // Each emitted Float becomes a running state with progress.
            DeviceNotificationManager.installNotificationApp(needInstallNotificationAppList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Float progress) -> {
                        installState.setValue(ProcessUiState.running(progress));
                    }, (Throwable throwable) -> {
                        installState.setValue(ProcessUiState.fail(throwable));
                        Logger.Companion.error(null, throwable);
                    }, () -> {
                        //此时请求实际上已经成功
                        EventBus.getDefault().post(PushAppChanged.ANY);//通知推送应用已更新
                        doLoadData()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> installState.setValue(ProcessUiState.success()), (Throwable throwable) -> {
                                    installState.setValue(ProcessUiState.fail(throwable));
                                    Logger.Companion.error(null, throwable);
                                });
                    });
        } catch (Exception e) {
            // Catches errors thrown while the request is being set up, before any subscription
            // callback runs.
            installState.setValue(ProcessUiState.fail(e));
            Logger.Companion.error(null, e);
        }
    }

    //完成activity
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    //内部实现
    private Completable doLoadData() {
        // postValue is used because doAfterNext runs on whichever thread emits. ignoreElements
        // turns the stream into a Completable that finishes when loading finishes; dirty is
        // cleared because the new flags match installed again.
        return DeviceNotificationManager.loadNotificationApps()
                .doAfterNext((List<NotificationApp> notificationAppList) -> {
                    List<NotificationAppWrapper> wrapperList = new ArrayList<>(notificationAppList.size());
                    for (NotificationApp notificationApp : notificationAppList) {
                        if (notificationApp.systemic || notificationApp.inbuilt) continue;
                        wrapperList.add(new NotificationAppWrapper(notificationApp));
                    }
                    notificationAppWrappers.postValue(wrapperList);
                    dirty.set(false);
                })
                .ignoreElements();
    }

    //检查是否发生改变
    private boolean isDirty() {
        // Returns true as soon as any app's pending choice differs from its installed state.
        List<NotificationAppWrapper> wrapperList = this.notificationAppWrappers.getValue();
        if (wrapperList != null) {
            for (NotificationAppWrapper w : wrapperList) {
                if (w.notificationApp.installed != w.expectInstalled) return true;
            }
        }
        return false;
    }

}
