/*
 * Makes sure the notification service's MediaCenter is loaded whenever the watch sends a music
 * control: enter, play, pause, next, previous, or a volume change. Every override only makes that
 * check, so the commands themselves are not carried out here and the volume value is ignored.
 */
package com.prisavan.module_service.device_sdk;

import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.module_service.device_social.MediaCenter;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MusicEventCallback;

/**
 * 无论进入、播放、暂停、上一首、下一首、修改音量都确保下MediaCenter的初始化
 */
public class InsureInitMusicEventCallback extends MusicEventCallback {

    @Override
    public void onEnter() {
        mediaCenterInsureInit();
    }

    @Override
    public void onPlay() {
        mediaCenterInsureInit();
    }

    @Override
    public void onPause() {
        mediaCenterInsureInit();
    }

    @Override
    public void onNext() {
        mediaCenterInsureInit();
    }

    @Override
    public void onPrev() {
        mediaCenterInsureInit();
    }

    @Override
    public void onVolumnChanged(int volumn) {
        mediaCenterInsureInit();
    }

    @Override
    public void onVolumnIncrease() {
        mediaCenterInsureInit();
    }

    @Override
    public void onVolumnDecrease() {
        mediaCenterInsureInit();
    }

    /**
     * Loads lazily. If the service instance or its MediaCenter is null, nothing happens and the
     * next music event tries again. If isLoaded already returns true, load is skipped, so repeated
     * events do not reload it.
     */
    private void mediaCenterInsureInit() {
        AbstractMainNotificationService notificationService = AbstractMainNotificationService.getInstance();
        if (notificationService != null) {
            MediaCenter mediaCenter = notificationService.getMediaCenter();
            if (mediaCenter != null) {
                if (!mediaCenter.isLoaded()) {
                    mediaCenter.load();
                }
            }
        }
    }
}
