/*
 * Static helpers that check this app's runtime permissions and open the system settings screens
 * where the user can grant them. Each permission check compares
 * PermissionChecker.checkSelfPermission with PERMISSION_GRANTED, and a check that covers several
 * permissions passes only when every one is granted. Notification state is read by API level:
 * isNotificationEnabled uses isEnableV26 on Android 8.0 and above, otherwise isEnableV19, and both
 * read hidden framework methods through reflection. Both readers return false when reflection
 * fails, so a caller cannot tell a denial from a lookup failure.
 */
package com.prisavan.module_service.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;

import com.cydetro.android.scaffold.support.logger.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OSUtils {

    /**
     * Name of the AppOpsManager static field whose value is the op code that isEnableV19 passes to
     * checkOpNoThrow.
     */
    private static String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * Name of the AppOpsManager method looked up by reflection in isEnableV19, taking (int op, int
     * uid, String package).
     */
    private static String CHECK_OP_NO_THROW = "checkOpNoThrow";

    /**
     * 定位权限
     *
     * @param context
     * @return
     */
    public static boolean isLocationEnable(Activity context) {

        // Both location permissions must be granted. Coarse is
        // queried only when fine is granted, so a missing fine permission returns false at once.
        boolean fineLocationAllowed = PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (fineLocationAllowed) {
            return PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }

        return false;
    }

    /**
     * 电话权限
     *
     * @param context
     * @return
     */
    public static boolean isCallEnable(Activity context) {

        int res = PermissionChecker.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE);

        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 读取手机状态权限
     *
     * @return
     */
    public static boolean isCallPhoneEnable(Activity context) {

        int res = PermissionChecker.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE);

        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 未读短信的权限
     *
     * @return
     */
    public static boolean isSMSEnable(Activity context) {

        // All four permissions, RECEIVE_SMS, RECEIVE_MMS, SEND_SMS and READ_SMS, must be granted.
        // They are checked in that order and checking stops at the first one denied.
        int res = PermissionChecker.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS);

        if (res == PackageManager.PERMISSION_GRANTED) {
            res = PermissionChecker.checkSelfPermission(
                    context, Manifest.permission.RECEIVE_MMS);
            if (res == PackageManager.PERMISSION_GRANTED) {
                res = PermissionChecker.checkSelfPermission(
                        context, Manifest.permission.SEND_SMS);
                if (res == PackageManager.PERMISSION_GRANTED) {
                    res = PermissionChecker.checkSelfPermission(
                            context, Manifest.permission.READ_SMS);
                    return res == PackageManager.PERMISSION_GRANTED;
                }
            }
        }

        return false;
    }

    /**
     * 通讯录读取
     *
     * @return
     */
    public static boolean isAddressBoosEnable(Activity context) {

        int res = PermissionChecker.checkSelfPermission(
                context, Manifest.permission.READ_CONTACTS);

        return res == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 通话列表读取
     *
     * @return
     */
    public static boolean isCallLogEnable(Activity context) {

        int res = PermissionChecker.checkSelfPermission(
                context, Manifest.permission.READ_CALL_LOG);

        return res == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 相机权限
     *
     * @return
     */
    public static boolean isCameraEnable(AppCompatActivity context) {
        int res = PermissionChecker.checkSelfPermission(
                context, Manifest.permission.CAMERA);

        return res == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 文件读写权限
     *
     * @param context
     * @return
     */
    public static boolean isStorageEnable(Activity context) {
        // On API 33 and above only READ_MEDIA_IMAGES is checked; below that,
        // READ_EXTERNAL_STORAGE. Neither branch checks write access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PermissionChecker.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
        } else
            return PermissionChecker.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;

    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * @fuction 直接进入应用权限设置界面
     */
    public static void toSelfSetting(Context context) {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given Context is not an
        // Activity, such as the application context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package: URI with this app's package name selects which app the details screen
            // shows.
            localIntent.setData(Uri.fromParts("package",
                    context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    /**
     * Request code for startActivityForResult, so the calling activity's onActivityResult can
     * recognise the return from the notification settings screen.
     */
    private static final int REQUEST_SETTING_NOTIFICATION = 36882;

    /**
     * 跳转到通知权限设置页
     *
     * @param activity
     */
    public static void gotoNotificationSetting(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {

            //android 5.0 及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package and uid are set twice, once under the android.provider extra keys
                // and once under the app_package and app_uid keys.
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);

                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);

                activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
                return;
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));

                activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
                return;
            } else {
                // Any other older version gets the general Settings screen.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);

                activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
                return;
            }

        } catch (Exception e) {
            //跳到最简单粗暴的设置页
            Intent intent = new Intent(Settings.ACTION_SETTINGS);

            // Any exception from starting the screens above, for example no activity handling the
            // intent, falls back to the general Settings screen. An exception from this second
            // start is not caught.
            activity.startActivityForResult(intent, REQUEST_SETTING_NOTIFICATION);
            return;

        }
    }

    /**
     * 通知权限
     *
     * @param context
     * @return
     */
    public static boolean isNotificationEnabled(Context context) {

        // API 26 is the dividing line: from Android 8.0 the NotificationManager service is asked
        // directly, below it the AppOps check is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        } else {
            return isEnableV19(context);
        }
    }

    /**
     * 通知权限
     *
     * @param context
     * @return
     */
    public static boolean isEnableV19(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            // The op code is read from a hidden static field and passed to the hidden
            // checkOpNoThrow, together with this app's uid and package.
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrow = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotification = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the object passed to get is ignored and the op's int value
            // is returned.
            int value = (int) opPostNotification.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other mode the call returns gives false.
            return ((int) checkOpNoThrow.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            Logger.Companion.error(null,e);
        } catch (NoSuchMethodException e) {
            Logger.Companion.error(null,e);
        } catch (NoSuchFieldException e) {
            Logger.Companion.error(null,e);
        } catch (InvocationTargetException e) {
            Logger.Companion.error(null,e);
        } catch (IllegalAccessException e) {
            Logger.Companion.error(null,e);
        }
        // Reached after any of the caught reflective failures has been logged.
        return false;

    }

    /**
     * 通知权限
     *
     * @param context
     * @return
     */
    public static boolean isEnableV26(Context context) {

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Class mClsTemp = notificationManager.getClass();
            // getService is not public on NotificationManager, so it is made accessible before
            // being invoked to get the backing service object.
            Method m = mClsTemp.getDeclaredMethod("getService");
            m.setAccessible(true);
            Object getService = m.invoke(notificationManager);

            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            // The per-package query is looked up on the service object's runtime class and called
            // with this app's package and uid; its Boolean result is unboxed as the answer.
            m = getService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            m.setAccessible(true);
            return (Boolean) m.invoke(getService, pkg, uid);
        } catch (Exception e) {
            // Any exception, including a missing method on this device, is logged and turns into
            // false.
            Logger.Companion.error(null,e);
        }

        return false;
    }

}
