/*
 * Receives each Music built from the tracked media session, including Music.STOP() when no session
 * or metadata remains.
 */
package com.prisavan.module_service.device_social.music.listener;

import com.prisavan.module_service.device_social.music.model.Music;

public interface PlayStateListener {

    void onStateUpdate(Music music);
}
