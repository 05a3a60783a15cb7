/*
 * Gates device actions on bind and connection state, read from DeviceBindManager and
 * DeviceConnectManager. The bind check always runs first: with a bound device the callback runs at
 * once on the caller's thread; otherwise, given an activity, an alert offers to open
 * BindDeviceActivity. The connect variants reuse the bind check with a callback that then looks
 * for a connected device and, if none, shows why: Bluetooth off, permission missing, or a plain
 * disconnect. With a null activity the failing case shows nothing and no callback runs.
 */
package com.prisavan.module_interaction.device;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.bluetooth.BluetoothSupport;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.ui.dialog.TipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

public class DeviceInterceptor {

    @SuppressLint("CheckResult")
    public static void interceptIfNotBind(Runnable whenBound) {
        // With a null activity an unbound device just skips whenBound, with no dialog.
        interceptIfNotBind(null, whenBound);
    }

    @SuppressLint("CheckResult")
    public static void interceptIfNotBind(FragmentActivity activity, Runnable whenBound) {
        if (DeviceBindManager.getBindDevice() != null) {
            whenBound.run();
            return;
        }
        if (activity != null) {
            // The negative button only dismisses; the positive one dismisses and then opens the
            // binding screen with true.
            DialogSupport.alertDialog(activity, DialogSupport.AlertDialogType.NORMAL).setShowDuration(5000).setTitleResource(R.string.device_ui_unbound_dialog_title).setMessageResource(R.string.device_ui_unbound_dialog_message)
                    .setNegativeButtonTextResource(R.string.device_ui_unbound_dialog_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .setPositiveButtonTextResource(R.string.device_ui_unbound_dialog_yes, dialog -> {
                        dialog.dismiss();
                        BindDeviceActivity.startActivity(activity, true);
                        return Unit.INSTANCE;
                    }).show();
        }
    }

    @SuppressLint("CheckResult")
    public static void interceptIfNotBind(FragmentActivity activity, Runnable whenBound, Runnable whenUnBound) {
        if (DeviceBindManager.getBindDevice() != null) {
            whenBound.run();
            return;
        }
        if (activity != null) {
            DialogSupport.alertDialog(activity, DialogSupport.AlertDialogType.NORMAL).setShowDuration(5000).setTitleResource(R.string.device_ui_unbound_dialog_title).setMessageResource(R.string.device_ui_unbound_dialog_message)
                    .setNegativeButtonTextResource(R.string.device_ui_unbound_dialog_no, DialogSupport.DEFAULT_ALERT_DIALOG_LISTENER)
                    .setPositiveButtonTextResource(R.string.device_ui_unbound_dialog_yes, dialog -> {
                        dialog.dismiss();
                        BindDeviceActivity.startActivity(activity, true);
                        return Unit.INSTANCE;
                    }).show();
            // Runs right after show returns, not on a button press, so it fires whichever button
            // is later chosen; with a null activity it does not run.
            whenUnBound.run();
        }
    }

    @SuppressLint("CheckResult")
    public static void interceptIfNotConnect(Runnable whenConnected) {
        interceptIfNotConnect(null, whenConnected);
    }

    @SuppressLint("CheckResult")
    public static void interceptIfNotConnect(FragmentActivity activity, Runnable whenConnected) {
        // The connect check lives inside the bind callback, so an unbound device gets the bind
        // alert and never reaches the Bluetooth checks.
        interceptIfNotBind(activity, () -> {
            if (DeviceConnectManager.getConnectDevice() != null) {
                whenConnected.run();
                return;
            }
            if (activity != null) {
                //  检测蓝牙是否开启
                if (BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                    // With Bluetooth on and permission granted, the remaining cause is a lost
                    // connection, shown as an error tip.
                    if (NewPermissionUtils.isBluetoothGranted(activity)) {
                        DialogSupport.tipDialog(activity).resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(R.string.device_ui_disconnected_dialog_message).show();
                    } else {
                        // Completion is ignored, so whenConnected is not retried after a grant;
                        // only errors are logged.
                        NewPermissionUtils.requestBluetooth(activity).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {}, e -> DeviceLogger.error(null, e));
                    }
                } else {
                    // Bluetooth is off, so its dialog replaces the permission and disconnect
                    // checks.
                    NewPermissionUtils.showBluetoothServiceDisabledDialog(activity);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void interceptIfNotConnect(FragmentActivity activity, Runnable whenConnected, Runnable whenUnConnected) {
        // whenUnConnected is also passed as the unbound callback, so it fires both when no device
        // is bound and when a bound device is not connected, in each case only with an activity.
        interceptIfNotBind(activity, () -> {
            if (DeviceConnectManager.getConnectDevice() != null) {
                whenConnected.run();
                return;
            }
            if (activity != null) {
                // Runs before the Bluetooth checks and whichever dialog follows.
                whenUnConnected.run();
                //  检测蓝牙是否开启
                if (BluetoothSupport.INSTANCE.isBluetoothEnabled()) {
                    if (NewPermissionUtils.isBluetoothGranted(activity)) {
                        DialogSupport.tipDialog(activity).resetMetadata().setIconResource(TipDialog.Companion.getICON_RESOURCE_ERROR()).setMessageResource(R.string.device_ui_disconnected_dialog_message).show();
                    } else {
                        NewPermissionUtils.requestBluetooth(activity).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {}, e -> DeviceLogger.error(null, e));
                    }
                } else {
                    NewPermissionUtils.showBluetoothServiceDisabledDialog(activity);
                }
            }
        }, whenUnConnected);
    }

}
