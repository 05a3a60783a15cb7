/*
 * Foreground service whose onCreate starts the step notification scheduler, the reconnect and
 * bind-info schedulers and a device data upload. It then loads authentication and, if
 * authenticated, the device binding on an io thread within 30 seconds, and it reports the outcome
 * on the main thread as true or false in the static loadedMutableLiveData. That value starts as
 * null, and it is set false on failure, on a synchronous error in onCreate, and in onDestroy.
 * Every onStartCommand promotes the service to foreground with the step notification rebuilt from
 * saved counts.
 */
package com.prisavan.module_interaction.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.schedule.StepNotificationScheduler;
import com.prisavan.module_interaction.work.DeviceUpgradeWorker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.schedule.DeviceDataUploadScheduler;
import com.prisavan.module_service.schedule.DeviceReConnectScheduler;
import com.prisavan.module_service.schedule.UploadBindInfoScheduler;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MainService extends Service {

    /**
     * Static, so it outlives the service: after onDestroy it holds false, and a new onCreate
     * leaves it false rather than null until the next load finishes.
     */
    private static final MutableLiveData<Boolean> loadedMutableLiveData = new MutableLiveData<>(null);

    public static LiveData<Boolean> getLoadedLiveData() {
        return loadedMutableLiveData;
    }

    public static void start(Context context) {
        try {
            Logger.Companion.info("【MainService】start...");
            // On API 26 and up this obliges the service to call startForeground shortly after
            // starting, which onStartCommand does; errors the platform throws when a start is not
            // allowed are logged and swallowed.
            ContextCompat.startForegroundService(context, new Intent(context, MainService.class));
        } catch (Exception e) {
            Logger.Companion.error("【MainService】start failed", e);
        }
    }

    private final MainBinder binder = new MainBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Logger.Companion.info("【MainService】create...");
            GlobalTaskManager.startMainNotificationService();
            StepNotificationScheduler.instance().schedule();
            DeviceReConnectScheduler.start();
            UploadBindInfoScheduler.start();
            DeviceDataUploadScheduler.enqueueSync();

            // The loads call blockingAwait, so they must stay off the main thread; subscribeOn
            // moves them to io and observeOn brings the result back to the main thread, where
            // setValue is allowed.
            Completable.create(emitter -> {
                try {
                    Logger.Companion.info("【MainService】create-async...");
                    AuthenticationManager.load().blockingAwait();
                    // Bindings are loaded only for an authenticated session; otherwise the task
                    // completes with only authentication loaded.
                    if (SecurityContextHolder.authenticated()) {
                        DeviceBindManager.loadBind().ignoreElement().blockingAwait();
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }).timeout(30, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        Logger.Companion.error("【MainService】create-async completed");
                        loadedMutableLiveData.setValue(true);
                    }, e -> {
                        Logger.Companion.error("【MainService】create-async failed", e);
                        loadedMutableLiveData.setValue(false);
                    });

            DeviceUpgradeWorker.cancelAll();
        } catch (Exception e) {
            Logger.Companion.error("【MainService】create failed", e);
            // onCreate runs on the main thread, so setValue can be used directly here.
            loadedMutableLiveData.setValue(false);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, including a sticky restart with a null intent, which the method
        // never reads; counts are reloaded from storage because the process may be new.
        startForeground(MainNotificationComponent.NOTIFICATION_ID, MainNotificationComponent.createNotification(this));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            Logger.Companion.info("【MainService】destroy...");
            StepNotificationScheduler.instance().cancel();
            DeviceReConnectScheduler.stop();
        } catch (Exception e) {
            Logger.Companion.error("【MainService】destroy failed", e);
        } finally {
            // In finally, so the LiveData reports false even when stopping the schedulers throws.
            loadedMutableLiveData.setValue(false);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Empty binder: a client that binds gets a connection but no methods to call.
     */
    public class MainBinder extends Binder {

    }

}
