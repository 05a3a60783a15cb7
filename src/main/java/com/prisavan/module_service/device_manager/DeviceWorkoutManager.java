/*
 * Moves workout records between the watch SDK, the local database and the server as RxJava
 * streams; all but find and findMyLastWorkout subscribe on the io scheduler. Device data flows
 * through sync or workoutSync into saveToDatabase, is then deleted from the device, and an upload
 * job is queued. upload later posts rows not yet flagged as uploaded and saves them back with the
 * flag set. load serves local rows first, then downloads the same range from the server, writes it
 * through saveToDatabase and re-reads the database. saveToDatabase and find share the class lock,
 * and each save ends by linking stored location rows to the saved workouts.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.local.WorkoutLocal;
import com.prisavan.module_service.dao.remote.WorkoutRemote;
import com.prisavan.module_service.schedule.DeviceDataUploadScheduler;
import com.prisavan.module_service.util.DeviceLogger;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DeviceWorkoutManager {

    /**
     * 同步锻炼数据
     */
    public static Completable sync() {
        // Each step blocks on the io thread; a failure or 30-second timeout at any step lands in
        // the catch and is emitted as the error, so later steps do not run.
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【同步锻炼】开始同步...");
                List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints = DeviceSDKProxy.getWorkouts().timeout(30, TimeUnit.SECONDS).blockingGet();
                DeviceLogger.info("【同步锻炼】接收到SDK数据：" + deviceWorkoutWithPoints);
                // An empty device list is reported as an error rather than completion, so callers
                // can tell a sync with nothing new from a finished one.
                if (deviceWorkoutWithPoints.isEmpty()) {
                    DeviceLogger.info("【同步锻炼】 SDK数据为空，结束同步");
                    emitter.onError(new IllegalStateException("【同步锻炼】 SDK数据为空，结束同步"));
                    return;
                }
                DeviceLogger.info("【同步锻炼】保存数据到本地数据库...");
                // Saving comes before delWorkouts: if the save throws, the device is never told to
                // delete, so its records stay available for the next sync.
                DeviceWorkoutManager.saveToDatabase(deviceWorkoutWithPoints, true).blockingAwait();
                DeviceLogger.info("【同步锻炼】通知SDK删除数据...");
                DeviceSDKProxy.delWorkouts().timeout(30, TimeUnit.SECONDS).blockingAwait();
                DeviceLogger.info("【同步锻炼】上传数据...");
                // Only queues the upload; the Completable finishes without waiting for the server.
                DeviceDataUploadScheduler.enqueueSync();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                // Logged on success, on empty data and on failure alike.
                DeviceLogger.info("【同步锻炼】同步结束");
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 同步锻炼数据的Single，主要获取结束时间最近的一条数据
     */
    public static Single<DeviceWorkoutWithPoint> workoutSync() {
        // Works like sync but also yields one workout. The device fetch starts after a 3-second
        // timer, and errors from the timer itself are forwarded by the second callback.
        return Single.<DeviceWorkoutWithPoint>create(emitter -> {
            DeviceLogger.info("【同步锻炼】workoutSync 开始同步...");
            Observable.timer(3, TimeUnit.SECONDS).subscribe(
                    aLong -> {
                        try {
                            List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints = DeviceSDKProxy.getWorkouts().timeout(30, TimeUnit.SECONDS).blockingGet();
                            DeviceLogger.info("【同步锻炼】workoutSync 接收到SDK数据：" + deviceWorkoutWithPoints);
                            if (deviceWorkoutWithPoints.isEmpty()) {
                                DeviceLogger.info("【同步锻炼】 workoutSync SDK数据为空，结束同步");
                                emitter.onError(new IllegalStateException("【同步锻炼】workoutSync SDK数据为空，结束同步"));
                                return;
                            }
                            DeviceLogger.info("【同步锻炼】workoutSync 保存数据到本地数据库...");
                            DeviceWorkoutManager.saveToDatabase(deviceWorkoutWithPoints, true).blockingAwait();
                            DeviceLogger.info("【同步锻炼】workoutSync 通知SDK删除数据...");
                            DeviceSDKProxy.delWorkouts().timeout(30, TimeUnit.SECONDS).blockingAwait();
                            DeviceLogger.info("【同步锻炼】workoutSync 上传数据...");
                            DeviceDataUploadScheduler.enqueueSync();
                            //按开始时间倒序排序
                            DeviceWorkoutManager.sort(deviceWorkoutWithPoints);

                            // A single record is returned as is; otherwise the one whose end time
                            // is nearest to now, in either direction, wins.
                            if(deviceWorkoutWithPoints.size()==1)
                            {
                                emitter.onSuccess(deviceWorkoutWithPoints.get(0));
                            }
                            else
                            {
                                //获取结束日期最近的一条锻炼数据
                                long now = System.currentTimeMillis();
                                long minDiff = Long.MAX_VALUE;
                                // Example: now = 1000 with end times 900 and 1200 gives
                                // differences 100 and 200, so the 900 record is chosen. Ties keep
                                // the earlier list entry, which after the sort is the one with the
                                // later start.
                                DeviceWorkoutWithPoint closest = deviceWorkoutWithPoints.get(0);
                                for (DeviceWorkoutWithPoint item : deviceWorkoutWithPoints) {
                                    long diff = Math.abs(now - item.workout.endTime);
                                    if (diff < minDiff) {
                                        minDiff = diff;
                                        closest = item;
                                    }
                                }
                                emitter.onSuccess(closest);
                            }

                        } catch (Exception e) {
                            emitter.onError(e);
                        } finally {
                            DeviceLogger.info("【同步锻炼】同步结束");
                        }

                    }, throwable -> {

                        DeviceLogger.info("【同步锻炼】workoutSync 异常：" + throwable.getMessage());
                        emitter.onError(throwable);
                    }
            );


        }).subscribeOn(Schedulers.io());
    }

    /**
     * 加载从{startTime}到{endTime}的锻炼数据，已经存在本地数据库加载完之后直接返回给回调；然后再加载远程数据，加载之后也直接返回给回调。
     *
     * @param startTime 开始时间戳
     * @param endTime   结束时间戳
     */
    public static Observable<List<DeviceWorkoutWithPoint>> load(long startTime, long endTime) {
        // Emits zero, one or two lists: the local rows if any, then the rows after a server
        // download if any. An empty result is never emitted.
        return Observable.<List<DeviceWorkoutWithPoint>>create(emitter -> {
            try {
                // User and bound device are read inside the stream, at subscription time.
                long userId = SecurityContextHolder.getUser().id;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                // Local rows are read and emitted first, so callers see stored data before the
                // network call finishes.
                List<DeviceWorkoutWithPoint> localWorkoutWithPoints = DatabaseManager.database().workoutLocal().select(userId, deviceId, startTime, endTime).blockingGet();
                if (!localWorkoutWithPoints.isEmpty()) {
                    DeviceWorkoutManager.sort(localWorkoutWithPoints);
                    emitter.onNext(localWorkoutWithPoints);
                }
                StringBuilder skipLoadKey = new StringBuilder();
                // The key joins the four values without separators, e.g. user 7, device "ab" and
                // range 100 to 200 give "7ab100200".
                skipLoadKey.append(userId).append(deviceId).append(startTime).append(endTime);
                if (DeviceManager.skipLoad(DeviceManager.CK_WORKOUT_LOAD_SKIP, skipLoadKey.toString())) {
                    DeviceLogger.info("【DeviceWorkoutManager】 跳过重复的下载操作：" + skipLoadKey.toString());
                } else {
                    // The downloaded rows go through saveToDatabase, so the second emission is
                    // re-read from the database and also includes local rows in the range.
                    DeviceWorkoutManager.download(deviceId, startTime, endTime).blockingAwait();
                    List<DeviceWorkoutWithPoint> remoteWorkoutWithPoints = DatabaseManager.database().workoutLocal().select(userId, deviceId, startTime, endTime).blockingGet();
                    if (!remoteWorkoutWithPoints.isEmpty()) {
                        DeviceWorkoutManager.sort(remoteWorkoutWithPoints);
                        emitter.onNext(remoteWorkoutWithPoints);
                    }
                    // Marked only after the download and re-read succeed. If download throws, the
                    // catch skips this line and the next load with the same key tries again.
                    DeviceManager.makeSkipLoad(DeviceManager.CK_WORKOUT_LOAD_SKIP, skipLoadKey.toString());
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 查询{id}的锻炼数据
     *
     * @param id 锻炼唯一ID
     */
    public static Single<DeviceWorkoutWithPoint> find(String id) {
        // There is no subscribeOn, so the query runs on the subscribing thread. The class lock
        // keeps it from running while saveToDatabase holds the same lock.
        return Single.fromCallable(() -> {
            synchronized (DeviceWorkoutManager.class) {
                return DatabaseManager.database().workoutLocal().find(id).blockingGet();
            }
        });
    }

    /**
     * 获取最新的一条锻炼数据
     */
    public static Maybe<DeviceWorkoutWithPoint> findMyLastWorkout() {
        // User and device are read when the method is called, not when the Maybe is subscribed.
        long userId = SecurityContextHolder.getUser().id;
        String deviceId = DeviceBindManager.getBindDevice().deviceId;
        return DatabaseManager.database().workoutLocal().findLast(userId, deviceId);
    }

    /**
     * 向服务器下载从{startTime}到{endTime}的锻炼数据
     */
    private static Completable download(String deviceId, long startTime, long endTime) {
        return Completable.create(emitter -> {
            try {
                // The request is built from the device id and time range; the response rows are
                // parsed into workout objects and saved with override false.
                RemoteListResponse resp = RetrofitClient.retrofit().create(WorkoutRemote.class).getWorkouts(WorkoutRemote.getWorkoutsRequestBody(deviceId, startTime, endTime)).blockingGet();
                DeviceLogger.info("【Workout - download】接收到服务器数据下载响应：" + resp);
                // A non-ok response becomes an IllegalStateException carrying the response code.
                if (!resp.isOk())
                    throw new IllegalStateException("WorkoutRemote.getWorkouts() error [code = " + resp.getCode() + "]");
                List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints = WorkoutRemote.parseGetWorkoutsResponseBody(resp.getRows());
                DeviceWorkoutManager.saveToDatabase(deviceWorkoutWithPoints, false).blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 向服务器上报未上传的锻炼数据
     * 上传成功后需要更改本地数据库的锻炼数据uploaded
     */
    public static Completable upload() {
        return Completable.create(emitter -> {
            try {
                DeviceLogger.info("【Workout - upload】开始上传数据...");
                long userId = SecurityContextHolder.getUser().id;
                String deviceId = DeviceBindManager.getBindDevice().deviceId;
                // All rows not yet flagged as uploaded for this user and device go into one
                // request.
                List<DeviceWorkoutWithPoint> localWorkoutWithPoints = DatabaseManager.database().workoutLocal().selectNotUploaded(userId, deviceId).blockingGet();
                DeviceLogger.info("【Workout - upload】接收到本地数据库未上传的数据：[userId=" + userId + ",deviceId=" + deviceId + "]" + localWorkoutWithPoints.size());
                if (!localWorkoutWithPoints.isEmpty()) {
                    Map<String, Object> requestBody = WorkoutRemote.postWorkoutsRequestBody(localWorkoutWithPoints);
                    DeviceLogger.info("【Workout - upload】上传数据到服务器：");
                    RemoteResponse resp = RetrofitClient.retrofit().create(WorkoutRemote.class).postWorkouts(requestBody).blockingGet();
                    DeviceLogger.info("【Workout - upload】接收到服务器数据上传响应：" + resp);
                    if (!resp.isOk())
                        throw new IllegalStateException("WorkoutRemote.postWorkouts() error [code = " + resp.getCode() + "]");
                    // Flags are set only after the server accepted the post. On any failure the
                    // rows stay unflagged and are picked up by the next upload.
                    for (DeviceWorkoutWithPoint localWorkoutWithPoint : localWorkoutWithPoints) {
                        localWorkoutWithPoint.workout.uploaded = true;
                    }
                    DeviceLogger.info("【Workout - upload】更新本地数据库数据：" + localWorkoutWithPoints.size());
                    // override true, so the stored rows are updated with the new flag instead of
                    // inserted again.
                    DeviceWorkoutManager.saveToDatabase(localWorkoutWithPoints, true).blockingAwait();
                }
                emitter.onComplete();
            } catch (Exception e) {
                DeviceLogger.info("【Workout - upload】数据上传失败", e);
                emitter.onError(e);
            } finally {
                DeviceLogger.info("【Workout - upload】数据上传结束");
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 保存锻炼数据到本地数据库
     */
    public static Completable saveToDatabase(List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints, boolean override) {
        // Flattens the given workouts into three lists. Then, under the class lock, it deletes the
        // stored points and suspended sections of each workout that already exists and writes the
        // new rows. A null or empty list completes with no database work.
        return Completable.create(emitter -> {
            try {
                if (deviceWorkoutWithPoints != null && !deviceWorkoutWithPoints.isEmpty()) {
                    List<DeviceWorkout> deviceWorkouts = new ArrayList<>();
                    List<DeviceWorkoutPoint> deviceWorkoutPoints = new ArrayList<>();
                    List<DeviceWorkoutSuspendedSection> deviceWorkoutSuspendedSections = new ArrayList<>();
                    for (DeviceWorkoutWithPoint deviceWorkoutWithPoint : deviceWorkoutWithPoints) {
                        if (deviceWorkoutWithPoint.workout != null)
                            deviceWorkouts.add(deviceWorkoutWithPoint.workout);
                        if (deviceWorkoutWithPoint.workoutPoints != null)
                            deviceWorkoutPoints.addAll(deviceWorkoutWithPoint.workoutPoints);
                        if (deviceWorkoutWithPoint.suspendedSections != null)
                            deviceWorkoutSuspendedSections.addAll(deviceWorkoutWithPoint.suspendedSections);
                    }
                    WorkoutLocal workoutLocal = DatabaseManager.database().workoutLocal();
                    synchronized (DeviceWorkoutManager.class) {
                        List<DeviceWorkoutWithPoint> localWorkoutWithPoints = new ArrayList<>();
                        for (DeviceWorkout deviceWorkout : deviceWorkouts) {
                            // A workout not yet stored becomes null here through onErrorComplete.
                            // The list therefore keeps one entry per workout, with null for each
                            // new one.
                            localWorkoutWithPoints.add(workoutLocal.find(deviceWorkout.id).toMaybe().onErrorComplete().blockingGet());
                        }
                        // Workouts and their points in one transaction: an upload never reads a workout without its
                        // points. The lookups stay outside: one that finds nothing would roll the transaction back.
                        DatabaseManager.database().runInTransaction(() -> {
                        for (DeviceWorkoutWithPoint localWorkoutWithPoint : localWorkoutWithPoints) {
                            if (localWorkoutWithPoint != null) {
                                // Old points and sections are removed first because the new set
                                // replaces them; without this, rows absent from the new data would
                                // stay attached to the workout.
                                if (localWorkoutWithPoint.workoutPoints != null && !localWorkoutWithPoint.workoutPoints.isEmpty())
                                    workoutLocal.deleteDeviceWorkoutPoint(localWorkoutWithPoint.workoutPoints).blockingAwait();
                                if (localWorkoutWithPoint.suspendedSections != null && !localWorkoutWithPoint.suspendedSections.isEmpty())
                                    workoutLocal.deleteDeviceWorkoutSuspendedSection(localWorkoutWithPoint.suspendedSections).blockingAwait();
                            }
                        }
                        if (!deviceWorkouts.isEmpty()) {
                            // true updates rows that already exist, while false goes through
                            // insertDeviceWorkout. download passes false; sync, workoutSync and
                            // upload pass true.
                            if (override)
                                workoutLocal.insertOrUpdateDeviceWorkout(deviceWorkouts).blockingAwait();
                            else
                                workoutLocal.insertDeviceWorkout(deviceWorkouts).blockingAwait();
                        }
                        if (!deviceWorkoutPoints.isEmpty())
                            workoutLocal.insertOrUpdateDeviceWorkoutPoint(deviceWorkoutPoints).blockingAwait();
                        if (!deviceWorkoutSuspendedSections.isEmpty())
                            workoutLocal.insertOrUpdateDeviceWorkoutSuspendedSection(deviceWorkoutSuspendedSections).blockingAwait();
                        });
                        // Location linking runs after the transaction but still under the lock.
                        // Its errors are dropped, so they never fail the save.
                        DeviceWorkoutManager.intakeLocationFromDatabase(deviceWorkoutWithPoints).onErrorComplete().blockingAwait();
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 保存位置数据到本地数据库
     */
    public static Completable saveLocationToDatabase(List<DeviceWorkoutLocation> deviceWorkoutLocationList) {
        // Writes the given location rows unchanged; a null or empty list completes with no write.
        return Completable.create(emitter -> {
            try {
                if (deviceWorkoutLocationList != null && !deviceWorkoutLocationList.isEmpty()) {
                    DatabaseManager.database().workoutLocal().insertOrUpdateDeviceWorkoutLocation(deviceWorkoutLocationList).blockingAwait();
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 将本地数据库中未归入锻炼的运动位置数据纳入锻炼管理
     */
    private static Completable intakeLocationFromDatabase(List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints) {
        // Links stored location rows to workouts. For each complete workout, rows matching its
        // user, device and start-to-end window get its id and are written back.
        return Completable.create(emitter -> {
            try {
                if (deviceWorkoutWithPoints != null && !deviceWorkoutWithPoints.isEmpty()) {
                    for (DeviceWorkoutWithPoint deviceWorkoutWithPoint : deviceWorkoutWithPoints) {
                        try {
                            // A workout missing any field needed for the query or the link is
                            // logged and skipped.
                            if (deviceWorkoutWithPoint.workout == null || deviceWorkoutWithPoint.workout.id == null || deviceWorkoutWithPoint.workout.userId == null || deviceWorkoutWithPoint.workout.deviceId == null || deviceWorkoutWithPoint.workout.startTime == null || deviceWorkoutWithPoint.workout.endTime == null) {
                                DeviceLogger.warn("【Workout - intakeLocationFromDatabase】数据异常：" + deviceWorkoutWithPoint);
                                continue;
                            }
                            WorkoutLocal workoutLocal = DatabaseManager.database().workoutLocal();
                            List<DeviceWorkoutLocation> deviceWorkoutLocations = workoutLocal.selectMyFreeLocation(deviceWorkoutWithPoint.workout.userId, deviceWorkoutWithPoint.workout.deviceId, deviceWorkoutWithPoint.workout.startTime, deviceWorkoutWithPoint.workout.endTime).blockingGet();
                            for (DeviceWorkoutLocation deviceWorkoutLocation : deviceWorkoutLocations) {
                                deviceWorkoutLocation.workoutId = deviceWorkoutWithPoint.workout.id;
                            }
                            if (!deviceWorkoutLocations.isEmpty()) {
                                workoutLocal.insertOrUpdateDeviceWorkoutLocation(deviceWorkoutLocations).blockingAwait();
                            }
                            DeviceLogger.info("【Workout - intakeLocationFromDatabase】纳入位置数据：" + deviceWorkoutLocations);
                        } catch (Exception e) {
                            // A failure for one workout is only logged, and the loop goes on, so
                            // the remaining workouts are still linked.
                            DeviceLogger.error("【Workout - intakeLocationFromDatabase】纳入位置数据失败：" + deviceWorkoutWithPoint, e);
                        }
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sorts in place by start time, latest first. A missing workout or start time counts as 0,
     * placing it after any positive start, e.g. starts 5, none, 9 become 9, 5, none.
     */
    private static void sort(List<DeviceWorkoutWithPoint> deviceWorkoutWithPoints) {
        Collections.sort(deviceWorkoutWithPoints, (o1, o2) -> {
            long startTime1 = o1.workout != null && o1.workout.startTime != null ? o1.workout.startTime : 0L;
            long startTime2 = o2.workout != null && o2.workout.startTime != null ? o2.workout.startTime : 0L;
            return Long.compare(startTime2, startTime1);
        });
    }
}
