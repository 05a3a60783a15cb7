/*
 * Builds the notifications shown on the high-importance channel CHANNEL_ID: a step summary, a
 * find-phone alert, a device-upgrade progress bar and a workout notice, all ongoing and all
 * opening SplashActivity through the same PendingIntent. On API 26 and up the channel has to exist
 * before any of them is posted, so createNotificationChannel must run first. MainService passes
 * createNotification's result to startForeground under NOTIFICATION_ID, and notify reposts a built
 * notification under a given id, where reusing NOTIFICATION_ID replaces the one shown. The static
 * flags FINDING_PHONE and OTA_ING_WATCH record which kind was built: the step builder clears both,
 * and the find-phone and upgrade builders each set their own.
 */
package com.prisavan.module_interaction.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.boot.SplashActivity;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainNotificationComponent {

    /**
     * Id under which MainService starts the foreground notification; posting any of these
     * builders' results through notify with this id replaces that notification in place.
     */
    public static final int NOTIFICATION_ID = 28256;
    public static final String CHANNEL_ID = "MAIN_CHANNEL";

    /**
     * Set true by createFindPhoneNotification and cleared by createStepNotification; the upgrade
     * and workout builders leave it unchanged.
     */
    public static final AtomicBoolean FINDING_PHONE = new AtomicBoolean(false);
    /**
     * Set true by createDeviceUpgradeNotification and cleared by createStepNotification; the
     * find-phone and workout builders leave it unchanged.
     */
    public static final AtomicBoolean OTA_ING_WATCH = new AtomicBoolean(false);

    public static void createNotificationChannel(Context context) {
        // NotificationChannel exists only from API 26; below that, NotificationCompat ignores the
        // channel id and the PRIORITY_HIGH set on each builder decides prominence.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance, so
            // editing IMPORTANCE_HIGH here has no effect on devices that already have the channel.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "main", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(false);
            NotificationManagerCompat.from(context).createNotificationChannel(notificationChannel);
        }
    }

    public static Notification createNotification(Context context) {
        // Rebuilds the step notification from the counts that createStepNotification saved under
        // these same keys, as onStartCommand needs after a restart; the call saves them again and
        // clears both flags as a side effect.
        return createStepNotification(context, SM.spLoadLong(context, "STEP_TODAY"), SM.spLoadLong(context, "STEP_YESTERDAY"));
    }

    /**
     * Besides building the notification, this persists both counts, so later createNotification
     * calls rebuild the same text, also in a new process. Both stay 0 until the first step update,
     * which gives the "no steps" text.
     */
    public static Notification createStepNotification(Context context, long steps, long yesterdaySteps) {
        SM.spSaveLong(context, "STEP_TODAY", steps);
        SM.spSaveLong(context, "STEP_YESTERDAY", yesterdaySteps);
        FINDING_PHONE.set(false);
        OTA_ING_WATCH.set(false);
        String title;
        String content;
        title = ResourceUtils.getString(R.string.main_notification_title_step, steps);
        // Both counts at or below zero give the no-steps text; if only yesterday is positive, e.g.
        // 0 today and 3000 yesterday, the last branch runs with "3000".
        if(steps<=0 && yesterdaySteps<=0){
            content = context.getString(R.string.app_main_activity_steps_none);
        }else if(steps == yesterdaySteps){
            content = context.getString(R.string.app_main_activity_steps_yesterday_same);
        }else if(steps > yesterdaySteps){
            // E.g. 5200 today and 3000 yesterday passes "2200"; concatenating with "" turns the
            // difference into a String argument.
            content = ResourceUtils.getString(R.string.main_notification_title_step_yesterday_more, (steps-yesterdaySteps)+"");
        }else{
            content = ResourceUtils.getString( R.string.main_notification_title_step_yesterday_less, (yesterdaySteps-steps)+"");
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.main_notification_small_icon)
                .setColor(ContextCompat.getColor(context, R.color.primary_color))
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(newContentIntent(context))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setShowWhen(false)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build();
    }

    public static Notification createFindPhoneNotification(Context context) {
        FINDING_PHONE.set(true);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.main_notification_small_icon)
                .setColor(ContextCompat.getColor(context, R.color.primary_color))
                .setContentTitle(ResourceUtils.getString(R.string.main_notification_title_find_phone, ResourceUtils.getString(R.string.app_name)))
                .setContentIntent(newContentIntent(context))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build();
    }

    public static Notification createDeviceUpgradeNotification(Context context, int progress) {
        OTA_ING_WATCH.set(true);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.main_notification_small_icon)
                .setColor(ContextCompat.getColor(context, R.color.primary_color))
                .setContentTitle(ResourceUtils.getString(R.string.main_notification_title_device_upgrade, ResourceUtils.getString(R.string.app_name)))
                .setContentIntent(newContentIntent(context))
                .setProgress(100, progress, false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build();
    }
    public static Notification createDeviceWorkoutNotification(Context context){
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.main_notification_small_icon)
                .setColor(ContextCompat.getColor(context, R.color.primary_color))
                .setContentTitle(ResourceUtils.getString(R.string.app_main_navigation_workouts, ResourceUtils.getString(R.string.app_name)))
                .setContentText(ResourceUtils.getString(R.string.prevent_abnormal_exit_during_exercise))
                .setContentIntent(newContentIntent(context))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .build();
    }

    public static void notify(Context context, int id, Notification notification) {
        NotificationManagerCompat.from(context).notify(id, notification);
    }

    private static PendingIntent newContentIntent(Context context) {
        Intent activityIntent = new Intent(Intent.ACTION_MAIN);
        activityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        activityIntent.setPackage(context.getPackageName());
        // setClass makes the intent explicit to SplashActivity; the MAIN action and launcher
        // category are the ones a home-screen launch uses.
        activityIntent.setClass(context, SplashActivity.class);
        // Needed because the activity is started from a notification, outside any existing
        // activity task.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 and an identical intent give every builder the same PendingIntent.
        // FLAG_IMMUTABLE exists only from API 23 and a mutability flag is required on API 31 and
        // up, so older devices get 0.
        return PendingIntent.getActivity(context, 0, activityIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

}
