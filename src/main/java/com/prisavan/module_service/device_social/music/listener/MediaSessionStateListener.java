/*
 * Single-method callback that MediaControllerCallback invokes on any media session change.
 */
package com.prisavan.module_service.device_social.music.listener;

public interface MediaSessionStateListener {

    void onMediaSessionUpdate();
}
