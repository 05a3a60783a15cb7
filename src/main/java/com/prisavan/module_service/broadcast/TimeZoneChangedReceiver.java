/*
 * Reacts to the system time-zone-changed broadcast by resynchronizing the device environment, but
 * only while a device is connected; the sync runs asynchronously and its outcome is only logged.
 */
package com.prisavan.module_service.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceEnvironmentManager;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TimeZoneChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
            Logger.Companion.info("[TimeZoneChangedReceiver] 监听到时区发生改变");
            // With no connected device there is nothing to sync, so the broadcast is ignored.
            if (DeviceConnectManager.getConnectDevice() != null) {
                // The sync is capped at 30 seconds so a stalled device ends in a timeout error;
                // both outcomes are logged on the main thread and nothing is retried.
                DeviceEnvironmentManager.sync(false, false).timeout(30, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> Logger.Companion.info("[TimeZoneChangedReceiver] 同步环境成功"),
                                (e) -> Logger.Companion.error("[TimeZoneChangedReceiver] 同步环境失败", e)
                        );
            }
        }
    }

}
