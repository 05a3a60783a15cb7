/*
 * Runs as a foreground service that keeps a workout going while the screen is off. onCreate builds
 * the notification, puts the service in the foreground, listens for screen broadcasts and takes a
 * partial wake lock, and onDestroy undoes each of these. When the screen turns off, the receiver
 * brings an existing WorkoutsLockScreenActivity task to the front, or starts that activity if no
 * such task is found. onBind returns null, so the service can only be started and not bound.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DeviceLogger;

import java.util.List;

public class LocationService extends Service {

    private BroadcastReceiver receiver;
    private Notification notification;
    private PowerManager.WakeLock mWakeLock;

    private static final String CHANNEL_ID = "location_service_channel";
    private static final String CHANNEL_NAME = "Location Service Channel";
    private static final int NOTIFICATION_ID = 123;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before startForeground, because it is the step that assigns notification.
        createNotificationChannel();

        // 启动前台服务
        startForeground(NOTIFICATION_ID, notification);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only screen-off triggers any work. Screen-on and user-present are also
                // registered in the filter below, but they pass through this check without effect.
                if (intent.getAction() == Intent.ACTION_SCREEN_OFF) {
                    DeviceLogger.info("收到锁屏广播");
                    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
                    for (ActivityManager.AppTask appTask : appTasks) {
                        // Matches each task by the class name of its base intent's component and
                        // returns on the first match, so a lock screen that is already open is
                        // reused rather than started a second time.
                        if (appTask.getTaskInfo().baseIntent.getComponent().getClassName()
                                .equals("com.prisavan.module_interaction.ui.page.workouts.WorkoutsLockScreenActivity")) {
                            // 将要显示的 Activity 切换到前台
                            appTask.moveToFront();
                            return;
                        }
                    }
                    Intent lockIntent = new Intent(LocationService.this, WorkoutsLockScreenActivity.class);// 启动锁定屏幕的 Activity
                    // The NEW_TASK flag is needed because the activity is started from a service
                    // context, not from an activity.
                    lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(lockIntent);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(receiver, filter);

        /** 请求设备的CPU不休眠 */
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off. It is taken without a
        // timeout, so it is held until onDestroy releases it.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocationService.WakeLocak");
        mWakeLock.acquire();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消前台服务
        stopForeground(true);

        // After unregistering, the field is set to null so that the same receiver is never
        // unregistered twice.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }

        /** 解除CPU不休眠 */
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void createNotificationChannel() {
        // Notification channels only exist from API 26 onward. Older versions build the
        // notification without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
            notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle("正在后台定位")
                    .setContentText("您的运动数据将会被持续更新")
                    .setSmallIcon(R.mipmap.main_notification_small_icon)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setContentTitle("正在后台定位")
                    .setContentText("您的运动数据将会被持续更新")
                    .setSmallIcon(R.mipmap.main_notification_small_icon)
                    .build();
        }
    }
}
