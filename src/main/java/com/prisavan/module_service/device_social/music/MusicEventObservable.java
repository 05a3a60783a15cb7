/*
 * Tracks the first active media session visible to the notification listener component, and turns
 * its metadata and playback state into Music objects for a PlayStateListener. setup registers for
 * active-session changes on the main looper and selects a controller. checkController then moves
 * the MediaControllerCallback onto whichever controller pickController returns, and reports
 * Music.STOP() when none remains. Every callback event comes back through onMediaSessionUpdate,
 * which re-checks the controller and then reports the current track. Call setPlayStateListener
 * before setup, and call destroy to unregister both the session listener and the controller
 * callback.
 */
package com.prisavan.module_service.device_social.music;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;

import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.module_service.device_social.music.listener.MediaControllerCallback;
import com.prisavan.module_service.device_social.music.listener.MediaSessionStateListener;
import com.prisavan.module_service.device_social.music.listener.PlayStateListener;
import com.prisavan.module_service.device_social.music.model.Music;
import com.prisavan.module_service.util.NotificationLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 更新音乐播放状态
 */
public class MusicEventObservable implements MediaSessionStateListener {

    private final static String TAG = "MEO";
    /**
     * Controller that currently holds callback; null when no session is active or after destroy.
     */
    private MediaController mediaController;
    /**
     * Notification listener component passed to every MediaSessionManager call; the platform
     * checks it before listing or watching active sessions.
     */
    private ComponentName notificationListenerService;
    private MediaControllerCallback callback;
    private MediaSessionManager mediaSessionManager;
    private PlayStateListener playStateListener;

    public MusicEventObservable(ComponentName notificationListenerService) {
        this.notificationListenerService = notificationListenerService;
        // One callback instance is reused across controllers, so it can be unregistered from the
        // old controller when the session changes.
        callback = new MediaControllerCallback(this);
        // The changed list is ignored; checkController queries the active sessions again itself.
        sessionsChangedListener = mediaControllers -> {
             checkController();
        };
    }

    private MediaSessionManager.OnActiveSessionsChangedListener sessionsChangedListener;

    public void setup(Context context) {
        try {
            mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
            // The main-looper Handler delivers session changes on the main thread, the same thread
            // the controller callback uses. Exceptions are caught and ignored, such as a
            // SecurityException when the component is not an enabled notification listener.
            mediaSessionManager.addOnActiveSessionsChangedListener(sessionsChangedListener, notificationListenerService, new Handler(Looper.getMainLooper()));
            // Picks a controller right away rather than waiting for the first session change.
            checkController();
        } catch (Exception e) {

        }
    }

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    /**
     * Unregisters in both places and nulls the fields. After this, pickController returns null and
     * a later checkController would report Music.STOP().
     */
    public void destroy() {
        if (mediaSessionManager != null) {
            mediaSessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener);
            mediaSessionManager = null;
        }
        if (mediaController != null) {
            mediaController.unregisterCallback(callback);
            mediaController = null;
        }
    }

    /**
     * Returns the first controller in the active-session list. Returns null when the manager is
     * unset, the list is empty or the query throws.
     */
    public MediaController pickController() {
        MediaController result = null;
        if (mediaSessionManager != null) {
            try {
                List<MediaController> mediaControllers = mediaSessionManager.getActiveSessions(notificationListenerService);
                if (mediaControllers.size() > 0) {
                    for (int i = 0; i < mediaControllers.size(); i++) {
                        MediaController mediaController = mediaControllers.get(0);
                        result = mediaController;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                NotificationLogger.error(" MusicEventObservable pick controller exception:", e);
            }
        }

        return result;
    }

    /**
     * False without a listener component; otherwise defers to the service's static enabled flag.
     */
    private boolean isNotificationEnable() {
        if (notificationListenerService == null) {
            return false;
        }
        return AbstractMainNotificationService.enabled();
    }


    /**
     * Called from setup, the session-change listener and notifyMediaSessionUpdate. Controllers are
     * compared by reference: a different one gets the callback moved to it on the main looper, and
     * the same one is left alone. With no active session the field is cleared and Music.STOP() is
     * reported, so playStateListener must already be set.
     */
    private void checkController() {
        MediaController mediaController = pickController();
        if (mediaController != null && mediaController != this.mediaController) {
            if (this.mediaController != null) {
                this.mediaController.unregisterCallback(callback);
            }

            mediaController.registerCallback(callback, new Handler(Looper.getMainLooper()));
            this.mediaController = mediaController;
        }

        if (mediaController == null) {
            this.mediaController = null;
            playStateListener.onStateUpdate(Music.STOP());
        }

        NotificationLogger.info("MusicEventObservable checkController mediaController:"+mediaController);
    }


    /**
     * Collects every active controller whose package name equals packageName. Returns an empty
     * list when the manager is unset or listing throws a SecurityException.
     */
    public List<MediaController> pickController(String packageName) {
        List<MediaController> list = new ArrayList<>();

        if (mediaSessionManager != null) {
            try {
                List<MediaController> mediaControllers = mediaSessionManager.getActiveSessions(
                        notificationListenerService);

                //Loop and get media app's MediaController
                for (MediaController mediaController : mediaControllers) {
                    if (packageName.equals(mediaController.getPackageName())) {
                        list.add(mediaController);
                    }
                }

            } catch (SecurityException e) {
                NotificationLogger.error(" MusicEventObservable pickController exception:", e);
            }

        }

        return list;
    }

    /**
     * Re-checks the controller first, so the report reflects the session that is active now. When
     * no controller remains, checkController has already sent Music.STOP() and nothing more is
     * sent here.
     */
    public void notifyMediaSessionUpdate() {
        checkController();
        if (mediaController != null) {
            MediaMetadata mediaMetadata = mediaController.getMetadata();
            PlaybackState playbackState = mediaController.getPlaybackState();
            // A missing PlaybackState counts as 0, which Music.State.valueOf maps to None.
            // PlaybackState codes 3, 2 and 1 (playing, paused, stopped) map to the State with the
            // same value; any other code, such as buffering, becomes None.
            int playState = playbackState != null ? playbackState.getState() : 0;
            NotificationLogger.info("MusicEventObservable notifyMediaSessionUpdate mediaMetadata:" + mediaMetadata + ",playState:" + playState);
            if (mediaMetadata != null) {
                Music music = createMusic(mediaMetadata, playState);
                playStateListener.onStateUpdate(music);
            } else {
                // Without metadata no track can be described, so the session is reported as
                // stopped.
                playStateListener.onStateUpdate(Music.STOP());
            }
        }
    }


    /**
     * Title and artist are null when the session omits them. MediaMetadata.getLong gives 0 for a
     * missing duration, which is otherwise in milliseconds.
     */
    private Music createMusic(MediaMetadata mediaMetadata, int playState) {
        String title = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
        String artist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
        long duration = mediaMetadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
        return new Music(title, artist, duration, Music.State.valueOf(playState));
    }

    /**
     * Entry point for every MediaControllerCallback event.
     */
    @Override
    public void onMediaSessionUpdate() {
        notifyMediaSessionUpdate();
    }
}
