/*
 * Base notification listener that owns a NotificationCenter and a MediaCenter for its lifetime and
 * forwards posted and removed notifications and the RemoteController callbacks to them. onCreate
 * builds the two centers, onListenerConnected sets them up and marks the shared connected flag,
 * onListenerDisconnected unloads media, and onDestroy closes both and then toggles the component
 * off and on. The static enableThenRebindIfNecessary reads that same flag to skip work; otherwise
 * it resets the component and, on Android N and later, asks the system to rebind. Every callback
 * catches and logs its own exceptions.
 */
package com.prisavan.module_service.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.RemoteController;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_social.MediaCenter;
import com.prisavan.module_service.device_social.NotificationCenter;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.module_service.util.PhoneType;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.NotificationHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 抽象主通知服务
 */
public abstract class AbstractMainNotificationService extends NotificationListenerService
        implements RemoteController.OnClientUpdateListener {

    /**
     * 重置通知监听组件并请求重新绑定
     */
    public static <T extends AbstractMainNotificationService> void enableThenRebindIfNecessary(Class<T> clazz) {
        try {
            // The flag is set in onListenerConnected and cleared on disconnect or destroy; while
            // it is true the listener counts as bound and no reset is done.
            if (connected.get()) {
                NotificationLogger.info("【MainNotificationService - bind】绑定 -> 跳过");
                return;
            }
            try {
                NotificationLogger.info("【MainNotificationService - bind】组件重置...");
                PackageManager pm = Scaffold.getContext().getPackageManager();
                // Toggling the component state from disabled back to enabled resets it;
                // DONT_KILL_APP keeps the app process running during the change.
                pm.setComponentEnabledSetting(new ComponentName(Scaffold.getContext(), clazz),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                // On phones detected as MI, re-enabling is deferred by 2000 ms on a timer and
                // applied on the main thread; elsewhere it happens at once. On the deferred path
                // the method returns straight away, so the rebind request in finally runs before
                // the component is enabled again.
                if (PhoneType.getPhoneType() == PhoneType.MI) {
                    // 小米机型延迟2秒后重新启用组件
                    Observable.timer(2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(x -> {
                                pm.setComponentEnabledSetting(new ComponentName(Scaffold.getContext(), clazz),
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                            });
                } else {
                    pm.setComponentEnabledSetting(new ComponentName(Scaffold.getContext(), clazz),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
            } finally {
                // Runs even if the reset threw; requestRebind exists only from API 24, so older
                // releases rely on the component toggle alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    NotificationLogger.info("【MainNotificationService - bind】请求绑定...");
                    AbstractMainNotificationService.requestRebind(new ComponentName(Scaffold.getContext(), clazz));
                }
            }
            NotificationLogger.info("【MainNotificationService - bind】绑定结束");
        } catch (Exception e) {
            // Any failure, including one from the rebind request, is logged and swallowed, so
            // callers cannot tell whether binding succeeded.
            NotificationLogger.error("【MainNotificationService - bind】绑定异常", e);
        }
    }

    /**
     * Static, so it is shared by every subclass instance and read by the static rebind helper
     * without needing an instance.
     */
    private static final AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * Set in onCreate and cleared in onDestroy; getInstance returns null outside that window.
     */
    private static AbstractMainNotificationService mainNotificationService;
    /**
     * 通知中心
     */
    private NotificationCenter notificationCenter;
    /**
     * 多媒体中心
     */
    private MediaCenter mediaCenter;

    @Override
    public void onCreate() {
        try {
            NotificationLogger.info("【MainNotificationService - create】服务创建...");
            super.onCreate();
            // Published before the centers are built, so getMediaCenter on this instance returns
            // null until the MediaCenter constructor below finishes.
            mainNotificationService = this;
            ComponentName notificationComponent = new ComponentName(this, this.getClass());
            // The try/finally makes sure MediaCenter is built even if NotificationCenter's
            // constructor throws; that exception still reaches the outer catch and is logged.
            try {
                notificationCenter = new NotificationCenter();
            } finally {
                mediaCenter = new MediaCenter(notificationComponent, this);
            }
            NotificationLogger.info("【MainNotificationService - create】服务创建结束");
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - create】服务创建异常", e);
        }
    }

    @Override
    public void onDestroy() {
        NotificationLogger.info("【MainNotificationService - destroy】服务销毁...");
        try {
            NotificationLogger.info("【MainNotificationService - destroy】通知消费者关闭...");
            // Cleared first, so the static rebind helper stops skipping as soon as teardown
            // begins.
            connected.set(false);
            try {
                // close is attempted first, and destroy runs in finally even if close throws.
                mediaCenter.close();
            } finally {
                notificationCenter.destroy();
            }
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - destroy】通知消费者关闭异常", e);
        } finally {
            // The instance pointer is cleared and the framework teardown runs whatever failed
            // above.
            mainNotificationService = null;
            super.onDestroy();
        }
        // The disable-then-enable reset sits in its own try, so a failure here cannot interrupt
        // the destroy that has already finished.
        try {
            NotificationLogger.info("【MainNotificationService - destroy】通知组件重置...");
            Context context = Scaffold.getContext();
            PackageManager pm = context.getPackageManager();
            pm.setComponentEnabledSetting(new ComponentName(context, this.getClass()),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(context, this.getClass()),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - destroy】通知组件重置异常", e);
        }
        NotificationLogger.info("【MainNotificationService - destroy】服务销毁结束");
    }

    @Override
    public void onListenerConnected() {
        try {
            NotificationLogger.info("【MainNotificationService - connect】连接...");
            super.onListenerConnected();
            // Marked connected before setup, so the flag stays true even if setup or load throws.
            connected.set(true);
            try {
                // load still runs if setup throws.
                notificationCenter.setup();
            } finally {
                mediaCenter.load();
            }
            NotificationLogger.info("【MainNotificationService - connect】连接结束");
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - connect】连接异常", e);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            super.onNotificationPosted(sbn);
            notificationCenter.onNotificationPosted(sbn);
            // Each posted notification also triggers a media-center update after the notification
            // center has handled it; removals do not.
            mediaCenter.onUpdate();
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - post】通知推送异常", e);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        try {
            NotificationLogger.info("【MainNotificationService - remove】通知移除：" + sbn);
            super.onNotificationRemoved(sbn);
            notificationCenter.onNotificationRemoved(sbn);
            NotificationLogger.info("【MainNotificationService - remove】通知移除结束");
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - remove】通知移除异常", e);
        }
    }

    @Override
    public void onListenerDisconnected() {
        try {
            NotificationLogger.info("【MainNotificationService - disconnect】断连...");
            super.onListenerDisconnected();
            // Only media is unloaded here; the notification center stays in place until onDestroy
            // destroys it.
            mediaCenter.unload();
            connected.set(false);
            NotificationLogger.info("【MainNotificationService - disconnect】断连结束");
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - disconnect】断连异常", e);
        }
    }

    public static AbstractMainNotificationService getInstance() {
        return mainNotificationService;
    }

    public MediaCenter getMediaCenter() {
        return mediaCenter;
    }

    @Override
    public void onClientChange(boolean clearing) {
        // These RemoteController callbacks are passed through unchanged to the media center's
        // listener and need the mediaCenter that onCreate creates.
        mediaCenter.getRemoteControllerListener().onClientChange(clearing);
    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {
        mediaCenter.getRemoteControllerListener().onClientPlaybackStateUpdate(state);
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        mediaCenter.getRemoteControllerListener().onClientPlaybackStateUpdate(state, stateChangeTimeMs, currentPosMs, speed);
    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {
        mediaCenter.getRemoteControllerListener().onClientTransportControlUpdate(transportControlFlags);
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        mediaCenter.getRemoteControllerListener().onClientMetadataUpdate(metadataEditor);
    }

    /**
     * Reports whether notification-listener access is granted to the component returned by
     * GlobalTaskManager; any exception is logged and yields false.
     */
    public static boolean enabled() {
        try {
            return NotificationHelper.INSTANCE.isNotificationListenerAccessGranted(GlobalTaskManager.getNotificationListenerComponent());
        } catch (Exception e) {
            Logger.Companion.error("无法检查当前应用是否被授予通知访问权", e);
            return false;
        }
    }

}
