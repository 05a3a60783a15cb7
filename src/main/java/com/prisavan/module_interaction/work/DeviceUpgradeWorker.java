/*
 * Runs a device upgrade as one unique WorkManager job, shown as a foreground notification and
 * reported to observers through a shared static LiveData. start enqueues the job and cancelAll
 * cancels it, both by the same unique name. doWork blocks its worker thread until the upgrade
 * stream ends, posting running, progress, success or fail states and refreshing the notification
 * as the percentage changes. It then puts the regular notification back under the shared id 28256,
 * which onStopped also does when the work is cancelled.
 */
package com.prisavan.module_interaction.work;

import android.content.Context;
import android.util.MutableInt;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;

public class DeviceUpgradeWorker extends Worker {

    private static final String WORKER_NAME = "DeviceUpgradeWorker";

    @NonNull
    public static final MutableLiveData<ProcessUiState<?>> upgradeState = new MutableLiveData<>();

    public static void start(@NonNull Context context) {
        final OneTimeWorkRequest workRequest = new OneTimeWorkRequest
                .Builder(DeviceUpgradeWorker.class)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build();
        // KEEP drops this request if work with the same name is already pending or running, so
        // repeated start calls do not queue a second upgrade.
        WorkManager.getInstance(context).enqueueUniqueWork(WORKER_NAME, ExistingWorkPolicy.KEEP, workRequest);
    }

    public static void cancelAll() {
        WorkManager.getInstance(Scaffold.getContext()).cancelUniqueWork(WORKER_NAME);
    }

    public DeviceUpgradeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            try {
                upgradeState.postValue(ProcessUiState.running());
                // blockingAwait holds the worker thread until the upgrade completes, and rethrows
                // any error it emits so the outer catch reports the failure.
                Completable.create(emitter -> {
                    try {
                        // Starting at -1 makes the first value, even 0%, get reported; progress
                        // 0.123 then 0.128 both give 12, so only the first posts.
                        final MutableInt mi = new MutableInt(-1);
                        DeviceUpgradeManager.upgrade().subscribe(progress -> {
                            int i = (int) (progress * 100);
                            // Only report when the whole percentage changes
                            if (mi.value != i) {
                                mi.value = i;
                                upgradeState.postValue(ProcessUiState.running(progress));
                                setForegroundAsync(createForegroundInfo(i));
                            }
                        }, emitter::onError, emitter::onComplete);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }).blockingAwait();
                // Reached only when the upgrade stream completed without error.
                upgradeState.postValue(ProcessUiState.success());
            } finally {
                // Swap the foreground notification back to the regular one
                MainNotificationComponent.notify(this.getApplicationContext(), 28256, MainNotificationComponent.createNotification(this.getApplicationContext()));
            }
            return Result.success();
        } catch (Exception e) {
            Logger.Companion.error(null, e);
            upgradeState.postValue(ProcessUiState.fail(e));
            return Result.failure();
        }
    }

    @NonNull
    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        // The initial foreground notification shows 0%; doWork replaces it as progress arrives.
        return Futures.immediateFuture(createForegroundInfo(0));
    }

    @Override
    public void onStopped() {
        // Swap the foreground notification back to the regular one
        MainNotificationComponent.notify(this.getApplicationContext(), 28256, MainNotificationComponent.createNotification(this.getApplicationContext()));
        super.onStopped();
    }

    @NonNull
    private ForegroundInfo createForegroundInfo(int progress) {
        // Uses the same id 28256 as the regular notification, so the upgrade notification replaces
        // it in place.
        return new ForegroundInfo(28256, MainNotificationComponent.createDeviceUpgradeNotification(this.getApplicationContext(), progress));
    }

}
