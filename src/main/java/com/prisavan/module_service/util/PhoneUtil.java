/*
 * Ends the current phone call and sends text messages using the application context. endCall
 * decides whether to hang up from the device's Bluetooth connection state. endCal performs the
 * hang-up by API level and falls back to a shell input key event whenever the system call did not
 * report success. sendSMS sends one text, with broadcast PendingIntents for the sent and delivered
 * results. None of these methods throws: failures are only logged.
 */
package com.prisavan.module_service.util;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.android.internal.telephony.ITelephony;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Method;
import java.util.UUID;

import me.goldze.mvvmhabit.base.BaseApplication;

public class PhoneUtil {

    public static void endCall() {
        try {
            // With the Bluetooth bond feature, the call is left alone while Bluetooth is
            // connected. It is ended when Bluetooth is disconnected or when reading the state
            // fails. Without the feature, the call is ended at once.
            if (DeviceDifferenceManager.hasBluetoothBondFeature()) {
                DeviceSDKProxy
                        .getBTConnectState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                return;
                            } else {
                                endCal();
                            }
                        }, (e) -> {
                            endCal();
                            Logger.Companion.error("[PhoneUtil]  getBTConnectState error", e);
                        });
            } else {
                endCal();
            }
        } catch (Exception e) {
            Logger.Companion.error("[PhoneUtil] try catch endCall error", e);
        }
    }

    public static void endCal() {
        // Stays false unless a system endCall returns true, and the finally block uses it to
        // decide on the key-event fallback.
        boolean endcalled = false;
        try {
            try {
                Context context = BaseApplication.getInstance();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    TelecomManager mTelecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                    int permissionCheck = ActivityCompat.checkSelfPermission(context,
                            Manifest.permission.ANSWER_PHONE_CALLS);
                    // On Android 9 and above, TelecomManager.endCall is used only when
                    // ANSWER_PHONE_CALLS is granted.
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED/*权限已通过*/) {
                        endcalled = mTelecomManager.endCall();
                        Logger.Companion.debug( "[PhoneUtil] telecomManager.endCall() finish");
                    } else {
                        // This return still runs the finally block. With endcalled still false,
                        // the shell key event is sent even when permission is missing.
                        return;
                    }
                } else {
                    //小于Android9.0的方案
                    TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Below Android 9 the hidden getITelephony method is reached by reflection. A
                    // null service leaves endcalled false, which triggers the fallback.
                    Method getITelephonyMethod_ = tManager.getClass().getDeclaredMethod("getITelephony");
                    getITelephonyMethod_.setAccessible(true);
                    ITelephony telephonyService = (ITelephony) getITelephonyMethod_.invoke(tManager);
                    if (telephonyService != null) {
                        endcalled = telephonyService.endCall();
                        Logger.Companion.debug( "[PhoneUtil]  telephonyService.endCall finish");
                    }
                }
            } finally {
                // Runs whether the try block returned, finished or threw. An exception raised
                // above still reaches the outer catch after the key event has been attempted.
                if (!endcalled) {
                    Logger.Companion.debug( "[PhoneUtil] input keyevent 6");
                    Runtime.getRuntime().exec("input keyevent 6");
                }
            }
        } catch (Exception e) {
            Logger.Companion.error("[PhoneUtil]  endCall error", e);
        }
    }

    public static void sendSMS(String address, String text) {
        /**发送短信*/
        try {
            SmsManager manager = SmsManager.getDefault();
            // FLAG_UPDATE_CURRENT makes a later send with the same request code replace the extras
            // of the existing PendingIntent. From Android 12 an extra flag bit is ORed in.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = 33554432 | PendingIntent.FLAG_UPDATE_CURRENT;
            }
            Intent sentIntent = new Intent("SMS_SENT");
            // Request code 0 means every send shares one sent PendingIntent.
            PendingIntent sentPI = PendingIntent.getBroadcast(Scaffold.getContext(), 0, sentIntent, flags);

            Intent deliveryIntent = new Intent("SMS_DELIVERED");
            // The delivery PendingIntent uses a random request code derived from a UUID hash, so
            // separate sends normally get separate delivery intents.
            PendingIntent deliverPI = PendingIntent.getBroadcast(Scaffold.getContext(), UUID.randomUUID().hashCode(), deliveryIntent, flags);
            Logger.Companion.info("[PhoneUtil]  sendSMS address:"+address+",text:"+text);
            manager.sendTextMessage(address, null, text, sentPI, deliverPI);
        } catch (Exception e) {
            Logger.Companion.error("[PhoneUtil]  sendSMS error", e);
        }
    }
}
