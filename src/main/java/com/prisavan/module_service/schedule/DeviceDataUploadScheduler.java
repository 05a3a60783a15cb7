/*
 * Uploads device health data on a repeating timer. enqueueSync starts a run right away, and each
 * run queues the next one 15 minutes later from its finally block, so the cycle keeps itself
 * going. A run does nothing when the user is not authenticated or no device is bound. Otherwise it
 * tests the server connection on an io thread and, if that succeeds, uploads each data type in a
 * fixed order on another io thread.
 */
package com.prisavan.module_service.schedule;

import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceBloodPressureManager;
import com.prisavan.module_service.device_manager.DeviceHRVManager;
import com.prisavan.module_service.device_manager.DeviceHeartRateManager;
import com.prisavan.module_service.device_manager.DeviceSleepManager;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.device_manager.DeviceWorkoutManager;
import com.prisavan.module_service.fitness.FitnessManager;
import com.prisavan.module_service.util.ConnectionTestUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.support.schedule.ThreadHandlerScheduler;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceDataUploadScheduler extends ThreadHandlerScheduler {
    /**
     * 900000 ms is 15 × 60 × 1000, the wait between one run() returning and the next run starting.
     */
    private static final long DELAY_MILLIS = 900000L;//默认15min

    private static final DeviceDataUploadScheduler instance = new DeviceDataUploadScheduler();

    private DeviceDataUploadScheduler() {
        super("DeviceDataUploadScheduler", new MyRunnable());
    }

    /**
     * 立即同步,并安排
     */
    public static void enqueueSync() {
        // cancel() is called before schedule(), so a manual sync takes the place of whatever this
        // instance already had queued, such as the 15-minute follow-up.
        instance.cancel();
        instance.schedule();

        DeviceLogger.info("【DeviceDataSyncScheduler】 已安排即时上传任务");
    }

    private static class MyRunnable implements Runnable {

        @Override
        public void run() {
            try {
                if (!SecurityContextHolder.authenticated()) {
                    DeviceLogger.info("【DeviceDataSyncScheduler】 未登录，跳过此次上传操作");
                    return;
                }

                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    DeviceLogger.info("【DeviceDataSyncScheduler】 未绑定设备，跳过此次上传操作");
                    return;
                }
                // The connection test is only subscribed here, so run() returns and its finally
                // block reschedules before the test or any upload has finished. A failed test goes
                // to the second handler, and nothing is uploaded this cycle.
                ConnectionTestUtils.testConnection(Environment.server().base_url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // Each upload blocks until it is done, which keeps the order fixed. If
                            // one throws, the remaining uploads and the fitness step are skipped,
                            // and the error reaches the error handler below.
                            Completable.fromAction(() -> {
                                DeviceSportManager.upload().blockingAwait();
                                DeviceSleepManager.upload().blockingAwait();
                                DeviceHeartRateManager.upload().blockingAwait();
                                DeviceHRVManager.upload().blockingAwait();
                                DeviceBloodPressureManager.upload().blockingAwait();
                                DeviceWorkoutManager.upload().blockingAwait();

                                // Fitness export runs only when both checks pass, and only after
                                // all six server uploads have completed without error.
                                if (FitnessManager.isEnabled() && FitnessManager.hasPermissions()) {
                                    DeviceSportManager.uploadToFitness().blockingAwait();
                                    DeviceHeartRateManager.uploadToFitness().blockingAwait();
                                    DeviceSleepManager.uploadToFitness().blockingAwait();
                                }
                                DeviceLogger.info("【DeviceDataSyncScheduler】 数据上传已结束");
                            }).subscribeOn(Schedulers.io()).subscribe(() -> {
                            }, (throwable) -> {
                                DeviceLogger.error("【DeviceDataSyncScheduler】 数据上传失败", throwable);
                            });
                        }, (e) -> {
                            DeviceLogger.info("【DeviceDataSyncScheduler】 数据上传失败,网络异常", e);
                        });
            } catch (Exception e) {
                DeviceLogger.error("【DeviceDataSyncScheduler】 数据上传失败", e);
            } finally {
                // This runs on every path, including the two early returns and caught exceptions,
                // so each run() ends by queuing another one DELAY_MILLIS later.
                instance.cancel();
                instance.scheduleDelayed(DELAY_MILLIS);
                DeviceLogger.info("【DeviceDataSyncScheduler】 已安排延时上传任务：" + DELAY_MILLIS);
            }
        }
    }
}
