/*
 * Holds the camera screen's bindable state (gallery thumbnail, countdown, delay and repeat counts,
 * camera state) and switches the watch in and out of camera control. Enter and exit both test and
 * flip the shared CameraManager.watchCameraActivated flag before calling the device SDK, so a
 * repeated call in the same direction sends no further request. The two image helpers map a
 * numeric setting to one of three drawables by range.
 */
package com.prisavan.module_interaction.ui.page.camera;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.Objects;

public class WatchCameraViewModel extends MyBaseViewModel {
    public final ObservableField<Uri> galleryThumbnail = new ObservableField<>();
    public final ObservableInt takeCountDown = new ObservableInt();
    public final ObservableInt takeDelay = new ObservableInt();
    public final ObservableInt takeRepeat = new ObservableInt();
    public final MutableLiveData<Integer> cameraState = new MutableLiveData<>();

    public WatchCameraViewModel(@NonNull Application application) {
        super(application);
    }

    public void notifyDeviceEnter() {
        // Objects.equals treats a null flag as not active, so the first call after startup still
        // enters camera control.
        if (!Objects.equals(true, CameraManager.watchCameraActivated.getValue())) {
            CameraManager.watchCameraActivated.setValue(true);
            DeviceSDKProxy.enterCameraControl().subscribe(() -> {
            }, e -> Logger.Companion.error(null, e));
        }
    }

    public void notifyDeviceExit() {
        if (Objects.equals(true, CameraManager.watchCameraActivated.getValue())) {
            CameraManager.watchCameraActivated.setValue(false);
            DeviceSDKProxy.exitCameraControl().subscribe(() -> {
            }, e -> Logger.Companion.error(null, e));
        }
    }

    @DrawableRes
    public int takeDelayImageRes(int value) {
        // Three ranges: below 3 gives delay_0, 3 to 9 gives delay_3, 10 and above gives delay_10;
        // for example 5 picks delay_3.
        if (value < 3) {
            return R.drawable.device_ui_module_camera_delay_0;
        } else if (value < 10)
            return R.drawable.device_ui_module_camera_delay_3;
        else
            return R.drawable.device_ui_module_camera_delay_10;
    }

    @DrawableRes
    public int takeRepeatImageRes(int value) {
        // Below 3 gives repeat0, 3 or 4 gives repeat3, 5 and above gives repeat5; for example 4
        // picks repeat3.
        if (value < 3)
            return R.drawable.device_ui_module_camera_repeat0;
        else if (value < 5)
            return R.drawable.device_ui_module_camera_repeat3;
        else
            return R.drawable.device_ui_module_camera_repeat5;
    }
}
