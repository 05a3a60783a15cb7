/*
 * Static camera state shared across the process: an atomic activation flag, LiveData to observe
 * activation, and LiveData carrying take-picture requests, each with a delay and a picture count.
 */
package com.prisavan.module_service.device_manager;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class CameraManager {

    public static AtomicBoolean isCameraActivated = new AtomicBoolean(false);
    public static final MutableLiveData<Boolean> watchCameraActivated = new MutableLiveData<>();

    public static class TakePictureEvent {
        public final long delay;
        public final int count;
        public TakePictureEvent(long delay, int count) {
            this.delay = delay;
            this.count = count;
        }
    }

    public static final MutableLiveData<TakePictureEvent> takePictureEvent = new MutableLiveData<>();

}
