/*
 * Moves device heart-rate records between the device SDK, a local database, a remote server and a
 * fitness store. Each operation is returned as a Completable or Observable that runs on the io
 * scheduler and blocks on its inner steps. sync stores SDK records and then enqueues an upload.
 * upload posts rows not yet flagged uploaded and writes them back flagged, and uploadToFitness
 * does the same with has_sync_google. load emits cached rows, downloads the range unless a skip
 * key marks it as already fetched, and emits the re-read rows. Every database write goes through
 * saveToDatabase.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.HeartRateRemote;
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

public class DeviceHeartRateManager {

    /**
     * Saving locally comes before the SDK delete, so if the save throws, the delete is never
     * reached and the error goes to the subscriber. An empty list skips both steps but still
     * enqueues an upload. The closing log in finally runs on both success and failure.
     */
    public static Completable sync(List<DeviceHeartRate> data) {
        return Completable.create(emitter -> {
            try {

                DeviceLogger.info("【同步心率】开始同步...");
                DeviceLogger.info("【同步心率】接收到SDK数据：" + data);

                if (!data.isEmpty()) {
                    DeviceLogger.info("【同步心率】保存数据到本地数据库...");
                    saveToDatabase(data, true).blockingAwait();

                    DeviceLogger.info("【同步心率】通知SDK删除数据...");
                    // A stalled SDK delete becomes a timeout error after 30 seconds and reaches
                    // onError, but by then the records are already saved locally.
                    DeviceSDKProxy.delHeartrates().timeout(30, TimeUnit.SECONDS).blockingAwait();
                }

                DeviceLogger.info("【同步心率】上传数据...");
                // The upload is only enqueued here, so sync completes without waiting on any
                // network call.
                DeviceDataUploadScheduler.enqueueSync();

                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                DeviceLogger.info("【同步心率】同步结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A subscriber can receive zero, one or two lists before onComplete: first the cached rows,
     * then the rows as they stand after the download. Each list is skipped when it is empty, and
     * each is sorted newest first. A missing user or bound device is reported through onError as
     * an IllegalStateException.
     */
    public static Observable<List<DeviceHeartRate>> load(long startTime, long endTime) {
        return Observable.<List<DeviceHeartRate>>create(emitter -> {
            try {
                User user = SecurityContextHolder.getUser();
                if (user == null) {
                    throw new IllegalStateException("【DeviceHeartRateManager】无法在未登录状态下加载数据");
                }
                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) {
                    throw new IllegalStateException("【DeviceHeartRateManager】无法在未绑定状态下加载数据");
                }

                List<DeviceHeartRate> localData = DatabaseManager.database().heartRateLocal().select(user.id, bindDevice.deviceId, startTime, endTime).blockingGet();
                if (!localData.isEmpty()) {
                    sort(localData);
                    emitter.onNext(localData);
                }

                // The skip key is the four values joined with no separator, e.g. user 12, device
                // "AB", start 1000 and end 2000 give "12AB10002000".
                String flowType = user.id + "" + bindDevice.deviceId + "" + startTime + "" + endTime;
                if (DeviceManager.skipLoad(DeviceManager.CK_HEART_RATE_LOAD_SKIP, flowType)) {
                    DeviceLogger.info("【DeviceHeartRateManager】 跳过重复的下载操作：" + flowType);
                } else {
                    download(bindDevice.deviceId, startTime, endTime).blockingAwait();

                    List<DeviceHeartRate> mergeData = DatabaseManager.database().heartRateLocal().select(user.id, bindDevice.deviceId, startTime, endTime).blockingGet();
                    if (!mergeData.isEmpty()) {
                        sort(mergeData);
                        emitter.onNext(mergeData);
                    }

                    // The skip mark is written only after the download and the re-read succeed, so
                    // a failed download leaves no mark and the next load tries again.
                    DeviceManager.makeSkipLoad(DeviceManager.CK_HEART_RATE_LOAD_SKIP, flowType);
                }

                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches the server rows for the range and throws with the response code when the response is
     * not ok. The parsed rows are saved with replace=false, so they go through the DAO's plain
     * insert rather than insertOrUpdate.
     */
    private static Completable download(String deviceId, long startTime, long endTime) {
        return Completable.create(emitter -> {
            try {
                HeartRateRemote remote = RetrofitClient.retrofit().create(HeartRateRemote.class);

                RemoteListResponse response = remote.get(HeartRateRemote.getRequestBody(deviceId, startTime, endTime)).blockingGet();
                DeviceLogger.info("【HeartRate - download】接收到服务器数据下载响应：" + response);
                if (!response.isOk()) {
                    throw new IllegalStateException("HRVRemote.get() error [code = " + response.getCode() + "]");
                }

                saveToDatabase(HeartRateRemote.parseGetResponseBody(response.getRows()), false).blockingAwait();

                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads the rows not yet uploaded for the current user and bound device and posts them in one
     * request. Only after an ok response does it flag them uploaded and rewrite them with
     * insertOrUpdate. If the post fails, the rows stay unflagged and are selected again on the
     * next run. Failures are logged before being passed to onError.
     */
    public static Completable upload() {
        return Completable.create(emitter -> {
            try {

                DeviceLogger.info("【HeartRate - upload】开始上传数据...");

                long userId = SecurityContextHolder.getUser().id;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;

                List<DeviceHeartRate> data = DatabaseManager.database().heartRateLocal().selectNotUploaded(userId, deviceId).blockingGet();
                DeviceLogger.info("【HeartRate - upload】接收到本地数据库未上传的数据：[userId=" + userId + ",deviceId=" + deviceId + "]" + data);

                if (!data.isEmpty()) {
                    Map<String, Object> requestBody = HeartRateRemote.postRequestBody(data);
                    DeviceLogger.info("【HeartRate - upload】上传数据到服务器：" + requestBody);

                    HeartRateRemote remote = RetrofitClient.retrofit().create(HeartRateRemote.class);

                    RemoteResponse response = remote.post(requestBody).blockingGet();
                    DeviceLogger.info("【HeartRate - upload】接收到服务器数据上传响应：" + response);
                    if (!response.isOk()) {
                        throw new IllegalStateException("HRVRemote.post() error [code = " + response.getCode() + "]");
                    }

                    // The flags change only the in-memory objects and reach the database through
                    // the saveToDatabase call below.
                    for (DeviceHeartRate item : data) {
                        item.uploaded = true;
                    }
                    DeviceLogger.info("【HeartRate - upload】更新本地数据库数据：" + data);

                    saveToDatabase(data, true).blockingAwait();
                }
                emitter.onComplete();
            } catch (Exception e) {

                DeviceLogger.info("【HeartRate - upload】数据上传失败", e);

                emitter.onError(e);
            } finally {

                DeviceLogger.info("【HeartRate - upload】数据上传结束");

            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Follows the same pattern as upload, but selects rows by has_sync_google. The flag is set
     * only after FitnessManager.uploadHeartRate completes; if it errors, the rows stay unsynced
     * for the next attempt.
     */
    public static Completable uploadToFitness() {
        return Completable.create(emitter -> {
            try {

                DeviceLogger.info("【HeartRate - uploadToFitness】开始上传数据...");

                long userId = SecurityContextHolder.getUser().id;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;

                List<DeviceHeartRate> data = DatabaseManager.database().heartRateLocal().selectNotSyncGoogle(userId, deviceId).blockingGet();
                DeviceLogger.info("【HeartRate - uploadToFitness】接收到本地数据库未上传的数据：[userId=" + userId + ",deviceId=" + deviceId + "]" + data);

                if (!data.isEmpty()) {
                    FitnessManager.uploadHeartRate(data).blockingAwait();

                    DeviceLogger.info("【HeartRate - uploadToFitness】数据上传成功");

                    for (DeviceHeartRate item : data) {
                        item.has_sync_google = true;
                    }
                    DeviceLogger.info("【HeartRate - uploadToFitness】更新本地数据库数据：" + data);

                    saveToDatabase(data, true).blockingAwait();
                }
                emitter.onComplete();
            } catch (Exception e) {

                DeviceLogger.info("【HeartRate - uploadToFitness】数据上传失败", e);

                emitter.onError(e);
            } finally {

                DeviceLogger.info("【HeartRate - uploadToFitness】数据上传结束");

            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A null or empty list completes at once without touching the database. replace=true uses
     * insertOrUpdate, which rewrites the flag changes on existing rows, while false uses insert.
     */
    private static Completable saveToDatabase(List<DeviceHeartRate> data, boolean replace) {
        return Completable.create(emitter -> {
            try {
                if (data != null && !data.isEmpty()) {
                    if (replace) {
                        DatabaseManager.database().heartRateLocal().insertOrUpdate(data).blockingAwait();
                    } else {
                        DatabaseManager.database().heartRateLocal().insert(data).blockingAwait();
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts in place with the newest first, and a null time counts as 0 so it sorts last, e.g.
     * times 5, null, 9 become 9, 5, null.
     */
    private static void sort(List<DeviceHeartRate> data) {
        Collections.sort(data, (o1, o2) -> {
            Long t1 = o1.time;
            t1 = t1 != null ? t1 : 0;
            Long t2 = o2.time;
            t2 = t2 != null ? t2 : 0;
            return Long.compare(t2, t1);
        });
    }

}
