/*
 * Sends the latest Music state and name to the bound Bluetooth device through BluetoothSDK, at
 * most one push per 500 ms. addMusic stores the newest track in newMusic and tries to push; while
 * a push is in flight, the pushing flag holds later tracks back. The main-looper EventHandler ends
 * each push after the delay. It drops the pushed track unless a newer one replaced it, then pushes
 * whatever is still pending.
 */
package com.prisavan.module_service.device_social.music;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_social.music.model.Music;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;

public class MusicPusher {

    private EventHandler eventHandler;
    /**
     * Latest track waiting to be sent; each addMusic overwrites it, so only the most recent
     * survives.
     */
    private Music newMusic;
    /**
     * Track of the push in flight.
     */
    private Music currentMusic;
    /**
     * True from a send until its PUSH_SUCCESS message is handled.
     */
    private boolean pushing;

    public MusicPusher() {
        eventHandler = new EventHandler(Looper.getMainLooper());
    }


    public synchronized void addMusic(Music music) {
        newMusic = music;
        pushMusic();
    }

    /**
     * Compares by reference. If no newer track arrived since currentMusic was sent, the pending
     * track is the same object and is dropped; a newer one stays queued.
     */
    public synchronized void removeMusic(){
        if(currentMusic == newMusic){
            newMusic = null;
        }
        currentMusic = null;
    }


    /**
     * Example: addMusic(A) sends A. addMusic(B) 200 ms later only stores B. At 500 ms the handler
     * keeps B, because currentMusic is A, and sends B.
     */
    public synchronized void pushMusic() {
        if (this.newMusic == null) {
            pushing = false;
            return;
        }

        if (!canPush()) {
            pushing = false;
            return;
        }

        if (DeviceBindManager.getBindDevice() == null) {
            return;
        }

        if(pushing){
            return;
        }

        currentMusic = newMusic;

        this.pushing = true;



        // Stopped and None both go out as MusicState.None.
        MusicState state = MusicState.None;
        if (currentMusic.getState() == Music.State.Playing) {
            state = MusicState.Playing;
        } else if (currentMusic.getState() == Music.State.Paused) {
            state = MusicState.Pause;
        }

        NotificationLogger.info("[MusicPusher] push:" + currentMusic.toString());
        BluetoothSDK.setMusicState(state, currentMusic.getName());

        // This delayed message is what clears pushing and sends any track queued in the meantime.
        eventHandler.sendEmptyMessageDelayed(Msg.PUSH_SUCCESS, 500);
    }


    /**
     * A still-pending PUSH_SUCCESS message then finds newMusic null and only clears pushing.
     */
    public void destroy() {
        this.currentMusic = null;
        this.newMusic = null;
    }

    private boolean canPush() {
        return DeviceConnectManager.getConnectDevice() != null &&
                DeviceBindManager.getBindDevice() != null;
    }

    private final class Msg {
        private static final int PUSH_SUCCESS = 101;
    }

    private final class EventHandler extends Handler {

        EventHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the main looper. pushing is cleared before pushMusic, which would otherwise
         * return at once.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Msg.PUSH_SUCCESS:
                    pushing = false;
                    removeMusic();
                    pushMusic();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
