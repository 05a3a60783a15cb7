// Stand-in for the SiFli watchface push SDK (vendor SDK, not served): pushes a file (watchface 5,
// music 4, photos 3) to the watch of the watch SDK stand-in (BluetoothSDK.watch()). The callback
// hears status 1 (sending), progress in bytes, then completion; a watchface push also lists the
// face on the watch under its file name (without extension). A watch that is not the connected
// one fails the push with SFError(13, 0).
package com.sifli.watchfacesdk.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.Watch;
import com.sifli.siflicore.error.SFError;

import java.io.File;

public class SFWatchfaceFilePushManager {
    private static final SFWatchfaceFilePushManager instance = new SFWatchfaceFilePushManager();
    private static final Object TOKEN = new Object();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SFWatchfaceFilePushManagerCallback callback;

    public static SFWatchfaceFilePushManager getInstance() {
        return instance;
    }

    public void init(Application application) {
    }

    public void setCallback(SFWatchfaceFilePushManagerCallback callback) {
        this.callback = callback;
    }

    public void pushWatchfaceFile(String mac, int type, String path, boolean withByteAlign) {
        SFWatchfaceFilePushManagerCallback cb = callback;
        handler.postAtTime(() -> {
            Watch watch = BluetoothSDK.watch();
            if (!watch.isConnectedTo(mac)) {
                cb.onComplete(false, new SFError(13, 0));
                return;
            }
            File file = new File(path);
            long total = file.length();
            cb.onManagerStatusChanged(1);
            cb.onProgress(0, total);
            cb.onProgress(total / 2, total);
            cb.onProgress(total, total);
            watch.pushedFiles.put(path, type);
            if (type == 5) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                String face = dot > 0 ? name.substring(0, dot) : name;
                if (!watch.sifliWatchfaces.contains(face)) watch.sifliWatchfaces.add(face);
            }
            cb.onManagerStatusChanged(0);
            cb.onComplete(true, null);
        }, TOKEN, SystemClock.uptimeMillis());
    }

    /** Drops a push that has not run yet. */
    public void stop() {
        handler.removeCallbacksAndMessages(TOKEN);
    }
}
