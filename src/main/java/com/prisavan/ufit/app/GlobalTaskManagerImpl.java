/*
 * Fills in the app-specific hooks that the service layer's GlobalTaskManager calls. Navigation
 * starts activities directly. Logout and the SMS check are Completables subscribed on the io
 * scheduler, so callers observe their result instead of blocking. Error handling turns a
 * throwable's cause chain or an SDK code into a string resource, and each device search gets its
 * own filter state.
 */
package com.prisavan.ufit.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.ui.page.account.LoginActivity;
import com.prisavan.module_interaction.ui.page.notification.NotificationUtils;
import com.prisavan.module_interaction.work.FindPhoneWorker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SearchDeviceFilter;
import com.prisavan.module_service.core.StringResProvider;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.ufit.R;
import com.prisavan.ufit.ui.page.main.MainActivity;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's side of GlobalTaskManager: navigation to its main and login screens, logout, find
 * phone, user-facing error messages, the notification listener and the device search filter.
 */
public class GlobalTaskManagerImpl extends GlobalTaskManager {

    /**
     * Opens the login screen as the only screen of a new task.
     */
    @Override
    protected void doBackLoginActivity() {
        Intent intent = new Intent(Scaffold.getContext(), LoginActivity.class);
        // NEW_TASK is required because the application context is not an activity. CLEAR_TASK
        // drops every existing screen, so Back cannot return past login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Scaffold.getContext().startActivity(intent);
    }

    /**
     * Signs out, then disconnects the watch and forgets the bound device in memory. The binding
     * itself stays stored for the user's next sign-in. Observers of the user then return to the
     * login screen.
     */
    @Override
    protected Completable doLogout() {
        // Order matters here. Disconnect starts only after sign-out completes, and onErrorComplete
        // lets a failed disconnect still clear the bound device. A failed sign-out skips both
        // later steps and errors the whole chain.
        return AuthenticationManager.logout()
                .andThen(DeviceComplexWorkflow.disconnect().onErrorComplete())
                .andThen(Completable.fromAction(() -> DeviceBindManager.setBindDevice(null)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Opens the main screen as the only screen of a new task; the caller finishes itself.
     */
    @Override
    protected void doStartMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task before the main screen starts, so Back
        // from it leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected Completable doDevicePhoneFound() {
        return DeviceSDKProxy.phoneFound();
    }

    @Override
    protected void doStartFindPhone() {
        FindPhoneWorker.start(Scaffold.getContext());
    }

    @Override
    protected void doStopFindPhone() {
        FindPhoneWorker.stop(Scaffold.getContext());
    }

    /**
     * The message of the first error in the cause chain that names one, "network unavailable" for
     * a network failure, else defMessageResId, else a plain failure message.
     */
    @Override
    protected int doGetErrorMessage(@Nullable Throwable throwable, @Nullable Integer defMessageResId) {
        // Throwables are checked from outermost to innermost, and the loop stops at the first
        // match. For example, a wrapper with no resource around an IOException returns network
        // unavailable.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof StringResProvider) {
                // A provider may return null, meaning it has no message. The same throwable is
                // then still tested as an IOException.
                Integer resId = ((StringResProvider) t).getStringRes();
                if (resId != null) {
                    return resId;
                }
            }
            // A network error found before any named message wins, even if a deeper cause names
            // one.
            if (t instanceof IOException) {
                return R.string.base_network_unavailable;
            }
        }
        // A null throwable skips the loop and ends here.
        return defMessageResId != null ? defMessageResId : R.string.base_wait_tip_dialog_error;
    }

    /**
     * Messages for the SDK codes that SDKInvokeException does not map itself.
     */
    @Override
    protected Integer doGetSDKInvokeCodeMessage(int code, @Nullable Integer defMessageResId) {
        // For other codes this returns null when no default is given, unlike doGetErrorMessage,
        // which always returns a resource.
        switch (code) {
            case SDKInvokeException.CODE_BLUETOOTH_OFF:
                return R.string.device_ui_disabled_bluetooth_dialog_message;
            case SDKInvokeException.CODE_DISCONNECTED:
                return R.string.device_ui_disconnected_dialog_message;
            case SDKInvokeException.CODE_WORKOUT_ING:
                return R.string.base_bluetooth_sdk_watch_face_exercise_mode_is_not_operable;
            default:
                return defMessageResId;
        }
    }

    @Override
    protected void doStartMainNotificationService() {
        AbstractMainNotificationService.enableThenRebindIfNecessary(MainNotificationService.class);
    }

    @NonNull
    @Override
    protected ComponentName doGetNotificationListenerComponent() {
        // This must name the same class that doStartMainNotificationService enables, or checks
        // against this component would look at a different service.
        return new ComponentName(Scaffold.getContext(), MainNotificationService.class);
    }

    /**
     * A filter for one search: it keeps named devices, each address once.
     */
    @Override
    protected SearchDeviceFilter doSearchDeviceFilter() {
        // The set lives in the lambda's closure, so each call makes a fresh filter, and a device
        // seen in an earlier search passes again.
        Set<String> seen = new HashSet<>();
        // The name is tested first, so an unnamed report does not enter the set. If the same
        // address later reports a name, it is still accepted once.
        return device -> !TextUtils.isEmpty(device.getName()) && seen.add(device.getMac());
    }

    /**
     * Completes when SMS may be forwarded: the SMS permissions are granted and the watch's SMS
     * notification switch (as last read from it) is on.
     */
    @Override
    protected Completable doSmsPermission() {
        return Completable.fromAction(() -> {
            if (!NotificationUtils.isSmsPermissionGranted(Scaffold.getContext())) {
                throw new SecurityException("SMS permission is not granted");
            }
            boolean enabled = false;
            // blockingGet waits on the current thread, which subscribeOn below places on io. With
            // no SMS entry, enabled stays false and the check fails.
            for (NotificationApp notificationApp : DeviceNotificationManager.getCachedNotificationApps().blockingGet()) {
                // The loop stops at the first SMS entry, so any later entry of the same type is
                // ignored.
                if (notificationApp.type == SocialType.SMS.getValue()) {
                    enabled = notificationApp.enabled;
                    break;
                }
            }
            if (!enabled) {
                throw new IllegalStateException("SMS notification is off");
            }
        }).subscribeOn(Schedulers.io());
    }
}
