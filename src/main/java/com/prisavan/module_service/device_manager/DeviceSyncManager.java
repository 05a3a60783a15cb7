/*
 * Runs device data synchronisation as RxJava Completables on the io scheduler, with separate flows
 * for activity data and workout data. Each flow claims its own AtomicBoolean so that only one run
 * of it happens at a time, and mirrors that state into a LiveData for observers. Both flows sync
 * the environment first, then their own data, and then start a shared extra-data pass without
 * waiting for it. The activity flow turns the SDK's callback results into one Completable that
 * finishes once four per-kind syncs have ended, then adds an optional blood pressure step and a
 * timeout.
 */
package com.prisavan.module_service.device_manager;

import android.util.MutableBoolean;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.device_sdk.DeviceActivityDataCallback;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceSyncManager {

    /**
     * Guard for the activity flow: compareAndSet lets only one subscriber run at a time, and the
     * finally block always sets it back to false.
     */
    private static final AtomicBoolean activityDataSyncing = new AtomicBoolean(false);

    /**
     * LiveData copy of the guard for observers; it is updated with postValue because the flow runs
     * on an io thread, not the main thread.
     */
    private static final MutableLiveData<Boolean> activityDataSyncingMutableLiveData = new MutableLiveData<>(false);

    public static LiveData<Boolean> getActivityDataSyncingLiveData() {
        return activityDataSyncingMutableLiveData;
    }

    /**
     * Guard for the workout flow, separate from the activity guard, so the two flows can run at
     * the same time.
     */
    private static final AtomicBoolean workoutDataSyncing = new AtomicBoolean(false);

    private static final MutableLiveData<Boolean> workoutDataSyncingMutableLiveData = new MutableLiveData<>(false);

    public static LiveData<Boolean> getWorkoutDataSyncingLiveData() {
        return workoutDataSyncingMutableLiveData;
    }

    /**
     * Blocks its io thread through each stage in order: environment, then the four SDK data kinds,
     * then blood pressure if the device supports it, all within a 120 second limit. After that it
     * starts the extra-data pass without waiting and completes.
     */
    public static Completable syncActivityData() {
        return Completable.create(emitter -> {
            try {

                // A second subscription made while a run is active fails at once with
                // DeviceBusyException instead of queuing.
                if (!activityDataSyncing.compareAndSet(false, true)) {
                    emitter.onError(new DeviceBusyException());
                    return;
                }

                try {

                    activityDataSyncingMutableLiveData.postValue(true);

                    DeviceLogger.info("开始同步活动数据...");

                    DeviceLogger.info("同步环境");
                    // If the environment sync fails, blockingAwait throws, the data stages are
                    // skipped, and the outer catch passes the error to the subscriber after the
                    // finally block resets the state.
                    DeviceEnvironmentManager.sync(false, false)
                            .doOnComplete(() -> DeviceLogger.info("同步环境 -> 成功"))
                            .doOnError(e -> DeviceLogger.info("同步环境 -> 失败", e))
                            .blockingAwait();

                    // The inner emitter completes only through waitSyncOver or fails through
                    // onError. If any of the four callbacks never fires, only the timeout below
                    // ends the wait.
                    Completable completable = Completable.create(iemitter -> {
                        try {

                            // These completion flags are created fresh for each subscription and
                            // are shared by the four callbacks of that one request.
                            MutableBoolean sportFinish = new MutableBoolean(false);
                            MutableBoolean sleepFinish = new MutableBoolean(false);
                            MutableBoolean heartRateFinish = new MutableBoolean(false);
                            MutableBoolean hrvFinish = new MutableBoolean(false);

                            DeviceSDKProxy.getActivityData(new DeviceActivityDataCallback() {

                                @Override
                                public void onSports(List<DeviceSport> data) {
                                    DeviceLogger.info("同步运动");
                                    // onErrorComplete swallows a failure of this kind, so it does
                                    // not fail the whole sync. doFinally still marks the kind as
                                    // finished, which means a failed sync counts toward
                                    // completion.
                                    DeviceSportManager.sync(data)
                                            .doOnComplete(() -> DeviceLogger.info("同步运动 -> 成功"))
                                            .doOnError(e -> DeviceLogger.info("同步运动 -> 失败", e))
                                            .doFinally(() -> {
                                                sportFinish.value = true;
                                                waitSyncOver();
                                            })
                                            .onErrorComplete()
                                            .subscribe();
                                }

                                @Override
                                public void onSleeps(List<DeviceSleepWithPoint> data) {
                                    DeviceLogger.info("同步睡眠");
                                    DeviceSleepManager.sync(data)
                                            .doOnComplete(() -> DeviceLogger.info("同步睡眠 -> 成功"))
                                            .doOnError(e -> DeviceLogger.info("同步睡眠 -> 失败", e))
                                            .doFinally(() -> {
                                                sleepFinish.value = true;
                                                waitSyncOver();
                                            })
                                            .onErrorComplete()
                                            .subscribe();
                                }

                                @Override
                                public void onHeartrates(List<DeviceHeartRate> data) {
                                    DeviceLogger.info("同步心率");
                                    DeviceHeartRateManager.sync(data)
                                            .doOnComplete(() -> DeviceLogger.info("同步心率 -> 成功"))
                                            .doOnError(e -> DeviceLogger.info("同步心率 -> 失败", e))
                                            .doFinally(() -> {
                                                heartRateFinish.value = true;
                                                waitSyncOver();
                                            })
                                            .onErrorComplete()
                                            .subscribe();
                                }

                                @Override
                                public void onHrvs(List<DeviceHRV> data) {
                                    DeviceLogger.info("同步HRV");
                                    DeviceHRVManager.sync(data)
                                            .doOnComplete(() -> DeviceLogger.info("同步HRV -> 成功"))
                                            .doOnError(e -> DeviceLogger.info("同步HRV -> 失败", e))
                                            .doFinally(() -> {
                                                hrvFinish.value = true;
                                                waitSyncOver();
                                            })
                                            .onErrorComplete()
                                            .subscribe();
                                }

                                @Override
                                public void onError(Exception error) {
                                    // An SDK-level error fails the inner Completable, and
                                    // blockingAwait below rethrows it into the outer catch.
                                    iemitter.onError(error);
                                }

                                // Completes only once all four data kinds have finished syncing
                                private void waitSyncOver() {
                                    if (sportFinish.value && sleepFinish.value && heartRateFinish.value && hrvFinish.value) {
                                        iemitter.onComplete();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            iemitter.onError(e);
                        }
                    });

                    // andThen subscribes to the blood pressure sync only after all four kinds have
                    // completed. If the inner Completable fails, this step is skipped.
                    if (DeviceDifferenceManager.hasBloodPressureFeature())
                        completable = completable.andThen(DeviceBloodPressureManager.sync());

                    // The timeout covers the whole chain, including blood pressure. When it
                    // expires, blockingAwait throws a TimeoutException that the outer catch
                    // forwards, and the flags are still reset by the finally block.
                    completable
                            .timeout(120, TimeUnit.SECONDS)
                            .blockingAwait();

                    // Runs on its own io thread and may still be working after this flow
                    // completes. All of its errors are swallowed, including DeviceBusyException
                    // when the other flow's extra pass is already running.
                    syncExtraData()
                            .onErrorComplete()
                            .subscribe();

                    emitter.onComplete();

                } finally {
                    DeviceLogger.info("活动数据同步结束");
                    // The LiveData is set to false before the guard is released, so a new run that
                    // claims the guard right away posts true after this false.
                    activityDataSyncingMutableLiveData.postValue(false);
                    activityDataSyncing.set(false);
                }

            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same guard, LiveData and error handling as the activity flow. The middle stage here is a
     * single workout sync whose failure aborts the run.
     */
    public static Completable syncWorkoutData() {
        return Completable.create(emitter -> {
            try {

                if (!workoutDataSyncing.compareAndSet(false, true)) {
                    emitter.onError(new DeviceBusyException());
                    return;
                }

                try {

                    workoutDataSyncingMutableLiveData.postValue(true);

                    DeviceLogger.info("开始同步锻炼数据");

                    DeviceLogger.info("同步环境");
                    DeviceEnvironmentManager.sync(false, false)
                            .doOnComplete(() -> DeviceLogger.info("同步环境 -> 成功"))
                            .doOnError(e -> DeviceLogger.info("同步环境 -> 失败", e))
                            .blockingAwait();

                    DeviceLogger.info("同步锻炼");
                    // There is no onErrorComplete here, so a workout sync failure propagates out
                    // of blockingAwait and fails the returned Completable. The extra-data pass is
                    // then never started.
                    DeviceWorkoutManager.sync()
                            .doOnComplete(() -> DeviceLogger.info("同步锻炼 -> 成功"))
                            .doOnError(e -> DeviceLogger.info("同步锻炼 -> 失败", e))
                            .blockingAwait();

                    syncExtraData()
                            .onErrorComplete()
                            .subscribe();

                    emitter.onComplete();

                } finally {
                    DeviceLogger.info("锻炼数据同步结束");
                    workoutDataSyncingMutableLiveData.postValue(false);
                    workoutDataSyncing.set(false);
                }

            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * One guard shared by both flows, so when both finish close together only the first extra-data
     * pass runs. The second is rejected as busy, and its caller ignores the error.
     */
    private static final AtomicBoolean extraDataSyncing = new AtomicBoolean(false);

    /**
     * Runs the weather, battery and upgrade-check steps one after another on an io thread. Each
     * step swallows its own error, so a failure in one does not stop the later ones.
     */
    private static Completable syncExtraData() {
        return Completable.create(emitter -> {
            try {

                if (!extraDataSyncing.compareAndSet(false, true)) {
                    emitter.onError(new DeviceBusyException());
                    return;
                }

                try {

                    DeviceLogger.info("开始同步额外数据");

                    DeviceLogger.info("同步天气");
                    DeviceWeatherManager.sync()
                            .onErrorComplete()
                            .blockingAwait();

                    DeviceLogger.info("更新电量");
                    // ignoreElement drops the value returned by the battery request, and only the
                    // request's completion is waited for.
                    DeviceManager.getBattery(false).ignoreElement()
                            .onErrorComplete()
                            .blockingAwait();

                    DeviceLogger.info("检查OTA更新");
                    DeviceUpgradeManager.checkUpgradeInfo()
                            .onErrorComplete()
                            .blockingAwait();

                    emitter.onComplete();

                } finally {
                    DeviceLogger.info("额外数据同步结束");
                    // Resetting the guard in finally frees it even if a step throws something that
                    // onErrorComplete did not absorb.
                    extraDataSyncing.set(false);
                }

            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
