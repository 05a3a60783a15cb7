/*
 * Lets service-layer code call actions that the app implements, such as going back to login,
 * logging out or finding the phone. ServiceManager.initialize stores the app's subclass in
 * instance, and each static method forwards to the matching abstract do method, so any call before
 * that throws a NullPointerException. The Completable results are returned unsubscribed, which
 * leaves threads and subscription to the caller.
 */
package com.prisavan.module_service.app;

import android.app.Activity;
import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_service.core.SearchDeviceFilter;

import io.reactivex.Completable;

public abstract class GlobalTaskManager {

    /**
     * Package-private, so only ServiceManager and other classes in this package can set it.
     */
    static GlobalTaskManager instance;

    public static void backLoginActivity() {
        instance.doBackLoginActivity();
    }

    public static Completable logout() {
        return instance.doLogout();
    }

    public static void startMainActivity(Activity activity) {
        instance.doStartMainActivity(activity);
    }

    public static Completable devicePhoneFound() {
        return instance.doDevicePhoneFound();
    }

    public static void startFindPhone() {
        instance.doStartFindPhone();
    }

    public static void stopFindPhone() {
        instance.doStopFindPhone();
    }

    public static int getErrorMessage(@NonNull Throwable throwable) {
        // Passes a null default, so the subclass alone picks the fallback message resource.
        return instance.doGetErrorMessage(throwable, null);
    }

    public static int getErrorMessage(@NonNull Throwable throwable, @Nullable Integer defMessageResId) {
        return instance.doGetErrorMessage(throwable, defMessageResId);
    }

    /**
     * Unlike getErrorMessage, this returns a boxed Integer, so an implementation can return null
     * when no message fits the code.
     */
    public static Integer getSDKInvokeCodeMessage(int code, @Nullable Integer defMessageResId) {
        return instance.doGetSDKInvokeCodeMessage(code, defMessageResId);
    }

    public static void startMainNotificationService() {
        instance.doStartMainNotificationService();
    }

    /**
     * Declared non-null, so callers may use the component directly;
     * doGetNotificationListenerComponent carries the same promise.
     */
    @NonNull
    public static ComponentName getNotificationListenerComponent() {
        return instance.doGetNotificationListenerComponent();
    }

    public static SearchDeviceFilter searchDeviceFilter() {
        return instance.doSearchDeviceFilter();
    }

    public static Completable smsPermission() {
        return instance.doSmsPermission();
    }

    protected abstract void doBackLoginActivity();

    protected abstract Completable doLogout();

    protected abstract void doStartMainActivity(Activity activity);

    protected abstract Completable doDevicePhoneFound();

    protected abstract void doStartFindPhone();

    protected abstract void doStopFindPhone();

    protected abstract int doGetErrorMessage(@NonNull Throwable throwable, @Nullable Integer defMessageResId);

    protected abstract Integer doGetSDKInvokeCodeMessage(int code, @Nullable Integer defMessageResId);

    protected abstract void doStartMainNotificationService();

    @NonNull
    protected abstract ComponentName doGetNotificationListenerComponent();

    protected abstract SearchDeviceFilter doSearchDeviceFilter();

    protected abstract Completable doSmsPermission();

}
