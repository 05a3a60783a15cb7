/*
 * Forwards every MediaController event it overrides to a single MediaSessionStateListener
 * callback, after the base implementation runs. The events are session destroyed, playback state,
 * metadata, session events, audio info, extras, queue and queue title. The listener receives no
 * event details, so it must read the controller's current state itself, as MusicEventObservable
 * does.
 */
package com.prisavan.module_service.device_social.music.listener;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public class MediaControllerCallback extends MediaController.Callback {


    /**
     * Receives every event; set once at construction.
     */
    private MediaSessionStateListener mediaSessionStateListener;


    public MediaControllerCallback(MediaSessionStateListener mediaSessionStateListener) {
        this.mediaSessionStateListener = mediaSessionStateListener;
    }

    /**
     * A destroyed session triggers a re-check, so the listener can move to another session or
     * report a stop.
     */
    @Override
    public void onSessionDestroyed() {
        super.onSessionDestroyed();
        mediaSessionStateListener.onMediaSessionUpdate();
    }
    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        super.onPlaybackStateChanged(state);
        mediaSessionStateListener.onMediaSessionUpdate();
    }
    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        super.onMetadataChanged(metadata);
        mediaSessionStateListener.onMediaSessionUpdate();
    }

    /**
     * Even custom session events cause a full refresh rather than being inspected.
     */
    @Override
    public void onSessionEvent(String event, Bundle extras) {
        super.onSessionEvent(event, extras);
        mediaSessionStateListener.onMediaSessionUpdate();
    }
    @Override
    public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
        super.onAudioInfoChanged(info);
        mediaSessionStateListener.onMediaSessionUpdate();
    }
    @Override
    public void onExtrasChanged(Bundle extras) {
        super.onExtrasChanged(extras);
        mediaSessionStateListener.onMediaSessionUpdate();

    }
    @Override
    public void onQueueChanged(List<MediaSession.QueueItem> queue) {
        super.onQueueChanged(queue);
        mediaSessionStateListener.onMediaSessionUpdate();
    }
    @Override
    public void onQueueTitleChanged(CharSequence title) {
        super.onQueueTitleChanged(title);
        mediaSessionStateListener.onMediaSessionUpdate();
    }
}
