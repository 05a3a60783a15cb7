/*
 * Makes the phone findable by vibrating, lifting the interruption filter, raising the alarm stream
 * to its maximum and looping sound-pool entry 1 for about ten seconds, then putting volume and
 * filter back. Static state is shared between the static start and stop calls, the worker instance
 * and the nested FindPhoneDialogSupport: the looking flag, the LiveData, the saved volume and
 * filter values, and the pending timeout. start sets looking and enqueues the work, and doWork
 * posts true, which shows a dialog that cannot be cancelled. The timeout or stop then clears
 * looking and posts false, which dismisses the dialog and swaps the notification back to the step
 * notification.
 */
package com.prisavan.module_interaction.work;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.SM;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.media.GlobalSoundPool;
import com.cydetro.android.scaffold.ui.dialog.AlertDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class FindPhoneWorker extends Worker {

    private static final String WORKER_NAME = "FindPhoneWorker";

    /**
     * Set by start and cleared by stop or when the sound times out, so repeated start calls are
     * ignored until then.
     */
    private static final AtomicBoolean looking = new AtomicBoolean(false);
    /**
     * True shows the dialog and false dismisses it. After the observer handles false it sets the
     * value to null, which sends the observer through its dismiss branch once more.
     */
    private static final MutableLiveData<Boolean> lookingLiveData = new MutableLiveData<>();

    /**
     * Holds the pending ten-second timeout, so a new run can dispose an older timer before that
     * timer stops the new sound early.
     */
    private static Disposable loadDisposable = null;
    /**
     * Both saved values are static and are overwritten at the start of each run, then read back in
     * doWork's finally block.
     */
    private static int currentMediaVolume = 0;
    private static int currentInterruptionFilter = 0;

    public static void start(@NonNull Context context) {
        DeviceLogger.info("【FindPhoneWorker】 start - begin");
        // compareAndSet lets only the first call through while a search is active; REPLACE then
        // swaps out any work still queued under this name.
        if (looking.compareAndSet(false, true)) {
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest
                    .Builder(FindPhoneWorker.class)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build();
            WorkManager.getInstance(context).enqueueUniqueWork(WORKER_NAME, ExistingWorkPolicy.REPLACE, workRequest);
        }
    }

    public static void stop(@NonNull Context context) {
        DeviceLogger.info("【FindPhoneWorker】 stop - begin");
        // Clearing the flag first lets the next start enqueue again, even before the cancelled
        // worker has finished.
        looking.set(false);
        WorkManager.getInstance(context).cancelUniqueWork(WORKER_NAME);
        // Stops the sound and vibration from the calling thread right away, instead of waiting for
        // the worker's finally blocks.
        reset();
    }

    private static void reset() {
        DeviceLogger.info("【FindPhoneWorker】 reset - begin");
        lookingLiveData.postValue(false);
        GlobalSoundPool.INSTANCE.stop(1);
        GlobalSoundPool.INSTANCE.unload(1);
        ContextCompat.getSystemService(Scaffold.getContext(), Vibrator.class).cancel();
    }

    public FindPhoneWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            DeviceLogger.info("【FindPhoneWorker】 doWork - begin");
            try {
                lookingLiveData.postValue(true);
                Vibrator vibrator = ContextCompat.getSystemService(getApplicationContext(), Vibrator.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Waveform of 1000 ms at amplitude 255 and 300 ms off; repeat index 0 loops
                    // the whole pattern until cancel.
                    vibrator.vibrate(VibrationEffect.createWaveform(new long[]{1000, 300}, new int[]{255, 0}, 0));
                } else {
                    // Pattern of 0 ms delay, 1000 ms on and 300 ms off; repeat index 1 loops the
                    // on/off pair and skips the delay.
                    vibrator.vibrate(new long[]{0, 1000, 300}, 1);
                }
                try {
                    // Each adjust call saves the current setting before changing it, so the
                    // finally block can restore it.
                    adjustInterruptionFilter();
                    adjustMediaVolume();
                    // Skips the sound when stop has already cancelled the work before this point.
                    if (!isStopped()) {
                        try {
                            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                                loadDisposable.dispose();
                            }
                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                        }
                        GlobalSoundPool.INSTANCE.play(1, 1, -1);
                        // Stop the looping sound after 10 seconds
                        loadDisposable = Completable.complete().delay(10000, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                                    // The timeout clears looking so start can run again, and posts
                                    // false to close the dialog; the sleep loop below ends at
                                    // about the same time.
                                    looking.set(false);
                                    lookingLiveData.postValue(false);
                                    DeviceLogger.info("【FindPhoneWorker】 doWork - 停止音乐播报");
                                    GlobalSoundPool.INSTANCE.stop(1);
                                    GlobalSoundPool.INSTANCE.unload(1);
                                });
                        // Keeps vibration, volume and filter in place while the sound plays, or
                        // until stop cancels the work.
                        for (int i = 0; i < 100 && !isStopped(); i++) {
                            Thread.sleep(100);
                        }
                    }
                } finally {
                    DeviceLogger.info("【FindPhoneWorker】 doWork - 恢复音量");
                    // Runs even when the sleep is interrupted or playback throws, so the alarm
                    // volume and filter are always restored.
                    resetMediaVolume();
                    resetInterruptionFilter();
                }
            } finally {
                DeviceLogger.info("【FindPhoneWorker】 doWork - 停止震动");
                // Cancels vibration on every exit path, including after an exception.
                ContextCompat.getSystemService(getApplicationContext(), Vibrator.class).cancel();
            }
            DeviceLogger.info("【FindPhoneWorker】 doWork - end");
            return Result.success();
        } catch (Exception e) {
            // Errors are only logged; success is still returned, so WorkManager does not retry the
            // search.
            DeviceLogger.error("【FindPhoneWorker】 doWork - error", e);
        }
        return Result.success();
    }

    private void adjustMediaVolume() {
        try {
            AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
            // Reads and raises the alarm stream, not the music stream. Flag 0 changes the volume
            // without showing the system volume UI.
            currentMediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        } catch (Exception e) {
            DeviceLogger.error("FindPhoneWorker.adjustMediaVolume() error", e);
        }
    }

    private void resetMediaVolume() {
        try {
            AudioManager audioManager = ContextCompat.getSystemService(Scaffold.getContext(), AudioManager.class);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, currentMediaVolume, 0);
        } catch (Exception e) {
            DeviceLogger.error("FindPhoneWorker.resetMediaVolume() error", e);
        }
    }

    private void adjustInterruptionFilter() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationManager mNotificationManager = ContextCompat.getSystemService(Scaffold.getContext(), NotificationManager.class);
                currentInterruptionFilter = mNotificationManager.getCurrentInterruptionFilter();
                // INTERRUPTION_FILTER_ALL lets every notification through. Without notification
                // policy access this call throws a SecurityException, which is logged here.
                mNotificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
            }
        } catch (Exception e) {
            DeviceLogger.error("FindPhoneWorker.adjustInterruptionFilter() error", e);
        }
    }

    private void resetInterruptionFilter() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationManager mNotificationManager = ContextCompat.getSystemService(Scaffold.getContext(), NotificationManager.class);
                mNotificationManager.setInterruptionFilter(currentInterruptionFilter);
            }
        } catch (Exception e) {
            DeviceLogger.error("FindPhoneWorker.resetInterruptionFilter() error", e);
        }
    }

    @NonNull
    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        // Shown under id 28256, replacing the regular notification while the work runs.
        return Futures.immediateFuture(new ForegroundInfo(28256, MainNotificationComponent.createFindPhoneNotification(getApplicationContext())));
    }

    @Override
    public void onStopped() {
        // Swap the foreground notification back to the regular one
        MainNotificationComponent.notify(this.getApplicationContext(), 28256, MainNotificationComponent.createNotification(this.getApplicationContext()));
        super.onStopped();
    }

    /**
     * Links the find-phone dialog to an activity by observing lookingLiveData with that activity
     * as lifecycle owner.
     */
    public static class FindPhoneDialogSupport {

        private final AppCompatActivity activity;
        private final AlertDialog findPhoneAlertDialog;

        public static void mount(@NonNull AppCompatActivity activity) {
            // The instance is not stored; it is kept alive only by the observer, which LiveData
            // removes when the activity is destroyed.
            new FindPhoneDialogSupport(activity);
        }

        private FindPhoneDialogSupport(@NonNull AppCompatActivity activity) {
            this.activity = activity;

            findPhoneAlertDialog = DialogSupport.alertDialog(activity, DialogSupport.AlertDialogType.NORMAL);

            lookingLiveData.observe(activity, b -> {
                try {
                    if (b != null && b) {
                        DeviceLogger.info("【FindPhoneWorker】 lookingLiveData - show");
                        findPhoneAlertDialog.resetMetadata().setCancelable(false).setTitleResource(R.string.device_ui_find_phone_dialog_title).setPositiveButtonTextResource(R.string.device_ui_find_phone_dialog_ok, dialog -> {
                            // Reports the phone as found without waiting for the result and only
                            // logs errors, then calls stop to end sound, vibration and work.
                            GlobalTaskManager.devicePhoneFound().subscribe(() -> {
                            }, e -> DeviceLogger.error(null, e));
                            stop(Scaffold.getContext());
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        }).setOnDismissListener(dialog -> {
                            // If the dialog is dismissed while a search is still active, setting
                            // true again makes the observer show it once more; Objects.equals
                            // handles a null value.
                            if (looking.get() && Objects.equals(lookingLiveData.getValue(), true)) {
                                lookingLiveData.setValue(true);
                            }
                            MainNotificationComponent.FINDING_PHONE.set(false);
                            // Clears the find-phone flag and replaces notification 28256 with the
                            // step notification built from the saved today and yesterday step
                            // counts.
                            MainNotificationComponent.notify(activity.getApplication(), 28256, MainNotificationComponent.createStepNotification(activity, SM.spLoadLong(activity, "STEP_TODAY"), SM.spLoadLong(activity, "STEP_YESTERDAY")));
                            return Unit.INSTANCE;
                        }).show();
                    } else {
                        if (b != null) {
                            // Setting null delivers one more callback with null, which runs this
                            // branch again but does not set the value a second time.
                            lookingLiveData.setValue(null);
                        }
                        MainNotificationComponent.FINDING_PHONE.set(false);
                        MainNotificationComponent.notify(activity.getApplication(), 28256, MainNotificationComponent.createStepNotification(activity, SM.spLoadLong(activity, "STEP_TODAY"), SM.spLoadLong(activity, "STEP_YESTERDAY")));
                        findPhoneAlertDialog.dismiss();
                    }
                } catch (Exception e) {
                    Logger.Companion.error(null, e);
                }
            });

        }
    }
}
