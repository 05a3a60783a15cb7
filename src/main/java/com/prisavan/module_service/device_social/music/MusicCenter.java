/*
 * Bridges phone media playback and a connected Bluetooth device. The constructor subscribes to the
 * SDK's connection, bind and music-event callbacks. Device commands (play, pause, next, previous,
 * volume) become media-button dispatches to the MediaControllers that MusicEventObservable picks,
 * with transport-control or AudioManager key-event fallbacks. Play states reported by that
 * observable flow into MusicPusher. startSyncMusicInfo is the shared refresh path, reached from
 * link changes, the device's enter event and music notifications. setup must follow construction
 * because it assigns audioManager and registers for EventBus pause events, and destroy undoes
 * these registrations.
 */
package com.prisavan.module_service.device_social.music;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_social.music.listener.MusicNotificationListener;
import com.prisavan.module_service.device_social.music.model.Music;
import com.prisavan.module_service.util.ExceptionUtils;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BindStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MusicEventCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicCenter implements MusicNotificationListener {

    /**
     * EventBus event type; posting PAUSE reaches onUpdateData once setup has registered this
     * instance.
     */
    public enum MC_MEDIA_AUDIO_UPDATE {
        PAUSE,
    }
    private Context context;

    /**
     * Assigned only in setup, and every volume method reads it, so those methods depend on setup
     * having run; sendMusicEvent(KeyEvent) fetches its own instead.
     */
    private AudioManager audioManager;

    private MusicEventObservable musicEventObservable;
    private ConnectionStateCallback connectionStateCallback;
    private BindStateCallback bindStateCallback;
    private MusicEventCallback musicEventCallback;
    private MusicPusher musicPusher = new MusicPusher();
    /**
     * True means the next sync that finds the device connected and bound pushes the phone volume.
     * That push clears the flag, and any sync that finds the link missing sets it again, so the
     * volume is sent once per connected-and-bound period rather than on every sync.
     */
    private boolean startSyncVolumn = true;


    /**
     * enabledComponent is handed to MusicEventObservable. The callbacks are kept in fields so that
     * destroy can pass the same objects back to the SDK for removal.
     */
    public MusicCenter(ComponentName enabledComponent) {
        ExceptionUtils.safeRun(
                () -> {
                    context = BluetoothSDK.getContext();
                    musicEventObservable = new MusicEventObservable(enabledComponent);
                    // Play states reported by the observable enter MusicPusher through
                    // onStateUpdate.
                    musicEventObservable.setPlayStateListener(this::onStateUpdate);
                    connectionStateCallback = new ConnectionStateCallback() {
                        @Override
                        public void onConnectionStateChange(boolean connected) {
                            // A change in either direction resyncs; startSyncMusicInfo itself
                            // checks canPush to decide whether the volume is sent.
                            startSyncMusicInfo();
                        }
                    };
                    bindStateCallback = new BindStateCallback() {
                        @Override
                        public void onBindStateChange(boolean bind) {
                            startSyncMusicInfo();
                        }
                    };
                    BluetoothSDK.addConnectionStateListener(connectionStateCallback);
                    BluetoothSDK.addBindStateListener(bindStateCallback);
                    // Assigning inside the call keeps the reference that destroy later removes.
                    BluetoothSDK.addMusicEventListener(musicEventCallback = new MusicEventCallback() {

                        @Override
                        public void onEnter() {
                            startSyncMusicInfo();
                            NotificationLogger.info("Music Center onEnter");
                        }

                        @Override
                        public void onPlay() {
                            NotificationLogger.info("Music Center onPlay");
                            play();
                        }

                        @Override
                        public void onPause() {
                            NotificationLogger.info("Music Center onPause");
                            pause();
                        }

                        @Override
                        public void onNext() {
                            NotificationLogger.info("Music Center onNext");
                            next();
                        }

                        @Override
                        public void onPrev() {
                            NotificationLogger.info("Music Center onPrev");
                            prev();
                        }

                        @Override
                        public void onVolumnChanged(int i) {
                            NotificationLogger.info("Music Center onVolumnChanged");
                            // The value is treated as a percentage of the phone's music-stream
                            // range, the same scale setDeviceVolumns sends.
                            setPhoneVolumes(i);
                        }

                        @Override
                        public void onVolumnIncrease() {
                            NotificationLogger.info("Music Center onVolumnIncrease");
                            setPhoneVolumesIncrease();
                        }

                        @Override
                        public void onVolumnDecrease() {
                            NotificationLogger.info("Music Center setPhoneVolumesDecrease");
                            setPhoneVolumesDecrease();
                        }

                    });
                }
        );
    }

    /**
     * audioManager and the EventBus subscription exist only after this call, so it has to follow
     * the constructor before volume commands or PAUSE events can work.
     */
    public void setup() {
        ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("MusicCenter setup");
                    musicEventObservable.setup(context);
                    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    EventBus.getDefault().register(this);
                }
        );
    }

    /***
     * 当通知更新，需要解析具体音乐信息
     * @param sbn
     */
    public void onNotificationPosted(StatusBarNotification sbn) {
        ExceptionUtils.safeRun(
                () -> {
                    String packageName = sbn.getPackageName();
                    if (TextUtils.isEmpty(packageName)) {
                        return;
                    }
                    // Notifications from packages that Music.isMusicPackageName rejects are
                    // ignored, so ordinary notifications never trigger a resync.
                    if (!Music.isMusicPackageName(packageName)) {
                        return;
                    }
                    NotificationLogger.info("[MusicCenter] 接着奏乐...:" + packageName);
                    startSyncMusicInfo();
                }
        );
    }

    /***
     * 同步音乐数据
     */
    public void startSyncMusicInfo() {
        ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("[MusicCenter] startSyncMusicInfo");
                    // The media-session refresh runs 100 ms later on the main thread, while the
                    // volume check below runs at once on the calling thread, ahead of that delayed
                    // refresh.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> {
                                onMusicNotificationUpdate();
                            }
                            , 100);

                    // Trace: on connect and bind, the first sync pushes the volume and clears the
                    // flag, and later syncs push nothing. A sync while disconnected or unbound
                    // re-arms the flag, and the next connected-and-bound sync pushes again.
                    if (canPush()) {
                        if (startSyncVolumn) {
                            setDeviceVolumns();
                            startSyncVolumn = false;
                        }
                    } else {
                        startSyncVolumn = true;
                    }
                }
        );

    }

    /**
     * Listener installed in the constructor; it queues each reported Music in MusicPusher.
     */
    private void onStateUpdate(Music music) {
        ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("[MusicCenter] onStateUpdate:" + music.toString());
                    musicPusher.addMusic(music);
                }
        );
    }

    /***
     * 有音乐播放，通知监听更新
     */
    @Override
    public void onMusicNotificationUpdate() {
        ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("onMusicNotificationUpdate");
                    musicEventObservable.notifyMediaSessionUpdate();
                }
        );
    }


    /***
     * 播放
     */
    public void play() {
        ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("Music center play");
                    // A null controller selects the system key-event branch below.
                    MediaController mediaController = getMediaController();
                    if (null != mediaController) {

                        // A false result means some dispatch was refused, so transport-control
                        // play is used as the fallback. When every dispatch succeeds, including
                        // when no controllers are picked, no fallback happens.
                        if (!sendMusicEvent(mediaController, KeyEvent.KEYCODE_MEDIA_PLAY)) {
                            NotificationLogger.info("play sendMusicEvent false, call[mediaController.getTransportControls().play()]");
                            mediaController.getTransportControls().play();
                        }else {
                            NotificationLogger.info("play sendMusicEvent true");
                        }
                    } else {
                        NotificationLogger.info("play mediaController == null");
                        long eventtime = SystemClock.uptimeMillis();
                        // Without a controller the system receives PLAY_PAUSE, which is a toggle,
                        // so this can pause media that is already playing. changeAction builds the
                        // matching up event with the same times and key.
                        KeyEvent key = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
                        sendMusicEvent(key);
                        sendMusicEvent(KeyEvent.changeAction(key, KeyEvent.ACTION_UP));
                    }
                }
        );
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted the event; only PAUSE is
     * acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(MC_MEDIA_AUDIO_UPDATE event) {
        if (event.equals(MC_MEDIA_AUDIO_UPDATE.PAUSE)) {
            NotificationLogger.info("Music eventBus Music pause");
            pause();
        }
    }


    /***
     * 暂停
     */
    public void pause() {
        ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("Music pause...");
                    MediaController mediaController = getMediaController();
                    // Unlike play, next and prev, pause has no key-event branch, so nothing is
                    // sent when no controller is found.
                    if (null != mediaController) {
                        if (!sendMusicEvent(mediaController, KeyEvent.KEYCODE_MEDIA_PAUSE)) {
                            mediaController.getTransportControls().pause();
                        }
                    }
                }
        );
    }


    /***
     * 下一首
     */
    public void next() {
        ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("Music center next...");
                    MediaController mediaController = getMediaController();
                    if (null != mediaController) {
                        if (!sendMusicEvent(mediaController, KeyEvent.KEYCODE_MEDIA_NEXT)) {
                            mediaController.getTransportControls().skipToNext();
                        }
                    } else {
                        // Same down/up pair as play's fallback, but with the specific NEXT key
                        // rather than a toggle.
                        long eventtime = SystemClock.uptimeMillis();
                        KeyEvent key = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0);
                        sendMusicEvent(key);
                        sendMusicEvent(KeyEvent.changeAction(key, KeyEvent.ACTION_UP));
                    }
                }
        );
    }


    /***
     * 上一首
     */
    public void prev() {
        ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("Music center prev");
                    MediaController mediaController = getMediaController();
                    if (null != mediaController) {
                        if (!sendMusicEvent(mediaController, KeyEvent.KEYCODE_MEDIA_PREVIOUS)) {
                            mediaController.getTransportControls().skipToPrevious();
                        }
                    } else {
                        // The PREVIOUS key pair goes system-wide through AudioManager when no
                        // controller is available.
                        long eventtime = SystemClock.uptimeMillis();
                        KeyEvent key = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0);
                        sendMusicEvent(key);
                        sendMusicEvent(KeyEvent.changeAction(key, KeyEvent.ACTION_UP));
                    }

                }
        );
    }

    /**
     * 上传手机音量到设备
     */
    private void setDeviceVolumns() {
        // Sends the music-stream level as an integer percentage, but only while the device is both
        // connected and bound.
        ExceptionUtils.safeRun(
                () -> {
                    if (canPush()) {
                        int maxVolumeInt = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int currentVolumeInt = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        // Integer division truncates: level 7 of maximum 15 gives 700 / 15 = 46.
                        // Multiplying before dividing keeps every level below the maximum from
                        // collapsing to 0.
                        int volumn = currentVolumeInt * 100 / maxVolumeInt;
                        BluetoothSDK.setMusicVolumn(volumn);
                        NotificationLogger.info("Music center set device Volumns:" + volumn);
                    }
                }
        );

    }

    /***
     * 设置手机音量
     * @param deviceVolumValue
     */
    public void setPhoneVolumes(int deviceVolumValue) {
        ExceptionUtils.safeRun(
                () -> {
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Converts the device percentage into the phone's step scale as a float: 50
                    // with a maximum of 15 gives 7.5.
                    float deviceVolume = (float) (deviceVolumValue * maxVolume) / 100;
                    float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // Moves only one step per call toward the target: at current 7, the 7.5 target
                    // raises the volume to 8. Equal values change nothing, so reaching a distant
                    // target takes repeated device commands.
                    if (deviceVolume > currentVolume) {
                        setVolume(true);
                    } else if (deviceVolume < currentVolume) {
                        setVolume(false);
                    }
                }
        );

    }

    /**
     * 设置手机音量+
     */
    public void setPhoneVolumesIncrease() {
        ExceptionUtils.safeRun(
                () -> {
                    setVolume(true);
                }
        );
    }

    /**
     * 设置手机音量-
     */
    public void setPhoneVolumesDecrease() {
        ExceptionUtils.safeRun(
                () -> {
                    setVolume(false);
                }
        );
    }

    private void setVolume(boolean isIncrease) {
        ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("Music center setPhoneVolumes ..." + isIncrease);
                    // ADJUST_RAISE or ADJUST_LOWER moves the music stream one step, and
                    // FLAG_SHOW_UI shows the system volume panel. The new level is then echoed to
                    // the device, for example 8 of 15 sends 800 / 15 = 53.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, isIncrease ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    setDeviceVolumns();
                }
        );
    }


    /**
     * Removes exactly the callback objects registered in the constructor, then clears the fields
     * and shuts down the observable and pusher. Nothing registers the SDK callbacks again, so
     * device commands stop reaching this instance.
     */
    public void destroy() {
        ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("Music center destroy...");
                    EventBus.getDefault().unregister(this);
                    BluetoothSDK.removeConnectionStateListener(connectionStateCallback);
                    BluetoothSDK.removeBindStateListener(bindStateCallback);
                    BluetoothSDK.removeMusicEventListener(musicEventCallback);
                    connectionStateCallback = null;
                    bindStateCallback = null;
                    musicEventCallback = null;
                    musicEventObservable.destroy();
                    musicPusher.destroy();
                }
        );
    }


    /**
     * Returns whatever the observable picks, possibly null; every caller branches on null.
     */
    private MediaController getMediaController() {
        return ExceptionUtils.safeRun(
                () ->
                        musicEventObservable.pickController()

        );
    }

    /**
     * Only the package name of mediaController is used; the event goes to every controller the
     * observable picks for that package.
     */
    private boolean sendMusicEvent(MediaController mediaController, int event) {

        return ExceptionUtils.safeRun(
                () -> {
                    NotificationLogger.info("send music event:" + event);
                    final String controllerPackageName = mediaController.getPackageName();
                    // Starts true and uses the non-short-circuit &, so both down and up are
                    // dispatched to every controller even after one fails. The result is true only
                    // if every dispatch returned true, and an empty controller list leaves it
                    // true.
                    boolean result = true;
                    for (MediaController changedController : musicEventObservable.pickController(controllerPackageName)) {
                        result = result & changedController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, event))
                                & changedController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, event));
                    }
                    return result;
                }
        );
    }

    /**
     * System-wide fallback through AudioManager.dispatchMediaKeyEvent. It looks up its own
     * AudioManager, so it does not depend on setup, and failures are only printed.
     */
    private void sendMusicEvent(KeyEvent keyEvent) {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                audioManager.dispatchMediaKeyEvent(keyEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires both a connected device and a bound device before anything is pushed to the device.
     */
    private boolean canPush() {
        return null != DeviceConnectManager.getConnectDevice() && null != DeviceBindManager.getBindDevice();
    }

}
