/*
 * Wraps Android runtime-permission requests as RxJava Completables that complete when the listed
 * permissions are held and fail with an error when the user declines. Each public request method
 * picks a permission set by SDK level and passes an explanation message and a denied message to
 * one of the private helpers. The helpers check current grants, show an explanation dialog, start
 * the RxPermissions request once the user agrees, and on a permanent denial offer the app settings
 * page. Every helper Completable subscribes on the main thread. A separate pair of synchronized
 * methods shows and tracks one Bluetooth-disabled dialog, which asks for Bluetooth permissions
 * before enabling the adapter.
 */
package com.prisavan.module_interaction.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.DialogSupport.AlertDialogType;
import com.prisavan.module_interaction.ui.page.notification.NotificationUtils;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.util.ResourceUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;
import com.cydetro.android.scaffold.ui.dialog.AlertDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class NewPermissionUtils {

    // 是否只执行一次
    private static final AtomicBoolean ONCE_WEATHER = new AtomicBoolean(false);

    /**
     * Holds the last Bluetooth-disabled dialog together with the hashCode of the activity that
     * showed it, so that dismissBluetoothServiceDisabledDialog closes it only for that same
     * activity. It is read and written only inside the two synchronized methods.
     */
    private static Pair<Integer,AlertDialog> bluetoothServiceActivityAndDialog;

    /**
     * On Android 12 (API 31) and above, returns true only when the BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT check passes through PermissionSupport.
     */
    public static boolean isBluetoothGranted(Context context) {
        if(Build.VERSION.SDK_INT >= VERSION_CODES.S) {
            return PermissionSupport.INSTANCE.checkSelfPermission(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            );
        }
        // These two permissions exist only from API 31, so older devices get true without any
        // check, whatever their location grants are.
        return true;
    }

    // ============================================================================================
    //===                                        请求蓝牙权限                                        ===
    // ============================================================================================

    /**
     * 蓝牙系统权限，注意要考虑小于31的版本。
     */
    public static Completable requestBluetooth(FragmentActivity activity) {
        // The second message is formatted with the app name before the Completable is built, so
        // the resource lookups happen at call time even if nobody ever subscribes.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.S) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_bluetooth_sdk31,
                    ResourceUtils.getString(R.string.base_permission_request_bluetooth_sdk31_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            );
        } else {
            // Pre-31 devices get an already-completed Completable, so subscribers go straight on
            // to the Bluetooth action. This matches isBluetoothGranted returning true on those
            // versions.
            return Completable.complete();
        }
    }

    // ============================================================================================
    // ===                                        通用权限                                          ===
    // ============================================================================================

    /**
     * 天气系统定位权限
     */
    public static Completable requestForWeather(FragmentActivity activity) {
        // Fine and coarse location are requested together. The combined RxPermissions result
        // counts as granted only when both are granted, so a user who allows approximate location
        // only ends up in a denied branch.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_weather,
                ResourceUtils.getString(R.string.base_permission_request_function_weather_2, ResourceUtils.getString(R.string.app_name)),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        );
    }

    /**
     * 拍摄权限
     */
    public static Completable requestForCamera(FragmentActivity activity) {
        // From API 33 (TIRAMISU), image access is the READ_MEDIA_IMAGES permission, which replaces
        // the storage pair. Below it, CAMERA is paired with WRITE_ and READ_EXTERNAL_STORAGE. Both
        // branches use the same messages, so only the permission list changes.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_camera,
                    ResourceUtils.getString(R.string.base_permission_request_function_camera_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_camera,
                    ResourceUtils.getString(R.string.base_permission_request_function_camera_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * 意见反馈权限
     */
    public static Completable requestForFeedback(FragmentActivity activity) {
        // Asks only for image or storage read access and not for the camera, with the same API 33
        // split as the camera request.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_feedback,
                    ResourceUtils.getString(R.string.base_permission_request_function_feedback_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_feedback,
                    ResourceUtils.getString(R.string.base_permission_request_function_feedback_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    // ============================================================================================
    // ===                                        用户信息模块                                      ===
    // ============================================================================================

    /**
     * 用户信息从相册选择
     */
    public static Completable requestForUserInfoAlbum(FragmentActivity activity) {
        // Same split as the feedback request: READ_MEDIA_IMAGES on API 33 and above, the two
        // external-storage permissions below, with the user-info album messages.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_userinfo_album,
                    ResourceUtils.getString(R.string.base_permission_request_function_userinfo_album_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_userinfo_album,
                    ResourceUtils.getString(R.string.base_permission_request_function_userinfo_album_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * 用户信息拍摄相机权限
     */
    public static Completable requestForUserInfoCamera(FragmentActivity activity) {
        // Unlike requestForCamera, the pre-33 branch asks for CAMERA alone with no storage
        // permission, while the API 33 and above branch adds READ_MEDIA_IMAGES.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_userinfo_camera,
                    ResourceUtils.getString(R.string.base_permission_request_function_userinfo_camera_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_userinfo_camera,
                    ResourceUtils.getString(R.string.base_permission_request_function_userinfo_camera_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.CAMERA
            );
        }
    }

    // ============================================================================================
    // ===                                        设备绑定模块                                      ===
    // ============================================================================================

    /**
     * 设备绑定扫描权限，注意要考虑小于31的版本
     */
    public static Completable requestForBindScan(FragmentActivity activity) {
        // On API 31 and above, binding by scan asks for CAMERA plus the two Bluetooth permissions.
        // Below 31, BLE scanning is gated by location permission, so CAMERA is paired with fine
        // and coarse location instead. Each branch has its own explanation and denied message
        // pair.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.S) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_bind_scan_sdk31,
                    ResourceUtils.getString(R.string.base_permission_request_function_bind_scan_sdk31_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_bind_scan,
                    ResourceUtils.getString(R.string.base_permission_request_function_bind_scan_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            );
        }
    }

    /**
     * 设备搜索权限，注意要考虑小于31的版本
     */
    public static Completable requestForBindSearch(FragmentActivity activity) {
        // Same SDK split as the bind-scan request, but without CAMERA: Bluetooth scan and connect
        // on API 31 and above, fine and coarse location below.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.S) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_bind_search_sdk31,
                    ResourceUtils.getString(R.string.base_permission_request_function_bind_search_sdk31_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_bind_search,
                    ResourceUtils.getString(R.string.base_permission_request_function_bind_search_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            );
        }
    }

    // ============================================================================================
    // ===                                        表盘模块                                         ===
    // ============================================================================================

    /**
     * 表盘存储权限
     */
    public static Completable requestStorageForWatchface(FragmentActivity activity) {
        // Watch-face storage access: READ_MEDIA_IMAGES on API 33 and above, the external-storage
        // pair below.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_watchface1,
                    ResourceUtils.getString(R.string.base_permission_request_function_watchface1_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_watchface1,
                    ResourceUtils.getString(R.string.base_permission_request_function_watchface1_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * 使用相机拍照表盘背景
     */
    public static Completable requestCameraForWatchfaceBackground(FragmentActivity activity) {
        // CAMERA is the only permission, so the same list is used on every SDK level.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_watchface2,
                ResourceUtils.getString(R.string.base_permission_request_function_watchface2_2, ResourceUtils.getString(R.string.app_name)),
                Manifest.permission.CAMERA
        );
    }

    /**
     * 本地选择表盘背景
     */
    public static Completable requestGalleryForWatchfaceBackground(FragmentActivity activity) {
        // Same image-or-storage split as the watch-face storage request, with the
        // gallery-background messages.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_watchface3,
                    ResourceUtils.getString(R.string.base_permission_request_function_watchface3_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_watchface3,
                    ResourceUtils.getString(R.string.base_permission_request_function_watchface3_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * 本地选择视频背景
     */
    public static Completable requestVideoForWatchfaceBackground(FragmentActivity activity) {
        // On API 33 and above, the video-specific READ_MEDIA_VIDEO is requested instead of
        // READ_MEDIA_IMAGES. Older versions fall back to the storage pair, as the image requests
        // do.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_watchface4,
                    ResourceUtils.getString(R.string.base_permission_request_function_watchface4_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.READ_MEDIA_VIDEO
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_watchface4,
                    ResourceUtils.getString(R.string.base_permission_request_function_watchface4_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    // ============================================================================================
    // ===                                        运动模块                                         ===
    // ============================================================================================

    /**
     * 使用相机拍照分享运动
     */
    public static Completable requestCameraForShare(FragmentActivity activity) {
        // CAMERA only, on every SDK level.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_share1,
                ResourceUtils.getString(R.string.base_permission_request_function_share1_1, ResourceUtils.getString(R.string.app_name)),
                Manifest.permission.CAMERA
        );
    }

    /**
     * 本地图片分享运动
     */
    public static Completable requestGalleryForShare(FragmentActivity activity) {
        // Image-or-storage split for sharing a workout from a local picture.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_share2,
                    ResourceUtils.getString(R.string.base_permission_request_function_share2_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_share2,
                    ResourceUtils.getString(R.string.base_permission_request_function_share2_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * 本地图片分享轨迹
     */
    public static Completable requestGalleryForRouteShare(FragmentActivity activity) {
        // Uses its own share3 explanation but reuses the share2_2 denied text from
        // requestGalleryForShare.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_share3,
                    ResourceUtils.getString(R.string.base_permission_request_function_share2_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.READ_MEDIA_IMAGES
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_share3,
                    ResourceUtils.getString(R.string.base_permission_request_function_share2_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    // ============================================================================================
    // ===                                        消息推送模块                                      ===
    // ============================================================================================

    /**
     * 来电通知权限，Android 8.0 及以上额外申请接听电话权限
     */
    public static Completable requestForNotificationCall(FragmentActivity activity) {
        // ANSWER_PHONE_CALLS was added in API 26 (O), so it is in the list only from that level.
        // The other four permissions, SEND_SMS included, are requested on every version.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.O) {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_notification_call,
                    ResourceUtils.getString(R.string.base_permission_request_function_notification_call_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.ANSWER_PHONE_CALLS,
                    Manifest.permission.SEND_SMS
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.base_permission_request_function_notification_call,
                    ResourceUtils.getString(R.string.base_permission_request_function_notification_call_2, ResourceUtils.getString(R.string.app_name)),
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.SEND_SMS
            );
        }
    }

    /**
     * 短信通知权限
     */
    public static Completable requestForNotificationSms(FragmentActivity activity) {
        // Goes through requestSMSPermission rather than requestPermission, so both the pre-check
        // and the check after a grant use NotificationUtils.isSmsPermissionGranted instead of
        // PermissionSupport.
        return requestSMSPermission(
                activity,
                R.string.base_permission_request_function_notification_sms,
                ResourceUtils.getString(R.string.base_permission_request_function_notification_sms_2, ResourceUtils.getString(R.string.app_name)),
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.RECEIVE_MMS,
                Manifest.permission.READ_SMS,
                Manifest.permission.SEND_SMS
        );
    }

    /**
     * 未接来电通知权限，读取通话记录
     */
    public static Completable requestForNotificationMissCall(FragmentActivity activity) {
        // Contacts are requested alongside the call log. Because the request is combined, denying
        // either one sends the flow to a denied branch.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_notification_misscall,
                ResourceUtils.getString(R.string.base_permission_request_function_notification_misscall_2, ResourceUtils.getString(R.string.app_name)),
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS
        );
    }

    /**
     * 通讯录权限
     */
    public static Completable requestForContacts(FragmentActivity activity) {
        // Pairs a contacts-specific explanation with the missed-call denied text for the settings
        // dialog.
        return requestPermission(
                activity,
                R.string.device_ui_module_contacts_dialog_permission_mgs,
                ResourceUtils.getString(R.string.base_permission_request_function_notification_misscall_2, ResourceUtils.getString(R.string.app_name)),
                Manifest.permission.READ_CONTACTS
        );
    }

    /**
     * 日历通知权限
     */
    public static Completable requestForNotificationCalendar(FragmentActivity activity) {
        // READ_CALENDAR only, on every SDK level.
        return requestPermission(
                activity,
                R.string.base_permission_request_function_notification_calendar,
                ResourceUtils.getString(R.string.base_permission_request_function_notification_calendar_2, ResourceUtils.getString(R.string.app_name)),
                Manifest.permission.READ_CALENDAR
        );
    }

    /**
     * Asks for location at most once per process, and only after the one-time notification boot
     * dialog has been shown. Otherwise it returns an already-completed Completable, so callers
     * cannot tell a skipped request from a grant. The gate is evaluated when this method is
     * called, not when the result is subscribed.
     */
    public static Completable requestForWeatherOnlyOnce(FragmentActivity activity) {

        // While the boot dialog has not been shown, the latch is left untouched, so a later call
        // made after that dialog still gets its one chance.
        if (!NotificationUtils.hasShowOnceNotificationBootDialog()) {
            return Completable.complete();
        }

        // compareAndSet makes the check and the set atomic: if two threads arrive together, only
        // one sees false and goes on. The latch is consumed even if the returned Completable is
        // never subscribed or the user denies.
        if (!ONCE_WEATHER.compareAndSet(false, true)) {
            return Completable.complete();
        }

        // Uses the bare system permission prompt, without the explanation or settings dialogs that
        // requestForWeather shows.
        return requestNativePermissionForWeather(activity);
    }

    /**
     * Requests the four SMS and MMS permissions straight through the system prompt, with no
     * explanation or settings dialog. Unlike requestSMSPermission, the pre-check here uses
     * PermissionSupport. It completes when the permissions are already held or all are granted,
     * and fails with IllegalStateException otherwise.
     */
    public static Completable requestSMS(FragmentActivity activity) {
        // The subscribeOn(mainThread) at the end makes this create block run on the main thread
        // whatever thread subscribes, so the RxPermissions setup and request start there.
        return Completable.create(it -> {
            try {

                String[] permissions = new String[] {
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.RECEIVE_MMS,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.SEND_SMS
                };

                // When everything is already held, no RxPermissions instance is created and no
                // prompt appears.
                if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)){
                    it.onComplete();
                    return;
                }

                RxPermissions rxP = new RxPermissions(activity);
                // requestEachCombined emits one Permission merged from all four names, and its
                // granted flag is true only when every one is granted.
                rxP.requestEachCombined(permissions)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            it.onComplete();

                        } else {
                            // Any denial, whether or not the user chose not to be asked again,
                            // ends in this same error. There is no redirect to settings.
                            it.onError(new IllegalStateException("Permission denied"));
                        }
                    }, throwable -> it.onError(throwable));

            } catch (Exception e) {
                // Exceptions thrown while checking or starting the request reach the subscriber as
                // errors instead of escaping the create block.
                it.onError(e);
            }

        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as requestSMS, but for fine and coarse location: it completes if the permissions
     * are already held, otherwise shows one system prompt, completes on a full grant and fails
     * with IllegalStateException on any denial. requestForWeatherOnlyOnce calls it, and it shows
     * no dialog of its own.
     */
    public static Completable requestNativePermissionForWeather(FragmentActivity activity) {
        return Completable.create(it -> {
            try {
                // The trailing comma is legal in a Java array initialiser and adds no element; the
                // array holds two names.
                String[] permissions = new String[] {
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                };

                if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)){
                    it.onComplete();
                    return;
                }

                RxPermissions rxP = new RxPermissions(activity);
                rxP.requestEachCombined(permissions)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                it.onComplete();
                            } else {
                                // Allowing only approximate location leaves FINE denied, so the
                                // combined result is not granted and this path fails.
                                it.onError(new IllegalStateException("Permission denied"));
                            }
                        }, throwable -> it.onError(throwable));

            } catch (Exception e) {
                it.onError(e);
            }

        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs the same dialog flow as requestPermission, but judges success with
     * NotificationUtils.isSmsPermissionGranted both before asking and after the system reports a
     * grant. A grant from RxPermissions is therefore not enough on its own: if that check still
     * fails, the settings dialog is shown, as for a permanent denial. Error messages carry a tag
     * from [1] to [4] that tells which path ended the flow.
     */
    private static Completable requestSMSPermission(FragmentActivity activity, int dialogMessageRes, String dialogDeniedMessage, String... permissions) {

        return Completable.create(emitter -> {
            try {

                //短信检测使用特殊的方法去检测
                if (NotificationUtils.isSmsPermissionGranted(activity)) {
                    // When the SMS check already passes, the explanation dialog is skipped
                    // entirely.
                    emitter.onComplete();
                    return;
                }

                // 弹出对话框，说明权限用途
                DialogSupport.alertDialog(activity, AlertDialogType.NORMAL)
                        .setCancelable(false)
                        .setMessageResource(dialogMessageRes)
                        .setPositiveButtonTextResource(R.string.base_permission_request_dialog_yes, it -> {
                            // The explanation dialog is closed first, so only the system prompt is
                            // on screen while the request runs.
                            it.dismiss();

                            // 同意后在申请权限
                            RxPermissions rxP = new RxPermissions(activity);
                            // The system prompt starts only after the user taps yes. The emitter
                            // stays pending until one of the branches below or a dialog button
                            // ends it.
                            rxP.requestEachCombined(permissions)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            // Re-checks with the SMS-specific test after the
                                            // grant. If that fails, the user gets the same
                                            // settings dialog used for a permanent denial, ending
                                            // with [4] or [3].
                                            if (!NotificationUtils.isSmsPermissionGranted(activity)) {
                                                // 弹出对话框跳转设置界面
                                                DialogSupport.alertDialog(activity, AlertDialogType.NORMAL)
                                                        .setCancelable(false)
                                                        .setMessage(dialogDeniedMessage)
                                                        .setPositiveButtonTextResource(R.string.base_permission_request_dialog_settings, dialog -> {
                                                            dialog.dismiss();
                                                            // The error is emitted before the settings page
                                                            // opens, so the subscriber sees a failure now and is
                                                            // not told again if the user grants the permission
                                                            // there.
                                                            emitter.onError(new IllegalStateException("[4] Permission denied"));
                                                            // 进入应用详情设置页面
                                                            SettingsHelper.INSTANCE.startSettingsActivity(
                                                                    SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(Scaffold.getContext().getPackageName()));
                                                            return Unit.INSTANCE;
                                                        })
                                                        .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, dialog -> {
                                                            dialog.dismiss();
                                                            // Declining the settings offer ends the flow with
                                                            // [3].
                                                            emitter.onError(new IllegalStateException("[3] Permission denied"));
                                                            return Unit.INSTANCE;
                                                        })
                                                        .show();
                                            } else {
                                                // Completes only when both the combined grant and
                                                // the SMS-specific check pass.
                                                emitter.onComplete();
                                            }

                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // A denial that can still be asked about fails at once
                                            // with [2], without a settings offer, since a later
                                            // call can still bring up the system prompt.
                                            emitter.onError(new IllegalStateException("[2] Permission denied"));

                                        } else {
                                            // 弹出对话框跳转设置界面
                                            DialogSupport.alertDialog(activity, AlertDialogType.NORMAL)
                                                    .setCancelable(false)
                                                    .setMessage(dialogDeniedMessage)
                                                    .setPositiveButtonTextResource(R.string.base_permission_request_dialog_settings, dialog -> {
                                                        // Reached when the combined result is neither
                                                        // granted nor has a rationale to show, meaning the
                                                        // system prompt will not appear again and only the
                                                        // settings page can change the grant.
                                                        dialog.dismiss();
                                                        emitter.onError(new IllegalStateException("[4] Permission denied"));
                                                        // 进入应用详情设置页面
                                                        SettingsHelper.INSTANCE.startSettingsActivity(
                                                                SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(Scaffold.getContext().getPackageName()));
                                                        return Unit.INSTANCE;
                                                    })
                                                    .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, dialog -> {
                                                        dialog.dismiss();
                                                        emitter.onError(new IllegalStateException("[3] Permission denied"));
                                                        return Unit.INSTANCE;
                                                    })
                                                    .show();
                                        }

                                    }, throwable -> emitter.onError(throwable));

                            // Returning Unit satisfies the Kotlin listener type. The emitter is
                            // ended later from the request callback, not here.
                            return Unit.INSTANCE;
                        })
                        .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, it -> {
                            it.dismiss();
                            // Turning down the explanation ends the flow with [1], and the system
                            // prompt is never shown.
                            emitter.onError(new IllegalStateException("[1] Permission denied"));
                            return Unit.INSTANCE;
                        })
                        .show();

            } catch (Exception e) {
                // Synchronous failures, for example while building a dialog, reach the subscriber
                // as errors.
                emitter.onError(e);
            }

        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 针对type:normal统一处理
     */
    private static Completable requestPermission(FragmentActivity activity, int dialogMessageRes, String dialogDeniedMessage, String... permissions) {
        // The denied message arrives as text the caller has already formatted with the app name,
        // and it is set with setMessage. Outcomes: already held or granted completes; refusing the
        // explanation fails with [1]; a denial that can be asked about again fails with [2]; a
        // permanent denial shows a settings dialog that fails with [4] and opens the app details
        // page, or fails with [3] if the user refuses.
        return Completable.create(emitter -> {

            try {

                // 如果权限已有，直接跳过申请和对话框直接返回。
                if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)){
                    // Because already-held permissions short-circuit here, callers can invoke this
                    // before every action without the user seeing a dialog each time.
                    emitter.onComplete();
                    return;
                }

                // 弹出对话框，说明权限用途
                DialogSupport.alertDialog(activity, AlertDialogType.NORMAL)
                        .setCancelable(false)
                        .setMessageResource(dialogMessageRes)
                        .setPositiveButtonTextResource(R.string.base_permission_request_dialog_yes, it -> {
                            it.dismiss();

                            // 同意后在申请权限
                            RxPermissions rxP = new RxPermissions(activity);
                            // requestEachCombined folds all the names into one result: granted
                            // only if all are granted, and shouldShowRequestPermissionRationale
                            // true if any denied permission may still be asked about. Example:
                            // CAMERA granted and READ_MEDIA_IMAGES permanently denied gives
                            // granted false and rationale false, so the settings dialog is shown.
                            rxP.requestEachCombined(permissions)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            // Completes only on a full grant; partial grants fall
                                            // through to the two denial branches.
                                            emitter.onComplete();

                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // Fails right away with [2] and offers no settings
                                            // page, because the system prompt can still appear on
                                            // the next call.
                                            emitter.onError(new IllegalStateException("[2] Permission denied"));

                                        } else {
                                            // 弹出对话框跳转设置界面
                                            DialogSupport.alertDialog(activity, AlertDialogType.NORMAL)
                                                    .setCancelable(false)
                                                    .setMessage(dialogDeniedMessage)
                                                    .setPositiveButtonTextResource(R.string.base_permission_request_dialog_settings, dialog -> {
                                                        dialog.dismiss();
                                                        // The error is emitted before the app details page
                                                        // opens, so the caller treats the flow as failed
                                                        // even if the user grants the permission there.
                                                        emitter.onError(new IllegalStateException("[4] Permission denied"));
                                                        // 进入应用详情设置页面
                                                        SettingsHelper.INSTANCE.startSettingsActivity(
                                                                SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(Scaffold.getContext().getPackageName()));
                                                        return Unit.INSTANCE;
                                                    })
                                                    .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, dialog -> {
                                                        dialog.dismiss();
                                                        // [3]: the user refused to go to settings after a
                                                        // permanent denial.
                                                        emitter.onError(new IllegalStateException("[3] Permission denied"));
                                                        return Unit.INSTANCE;
                                                    })
                                                    .show();
                                        }

                                    }, throwable -> emitter.onError(throwable));

                            // Returning Unit satisfies the Kotlin listener type. The emitter is
                            // completed later from the request callback.
                            return Unit.INSTANCE;
                        })
                        .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, it -> {
                            it.dismiss();
                            // [1]: the user turned down the explanation, so the system prompt is
                            // never shown.
                            emitter.onError(new IllegalStateException("[1] Permission denied"));
                            return Unit.INSTANCE;
                        })
                        .show();

            } catch (Exception e) {
                // Synchronous failures while checking or building dialogs reach the subscriber as
                // errors instead of escaping the create block.
                emitter.onError(e);
            }

        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 针对type:normal统一处理
     */
    private static Completable requestPermission(FragmentActivity activity, int dialogMessageRes, int dialogDeniedMessage, String... permissions) {
        // Same flow as the String overload, but the denied text is a string resource id passed to
        // setMessageResource. Java picks this overload when the third argument is an int, as in
        // requestMusicPermissions and requestForPhotoPush.
        return Completable.create(emitter -> {

            try {

                // 如果权限已有，直接跳过申请和对话框直接返回。
                if (PermissionSupport.INSTANCE.checkSelfPermission(permissions)){
                    emitter.onComplete();
                    return;
                }

                // 弹出对话框，说明权限用途
                DialogSupport.alertDialog(activity, AlertDialogType.NORMAL)
                        .setCancelable(false)
                        .setMessageResource(dialogMessageRes)
                        .setPositiveButtonTextResource(R.string.base_permission_request_dialog_yes, it -> {
                            it.dismiss();

                            // 同意后在申请权限
                            RxPermissions rxP = new RxPermissions(activity);
                            rxP.requestEachCombined(permissions)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            emitter.onComplete();

                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // The denial branches match the String overload, tags
                                            // [1] to [4] included; only the source of the
                                            // settings-dialog message differs.
                                            emitter.onError(new IllegalStateException("[2] Permission denied"));

                                        } else {
                                            // 弹出对话框跳转设置界面
                                            DialogSupport.alertDialog(activity, AlertDialogType.NORMAL)
                                                    .setCancelable(false)
                                                    .setMessageResource(dialogDeniedMessage)
                                                    .setPositiveButtonTextResource(R.string.base_permission_request_dialog_settings, dialog -> {
                                                        dialog.dismiss();
                                                        emitter.onError(new IllegalStateException("[4] Permission denied"));
                                                        // 进入应用详情设置页面
                                                        SettingsHelper.INSTANCE.startSettingsActivity(
                                                                SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(Scaffold.getContext().getPackageName()));
                                                        return Unit.INSTANCE;
                                                    })
                                                    .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, dialog -> {
                                                        dialog.dismiss();
                                                        emitter.onError(new IllegalStateException("[3] Permission denied"));
                                                        return Unit.INSTANCE;
                                                    })
                                                    .show();
                                        }

                                    }, throwable -> emitter.onError(throwable));

                            return Unit.INSTANCE;
                        })
                        .setNegativeButtonTextResource(R.string.base_permission_request_dialog_no, it -> {
                            it.dismiss();
                            emitter.onError(new IllegalStateException("[1] Permission denied"));
                            return Unit.INSTANCE;
                        })
                        .show();

            } catch (Exception e) {
                emitter.onError(e);
            }

        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 蓝牙已开启时执行runnable，否则弹出开启蓝牙的对话框
     */
    public static void requestBluetoothServiceAndRun(FragmentActivity activity, Runnable runnable) {
        // Checks the adapter state, not permissions. When Bluetooth is on, runnable runs
        // synchronously on the caller's thread. When it is off, runnable is not kept for later and
        // only the dialog is shown.
        boolean macEnabled = BluetoothSupport.INSTANCE.isBluetoothEnabled();
        if (macEnabled) {
            runnable.run();
        } else {
            showBluetoothServiceDisabledDialog(activity);
        }
    }

    /**
     * Replaces any tracked dialog for the same activity before showing a new one, so repeated
     * calls from that activity do not stack dialogs. The yes button first runs requestBluetooth,
     * which on API 31 and above may show the permission dialogs. Only when that completes does it
     * call BluetoothSupport.enableBluetooth(activity, 0). The no button uses DialogSupport's
     * default listener.
     */
    public static synchronized void showBluetoothServiceDisabledDialog(FragmentActivity activity) {
        // Clearing first keeps the static field pointing at a single dialog. A dialog tracked for
        // a different activity is not dismissed but is forgotten.
        dismissBluetoothServiceDisabledDialog(activity);
        AlertDialog dialog = DialogSupport.alertDialog(activity, AlertDialogType.NORMAL)
            .setTitleResource(R.string.base_permission_go_to_bluetooth_settings_title)
            .setNegativeButtonTextResource(
                    R.string.base_permission_go_to_bluetooth_settings_no,
                    DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER
            )
            .setPositiveButtonTextResource(R.string.base_permission_go_to_bluetooth_settings_yes, it -> {
                // The prompt closes before the permission flow starts, so the permission dialogs
                // are not layered over it.
                it.dismiss();
                // 在申请权限
                requestBluetooth(activity)
                        .subscribe(
                                () -> BluetoothSupport.INSTANCE.enableBluetooth(activity, 0),
                                throwable -> {
                                    // A permission denial ends here with a log entry. The dialog
                                    // is already gone and nothing is retried.
                                    Logger.Companion.error(null, throwable);
                                }
                        );
                return Unit.INSTANCE;
            });
        dialog.show();
        // Stored after show(). The field keeps the activity's hashCode for matching, not the
        // activity itself.
        bluetoothServiceActivityAndDialog = new Pair<>(activity.hashCode(), dialog);
    }

    /**
     * Dismisses the tracked dialog only when its stored hashCode matches this activity, but clears
     * the field whenever nothing throws. Example: activity A shows the dialog, then activity B
     * calls this method; A's dialog stays on screen and is no longer tracked.
     */
    public static synchronized void dismissBluetoothServiceDisabledDialog(FragmentActivity activity) {
        try {
            // first is an Integer compared with an int, so it is unboxed and compared by value
            // rather than by reference.
            if (bluetoothServiceActivityAndDialog != null && bluetoothServiceActivityAndDialog.first == activity.hashCode()) {
                bluetoothServiceActivityAndDialog.second.dismiss();
            }
            bluetoothServiceActivityAndDialog = null;
        } catch (Exception e) {
            // Any exception from the check or the dismiss is logged at info level and swallowed,
            // which leaves the field as it was.
            Logger.Companion.info(null, e);
        }
    }

    /**
     * 音乐权限
     */
    public static Completable requestMusicPermissions(FragmentActivity activity) {
        // Passes the same resource as both explanation and denied text, which selects the int
        // overload of requestPermission. API 33 and above asks for READ_MEDIA_AUDIO; older
        // versions use the storage pair.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.add_music_need_perimission,
                    R.string.add_music_need_perimission,
                    Manifest.permission.READ_MEDIA_AUDIO
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.add_music_need_perimission,
                    R.string.add_music_need_perimission,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * 本地选择图片推送到手表
     */
    public static Completable requestForPhotoPush(FragmentActivity activity) {
        // On API 33 and above, asks for READ_MEDIA_IMAGES and READ_MEDIA_AUDIO together, and the
        // combined result needs both granted. Older versions use the storage pair. Messages are
        // set up through the int overload, as in requestMusicPermissions.
        if(Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            return requestPermission(
                    activity,
                    R.string.device_ui_module_photo_add_permission_hint,
                    R.string.device_ui_module_photo_add_permission_hint,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO
            );
        } else {
            return requestPermission(
                    activity,
                    R.string.device_ui_module_photo_add_permission_hint,
                    R.string.device_ui_module_photo_add_permission_hint,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

}
