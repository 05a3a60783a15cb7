/*
 * Moves blood-pressure readings between the device SDK, the local database, the server and the
 * fitness service, with each step wrapped as an RxJava Completable or Observable that blocks
 * internally and runs on the IO scheduler. sync pulls readings from the SDK, stores them, clears
 * them on the device and then enqueues an upload job. upload and uploadToFitness send the rows not
 * yet flagged, then write them back with the flag set. load emits the cached rows, downloads the
 * range from the server into the database, then emits the re-queried rows, newest first. load,
 * upload and uploadToFitness need a logged-in user and a bound device.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.BloodPressureRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.fitness.FitnessManager;
import com.prisavan.module_service.schedule.DeviceDataUploadScheduler;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Responsible for restore Blood Pressure data from database & server.
 */
public class DeviceBloodPressureManager
{

    /**
     * The steps run strictly in sequence inside one blocking body, so the error from any step
     * skips the later ones and reaches the subscriber as onError.
     */
    public static Completable sync()
    {
        return Completable.create(emitter -> {
            try
            {
                DeviceLogger.info("【同步血压】开始同步...");

                List<DeviceBloodPressure> data = DeviceSDKProxy.getBloodPressures().blockingGet();
                DeviceLogger.info("【同步血压】接收到SDK数据：" + data);
                if (!data.isEmpty())
                {
                    DeviceLogger.info("【同步血压】保存数据到本地数据库...");
                    // The readings are saved before the device is told to delete them, so a failed
                    // save leaves them on the device for the next sync.
                    saveToDatabase(data, true).blockingAwait();

                    DeviceLogger.info("【同步血压】通知SDK删除数据...");
                    DeviceSDKProxy.delBloodPressures().blockingAwait();
                }

                DeviceLogger.info("【同步血压】上传数据...");
                // This is reached even when the SDK returned no readings, so rows stored earlier
                // but not yet sent still get a job enqueued.
                DeviceDataUploadScheduler.enqueueSync();

                emitter.onComplete();
            }
            catch (Exception e)
            {
                emitter.onError(e);
            }
            finally
            {
                DeviceLogger.info("【同步血压】同步结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A subscriber receives zero, one or two lists before completion, because an empty query
     * result is never emitted. If the download fails after the cached list was sent, that list has
     * already arrived before onError.
     */
    public static Observable<List<DeviceBloodPressure>> load(long startTime, long endTime)
    {
        return Observable.create((ObservableOnSubscribe<List<DeviceBloodPressure>>) emitter -> {
            try
            {
                User user = SecurityContextHolder.getUser();
                // Thrown inside the try, so this is delivered through onError rather than escaping
                // the emitter.
                if (user == null) throw new IllegalStateException("【DeviceBloodPressureManager】无法在未登录状态下加载数据");

                BindDevice bindDevice = DeviceBindManager.getBindDevice();
                if (bindDevice == null) throw new IllegalStateException("【DeviceBloodPressureManager】无法在未绑定状态下加载数据");
                List<DeviceBloodPressure> dataLocal = DatabaseManager.database().bloodPressureLocal().select(user.id, bindDevice.deviceId, startTime, endTime).blockingGet();
                if (!dataLocal.isEmpty()) {

                    sort(dataLocal);
                    emitter.onNext(dataLocal);
                }

                // The second query below rereads the same user, device and time range, so it
                // includes whatever the download just stored.
                download(bindDevice.deviceId, startTime, endTime).blockingAwait();

                List<DeviceBloodPressure> data = DatabaseManager.database().bloodPressureLocal().select(user.id, bindDevice.deviceId, startTime, endTime).blockingGet();
                if (!data.isEmpty()) {

                    sort(data);
                    emitter.onNext(data);
                }

                emitter.onComplete();
            }
            catch (Exception e)
            {
                emitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Fetches the server's rows for one device and time range and stores them locally. It does not
     * emit the rows; callers reread the database.
     */
    private static Completable download(String deviceId, long startTime, long endTime){

        return Completable.create(emitter -> {

            try {

                BloodPressureRemote bloodPressureRemote = RetrofitClient.retrofit().create(BloodPressureRemote.class);
                RemoteListResponse response = bloodPressureRemote.get(BloodPressureRemote.getRequestBody(deviceId, startTime, endTime)).blockingGet();
                // asUpdate is false here, so downloaded rows go through the DAO's plain insert
                // rather than insertOrUpdate.
                saveToDatabase(BloodPressureRemote.parseGetResponseBody(response.getRows()), false).blockingAwait();

                emitter.onComplete();

            }catch (Exception e){

                emitter.onError(e);
            }

        }).subscribeOn(Schedulers.io());

    }

    /**
     * All rows whose uploaded flag is false for the current user and bound device are sent in a
     * single request. On an ok response each row is flagged and written back, so a later run skips
     * it. A non-ok response is thrown and the flags stay unchanged, so the same rows are resent
     * next time.
     */
    public static Completable upload() {
        return Completable.create(emitter -> {

            try {

                DeviceLogger.info("【BloodPressure - upload】开始上传数据...");

                // getUser().id and getBindDevice().deviceId are read without a null check, so a
                // missing user or device raises an exception that the catch turns into onError.
                long userId = SecurityContextHolder.getUser().id;
                String boundDeviceId = DeviceBindManager.getBindDevice().deviceId;

                List<DeviceBloodPressure> data = DatabaseManager.database().bloodPressureLocal().selectNotUploaded(userId, boundDeviceId).blockingGet();
                DeviceLogger.info("【BloodPressure - upload】接收到本地数据库未上传的数据：" + "[userId=" + userId + ",deviceId=" + boundDeviceId + "]" + data);
                // send to server
                if (!data.isEmpty()) {

                    Map<String, Object> requestBody = BloodPressureRemote.postRequestBody(data);
                    DeviceLogger.info("【BloodPressure - upload】上传数据到服务器：" + requestBody);
                    RemoteResponse remoteResponse = RetrofitClient.retrofit().create(BloodPressureRemote.class).post(requestBody).blockingGet();
                    DeviceLogger.info("【BloodPressure - upload】接收到服务器数据上传响应：" + remoteResponse);

                    if (remoteResponse.isOk()) {

                        for (DeviceBloodPressure dbp : data) {

                            dbp.uploaded = true;
                        }

                        // mark uploaded
                        DeviceLogger.info("【BloodPressure - upload】更新本地数据库数据：" + data);
                        // insertOrUpdate is needed here because the rows already exist and only
                        // their uploaded flag changed.
                        saveToDatabase(data, true).blockingAwait();

                    } else {

                        throw new IllegalStateException("BloodPressureRemote.post() error [code = " + remoteResponse.getCode() + "]");
                    }

                }

                emitter.onComplete();

            }catch (Exception e){

                DeviceLogger.info("【BloodPressure - upload】数据上传失败", e);

                emitter.onError(e);
            }
            finally {
                DeviceLogger.info("【BloodPressure - upload】数据上传结束");
            }

        }).subscribeOn(Schedulers.io());
    }

    /**
     * Follows the same pattern as upload, but uses the has_sync_google flag and FitnessManager
     * instead of the server. The flags are set only after the fitness Completable completes, so an
     * error there leaves the rows selectable for the next attempt.
     */
    public static Completable uploadToFitness() {
        return Completable.create(emitter -> {

            try {
                DeviceLogger.info("【BloodPressure - uploadToFitness】开始上传数据...");

                long userId = SecurityContextHolder.getUser().id;
                String boundDeviceId = DeviceBindManager.getBindDevice().deviceId;

                List<DeviceBloodPressure> data = DatabaseManager.database().bloodPressureLocal().selectNotSyncGoogle(userId, boundDeviceId).blockingGet();
                DeviceLogger.info("【BloodPressure - uploadToFitness】接收到本地数据库未上传的数据：" + "[userId=" + userId + ",deviceId=" + boundDeviceId + "]" + data);
                // send to fitness
                if (!data.isEmpty()) {

                    FitnessManager.uploadBloodPressure(data).blockingAwait();
                    DeviceLogger.info("【BloodPressure - uploadToFitness】数据上传成功");

                    for (DeviceBloodPressure dbp : data) {

                        dbp.has_sync_google = true;
                    }

                    // mark uploaded
                    DeviceLogger.info("【BloodPressure - uploadToFitness】更新本地数据库数据：" + data);
                    saveToDatabase(data, true).blockingAwait();
                }

                emitter.onComplete();
            }
            catch (Exception e){

                DeviceLogger.info("【BloodPressure - uploadToFitness】数据上传失败", e);
                emitter.onError(e);
            }
            finally {
                DeviceLogger.info("【BloodPressure - uploadToFitness】数据上传结束");
            }

        }).subscribeOn(Schedulers.io());
    }

    /**
     * A null or empty list completes without touching the database. asUpdate true selects
     * insertOrUpdate, which is used when rewriting flagged rows and saving SDK readings; false
     * selects insert, which is used for server downloads.
     */
    private static Completable saveToDatabase(List<DeviceBloodPressure> data, boolean asUpdate){
        return Completable.create(emitter -> {
            try {
                if (data != null && !data.isEmpty()) {

                    if (asUpdate) {
                        DatabaseManager.database().bloodPressureLocal().insertOrUpdate(data).blockingAwait();
                    } else {
                        DatabaseManager.database().bloodPressureLocal().insert(data).blockingAwait();
                    }
                }

                emitter.onComplete();
            }
            catch (Exception e)
            {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts the list in place, newest first: comparing t2 to t1 reverses the natural order, and a
     * null time counts as 0, so it sorts last. For example, times 100, null and 300 become 300,
     * 100, null.
     */
    private static void sort(List<DeviceBloodPressure> deviceBloodPressureList){
        Collections.sort(deviceBloodPressureList, (o1, o2) -> {

            long t1 = o1.time != null ? o1.time : 0;
            long t2 = o2.time != null ? o2.time : 0;

            return Long.compare(t2, t1);
        });
    }

}
