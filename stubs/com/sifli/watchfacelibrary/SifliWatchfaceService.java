// Stand-in for the SiFli watchface library (vendor SDK, not served): sends a file package (music 4,
// photos 3) to the bound watch of the watch SDK stand-in (BluetoothSDK.watch()), which then holds
// it in pushedFiles. It reports through local broadcasts as the real service does: progress
// (com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS, EXTRA_WATCHFACE_PROGRESS 0..100), then
// state (BROADCAST_WATCHFACE_STATE, EXTRA_WATCHFACE_STATE 0 = done, else failed with
// EXTRA_WATCHFACE_RESPONSE 13 = watch not connected).
package com.sifli.watchfacelibrary;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.Watch;

public class SifliWatchfaceService extends Service {
    private static final Object TOKEN = new Object();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void startActionWatchface(Context context, String path, String name, int type, int flags) {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        handler.postAtTime(() -> {
            Watch watch = BluetoothSDK.watch();
            if (!watch.connected) {
                sendState(broadcasts, 1, 13);
                return;
            }
            for (int progress = 0; progress <= 100; progress += 50) {
                broadcasts.sendBroadcast(new Intent("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS")
                        .putExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", progress));
            }
            watch.pushedFiles.put(path, type);
            sendState(broadcasts, 0, 0);
        }, TOKEN, android.os.SystemClock.uptimeMillis());
    }

    /** Drops a send that has not run yet. */
    public static void stopActionWatchface(Context context) {
        handler.removeCallbacksAndMessages(TOKEN);
    }

    private static void sendState(LocalBroadcastManager broadcasts, int state, int response) {
        broadcasts.sendBroadcast(new Intent("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE")
                .putExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", state)
                .putExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_RESPONSE", response));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
