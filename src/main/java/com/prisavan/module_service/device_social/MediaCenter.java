/*
 * Mirrors the phone's current media playback (title, artist, play state, position, duration) and
 * media volume to the connected watch through BluetoothSDK, and turns the watch's play, pause,
 * next, previous and volume-step commands into media key events or volume adjustments on the
 * phone. load() registers with the media session manager, a RemoteController, the connect and bind
 * LiveData, the SDK music callback, EventBus and the volume-changed broadcast, and unload()
 * removes them. Change events call notifyMusicUpdate or notifyVolumnUpdate, which restart one of
 * two schedulers whose runnables read the live state and push it only when it differs from the
 * last pushed value. A tracked MediaController is the preferred source; without one, music state
 * is taken from nextMediaMusic, which the RemoteController callbacks assemble.
 */
package com.prisavan.module_service.device_social;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaMetadataRetriever;
import android.media.RemoteController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.NotificationLogger;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MusicEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceMusicInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.schedule.ThreadHandlerScheduler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统媒体事件
 */
public class MediaCenter implements AutoCloseable {

    //region ** 定义 **

    private static final String DEF_TITLE = "";
    private static final String DEF_ARTIST = "";

    //endregion

    //region ** 字段 **

    private final ComponentName notificationListener;
    /**
     * Listener handed to the RemoteController built in load(). It is not remoteControllerListener:
     * that inner handler is reachable only through getRemoteControllerListener(), so it receives
     * legacy updates only if the owner forwards them.
     */
    private final RemoteController.OnClientUpdateListener serviceRemoteControllerListener;

    /**
     * Each listener, observer and receiver is created once and kept, so unload() can remove the
     * same instance that load() registered.
     */
    private final MyActiveSessionsChangedListener activeSessionsChangedListener = new MyActiveSessionsChangedListener();
    private final MyMediaControllerCallback mediaControllerCallback = new MyMediaControllerCallback();
    private final MyConnectionStateObserver connectionStateObserver = new MyConnectionStateObserver();
    private final MyBindStateObserver bindStateObserver = new MyBindStateObserver();
    private final MyMusicEventCallback musicEventCallback = new MyMusicEventCallback();
    private final MyRemoteControllerListener remoteControllerListener = new MyRemoteControllerListener();
    private final VolumeBroadcastReceiver volumeBroadcastReceiver = new VolumeBroadcastReceiver();

    /**
     * Each scheduler runs one fixed runnable. notify* calls cancel() before schedule(), and the
     * runnables re-read live state when they run, so replacing a pending run loses no update.
     */
    private final ThreadHandlerScheduler musicPushScheduler = new ThreadHandlerScheduler("MusicPushScheduler", new MyMusicSchedulerRunnable());
    private final ThreadHandlerScheduler volumnPushScheduler = new ThreadHandlerScheduler("VolumnPushScheduler", new MyVolumnSchedulerRunnable());

    /**
     * Session controller whose callback is currently registered. Only fetchMediaController()
     * replaces it, and unload() clears it. While it is non-null, every RemoteController callback
     * below returns early, so the legacy path only feeds nextMediaMusic when no session is
     * tracked.
     */
    private MediaController mediaController;
    private RemoteController remoteController;

    /**
     * Guards load() and unload() with compareAndSet, so each body runs only on a real
     * false-to-true or true-to-false transition.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Last values actually sent to the watch, used to drop duplicate pushes. They are reset to
     * null when the device disconnects or unload() runs, so the next push after that goes out even
     * when unchanged.
     */
    private MediaMusic lastMediaMusic;
    private Integer lastMediaVolumn;

    /**
     * Fallback state. nextMediaMusic is built by the RemoteController callbacks and read when no
     * session controller exists. nextMediaVolumn is read when no AudioManager is available.
     */
    private MediaMusic nextMediaMusic;
    private Integer nextMediaVolumn;

    //endregion

    //region ** 构造 **

    public MediaCenter(ComponentName notificationListener, RemoteController.OnClientUpdateListener serviceRemoteControllerListener) {
        this.notificationListener = notificationListener;
        this.serviceRemoteControllerListener = serviceRemoteControllerListener;
    }

    //endregion

    //region ** 属性 **

    public boolean isLoaded() {
        return loaded.get();
    }

    /**
     * Exposes this class's legacy-metadata handler so that the RemoteController events can be
     * routed into nextMediaMusic.
     */
    public RemoteController.OnClientUpdateListener getRemoteControllerListener() {
        return remoteControllerListener;
    }

    //endregion

    //region ** 实现 **

    public void load() {
        try {
            // A second load() while already loaded only logs a warning.
            if (loaded.compareAndSet(false, true)) {
                // Registering for active-session changes requires that notificationListener is an
                // enabled notification listener; otherwise the platform throws SecurityException,
                // which the catch below turns into unload().
                ContextCompat.getSystemService(Scaffold.getContext(), MediaSessionManager.class).addOnActiveSessionsChangedListener(activeSessionsChangedListener, notificationListener);
                remoteController = new RemoteController(Scaffold.getContext(), serviceRemoteControllerListener);
                ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class).registerRemoteController(remoteController);

                // observeForever is not tied to a lifecycle, so these observers stay active until
                // unload() removes them. LiveData also delivers the current value at once if one
                // is already set, which triggers an immediate push.
                DeviceConnectManager.getConnectDeviceLiveData().observeForever(connectionStateObserver);
                DeviceBindManager.getBindDeviceLiveData().observeForever(bindStateObserver);
                BluetoothSDK.addMusicEventListener(musicEventCallback);
                EventBus.getDefault().register(this);

                // Volume changes made with hardware keys or other apps arrive through this
                // broadcast rather than through a session callback.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.media.VOLUME_CHANGED_ACTION");
                Scaffold.getContext().registerReceiver(volumeBroadcastReceiver, filter);
                //主动发一次当前状态
                notifyMusicUpdate();
                notifyVolumnUpdate();
                NotificationLogger.info("【MediaCenter】 载入成功");
            } else {
                NotificationLogger.warn("【MediaCenter】 重复载入");
            }
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 载入出错", e);
            // loaded is already true at this point, so unload() runs its full teardown and leaves
            // loaded false. Any exception during that teardown is caught and logged inside
            // unload().
            unload();
        }
    }

    public void unload() {
        try {
            if (loaded.compareAndSet(true, false)) {
                ContextCompat.getSystemService(Scaffold.getContext(), MediaSessionManager.class).removeOnActiveSessionsChangedListener(activeSessionsChangedListener);
                DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectionStateObserver);
                DeviceBindManager.getBindDeviceLiveData().removeObserver(bindStateObserver);
                BluetoothSDK.removeMusicEventListener(musicEventCallback);
                Scaffold.getContext().unregisterReceiver(volumeBroadcastReceiver);
                EventBus.getDefault().unregister(this);
                // Pending pushes are cancelled before the cached state below is cleared.
                musicPushScheduler.cancel();
                volumnPushScheduler.cancel();

                // Unregistering stops the released controller from calling notify* after unload.
                if (null != mediaController) {
                    mediaController.unregisterCallback(mediaControllerCallback);
                    mediaController = null;
                }
                if (null != remoteController) {
                    ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class).unregisterRemoteController(remoteController);
                    remoteController = null;
                }

                // Clearing the last-sent values means a later load() pushes the current state even
                // if it matches what was sent before.
                lastMediaMusic = null;
                lastMediaVolumn = null;
                nextMediaMusic = null;
                nextMediaVolumn = null;
                NotificationLogger.info("【MediaCenter】 卸载成功");
            } else {
                NotificationLogger.warn("【MediaCenter】 重复卸载");
            }
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 卸载出错", e);
        }
    }

    @Override
    public void close() throws Exception {
        // Lets try-with-resources release every registration through unload().
        this.unload();
    }

    /**
     * Sends one music snapshot and returns true only when something was sent. The OTA check comes
     * first. Duplicate detection then differs by device: for QJS, title, duration and position
     * must all match the last snapshot, so progress changes alone cause a push. For other devices
     * MediaMusic.equals is used, which ignores position and duration. Example: the same track
     * paused at 30000 ms and then at 31000 ms is pushed again for QJS but skipped for other
     * devices.
     */
    private boolean pushMediaMusic(MediaMusic mediaMusic) throws Exception {
        if(DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()){
            //手表正在OTA时不进行此操作
            DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送消息 pushMediaMusic");
            NotificationLogger.debug("【MediaCenter】 推送音乐中断 : 当前QJS,OTA中");
            return false;
        }

        if(DeviceDifferenceManager.hasQJSFeature()){
            if(null!=lastMediaMusic && null!=mediaMusic
                    && lastMediaMusic.title.equals(mediaMusic.title)
                    && lastMediaMusic.totalDuration==mediaMusic.totalDuration
                    && lastMediaMusic.currentPosition==mediaMusic.currentPosition){
                //和上一次音乐信息完全相同，不推送音乐
                NotificationLogger.debug("【MediaCenter】 推送音乐中断 : 信息重复");
                return false;
            }
        }else{
            // Objects.equals treats two nulls as equal, so after a null has been pushed
            // (lastMediaMusic is then null), further nulls are skipped.
            if (Objects.equals(lastMediaMusic, mediaMusic)) {
                NotificationLogger.debug("【MediaCenter】 推送音乐中断 : 信息重复");
                return false;
            }
        }

        // No music: the watch is told None and then Pause with the default title, and the cached
        // value is cleared so the next real track is not treated as a duplicate.
        if (null == mediaMusic) {
            BluetoothSDK.setMusicState(MusicState.None,DEF_TITLE);
            BluetoothSDK.setMusicState(MusicState.Pause,DEF_TITLE);
            lastMediaMusic = null;
        } else {
            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceMusicInfo deviceMusicInfo = new DeviceMusicInfo();
                long totalDuration = mediaMusic.totalDuration;//上传音乐总时长
                long currentPosition = mediaMusic.currentPosition;//当前进度
                // Clamps negative values to 0. PlaybackState reports an unknown position as a
                // negative value, and the watch receives milliseconds that are never below 0.
                currentPosition = currentPosition < 0 ? 0 : currentPosition;
                totalDuration = totalDuration < 0 ? 0L : totalDuration;
                deviceMusicInfo.setDuration(totalDuration);// mDuration是总时长 ms
                deviceMusicInfo.setPosition(currentPosition);// mPosition是实际进度 ms
                deviceMusicInfo.setName(mediaMusic.title);
                deviceMusicInfo.setState(mediaMusic.playing ? MusicState.Playing : MusicState.Pause);
                AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
                int audioVolume;
                if(null!=audioManager){
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // Converts the volume to a 0–100 percentage with integer division. Example:
                    // current 7 of max 15 gives 700 / 15 = 46.
                    audioVolume = curVolume * 100 / maxVolume;
                }else{
                    audioVolume = nextMediaVolumn;
                }
                deviceMusicInfo.setVolumn(audioVolume);
                BluetoothSDK.setDeviceMusicInfo(deviceMusicInfo);

                NotificationLogger.debug("【MediaCenter】 推送音乐和进度成功 : "+deviceMusicInfo);
            } else {
                // Non-QJS devices receive only the play state and title. The snapshot is
                // remembered so the equals-based check above can skip repeats.
                BluetoothSDK.setMusicState(mediaMusic.playing ? MusicState.Playing : MusicState.Pause, mediaMusic.title);
                NotificationLogger.debug("【MediaCenter】 推送音乐成功 : " + mediaMusic);
                lastMediaMusic = mediaMusic;
            }
        }

        return true;
    }

    /**
     * Sends the volume percentage unless OTA is running or it equals the last one sent. A null is
     * sent as 0 but stored as null, so a following 0 does not compare equal and is sent again.
     */
    private boolean pushMediaVolumn(Integer mediaVolumn) throws Exception {
        if(DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()){
            //手表正在OTA时不进行此操作
            DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送消息 pushMediaVolumn");
            NotificationLogger.debug("【MediaCenter】 推送音量中断 : 当前QJS,OTA中");
            return false;
        }

        if (Objects.equals(lastMediaVolumn, mediaVolumn)) {
            NotificationLogger.debug("【MediaCenter】 推送音量中断 : 信息重复");
            return false;
        }

        if (null == mediaVolumn) {
            BluetoothSDK.setMusicVolumn(0);
        } else {
            BluetoothSDK.setMusicVolumn(mediaVolumn);
        }

        lastMediaVolumn = mediaVolumn;

        NotificationLogger.debug("【MediaCenter】 推送音量成功 : " + mediaVolumn);
        return true;
    }

    /**
     * Scheduled runnable for music. It needs only a connected device; on disconnect it clears
     * lastMediaMusic so the first push after reconnecting is not filtered out. The source is the
     * session controller when one is found, and otherwise the legacy nextMediaMusic.
     */
    private void pushMediaMusic() {
        try {

            if(DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()){
                //手表正在OTA时不进行此操作
                DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送消息 pushMediaMusic");
                NotificationLogger.debug("【MediaCenter】 推送音量中断 : 当前QJS,OTA中");
                return;
            }

            // 未连接
            if (null == DeviceConnectManager.getConnectDevice()) {
                NotificationLogger.warn("【MediaCenter】 推送音乐中断 : 未连接");
                lastMediaMusic = null;
                return;
            }

            // 尝试从插件获取
            MediaMusic currentMediaMusic = null;
            // Besides returning the controller, this call swaps the tracked controller and its
            // callback registration when the active session has changed.
            MediaController currentMediaController = fetchMediaController();
            if (null != currentMediaController) {
                MediaMetadata metadata = currentMediaController.getMetadata();
                PlaybackState playbackState = currentMediaController.getPlaybackState();
                if (null != metadata && null != playbackState) {
                    // A negative position means unknown, so it is sent as 0. A missing duration
                    // key reads as 0 from MediaMetadata.getLong.
                    long position = playbackState.getPosition();
                    position = position < 0 ? 0 : position;
                    long duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
                    // Only STATE_PLAYING counts as playing; buffering, paused and every other
                    // state are sent as paused.
                    currentMediaMusic = new MediaMusic(metadata.getString(MediaMetadata.METADATA_KEY_TITLE), metadata.getString(MediaMetadata.METADATA_KEY_ARTIST), playbackState.getState() == PlaybackState.STATE_PLAYING, position,duration);
                } else {
                    // currentMediaMusic stays null here, so the push below sends the None/Pause
                    // state unless null was already the last value.
                    NotificationLogger.warn("【MediaCenter】 无法获取媒体音乐 : 信息缺失");
                }
            } else {
                currentMediaMusic = nextMediaMusic;
            }

            // 推送 music
            pushMediaMusic(currentMediaMusic);
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 推送音乐出错", e);
        }
    }

    /**
     * Scheduled runnable for volume. Unlike music, it requires both a bound and a connected
     * device, and it clears lastMediaVolumn when either is missing.
     */
    private void pushMediaVolumn() {
        try {

            if(DeviceDifferenceManager.hasQJSFeature() && ServiceManager.isQJSOTAServiceRunning()){
                //手表正在OTA时不进行此操作
                DeviceLogger.info("【DeviceReConnectScheduler - 设备重连】==当前QJS,OTA中，不推送消息 pushMediaVolumn");
                NotificationLogger.debug("【MediaCenter】 推送音量中断 : 当前QJS,OTA中");
                return;
            }

            // 未绑定或未连接
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (null == bindDevice || null == DeviceConnectManager.getConnectDevice()) {
                NotificationLogger.warn("【MediaCenter】 推送音量中断 : 未绑定或未连接");
                lastMediaVolumn = null;
                return;
            }


            // 尝试从插件获取
            Integer currentMediaVolumn = null;
            MediaController currentMediaController = fetchMediaController();
            if (null != currentMediaController) {
                MediaController.PlaybackInfo playbackInfo = currentMediaController.getPlaybackInfo();
                if (null != playbackInfo) {
                    // Uses the session's own volume scale, which for a remote playback session can
                    // differ from the local stream. Example: current 3 of max 10 gives 30.
                    currentMediaVolumn = playbackInfo.getCurrentVolume() * 100 / playbackInfo.getMaxVolume();
                } else {
                    NotificationLogger.warn("【MediaCenter】 无法获取媒体音量 : 信息缺失");
                }
            } else {
                // With no session controller, the local music stream volume is used on its own
                // scale.
                AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
                if(null!=audioManager){
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    currentMediaVolumn = curVolume * 100 / maxVolume;
                }else{
                    currentMediaVolumn = nextMediaVolumn;
                }
            }

            // 推送 volumn
            pushMediaVolumn(currentMediaVolumn);
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 推送音量出错", e);
        }
    }

    /**
     * Play and pause go through AudioManager, so the system picks the receiving session. This is
     * not necessarily mediaController, and no result is checked before "succeeded" is logged.
     */
    private void mediaPlay() {
        try {
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
            NotificationLogger.info("【MediaCenter】 Play - B : succeeded");
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 Play failed", e);
        }
    }

    private void mediaPause() {
        try {
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
            NotificationLogger.info("【MediaCenter】 Pause - B : succeeded");
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 Pause failed", e);
        }
    }

    private void mediaNext() {
        try {
            // The returned controller is not used. The call only refreshes the tracked controller
            // and its callback before the key is sent.
            fetchMediaController();
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
            NotificationLogger.info("【MediaCenter】 Next - B : succeeded");
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 Next failed", e);
        }
    }

    private void mediaPrev() {
        try {
            fetchMediaController();
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            NotificationLogger.info("【MediaCenter】 Prev - B : succeeded");
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 Prev failed", e);
        }
    }

    /**
     * direction is an AudioManager ADJUST_* constant. With a tracked session, that session's
     * volume is adjusted; otherwise the local music stream is. The new level reaches the watch
     * later through onAudioInfoChanged or the volume broadcast.
     */
    private void mediaAdjustVolumn(int direction) {
        try {
            MediaController currentMediaController = fetchMediaController();
            if(null!=currentMediaController){
                currentMediaController.adjustVolume(direction,1);
                NotificationLogger.info("【MediaCenter】 AdjustVolumn - A - "+direction+" : succeeded");
            }else{
                AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
                // A null AudioManager throws here, and the exception is caught and logged as a
                // failure.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,direction,1);
                NotificationLogger.info("【MediaCenter】 AdjustVolumn - B - "+direction+" : succeeded");
            }
        } catch (Exception e) {
            NotificationLogger.error("【MediaCenter】 AdjustVolumn failed", e);
        }
    }

    /**
     * A single press is sent as ACTION_DOWN followed by ACTION_UP with the same key code, the pair
     * a media button receiver treats as one click.
     */
    private void dispatchMediaKeyEvent(int keyCode) {
        AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * Sends a press directly to one controller. Because &= evaluates both calls, the UP event is
     * always sent, and true is returned only if both events were handled.
     */
    private boolean dispatchMediaButtonEvent(MediaController mediaController, int keyCode) {
        boolean result = true;
        result &= mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        result &= mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return result;
    }

    /**
     * Synchronized so that two callers cannot swap mediaController and its callback registration
     * at the same time. The active sessions are scanned in list order: one hard-coded package is
     * skipped, and the first other controller with metadata wins. Because currentMediaController
     * is assigned before the checks, a list with no match leaves the last element selected.
     * Example: [A without metadata, then the skipped package] selects the skipped package's
     * controller.
     */
    private synchronized MediaController fetchMediaController() {
        try {

            // 主动获取最新的插件
            MediaController currentMediaController = null;
            MediaSessionManager mediaSessionManager = ContextCompat.getSystemService(Scaffold.getContext(), MediaSessionManager.class);
            // Requires notification-listener access; a SecurityException lands in the catch below
            // and leaves mediaController unchanged.
            List<MediaController> mediaControllerList = mediaSessionManager.getActiveSessions(notificationListener);
            if (null != mediaControllerList && mediaControllerList.size() > 0) {
                for (int i=0;i<mediaControllerList.size() ;i++ ){
                    currentMediaController = mediaControllerList.get(i);
                    if(!mediaControllerList.get(i).getPackageName().equals("com.google.android.googlequicksearchbox")){
                        if(currentMediaController.getMetadata()!=null){
                            break;
                        }else{
                            NotificationLogger.warn("【MediaCenter】 媒体控制器跳过当前media 无法获取媒体音乐 : 信息缺失"+currentMediaController.getPackageName());
                        }
                    }
                }
            }

            // 判断有无更新
            if (!Objects.equals(mediaController == null ? null : mediaController.getSessionToken(), currentMediaController == null ? null : currentMediaController.getSessionToken())) {
                if (null != mediaController) {
                    mediaController.unregisterCallback(mediaControllerCallback);
                }
                if (null != currentMediaController) {
                    currentMediaController.registerCallback(mediaControllerCallback);
                }
                mediaController = currentMediaController;
                NotificationLogger.info("【MediaCenter】 媒体控制器已更新: " + (null == currentMediaController ? null : currentMediaController.getPackageName()));
                //重置当前播放状态
                if(mediaController==null){
                    if(DeviceDifferenceManager.hasQJSFeature()){
                       DeviceMusicInfo deviceMusicInfo = new DeviceMusicInfo();
                       deviceMusicInfo.setState(MusicState.None);
                       BluetoothSDK.setDeviceMusicInfo(deviceMusicInfo);
                    }
                }
            }
        } catch (Exception e) {
            // On error the previous controller is kept and returned, and a QJS watch is told None.
            NotificationLogger.error("【MediaCenter】 媒体控制器更新出错", e);
            if(DeviceDifferenceManager.hasQJSFeature()){
                DeviceMusicInfo deviceMusicInfo = new DeviceMusicInfo();
                deviceMusicInfo.setState(MusicState.None);
                BluetoothSDK.setDeviceMusicInfo(deviceMusicInfo);
            }
        }
        return mediaController;
    }

    private void notifyMusicUpdate() {
        // Cancelling first keeps at most one pending music push queued.
        musicPushScheduler.cancel();
        musicPushScheduler.schedule();
    }

    private void notifyVolumnUpdate() {
        volumnPushScheduler.cancel();
        volumnPushScheduler.schedule();
    }

    /**
     * Delivered on the main thread; only PAUSE is handled. If the tracked session reports a state
     * other than playing, nothing is sent. With no controller or no playback state, the pause is
     * sent anyway, but only after the Bluetooth connect-state observable emits true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(MusicCenter.MC_MEDIA_AUDIO_UPDATE event) {
        if(event.equals(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE)){
            NotificationLogger.info("【MediaCenter】 eventBus Music pause");
            try {
                MediaController currentMediaController = fetchMediaController();
                if(null!=currentMediaController){
                    PlaybackState playbackState = currentMediaController.getPlaybackState();
                    if(null!=playbackState){
                        if(PlaybackState.STATE_PLAYING != playbackState.getState()){
                            NotificationLogger.info("【MediaCenter】 eventBus Music pause 当前状态不是播放状态");
                            return;
                        }
                    }
                }
                DeviceSDKProxy.getBTConnectState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            if(aBoolean){
                                NotificationLogger.info("【MediaCenter】 eventBus Music pause2");
                                mediaPause();
                            }
                        }, throwable -> {
                            Logger.Companion.error("[PhoneCallCenter] CALL_STATE_IDLE  endCall error", throwable);
                        });

            } catch (Exception e) {
                NotificationLogger.error("【MediaCenter】 eventBus Music pause error", e);
            }
        }
    }

    /**
     * Public trigger that re-reads and pushes both music and volume, subject to the usual
     * duplicate checks.
     */
    public void onUpdate() {
        this.notifyMusicUpdate();
        this.notifyVolumnUpdate();
        NotificationLogger.info("【MediaCenter】 更新音乐状态");
    }

    //endregion

    //region ** 类型 **

    private class MyMusicSchedulerRunnable implements Runnable {

        /**
         * Runs on the music scheduler. The OTA and connection checks happen inside
         * pushMediaMusic().
         */
        @Override
        public void run() {
            pushMediaMusic();
        }
    }

    private class MyVolumnSchedulerRunnable implements Runnable {

        /**
         * Runs on the volume scheduler.
         */
        @Override
        public void run() {
            pushMediaVolumn();
        }
    }

    /**
     * The controllers argument is ignored; fetchMediaController() re-queries the sessions so the
     * new session's callback is registered before the pushes run.
     */
    private class MyActiveSessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
        @Override
        public void onActiveSessionsChanged(List<MediaController> controllers) {
            fetchMediaController();
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }
    }

    /**
     * Every session event triggers both pushes. The pushes filter unchanged values against the
     * last-sent state, so frequent events cost only a read and a comparison.
     */
    private class MyMediaControllerCallback extends MediaController.Callback {
        @Override
        public void onSessionDestroyed() {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onQueueChanged(List<MediaSession.QueueItem> queue) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
        }

        @Override
        public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
            notifyMusicUpdate();
            notifyVolumnUpdate();

        }
    }

    /**
     * Music is pushed at once. The volume push is delayed 3 seconds through an RxJava timer, which
     * fires on a background scheduler. Its subscription is not kept, so it still fires after
     * unload(); by then pending runs are cancelled but the scheduler call itself still happens.
     */
    private class MyConnectionStateObserver implements Observer<ConnectDevice> {

        @Override
        public void onChanged(ConnectDevice connectDevice) {
            notifyMusicUpdate();
           //三秒后再去获取音乐音量
           Observable.timer(3L, TimeUnit.SECONDS).subscribe((time)->{
                notifyVolumnUpdate();
                NotificationLogger.info("【MediaCenter】 响应连接状态变更 : " + (null != connectDevice));
           });
        }
    }

    /**
     * Bind changes push both at once. The volume push clears its cache when unbound.
     */
    private class MyBindStateObserver implements Observer<BindDevice> {

        @Override
        public void onChanged(BindDevice bindDevice) {
            notifyMusicUpdate();
            notifyVolumnUpdate();
            NotificationLogger.info("【MediaCenter】 响应绑定状态变更 : " + (null != bindDevice));
        }
    }

    /**
     * Receives commands from the watch through the SDK. onEnter and onVolumnChanged only log; the
     * other commands map onto media keys or one volume step.
     */
    private class MyMusicEventCallback extends MusicEventCallback {

        @Override
        public void onEnter() {
            NotificationLogger.info("【MediaCenter】 响应手表端Enter事件");
        }

        @Override
        public void onPlay() {
            NotificationLogger.info("【MediaCenter】 Next  接收到sdk的消息,开始播放");
            mediaPlay();
        }

        @Override
        public void onPause() {
            NotificationLogger.info("【MediaCenter】 Next  接收到sdk的消息,开始暂停");
            mediaPause();
        }

        @Override
        public void onNext() {
            NotificationLogger.info("【MediaCenter】 Next  接收到sdk的消息,开始切换下一曲");
            mediaNext();
        }

        @Override
        public void onPrev() {
            NotificationLogger.info("【MediaCenter】 Next  接收到sdk的消息,开始切换上一曲");
            mediaPrev();
        }

        /**
         * The absolute volume sent by the watch is not applied; only the increase and decrease
         * steps change the phone volume.
         */
        @Override
        public void onVolumnChanged(int volumn) {
            NotificationLogger.info("【MediaCenter】 响应手表端VolumnChanged事件");
        }

        @Override
        public void onVolumnIncrease() {
            mediaAdjustVolumn(AudioManager.ADJUST_RAISE);
        }

        @Override
        public void onVolumnDecrease() {
            mediaAdjustVolumn(AudioManager.ADJUST_LOWER);
        }
    }

    /**
     * Legacy RemoteController path, active only while no session controller is tracked. It builds
     * nextMediaMusic piece by piece: metadata updates set the title and artist and keep the play
     * flag, while play-state updates set the play flag and keep the title, artist, position and
     * duration.
     */
    private class MyRemoteControllerListener implements RemoteController.OnClientUpdateListener {

        @Override
        public void onClientChange(boolean clearing) {
            try {
                if(null!=mediaController){
                    return;
                }
                // Dropping the snapshot makes the next push send the None/Pause state until new
                // metadata arrives.
                nextMediaMusic = null;

                notifyMusicUpdate();
                NotificationLogger.info("【MediaCenter】 RemoteControllerListener - onClientChange : " + clearing);
            } catch (Exception e) {
                NotificationLogger.error("【MediaCenter】 RemoteControllerListener - onClientChange error", e);
            }
        }

        @Override
        public void onClientPlaybackStateUpdate(int state) {
            try {
                if(null!=mediaController){
                    return;
                }
                MediaMusic mediaMusic = nextMediaMusic;

                // Merges the new play state into the stored snapshot. Example: a stored title T,
                // artist A, not playing, plus state STATE_PLAYING gives T, A, playing, with the
                // same position and duration.
                final String title = null == mediaMusic ? DEF_TITLE : mediaMusic.title;
                final String artist = null == mediaMusic ? DEF_ARTIST : mediaMusic.artist;
                // The legacy state code is compared with PlaybackState.STATE_PLAYING; both APIs
                // use the same value for playing.
                final boolean playing = PlaybackState.STATE_PLAYING == state;
                final long currentPosition = null == mediaMusic ? 0L : mediaMusic.currentPosition;
                final long totalDuration = null == mediaMusic ? 0L : mediaMusic.totalDuration;

                mediaMusic = new MediaMusic(title, artist, playing, currentPosition,totalDuration);
                nextMediaMusic = mediaMusic;

                notifyMusicUpdate();
                NotificationLogger.debug("【MediaCenter】 RemoteControllerListener - onClientPlaybackStateUpdate : " + mediaMusic);
            } catch (Exception e) {
                NotificationLogger.error("【MediaCenter】 RemoteControllerListener - onClientPlaybackStateUpdate error", e);
            }
        }

        @Override
        public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
            // The timed overload drops stateChangeTimeMs, currentPosMs and speed, so the stored
            // position is not updated from it.
            onClientPlaybackStateUpdate(state);
        }

        @Override
        public void onClientTransportControlUpdate(int transportControlFlags) {
            NotificationLogger.info("【MediaCenter】 RemoteControllerListener - onClientTransportControlUpdate : " + transportControlFlags);
        }

        @Override
        public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
            try {
                if(null!=mediaController){
                    return;
                }

                if(null == metadataEditor){
                    return;
                }

                // Missing keys fall back to the defaults. Position and duration are reset to 0
                // because legacy metadata supplies neither here.
                final String title = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE,DEF_TITLE);
                final String artist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST,DEF_ARTIST);
                boolean playing = null != nextMediaMusic && nextMediaMusic.playing;
                MediaMusic mediaMusic = new MediaMusic(title, artist, playing, 0,0);
                nextMediaMusic = mediaMusic;
                notifyMusicUpdate();
                NotificationLogger.debug("【MediaCenter】 RemoteControllerListener - onClientMetadataUpdate : " + mediaMusic);
            } catch (Exception e) {
                NotificationLogger.error("【MediaCenter】 RemoteControllerListener - onClientMetadataUpdate error", e);
            }
        }
    }

    /**
     * Immutable snapshot of one track state. equals and hashCode use only title, artist and
     * playing, so the non-QJS duplicate check ignores progress. Example: the same title and
     * artist, playing, at 10 s and at 20 s compare equal.
     */
    private static class MediaMusic {
        public final String title;
        public final String artist;
        public final boolean playing;
        public final long currentPosition;
        public final long totalDuration;

        public MediaMusic(String title, String artist, boolean playing, long currentPosition,long duration) {
            this.title = title;
            this.artist = artist;
            this.playing = playing;
            this.currentPosition = currentPosition;
            this.totalDuration = duration;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MediaMusic mediaMusic = (MediaMusic) o;
            return playing == mediaMusic.playing && Objects.equals(title, mediaMusic.title) && Objects.equals(artist, mediaMusic.artist);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, artist, playing);
        }

        @Override
        public String toString() {
            return "MediaMusic{" +
                    "title='" + title + '\'' +
                    ", artist='" + artist + '\'' +
                    ", playing=" + playing +
                    ", currentPosition=" + currentPosition +
                    ", totalDuration=" + totalDuration +
                    '}';
        }
    }

    /**
     * Registered in load() for the volume-changed action only. The action is re-checked here
     * before the volume push is scheduled.
     */
    private class VolumeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                    NotificationLogger.info("【MediaCenter】 VolumeBroadcastReceiver update volumn");
                    notifyVolumnUpdate();
                }
            } catch (Exception e) {
                // Logged with a null message; the exception carries the detail.
                NotificationLogger.error(null, e);
            }
        }
    }

    //endregion
}
