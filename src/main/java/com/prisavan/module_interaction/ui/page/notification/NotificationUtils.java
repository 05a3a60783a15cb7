/*
 * Collects the permission checks and permission-request flows for the notification feature of a
 * bound device. The check methods combine notification-listener access, read from
 * AbstractMainNotificationService, with runtime permissions. The two request methods wrap consent
 * dialogs in Completables, and each completes only when its matching check passes afterwards.
 * showOnceNotificationBootDialog uses the same checks plus SPHelper values holding the bound
 * device id, so its prompt is tried at most once per bound device. Apart from the key constants,
 * the class has no fields; its only shared state is those preference values.
 */
package com.prisavan.module_interaction.ui.page.notification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.DialogNotificationAccessPermissionBinding;
import com.prisavan.module_interaction.databinding.DialogNotificationPermissionBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.util.PhoneType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SPHelper;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.permission.PermissionSupport;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class NotificationUtils {

    /**
     * Preference key holding the bound device id once the boot dialog has been considered for that
     * device. It is written before the permission check, so a device whose permissions were
     * already granted is also marked.
     */
    public static final String KEY_ONCE_NOTIFICATION_BOOT_DIALOG = "ONCE_NOTIFICATION_BOOT_DIALOG";

    /**
     * Preference key holding the device id only after the boot dialog was shown and then
     * dismissed; hasShowOnceNotificationBootDialog reads it.
     */
    private static final String KEY_ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED = "ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED";

    public static final String KEY_NOTIFICATION_RATIONALE = "KEY_NOTIFICATION_RATIONALE";

    /**
     * Returns true only when a device is bound and the stored "showed" id equals its deviceId.
     * With no bound device, or no stored value, it returns false. It shares the class lock with
     * showOnceNotificationBootDialog.
     */
    public static synchronized boolean hasShowOnceNotificationBootDialog() {
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) {
            return false;
        }

        return Objects.equals(SPHelper.Companion.getString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED, null), bindDevice.deviceId);
    }

    /**
     * Tries the boot prompt at most once per bound device id. For example, with device "A" bound,
     * the first call stores "A" and later calls return at the equality check. Binding device "B"
     * makes that check fail again, which allows one more attempt. The method shows a dialog, so it
     * belongs on the main thread.
     */
    public static synchronized void showOnceNotificationBootDialog(final FragmentActivity activity) {
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice == null) {
            return;
        }

        if (Objects.equals(SPHelper.Companion.getString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG, null), bindDevice.deviceId)) {
            return;
        }

        // Marked before the permission check, so when everything is already granted no dialog
        // appears and the device still counts as handled.
        SPHelper.Companion.putString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG, bindDevice.deviceId);

        // The prompt is skipped only when both listener access and the full runtime permission set
        // are granted; if either is missing, it is shown.
        if (NotificationUtils.isNotificationAccessGranted(activity) && NotificationUtils.isAllPermissionGranted(activity)) {
            return;
        }

        DialogSupport.alertDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                .setCancelable(false)
                .setMessageResource(R.string.app_main_notification_boot_message)
                .setNegativeButtonTextResource(R.string.app_main_notification_boot_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                .setPositiveButtonTextResource(R.string.app_main_notification_boot_ok, dialog -> {
                    dialog.dismiss();
                    // The launch of WatchNotificationActivity is not run directly. It is handed as
                    // a callback to DeviceInterceptor.interceptIfNotConnect, with a
                    // scene-transition animation bundle built from the activity.
                    DeviceInterceptor.interceptIfNotConnect(activity, () -> activity.startActivity(new Intent(activity, WatchNotificationActivity.class), ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()));
                    return Unit.INSTANCE;
                })
                .setOnDismissListener(dialog -> {
                    // Runs whenever the dialog is dismissed, including the positive button's
                    // explicit dismiss. It is what makes hasShowOnceNotificationBootDialog return
                    // true for this device.
                    SPHelper.Companion.putString(KEY_ONCE_NOTIFICATION_BOOT_DIALOG_SHOWED, bindDevice.deviceId);
                    return Unit.INSTANCE;
                }).show();
    }

    /**
     * Listener access is required first, and then the type chooses its extra permissions. For
     * example, SocialType.SMS with access granted returns isSmsPermissionGranted. Any type not
     * matched here returns true on access alone, and without access every type returns false.
     */
    public static boolean isPermissionGranted(final Context context, final int socialType) {
        if (NotificationUtils.isNotificationAccessGranted(context)) {
            if (socialType == SocialType.IncomingCall.getValue()) {
                return NotificationUtils.isCallPermissionGranted(context);
            } else if (socialType == SocialType.SMS.getValue()) {
                return NotificationUtils.isSmsPermissionGranted(context);
            } else if (socialType == SocialType.MissedCall.getValue()) {
                return NotificationUtils.isMissCallPermissionGranted(context);
            } else if (socialType == SocialType.Calendar.getValue()) {
                return NotificationUtils.isCalendarPermissionGranted(context);
            }
            return true;
        }
        return false;
    }

    public static boolean isNotificationAccessGranted(final Context context) {
        // Depends only on the listener service's enabled flag; the context argument is not
        // consulted.
        return AbstractMainNotificationService.enabled();
    }

    /**
     * smsRequired accumulates all eight checks: SMS, MMS, calendar, contacts, call log and phone
     * state. ANSWER_PHONE_CALLS is added on API 26 and above. Each && short-circuits once one
     * check fails.
     */
    public static boolean isAllPermissionGranted(final Context context) {
        boolean smsRequired = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;
        smsRequired = smsRequired && ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_MMS) == PackageManager.PERMISSION_GRANTED;
        smsRequired = smsRequired && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
        smsRequired = smsRequired && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        smsRequired = smsRequired && ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;

        smsRequired = smsRequired && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        smsRequired = smsRequired && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
        smsRequired = smsRequired && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (smsRequired) {
            // ANSWER_PHONE_CALLS exists only from API 26, so older releases keep the result of the
            // eight checks above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                smsRequired = ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return smsRequired;
    }

    /**
     * Call notices need phone state, call log, contacts and SEND_SMS on every release, plus
     * ANSWER_PHONE_CALLS on API 26 and above. PermissionSupport checks each set in one call, and
     * the context parameter is not used.
     */
    public static boolean isCallPermissionGranted(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PermissionSupport.INSTANCE.checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.ANSWER_PHONE_CALLS,
                    Manifest.permission.SEND_SMS
            );
        } else {
            return PermissionSupport.INSTANCE.checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.SEND_SMS
            );
        }
    }

    /**
     * Works in two stages. RECEIVE_SMS, RECEIVE_MMS and SEND_SMS must all hold first. If any
     * fails, false is returned without looking at READ_SMS; otherwise READ_SMS decides.
     */
    public static boolean isSmsPermissionGranted(final Context context) {
        //不带READ_SMS权限
        boolean result = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.RECEIVE_SMS
                , Manifest.permission.RECEIVE_MMS
                , Manifest.permission.SEND_SMS
        );

        if (result) {
            // On MI phones running API 30 exactly, a READ_SMS grant is followed by a check of the
            // read_sms app-op for this package. A mode of exactly 1 returns false, and any other
            // mode returns true.
            if (PhoneType.getPhoneType().equals(PhoneType.MI) && Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                boolean isContains = PermissionSupport.INSTANCE.checkSelfPermission(
                        Manifest.permission.READ_SMS
                );

                if (isContains) {
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    // Checks the app-op against Binder.getCallingUid() and this app's package
                    // name; the NoThrow variant returns a mode instead of throwing.
                    int mode = appOpsManager.unsafeCheckOpNoThrow("android:read_sms", Binder.getCallingUid(), context.getPackageName());
                    if (mode == 1) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            }
            return PermissionSupport.INSTANCE.checkSelfPermission(
                    Manifest.permission.READ_SMS
            );
        } else {
            return result;
        }
    }

    /**
     * Checks SEND_SMS through both app-ops and the runtime grant. A permission with no app-op name
     * is skipped. MODE_IGNORED from noteProxyOp fails with a log line, and otherwise the runtime
     * grant must also hold. The list has one entry, so the result rests on SEND_SMS alone.
     */
    public static boolean hasPermissionBySystem(final Context context) {
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.SEND_SMS);
        for (String permission : list) {
            String op = AppOpsManagerCompat.permissionToOp(permission);
            if (TextUtils.isEmpty(op)) {
                continue;
            }
            // noteProxyOp records the op for this package as well as returning its mode.
            int result = AppOpsManagerCompat.noteProxyOp(context, op, context.getPackageName());
            if (result == AppOpsManagerCompat.MODE_IGNORED) {
                Logger.Companion.info("NotificationUtils->系统判断权限->" + permission + "拒绝");
                return false;
            } else {
                final boolean granted = PermissionSupport.INSTANCE.checkSelfPermission(permission);
                if (!granted) {
                    Logger.Companion.info("NotificationUtils->第三方判断权限->" + permission + "不可访问");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Missed-call notices need only the call log and contacts, with no phone-state or answer
     * permission.
     */
    public static boolean isMissCallPermissionGranted(final Context context) {
        return PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS);
    }

    public static boolean isCalendarPermissionGranted(final Context context) {
        return PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CALENDAR);
    }

    /**
     * Builds the request array from just the permissions not yet granted, in a fixed order: phone
     * state, call log, receive SMS, receive MMS, send SMS, read SMS, calendar, contacts, then
     * answer calls on API 26 and above. For example, if only READ_SMS and READ_CALENDAR are
     * missing, the array holds those two in that order. If everything is granted, it is empty.
     */
    public static String[] allNotificationPermissions() {
        boolean readPhoneState = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_PHONE_STATE
        );

        boolean readCall = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CALL_LOG
        );

        boolean isReceiveSmsGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.RECEIVE_SMS
        );


        boolean isReceiveMmsGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.RECEIVE_MMS
        );

        boolean isSendSmsGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.SEND_SMS
        );

        boolean isReadSmsGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_SMS
        );

        boolean isReadCalendarGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CALENDAR
        );

        boolean isReadContacts = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CONTACTS
        );

        // Queried on every release, but only used under the API 26 check below.
        boolean AnswerPhoneCallsGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.ANSWER_PHONE_CALLS
        );

        List<String> list = new ArrayList<>();
        if (!readPhoneState) {
            list.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!readCall) {
            list.add(Manifest.permission.READ_CALL_LOG);
        }

        if (!isReceiveSmsGranted) {
            list.add(Manifest.permission.RECEIVE_SMS);
        }


        if (!isReceiveMmsGranted) {
            list.add(Manifest.permission.RECEIVE_MMS);
        }

        if (!isSendSmsGranted) {
            list.add(Manifest.permission.SEND_SMS);
        }

        if (!isReadSmsGranted) {
            list.add(Manifest.permission.READ_SMS);
        }

        if (!isReadCalendarGranted) {
            list.add(Manifest.permission.READ_CALENDAR);
        }

        if (!isReadContacts) {
            list.add(Manifest.permission.READ_CONTACTS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!AnswerPhoneCallsGranted) {
                list.add(Manifest.permission.ANSWER_PHONE_CALLS);
            }
        }

        // A zero-length argument lets toArray allocate an array of the exact size.
        return list.toArray(new String[0]);
    }

    /**
     * Completes at once when listener access is already granted. Otherwise it shows a
     * non-cancelable dialog and finishes only when that dialog is dismissed: it completes if
     * access is then granted and errors with "Permission denied" if not. Subscription is moved to
     * the main thread because the body inflates views and shows a dialog.
     */
    public static Completable requestNotificationAccessPermission(final FragmentActivity activity) {
        return Completable.create(emitter -> {
            try {
                if (isNotificationAccessGranted(activity)) {
                    emitter.onComplete();
                    return;
                }

                FrameLayout layout = new FrameLayout(activity);
                DialogNotificationAccessPermissionBinding binding
                        = DialogNotificationAccessPermissionBinding.inflate(LayoutInflater.from(activity), layout, true);
                CustomDialog dialog = DialogSupport.customDialog(activity).setView(layout).setCancelable(false);

                // Drives the binding's denied flag. noButton sets it true and deniedNoButton sets
                // it back to false. Among the buttons, only deniedYesButton dismisses the dialog.
                ObservableBoolean ob = new ObservableBoolean(false);
                binding.setDenied(ob);
                // throttleFirst keeps the first click in each second and drops the rest, so a
                // double tap acts once.
                RxView.clicks(binding.deniedNoButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> ob.set(false));
                RxView.clicks(binding.deniedYesButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> dialog.dismiss());
                RxView.clicks(binding.noButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> ob.set(true));
                // Opens the system notification-listener settings for the app's listener component
                // and leaves the dialog open; the timer below notices when access turns on.
                RxView.clicks(binding.yesButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(event -> {
                            SettingsHelper.INSTANCE.startSettingsActivity(
                                    SettingsHelper.INSTANCE.newIntentForNotificationListenerSettings(GlobalTaskManager.getNotificationListenerComponent())
                            );
                        });
                // A daemon timer, so it does not keep the process alive; the dismiss listener
                // cancels it.
                Timer timer = new Timer(true);
                dialog.setOnDismissListener(d -> {
                    try {
                        try {
                            timer.cancel();
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                        }
                        // Access is rechecked at dismissal, so the outcome reflects the setting at
                        // that moment, whichever path closed the dialog.
                        if (!isNotificationAccessGranted(activity)) {
                            throw new IllegalStateException("Permission denied");
                        }
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                    return Unit.INSTANCE;
                });
                dialog.show();
                // Polls every second after a one-second delay. It dismisses only when access is
                // granted and the process lifecycle is at least STARTED, so closing waits until
                // the app is in the foreground again after the settings screen.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (isNotificationAccessGranted(activity) && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                dialog.dismiss();
                                Logger.Companion.info("NotificationAccessGranted dialog dismiss success");
                            }
                        } catch (Exception e) {
                            // Exceptions are caught and logged because an uncaught one would end
                            // the Timer's thread and every later tick.
                            Logger.Companion.error("NotificationAccessGranted dismiss failed", e);
                        }
                    }
                }, 1000, 1000);
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Completes at once when isAllPermissionGranted holds; otherwise it shows a dialog listing the
     * missing permissions. noButton dismisses it and errors with "Permission denied". yesButton
     * dismisses it and requests the missing set through RxPermissions, completing only if the full
     * set is granted afterwards.
     */
    public static Completable requestNotificationPermission(final FragmentActivity activity) {
        return Completable.create(emitter -> {
            try {
                if (isAllPermissionGranted(activity)) {
                    emitter.onComplete();
                    return;
                }

                LayoutInflater layoutInflater = LayoutInflater.from(activity);
                @SuppressLint("InflateParams")
                DialogNotificationPermissionBinding binding = DialogNotificationPermissionBinding.inflate(layoutInflater, new FrameLayout(activity), false);

                // Hides the rows of already-granted permissions before the dialog is built and
                // shown.
                checkPermissNeedShow(binding);
                CustomDialog dialog = DialogSupport.customDialog(activity).setView(binding.getRoot()).setCancelable(false);
                RxView.clicks(binding.noButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
                    dialog.dismiss();
                    emitter.onError(new IllegalStateException("Permission denied"));
                });
                RxView.clicks(binding.yesButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(event -> {
                            dialog.dismiss();
                            Logger.Companion.info("[NotificationUtils] show Permission dialog:" + event);
                            // requestEachCombined merges the results for all requested permissions
                            // into one Permission, so the callback below runs once per request.
                            new RxPermissions(activity).requestEachCombined(NotificationUtils.allNotificationPermissions())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(permission -> {
                                        Logger.Companion.info("[NotificationUtils] show Permission dialog.dismiss()" + event);
                                        if (permission.granted) {
                                            Logger.Companion.info("[NotificationUtils] permission.granted==true");
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            Logger.Companion.info("[NotificationUtils] KEY_NOTIFICATION_RATIONALE==true");
                                        } else {
                                            SettingsHelper.INSTANCE.startSettingsActivity(
                                                    SettingsHelper.INSTANCE.newIntentForApplicationDetailsSettings(Scaffold.getContext().getPackageName())
                                            );
                                        }
                                        try {
                                            // Whatever branch ran above, the outcome comes from
                                            // rechecking the full set, so a partial grant still
                                            // errors. Opening settings does not delay this check.
                                            if (!isAllPermissionGranted(activity)) {
                                                throw new IllegalStateException("Permission denied");
                                            }
                                            emitter.onComplete();
                                            Logger.Companion.info("[NotificationUtils] Permission emitter.onComplete()");
                                        } catch (Exception e) {
                                            emitter.onError(e);
                                        }
                                    }, throwable -> {
                                        Logger.Companion.info("[NotificationUtils]  dialog.dismiss() error" + throwable);
                                        dialog.dismiss();
                                        Logger.Companion.error(null, throwable);
                                    });

                        }, throwable -> {
                            Logger.Companion.info("[NotificationUtils]  dialog.dismiss() throwable" + throwable);
                            dialog.dismiss();
                            Logger.Companion.error(null, throwable);
                        });
                dialog.show();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets each permission row to GONE when the permission is granted and VISIBLE when it is
     * missing. llRendSms follows READ_SMS. The answer-call row is touched only on API 26 and
     * above; below that it keeps its layout default.
     */
    private static void checkPermissNeedShow(DialogNotificationPermissionBinding binding) {
        boolean readPhoneState = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_PHONE_STATE
        );

        boolean readCall = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CALL_LOG
        );

        boolean isReceiveSmsGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.RECEIVE_SMS
        );


        boolean isReceiveMmsGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.RECEIVE_MMS
        );

        boolean isSendSmsGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.SEND_SMS
        );

        boolean isReadSmsGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_SMS
        );

        boolean isReadCalendarGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CALENDAR
        );

        boolean isReadContacts = PermissionSupport.INSTANCE.checkSelfPermission(
                Manifest.permission.READ_CONTACTS
        );

        binding.llReadPhoneStatus.setVisibility(readPhoneState ? View.GONE : View.VISIBLE);
        binding.llCallLog.setVisibility(readCall ? View.GONE : View.VISIBLE);
        binding.llReceiveSms.setVisibility(isReceiveSmsGranted ? View.GONE : View.VISIBLE);
        binding.llReceiveMms.setVisibility(isReceiveMmsGranted ? View.GONE : View.VISIBLE);
        binding.llSendSms.setVisibility(isSendSmsGranted ? View.GONE : View.VISIBLE);
        binding.llRendSms.setVisibility(isReadSmsGranted ? View.GONE : View.VISIBLE);
        binding.llAccessCalendar.setVisibility(isReadCalendarGranted ? View.GONE : View.VISIBLE);
        binding.llReadContacts.setVisibility(isReadContacts ? View.GONE : View.VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean AnswerPhoneCallsGranted = PermissionSupport.INSTANCE.checkSelfPermission(
                    Manifest.permission.ANSWER_PHONE_CALLS
            );
            binding.llAnswerPhoneCall.setVisibility(AnswerPhoneCallsGranted ? View.GONE : View.VISIBLE);
        }
    }
}
