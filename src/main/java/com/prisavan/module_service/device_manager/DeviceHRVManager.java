/*
 * Moves HRV records between the device SDK, the local database and the server. sync stores records
 * read from the device, asks the SDK to delete them and schedules an upload. upload sends rows not
 * yet marked uploaded, then marks them once the server accepts them. load returns a time range
 * from the local database, and refreshes it from the server unless DeviceManager.skipLoad reports
 * the same query as already done. Every public method returns a lazy Rx type that does its
 * blocking work on Schedulers.io.
 */
package com.prisavan.module_service.device_manager;

import static com.prisavan.module_service.core.db.DatabaseManager.database;
import static com.prisavan.module_service.core.http.RetrofitClient.retrofit;
import static com.prisavan.module_service.device_manager.DeviceManager.CK_HRV_LOAD_SKIP;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.dao.remote.HRVRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.schedule.DeviceDataUploadScheduler;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 【HRV 管理类】
 */
public class DeviceHRVManager {

    /**
     * 同步数据
     * <p>
     * 保存新数据到数据库，移除SDK数据，上传数据到服务器
     *
     * @param deviceHRVList 数据列表
     */
    public static Completable sync(@NonNull List<DeviceHRV> deviceHRVList) {
        // Saving comes before the SDK delete, so if the database write throws, no delete is sent
        // and the records stay on the device. A failed or timed-out delete errors the Completable
        // before the upload is scheduled. An empty list still schedules the upload, so rows left
        // unsent earlier get another chance.
        return Completable.<Void>create(emitter -> {
                    try {
                        DeviceLogger.info("【同步HRV】开始同步...");
                        DeviceLogger.info("【同步HRV】接收到SDK数据：" + deviceHRVList);

                        if (!deviceHRVList.isEmpty()) {
                            DeviceLogger.info("【同步HRV】保存数据到本地数据库...");
                            saveToDatabase(deviceHRVList, true).blockingAwait();

                            DeviceLogger.info("【同步HRV】通知SDK删除数据...");
                            DeviceSDKProxy.delHrv()
                                    .timeout(30, TimeUnit.SECONDS)
                                    .blockingAwait();
                        }

                        DeviceLogger.info("【同步HRV】上传数据...");
                        DeviceDataUploadScheduler.enqueueSync();

                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    } finally {
                        DeviceLogger.info("【同步HRV】同步结束");
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 加载数据，包括本地与服务器的数据
     */
    public static Observable<List<DeviceHRV>> load(long startSec, long endSec) {
        // Emits up to two sorted lists: the local rows first, then the rows reread after a
        // download. Empty results are not emitted, so a subscriber may get only onComplete. It
        // errors with IllegalStateException when no user is logged in or no device is bound.
        return Observable.<List<DeviceHRV>>create(emitter -> {
                    try {
                        User user = SecurityContextHolder.getUser();
                        if (user == null)
                            throw new IllegalStateException("【DeviceHRVManager】无法在未登录状态下加载数据");

                        BindDevice bindDevice = DeviceBindManager.getBindDevice();
                        if (bindDevice == null)
                            throw new IllegalStateException("【DeviceHRVManager】无法在未绑定状态下加载数据");

                        // 先返回本地数据
                        List<DeviceHRV> deviceHRVListLocal = database()
                                .hrvLocal()
                                .select(user.id, bindDevice.deviceId, startSec, endSec)
                                .blockingGet();
                        if (!deviceHRVListLocal.isEmpty()) {
                            sort(deviceHRVListLocal);
                            emitter.onNext(deviceHRVListLocal);
                        }

                        // 查询条件相同，则本地有即可

                        String skipKey = user.id + bindDevice.deviceId + startSec + endSec;
                        // The skip key joins user id, device id and range. For example, user 7,
                        // device "AB" and range 100 to 200 give "7AB100200". skipLoad checks this
                        // key against what makeSkipLoad recorded.
                        if (DeviceManager.skipLoad(CK_HRV_LOAD_SKIP, skipKey)) {
                            DeviceLogger.info("【DeviceHRVManager】 跳过重复的下载操作：" + skipKey);
                        } else {
                            // 从服务器下载数据并更新本地数据
                            download(bindDevice.deviceId, startSec, endSec)
                                    .blockingAwait();

                            // 返回更新后的本地数据
                            deviceHRVListLocal = database()
                                    .hrvLocal()
                                    .select(user.id, bindDevice.deviceId, startSec, endSec)
                                    .blockingGet();
                            if (!deviceHRVListLocal.isEmpty()) {
                                sort(deviceHRVListLocal);
                                emitter.onNext(deviceHRVListLocal);
                            }

                            // The key is recorded only after the download and the reread succeed.
                            // A failed download errors the stream, possibly after the local list
                            // was already emitted, and the next identical load tries again.
                            DeviceManager.makeSkipLoad(CK_HRV_LOAD_SKIP, skipKey);
                        }

                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 下载数据
     */
    private static Completable download(@NonNull String deviceId, long startSec, long endSec) {
        // Fetches the range for one device and stores the parsed rows with replace false, meaning
        // insert rather than insertOrUpdate. A response that is not OK throws with the server
        // code, and nothing is saved.
        return Completable
                .<Void>create(emitter -> {
                    try {
                        // 从服务器下载数据
                        RemoteListResponse response = retrofit()
                                .create(HRVRemote.class)
                                .get(HRVRemote.getRequestBody(deviceId, startSec, endSec))
                                .blockingGet();

                        DeviceLogger.info("【HRV - download】接收到服务器数据下载响应：" + response);

                        if (response.isOk()) {
                            // 将下载的数据更新到本地数据
                            saveToDatabase(HRVRemote.parseGetResponseBody(response.getRows()), false).blockingAwait();
                        } else {
                            throw new IllegalStateException("HRVRemote.get() error [code = " + response.getCode() + "]");
                        }

                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 上传数据到服务器
     */
    public static Completable upload() {
        // Needs a logged-in user and a bound device. If getUser() or getBindDevice() returns null,
        // reading id or deviceId throws; the error is logged and passed to onError.
        return Completable.<Void>create(emitter -> {
                    try {
                        DeviceLogger.info("【同步HRV】开始上传数据...");

                        long userId = SecurityContextHolder.getUser().id;
                        String deviceId = DeviceBindManager.getBindDevice().deviceId;

                        List<DeviceHRV> deviceHRVList = database()
                                .hrvLocal()
                                .selectNotUploaded(userId, deviceId)
                                .blockingGet();

                        DeviceLogger.info("【同步HRV】接收到本地数据库未上传的数据：[userId=" + userId + ",deviceId=" + deviceId + "]" + deviceHRVList);

                        if (!deviceHRVList.isEmpty()) {
                            DeviceLogger.info("【同步HRV】上传数据到服务器：" + HRVRemote.postRequestBody(deviceHRVList));

                            RemoteResponse response = retrofit()
                                    .create(HRVRemote.class)
                                    .post(HRVRemote.postRequestBody(deviceHRVList))
                                    .blockingGet();

                            DeviceLogger.info("【同步HRV】接收到服务器数据上传响应：" + response);

                            // Rows are marked uploaded and rewritten with insertOrUpdate only
                            // after an OK response. On any other response they stay unmarked, so
                            // the next upload sends them again. An empty list completes without a
                            // request.
                            if (response.isOk()) {
                                // 标记为已上传
                                for (DeviceHRV deviceHRV : deviceHRVList) {
                                    deviceHRV.uploaded = true;
                                }
                                DeviceLogger.info("【同步HRV】更新本地数据库数据：" + deviceHRVList);
                                // 更新数据
                                saveToDatabase(deviceHRVList, true).blockingAwait();
                            } else {
                                throw new IllegalStateException("HRVRemote.post() error [code = " + response.getCode() + "]");
                            }
                        }

                        emitter.onComplete();
                    } catch (Exception e) {
                        DeviceLogger.info("【同步HRV】数据上传失败", e);
                        emitter.onError(e);
                    } finally {
                        DeviceLogger.info("【同步HRV】数据上传结束");
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 更新数据到数据库
     *
     * @param deviceHRVList 数据列表
     * @param replace       是否替换
     */
    private static Completable saveToDatabase(@Nullable List<DeviceHRV> deviceHRVList, boolean replace) {
        // A null or empty list completes without touching the database. replace true uses
        // insertOrUpdate, as for device data and re-saved upload flags; false uses insert, as for
        // downloads.
        return Completable.<Void>create(emitter -> {
                    try {
                        if (deviceHRVList != null && !deviceHRVList.isEmpty()) {

                            if (replace) {
                                database()
                                        .hrvLocal()
                                        .insertOrUpdate(deviceHRVList)
                                        .blockingAwait();
                            } else {
                                database()
                                        .hrvLocal()
                                        .insert(deviceHRVList)
                                        .blockingAwait();
                            }
                        }
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 列表按时间降序排序
     */
    private static void sort(@NonNull List<DeviceHRV> deviceHRVList) {
        // Sorts the list in place, newest first. A null time counts as 0 and goes to the end, so
        // times 5, null and 9 become 9, 5, null.
        Collections.sort(deviceHRVList, (o1, o2) -> {
            long date1 = (o1.time != null) ? o1.time : 0;
            long date2 = (o2.time != null) ? o2.time : 0;
            return Long.compare(date2, date1);
        });
    }
}
