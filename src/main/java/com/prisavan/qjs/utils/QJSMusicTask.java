/*
 * Pushes a zip to the watch through SifliWatchfaceService and passes its local broadcasts on to
 * one QjsWatchfaceCallback. Each sync method stores the callback, registers syncReceiver for the
 * state and progress actions, and then starts the service. Progress broadcasts go to onProccess.
 * The first state broadcast ends the run with onSuccess or onFail and unregisters the receiver
 * through cleanUp. There is only one callback field, so starting a second sync before the first
 * ends replaces the callback that the receiver reports to.
 */
package com.prisavan.qjs.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisavan.qjs.callback.QjsWatchfaceCallback;
import com.sifli.watchfacelibrary.SifliWatchfaceService;

public class QJSMusicTask {
    private static final String TAG = "QJSMusicTask";

    private Context context;
    /**
     * Main-looper handler; its only job is to post the delayed success report.
     */
    private Handler handler;
    private QjsWatchfaceCallback callback;
    public QJSMusicTask(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Follows the same flow as syncPhotoZipToWatch but passes 4 instead of 3 as the service's type
     * argument. The path and name reach the service unchanged.
     */
    public void syncMusicZipToWatch(String path,String name,final QjsWatchfaceCallback callback){
        this.callback = callback;
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
        // The receiver is registered before the service starts, so the service's first broadcasts
        // already have a listener.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.syncReceiver, intentFilter);

        SifliWatchfaceService.startActionWatchface(this.context, path, name, 4, 0);
    }
    public void syncPhotoZipToWatch(String path,String name,final QjsWatchfaceCallback callback){
        this.callback = callback;
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.syncReceiver, intentFilter);

        SifliWatchfaceService.startActionWatchface(this.context, path, name, 3, 0);
    }
    /**
     * Only asks the service to stop. The receiver stays registered and the callback stays set
     * until a state broadcast arrives.
     */
    public void stop(){
        SifliWatchfaceService.stopActionWatchface(this.context);
    }
    /**
     * Every state broadcast calls this, so a run ends after its first state value and later
     * broadcasts are no longer delivered here.
     */
    private void cleanUp() {
        this.callback = null;
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.syncReceiver);
    }

    private final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equalsIgnoreCase("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE")) {
                int state = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                int code = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_RESPONSE", 0);
                Log.i(TAG, "onReceive state:=====" + state + "===== code =====" + code);
                // Negative codes are treated as 16-bit values with the top bit cleared. For
                // example, -1 becomes 0xFFFF and then 0x7FFF (32767), and -32768 becomes 0x8000
                // and then 0. A code below -32768 leaves unsignedCode under 0x8000, so it stays
                // negative.
                if (code < 0) {
                    int unsignedCode = 0x10000 + code;
                    if (unsignedCode >= 0x8000) {
                        code = unsignedCode - 0x8000;
                    }
                }
                // State 0 means success. It is reported 500 ms later on the main thread to the
                // callback held at this moment, and cleanUp runs right away.
                if (state == 0) {
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    // The callback is copied before cleanUp nulls the field, so the delayed
                    // runnable still reports to this run's callback.
                    final QjsWatchfaceCallback successCallback = QJSMusicTask.this.callback;
                    QJSMusicTask.this.cleanUp();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            successCallback.onSuccess();
                        }
                    }, 500);

                }else if(state == 100){
                    // State 100 is always reported as failure code 100, whatever the response code
                    // was.
                    QJSMusicTask.this.callback.onFail(100);
                    QJSMusicTask.this.cleanUp();
                } else { // 错误
                    // Any other state reports the normalized response code, which is 0 when the
                    // broadcast carried no response extra.
                    QJSMusicTask.this.callback.onFail(code);
                    QJSMusicTask.this.cleanUp();
                }
                Log.i(TAG, "onReceive code:=====" + code );

            } else if (action.equalsIgnoreCase("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS")) {
                // Progress does not end the run. The value is passed through unchanged and
                // defaults to 0.
                int progress = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", 0);
                QJSMusicTask.this.callback.onProccess(progress);
            }


        }
    };
}
