/*
 * Moves device sleep records between the device SDK, the local database, the server and a fitness
 * service. sync stores what the device returned, asks the SDK to delete it and queues an upload.
 * upload and uploadToFitness later pick rows whose uploaded or has_sync_google flag is unset, send
 * them, set the flag and write the rows back. load emits stored records for a time range,
 * refreshes that range from the server and emits the reloaded result. Every write goes through
 * saveToDatabase, and every stream runs its blocking steps on the io scheduler.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.local.SleepLocal;
import com.prisavan.module_service.dao.remote.SleepRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.fitness.FitnessManager;
import com.prisavan.module_service.schedule.DeviceDataUploadScheduler;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DeviceSleepManager {

    /**
     * Runs its steps in order and stops at the first failure, which reaches the subscriber through
     * onError. A null list fails the same way, because isEmpty throws inside the try.
     */
    public static Completable sync(List<DeviceSleepWithPoint> sleeps) {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【同步睡眠】开始同步...");
                DeviceLogger.info("【同步睡眠】接收到SDK数据：" + sleeps);

                if (!sleeps.isEmpty()) {
                    DeviceLogger.info("【同步睡眠】保存数据到本地数据库...");
                    // The save must finish before the SDK is told to delete, so a failed write
                    // throws here and leaves the records on the device for the next sync.
                    saveToDatabase(sleeps, true).blockingAwait();

                    DeviceLogger.info("【同步睡眠】通知SDK删除数据...");
                    // If the SDK does not complete within 30 seconds, timeout raises an error and
                    // the chain ends in onError without queuing the upload below.
                    DeviceSDKProxy.delSleeps().timeout(30, TimeUnit.SECONDS).blockingAwait();
                }

                DeviceLogger.info("【同步睡眠】上传数据...");
                // Queued even when the SDK returned nothing, so rows left unsent by an earlier run
                // still get an upload attempt.
                DeviceDataUploadScheduler.enqueueSync();

                emitter.onComplete();

            } catch (Exception e) {
                emitter.onError(e);

            } finally {
                DeviceLogger.info("【同步睡眠】同步结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits up to two lists: the cached rows for startSec..endSec, then the rows read after a
     * server refresh. An empty list is skipped, so a subscriber may see only onComplete. A
     * download failure arrives as onError, possibly after the cached list has already been shown.
     */
    public static Observable<List<DeviceSleepWithPoint>> load(long startSec, long endSec) {
        return Observable.<List<DeviceSleepWithPoint>>create(emitter -> {
            try {
                User user = SecurityContextHolder.getUser();
                // Checked before any query because user.id and device.deviceId key every select
                // below.
                if (user == null) {
                    throw new IllegalStateException("【DeviceSleepManager】无法在未登录状态下加载数据");
                }
                BindDevice device = DeviceBindManager.getBindDevice();
                if (device == null) {
                    throw new IllegalStateException("【DeviceSleepManager】无法在未绑定状态下加载数据");
                }

                // 1. 从本地数据库加载数据
                List<DeviceSleepWithPoint> deviceSleeps = DatabaseManager
                        .database()
                        .sleepLocal()
                        .select(user.id, device.deviceId, startSec, endSec)
                        .blockingGet();

                if (!deviceSleeps.isEmpty()) {
                    // 对本地数据进行排序
                    DeviceSleepManager.sort(deviceSleeps);
                    // 把本地数据发送给订阅者，用于优先展示
                    emitter.onNext(deviceSleeps);
                }

                // 2. 从服务器下载数据，保存到本地数据库
                DeviceSleepManager.download(device.deviceId, startSec, endSec).blockingAwait();

                // 3. 重新从本地数据库加载数据
                List<DeviceSleepWithPoint> latestSleeps = DatabaseManager
                        .database()
                        .sleepLocal()
                        .select(user.id, device.deviceId, startSec, endSec)
                        .blockingGet();

                if (!latestSleeps.isEmpty()) {
                    // 对本地数据进行排序
                    DeviceSleepManager.sort(latestSleeps);
                    // 把本地数据发送给订阅者
                    emitter.onNext(latestSleeps);
                }

                // 完成请求
                emitter.onComplete();

            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches the server rows for the range and stores them. A response that is not ok, or any
     * parse or database error, ends in onError, so load stops before its second query.
     */
    private static Completable download(String deviceId, long startSec, long endSec) {
        return Completable.create(emitter -> {
            try {
                Map<String, Object> body = SleepRemote.getRequestBody(deviceId, startSec, endSec);
                RemoteListResponse response = RetrofitClient.retrofit()
                        .create(SleepRemote.class)
                        .get(body)
                        .blockingGet();

                DeviceLogger.info("【Sleep - download】接收到服务器数据下载响应：" + response);

                if (!response.isOk()) {
                    throw new IllegalStateException("SleepRemote.get() error [code = " + response.getCode() + "]");
                }

                List<DeviceSleepWithPoint> deviceSleeps = SleepRemote.parseGetResponseBody(response.getRows());
                // replace is false, so sleep rows go through insertDeviceSleep rather than
                // insertOrUpdateDeviceSleep. How clashes with stored rows are handled is left to
                // SleepLocal, and points still use insertOrUpdateDeviceSleepPoint.
                saveToDatabase(deviceSleeps, false).blockingAwait();

                emitter.onComplete();

            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts in place with the newest start first. For example, start times 100, 300 and a null
     * become 300, 100, null, because a missing sleep or startTime counts as 0.
     */
    private static void sort(List<DeviceSleepWithPoint> deviceSleeps) {
        Collections.sort(deviceSleeps, (item1, item2) -> {
            long sec1 = 0;
            if (item1.sleep != null && item1.sleep.startTime != null) {
                sec1 = item1.sleep.startTime;
            }
            long sec2 = 0;
            if (item2.sleep != null && item2.sleep.startTime != null) {
                sec2 = item2.sleep.startTime;
            }
            // The arguments are passed as sec2 then sec1 to get descending order.
            return Long.compare(sec2, sec1);
        });
    }

    /**
     * Sends every unsent record for the current user and bound device in one request. Neither
     * getUser nor getBindDevice is null-checked here, so a missing one throws inside the try and
     * ends in onError.
     */
    public static Completable upload() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【Sleep - upload】开始上传数据...");

                long userId = SecurityContextHolder.getUser().id;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;

                List<DeviceSleepWithPoint> sleeps = DatabaseManager
                        .database()
                        .sleepLocal()
                        .selectNotUploaded(userId, deviceId)
                        .blockingGet();

                DeviceLogger.info("【Sleep - upload】接收到本地数据库未上传的数据：[userId=" + userId + ",deviceId=" + deviceId + "]" + sleeps);

                if (!sleeps.isEmpty()) {
                    Map<String, Object> body = SleepRemote.postRequestBody(sleeps);

                    DeviceLogger.info("【Sleep - upload】上传数据到服务器：" + body);

                    RemoteResponse response = RetrofitClient.retrofit()
                            .create(SleepRemote.class)
                            .post(body)
                            .blockingGet();

                    DeviceLogger.info("【Sleep - upload】接收到服务器数据上传响应：" + response);

                    // Flags are set only after an ok response, so on any failure the rows keep
                    // their unset flag.
                    if (!response.isOk()) {
                        throw new IllegalStateException("SleepRemote.post() error [code = " + response.getCode() + "]");
                    }

                    // 把已上传的数据设置为已上传状态
                    for (DeviceSleepWithPoint item : sleeps) {
                        if (item.sleep != null) {
                            item.sleep.uploaded = true;
                        }
                    }

                    // 把上传的数据保存到本地数据库
                    DeviceLogger.info("【Sleep - upload】更新本地数据库数据：" + sleeps);
                    // With replace true, the changed uploaded flag reaches the stored row through
                    // insertOrUpdateDeviceSleep.
                    saveToDatabase(sleeps, true).blockingAwait();
                }

                emitter.onComplete();

            } catch (Exception e) {
                DeviceLogger.info("【Sleep - upload】数据上传失败", e);
                emitter.onError(e);

            } finally {
                DeviceLogger.info("【Sleep - upload】数据上传结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Follows the same select, flag and write-back steps as upload, but selects by has_sync_google
     * and sends through FitnessManager. If that call fails, no flag is set.
     */
    public static Completable uploadToFitness() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【Sleep - uploadToFitness】开始上传数据...");

                long userId = SecurityContextHolder.getUser().id;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;

                List<DeviceSleepWithPoint> sleeps = DatabaseManager
                        .database()
                        .sleepLocal()
                        .selectNotSyncGoogle(userId, deviceId)
                        .blockingGet();

                DeviceLogger.info("【Sleep - uploadToFitness】接收到本地数据库未上传的数据：[userId=" + userId + ",deviceId=" + deviceId + "]" + sleeps);

                if (!sleeps.isEmpty()) {
                    FitnessManager.uploadSleep(sleeps).blockingAwait();

                    DeviceLogger.info("【Sleep - uploadToFitness】数据上传成功");

                    // 把已上传的数据设置为已上传状态
                    for (DeviceSleepWithPoint item : sleeps) {
                        if (item.sleep != null) {
                            item.sleep.has_sync_google = true;
                        }
                    }

                    // 把上传的数据保存到本地数据库
                    DeviceLogger.info("【Sleep - uploadToFitness】更新本地数据库数据：" + sleeps);
                    saveToDatabase(sleeps, true).blockingAwait();
                }

                emitter.onComplete();

            } catch (Exception e) {
                DeviceLogger.info("【Sleep - uploadToFitness】数据上传失败", e);
                emitter.onError(e);

            } finally {
                DeviceLogger.info("【Sleep - uploadToFitness】数据上传结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Flattens each record into its sleep row and point rows. A null or empty list completes
     * without touching the database. replace only chooses how sleep rows are written; points
     * always use insertOrUpdate.
     */
    private static Completable saveToDatabase(List<DeviceSleepWithPoint> sleeps, boolean replace) {
        return Completable.create(emitter -> {
            try {
                if (sleeps != null && !sleeps.isEmpty()) {
                    // 把 DeviceSleepWithPoint 数据分解为 DeviceSleep 和 DeviceSleepPoint
                    List<DeviceSleep> sleepList = new ArrayList<>();
                    List<DeviceSleepPoint> sleepPointList = new ArrayList<>();
                    for (DeviceSleepWithPoint item : sleeps) {
                        if (item.sleep != null) {
                            sleepList.add(item.sleep);
                        }
                        // Points are collected even when item.sleep is null, so a record can add
                        // points without a sleep row.
                        if (item.sleepPoints != null) {
                            sleepPointList.addAll(item.sleepPoints);
                        }
                    }

                    SleepLocal sleepLocal = DatabaseManager.database().sleepLocal();
                    // Rows and points in one transaction: an upload never reads a sleep without its points.
                    DatabaseManager.database().runInTransaction(() -> {
                    if (!sleepList.isEmpty()) {
                        if (replace) {
                            sleepLocal.insertOrUpdateDeviceSleep(sleepList).blockingAwait();
                        } else {
                            sleepLocal.insertDeviceSleep(sleepList).blockingAwait();
                        }
                    }

                    if (!sleepPointList.isEmpty()) {
                        sleepLocal.insertOrUpdateDeviceSleepPoint(sleepPointList).blockingAwait();
                    }
                    });
                }

                emitter.onComplete();

            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
