/*
 * Declares Room inserts and queries for stored heart-rate samples keyed by user and device,
 * returning RxJava types so each runs only on subscription. The inserts either keep or overwrite
 * conflicting rows; the queries filter by time window, upload flag or sync flag.
 */
package com.prisavan.module_service.dao.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prisavan.module_service.bean.DeviceHeartRate;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface HeartRateLocal {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable insert(List<DeviceHeartRate> DeviceHeartRateList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOrUpdate(List<DeviceHeartRate> DeviceHeartRateList);

    /**
     * The window is half-open, so a sample at exactly et_millis falls into the next window.
     */
    @Query("SELECT * FROM DeviceHeartRate WHERE (userId = :userId AND deviceId = :deviceId) AND (time >=:st_millis AND time < :et_millis)")
    Single<List<DeviceHeartRate>> select(long userId, String deviceId, long st_millis, long et_millis);

    @Query("SELECT * FROM DeviceHeartRate WHERE (userId = :userId AND deviceId = :deviceId AND uploaded = 0)")
    Single<List<DeviceHeartRate>> selectNotUploaded(long userId, String deviceId);

    @Query("SELECT * FROM DeviceHeartRate WHERE (userId = :userId AND deviceId = :deviceId AND has_sync_google = 0)")
    Single<List<DeviceHeartRate>> selectNotSyncGoogle(long userId, String deviceId);

}
