/*
 * Moves device sport records between the device SDK, the local database, the server and a fitness
 * service, with the same sync, load, upload and uploadToFitness flow as DeviceSleepManager but
 * with one table and no points. load also records each finished range download under a key in
 * DeviceManager. When that key is already recorded, load emits only cached rows and does not call
 * the server. Uploads set uploaded or has_sync_google on each sent record and write the rows back
 * with insertOrUpdate.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.SportRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.fitness.FitnessManager;
import com.prisavan.module_service.schedule.DeviceDataUploadScheduler;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DeviceSportManager {

    /**
     * A failed save throws before delSports, so records are deleted from the device only once
     * stored. A 30-second SDK timeout or any other error ends in onError and skips queuing the
     * upload. The upload is still queued for an empty list.
     */
    public static Completable sync(List<DeviceSport> sports) {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【同步运动】开始同步...");
                DeviceLogger.info("【同步运动】接收到SDK数据：" + sports);

                if (!sports.isEmpty()) {
                    DeviceLogger.info("【同步运动】保存数据到本地数据库...");
                    saveToDatabase(sports, true).blockingAwait();

                    DeviceLogger.info("【同步运动】通知SDK删除数据...");
                    DeviceSDKProxy.delSports().timeout(30, TimeUnit.SECONDS).blockingAwait();
                }

                DeviceLogger.info("【同步运动】上传数据...");
                DeviceDataUploadScheduler.enqueueSync();

                emitter.onComplete();

            } catch (Exception e) {
                emitter.onError(e);

            } finally {
                DeviceLogger.info("【同步运动】同步结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the cached rows first. It then either completes at once, when the range was already
     * downloaded, or downloads, reloads and emits again. An empty list is never emitted.
     */
    public static Observable<List<DeviceSport>> load(long startSec, long endSec) {
        return Observable.<List<DeviceSport>>create(emitter -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("【DeviceSportManager】无法在未登录状态下加载数据");
                }
                BindDevice device = DeviceBindManager.getBindDevice();
                if (device == null) {
                    throw new IllegalStateException("【DeviceSportManager】无法在未绑定状态下加载数据");
                }

                // 1. 从本地数据库加载数据
                List<DeviceSport> deviceSports = DatabaseManager
                        .database()
                        .sportLocal()
                        .select(user.id, device.deviceId, startSec, endSec)
                        .blockingGet();

                if (!deviceSports.isEmpty()) {
                    // 对本地数据进行排序
                    DeviceSportManager.sort(deviceSports);
                    // 把本地数据发送给订阅者，用于优先展示
                    emitter.onNext(deviceSports);
                }

                // 对重复的加载数据加载进行过滤
                String ck = user.id + device.deviceId + startSec + endSec;
                // Checked after the cached emission, so a skipped load still shows local rows.
                if (DeviceManager.skipLoad(DeviceManager.CK_SPORT_LOAD_SKIP, ck)) {
                    DeviceLogger.info("【DeviceSportManager】 跳过重复的下载操作：" + ck);
                    // 没有任何下载操作，直接完成请求
                    emitter.onComplete();
                    return;
                }

                // 2. 从服务器下载数据，保存到本地数据库
                DeviceSportManager.download(device.deviceId, startSec, endSec).blockingAwait();

                // 3. 重新从本地数据库加载数据
                List<DeviceSport> latestSports = DatabaseManager
                        .database()
                        .sportLocal()
                        .select(user.id, device.deviceId, startSec, endSec)
                        .blockingGet();

                if (!latestSports.isEmpty()) {
                    // 对本地数据进行排序
                    DeviceSportManager.sort(latestSports);
                    // 把本地数据发送给订阅者
                    emitter.onNext(latestSports);
                }

                // 记录下载操作
                DeviceManager.makeSkipLoad(DeviceManager.CK_SPORT_LOAD_SKIP, ck);

                // 完成请求
                emitter.onComplete();

            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A response that is not ok, or any parse or save error, ends in onError. replace is false, so
     * rows go through sportLocal().insert rather than insertOrUpdate.
     */
    private static Completable download(String deviceId, long startSec, long endSec) {
        return Completable.create(emitter -> {
            try {
                Map<String, Object> body = SportRemote.getRequestBody(deviceId, startSec, endSec);
                RemoteListResponse response = RetrofitClient.retrofit()
                        .create(SportRemote.class)
                        .get(body)
                        .blockingGet();

                DeviceLogger.info("【Sport - download】接收到服务器数据下载响应：" + response);

                if (!response.isOk()) {
                    throw new IllegalStateException("SportRemote.get() error [code = " + response.getCode() + "]");
                }

                List<DeviceSport> deviceSports = SportRemote.parseGetResponseBody(response.getRows());
                saveToDatabase(deviceSports, false).blockingAwait();

                emitter.onComplete();

            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts in place by time, newest first, with null counted as 0; for example, times 50, null,
     * 200 become 200, 50, null.
     */
    private static void sort(List<DeviceSport> deviceSports) {
        Collections.sort(deviceSports, (item1, item2) -> {
            long time1 = 0;
            if (item1.time != null) {
                time1 = item1.time;
            }
            long time2 = 0;
            if (item2.time != null) {
                time2 = item2.time;
            }
            return Long.compare(time2, time1);
        });
    }

    /**
     * Posts all unsent rows for the current user and bound device in one request. User and binding
     * are not null-checked here, so a missing one throws inside the try and ends in onError.
     */
    public static Completable upload() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【Sport - upload】开始上传数据...");

                long userId = SecurityContextHolder.getUser().id;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;

                List<DeviceSport> sports = DatabaseManager
                        .database()
                        .sportLocal()
                        .selectNotUploaded(userId, deviceId)
                        .blockingGet();

                DeviceLogger.info("【Sport - upload】接收到本地数据库未上传的数据：[userId=" + userId + ",deviceId=" + deviceId + "] " + sports);

                if (!sports.isEmpty()) {
                    Map<String, Object> body = SportRemote.postRequestBody(sports);

                    DeviceLogger.info("【Sport - upload】上传数据到服务器：" + body);

                    RemoteResponse response = RetrofitClient.retrofit()
                            .create(SportRemote.class)
                            .post(body)
                            .blockingGet();

                    DeviceLogger.info("【Sport - upload】接收到服务器数据上传响应：" + response);

                    // The uploaded flags below are set only after this check passes, so a failed
                    // post leaves every row unflagged.
                    if (!response.isOk()) {
                        throw new IllegalStateException("SportRemote.post() error [code = " + response.getCode() + "]");
                    }

                    // 把已上传的数据设置为已上传状态
                    for (DeviceSport item : sports) {
                        item.uploaded = true;
                    }

                    // 把上传的数据保存到本地数据库
                    DeviceLogger.info("【Sport - upload】更新本地数据库数据：" + sports);
                    // With replace true, the changed flag is written back through insertOrUpdate.
                    saveToDatabase(sports, true).blockingAwait();
                }

                emitter.onComplete();

            } catch (Exception e) {
                DeviceLogger.info("【Sport - upload】数据上传失败", e);
                emitter.onError(e);

            } finally {
                DeviceLogger.info("【Sport - upload】数据上传结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Follows the same steps as upload, but selects by has_sync_google and sends through
     * FitnessManager.uploadSport. Flags are set only if that call completes.
     */
    public static Completable uploadToFitness() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【Sport - uploadToFitness】开始上传数据...");

                long userId = SecurityContextHolder.getUser().id;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;

                List<DeviceSport> sports = DatabaseManager
                        .database()
                        .sportLocal()
                        .selectNotSyncGoogle(userId, deviceId)
                        .blockingGet();

                DeviceLogger.info("【Sport - uploadToFitness】接收到本地数据库未上传的数据：[userId=" + userId + ",deviceId=" + deviceId + "] " + sports);

                if (!sports.isEmpty()) {
                    FitnessManager.uploadSport(sports).blockingAwait();

                    DeviceLogger.info("【Sport - uploadToFitness】数据上传成功");

                    // 把已上传的数据设置为已上传状态
                    for (DeviceSport item : sports) {
                        item.has_sync_google = true;
                    }

                    // 把上传的数据保存到本地数据库
                    DeviceLogger.info("【Sport - uploadToFitness】更新本地数据库数据：" + sports);
                    saveToDatabase(sports, true).blockingAwait();
                }

                emitter.onComplete();

            } catch (Exception e) {
                DeviceLogger.info("【Sport - uploadToFitness】 数据上传失败", e);
                emitter.onError(e);

            } finally {
                DeviceLogger.info("【Sport - uploadToFitness】 数据上传结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A null or empty list completes without touching the database. Otherwise replace chooses
     * between insertOrUpdate and insert, each a single call for the whole list.
     */
    private static Completable saveToDatabase(List<DeviceSport> sports, boolean replace) {
        return Completable.create(emitter -> {
            try {
                if (sports != null && !sports.isEmpty()) {
                    if (replace) {
                        DatabaseManager.database().sportLocal().insertOrUpdate(sports).blockingAwait();
                    } else {
                        DatabaseManager.database().sportLocal().insert(sports).blockingAwait();
                    }
                }

                emitter.onComplete();

            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
