// Stand-in for the SiFli DFU library (vendor SDK, not served): the firmware-update service of the
// watches with the SiFli chip, over the simulated watch of the watch SDK stand-in
// (BluetoothSDK.watch()). An update reports through local broadcasts as the real service does:
// progress (com.sifli.siflidfu.EXTRA_BROADCAST_PROGRESS, EXTRA_DFU_PROGRESS 0..100), then state
// (BROADCAST_DFU_STATE, EXTRA_DFU_STATE 100 = finished, EXTRA_DFU_STATE_RESULT 0 = success or
// 13 = watch not connected). The watch then holds the images and takes nextFirmwareVersion.
package com.sifli.siflidfu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.Watch;

import java.util.ArrayList;

public class SifliDFUService extends Service implements ISifliDFUService {
    private static volatile boolean busy;

    public static boolean isDfuBusy() {
        return busy;
    }

    public class SifliDFUBinder extends Binder {
        public ISifliDFUService getDfuService() {
            return SifliDFUService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new SifliDFUBinder();
    }

    @Override
    public void startActionDFUNand(Context context, String mac, ArrayList<DFUImagePath> images, int mode, int delay) {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        Handler handler = new Handler(Looper.getMainLooper());
        busy = true;
        handler.post(() -> {
            Watch watch = BluetoothSDK.watch();
            if (!watch.isConnectedTo(mac)) {
                busy = false;
                sendState(broadcasts, 13);
                return;
            }
            for (int progress = 0; progress <= 100; progress += 25) {
                broadcasts.sendBroadcast(new Intent("com.sifli.siflidfu.EXTRA_BROADCAST_PROGRESS")
                        .putExtra("com.sifli.siflidfu.EXTRA_DFU_PROGRESS", progress)
                        .putExtra("com.sifli.siflidfu.EXTRA_DFU_PROGRESS_TYPE", 0));
            }
            for (DFUImagePath image : images) {
                watch.dfuImages.add(image.getImagePath());
            }
            watch.takeNextFirmware();
            busy = false;
            sendState(broadcasts, 0);
        });
    }

    private static void sendState(LocalBroadcastManager broadcasts, int result) {
        broadcasts.sendBroadcast(new Intent("com.sifli.siflidfu.BROADCAST_DFU_STATE")
                .putExtra("com.sifli.siflidfu.EXTRA_DFU_STATE", 100)
                .putExtra("com.sifli.siflidfu.EXTRA_DFU_STATE_RESULT", result));
    }
}
