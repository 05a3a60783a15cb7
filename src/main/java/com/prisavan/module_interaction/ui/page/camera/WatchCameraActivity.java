/*
 * Camera screen driven by on-screen buttons and by events published on CameraManager. A remote
 * take-picture event runs a per-second countdown shown through the view model, then writes a shot
 * count into the view model's cameraState. The shutter button writes 1 there directly. The
 * cameraState observer consumes the value and calls takePicture, which chains further shots while
 * the count is above 1. The page closes when the connected device becomes null or CameraManager
 * reports the camera inactive, and camera setup waits for the camera permission.
 */
package com.prisavan.module_interaction.ui.page.camera;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.MutableInt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchCameraBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.media.CameraXWrapper;
import com.cydetro.android.scaffold.support.media.MediaActionSoundPlayer;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

public class WatchCameraActivity extends MyBaseActivity<BMAC<ActivityWatchCameraBinding, WatchCameraViewModel>> {

    public static Intent newIntent(Context context) {
        return new Intent(context, WatchCameraActivity.class);
    }

    @Override
    protected BMAC<ActivityWatchCameraBinding, WatchCameraViewModel> newAC() {
        return new BMAC<>(this,
                R.layout.activity_watch_camera,
                null,
                this,
                () -> new WatchCameraViewModel(getApplication()),
                BR.vm);
    }

    /**
     * Lens currently selected, so rotateCamera can toggle it; starts on the back lens.
     */
    private int currentLensFacing = CameraSelector.LENS_FACING_BACK;
    private CameraXWrapper _cameraXWrapper;
    /**
     * Countdown subscription for a remote event; while it is undisposed, isLock blocks the
     * buttons.
     */
    private Disposable _takeDelayDisposable;
    /**
     * True while a capture is in flight, until its save or error callback runs.
     */
    private boolean _taking = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate and cleared in onDestroy, so the shared flag spans the whole
        // life of this instance.
        CameraManager.isCameraActivated.set(true);
        super.onCreate(savedInstanceState);

        WatchCameraViewModel viewModel = getAc().getViewModel();
        ActivityWatchCameraBinding binding = getAc().getBinding();

        _cameraXWrapper = new CameraXWrapper(this, this);

        DeviceConnectManager.getConnectDeviceLiveData().observe(this, connectDevice -> {
            if (connectDevice == null) {
                finish();
            }
        });
        CameraManager.watchCameraActivated.observe(this, watchCameraActivated -> {
            if (watchCameraActivated != null && !watchCameraActivated) {
                DeviceLogger.info("【照相机】 CameraOpListener -> onExit WatchCameraActivity 关闭当前页面");
                // 关闭当前页面
                finish();
            }
        });
        CameraManager.takePictureEvent.observe(this, takePictureEvent -> {
            if (takePictureEvent == null) {
                return;
            }

            // The event is cleared first so LiveData cannot deliver it again to a later observer
            // and start a second countdown. A newer event also cancels any countdown still
            // running.
            try {
                // 直接置空
                CameraManager.takePictureEvent.setValue(null);
                // 假如倒计时器不空 直接释放
                if (_takeDelayDisposable != null && !_takeDelayDisposable.isDisposed()) {
                    _takeDelayDisposable.dispose();
                    _takeDelayDisposable = null;
                }
                // intervalRange emits 0..delay/1000 once a second with no initial delay, and
                // takeCountDown shows delay/1000 minus the tick. For delay 3000 it emits 0,1,2,3
                // at 0–3 s, showing 3,2,1,0, then completes and writes count into cameraState. A
                // delay below 1000 truncates to a single tick showing 0, followed by an immediate
                // shot.
                DeviceLogger.info("【照相机】 CameraOpListener -> onTakePictureEvent " + takePictureEvent.delay + " " + takePictureEvent.count);
                // 拍照
                _takeDelayDisposable = Observable.intervalRange(0, takePictureEvent.delay / 1000 + 1, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                next -> viewModel.takeCountDown.set((int) (takePictureEvent.delay / 1000 - next)),
                                error -> Logger.Companion.error(null, error),
                                () -> {
                                    DeviceLogger.info("【照相机】 CameraOpListener -> onTakePictureEvent -> takePicture " + takePictureEvent.count);
                                    viewModel.cameraState.setValue(takePictureEvent.count);
                                });
            } catch (Exception e) {
                Logger.Companion.error(null, e);
            }
        });

        // cameraState acts as a one-shot request. Each non-null value starts takePicture with its
        // count in a MutableInt, and resetting it to null stops the same request from replaying
        // when the observer becomes active again.
        viewModel.cameraState.observe(this, cameraState -> {
            if (cameraState == null) {
                return;
            }
            takePicture(new MutableInt(cameraState));
            viewModel.cameraState.setValue(null);
        });

        // Controls and the camera are wired only after the permission is granted. On refusal or
        // error, the view model is told the device has exited.
        NewPermissionUtils.requestForCamera(this)
                .subscribe(() -> initCamera(binding), error -> {
                    Logger.Companion.error(null, error);
                    getAc().getViewModel().notifyDeviceExit();
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        getAc().getViewModel().notifyDeviceEnter();
    }

    @Override
    protected void onStop() {
        getAc().getViewModel().notifyDeviceExit();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraManager.isCameraActivated.set(false);
    }

    private void initCamera(ActivityWatchCameraBinding binding) {
        // Back in the app bar only notifies the view model; it does not finish the page.
        binding.appBar.setOnBackClickListener(v -> getAc().getViewModel().notifyDeviceExit());
        binding.appBar.setOnAction1ClickListener(v -> {
            // Each control returns early while isLock is true, so no lens switch, new shot or
            // gallery launch happens during a countdown or while a capture is in flight.
            if (isLock()) {
                return;
            }

            rotateCamera();
        });

        // ImageCapture
        binding.tackPictureButton.setOnClickListener(new ThrottledClickListener(v -> {
            if (isLock()) {
                return;
            }

            // A manual shot is a request for exactly one picture, handled by the cameraState
            // observer.
            getAc().getViewModel().cameraState.setValue(1);
        }));

        // GalleryThumbnail
        binding.galleryThumbnailButton.setOnClickListener(new ThrottledClickListener(v -> {
            if (isLock()) {
                return;
            }

            Intent galleryIntent = new Intent();
            try {
                galleryIntent.setAction(Intent.ACTION_MAIN);
                galleryIntent.addCategory(Intent.CATEGORY_APP_GALLERY);
                if (galleryIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(galleryIntent);
                } else {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setType(MediaStore.Images.Media.CONTENT_TYPE);
                    startActivity(viewIntent);
                }
            } catch (Exception e) {
                Logger.Companion.error(e);

                try {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setType("image/*");
                    startActivity(viewIntent);
                } catch (Exception e2) {
                    Logger.Companion.error(e2);
                    openWatchImageActivity();
                }
            }
        }));

        _cameraXWrapper.enablePreview(binding.previewView, new Preview.Builder());
        _cameraXWrapper.enableImageCapture(new ImageCapture.Builder());
        // bind takes a hand-built Continuation on the main dispatcher; its result or failure is
        // only logged.
        _cameraXWrapper.bind(new Continuation<Unit>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                Logger.Companion.info(o);
            }
        });

        // Shown after setup only on devices that report shake support.
        if (DeviceDifferenceManager.Camera.isShakeSupported()) {
            defaultTipDialog.resetMetadata().setMessageResource(R.string.device_ui_module_camera_tip).show();
        }
    }

    /**
     * Toggles between the back and front lens, stores the choice so the next call goes the other
     * way, and plays the focus sound as feedback.
     */
    private void rotateCamera() {
        if (currentLensFacing == CameraSelector.LENS_FACING_BACK) {
            _cameraXWrapper.setCameraSelectorBuilder(new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT));
            currentLensFacing = CameraSelector.LENS_FACING_FRONT;
        } else {
            _cameraXWrapper.setCameraSelectorBuilder(new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK));
            currentLensFacing = CameraSelector.LENS_FACING_BACK;
        }
        MediaActionSoundPlayer.INSTANCE.playFocusComplete();
    }

    /**
     * Shots are chained, not looped. Each save or error callback decrements the shared MutableInt
     * and calls takePicture again while the value is above 1 and the activity is at least STARTED.
     * A count of 3 gives three captures (3, 2, 1), and stopping the activity ends the chain. A
     * null capture use case ends the request with no shot.
     */
    private void takePicture(MutableInt count) {
        _cameraXWrapper.useImageCapture(camera -> {
            if (camera == null) {
                return Unit.INSTANCE;
            }

            try {
                _taking = true;
                ContentValues contentValues = new ContentValues();
                // The timestamp keeps successive display names apart. The JPEG goes into the
                // shared external images collection.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "NEW_IMAGE" + System.currentTimeMillis());
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues).build();
                // The callbacks run on the main executor, so view-model updates and the next
                // chained call happen on the UI thread.
                camera.takePicture(outputFileOptions, ContextCompat.getMainExecutor(WatchCameraActivity.this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        Logger.Companion.info(outputFileResults.getSavedUri());
                        MediaActionSoundPlayer.INSTANCE.playShutterClick();
                        // The latest saved URI becomes the thumbnail that openWatchImageActivity
                        // opens.
                        getAc().getViewModel().galleryThumbnail.set(outputFileResults.getSavedUri());

                        _taking = false;
                        if (count.value > 1 && WatchCameraActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            count.value -= 1;
                            takePicture(count);
                        }
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        Logger.Companion.error(null, exception);

                        _taking = false;
                        if (count.value > 1 && WatchCameraActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            count.value -= 1;
                            takePicture(count);
                        }
                    }
                });
            } catch (Exception e) {
                // If setting up the capture throws, _taking is cleared and the chain stops.
                Logger.Companion.error("【拍照】catch error", e);
                _taking = false;
            }
            return Unit.INSTANCE;
        });
    }

    private void openWatchImageActivity() {
        Uri galleryThumbnail = getAc().getViewModel().galleryThumbnail.get();
        // Nothing opens while no thumbnail URI has been set.
        if (galleryThumbnail == null) {
            return;
        }
        startActivity(WatchImageActivity.newIntent(WatchCameraActivity.this, galleryThumbnail));
    }

    private boolean isLock() {
        // Busy while a countdown subscription is live or a capture is pending.
        return (_takeDelayDisposable != null && !_takeDelayDisposable.isDisposed()) || _taking;
    }

    /**
     * Does not call super; it only reports exit to the view model.
     */
    @Override
    public void onBackPressed() {
        getAc().getViewModel().notifyDeviceExit();
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }
}
