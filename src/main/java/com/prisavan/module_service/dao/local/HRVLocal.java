/*
 * Declares the Room queries that store DeviceHRV rows and read them back either by time window or
 * by their unsent state.
 */
package com.prisavan.module_service.dao.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prisavan.module_service.bean.DeviceHRV;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO for DeviceHRV rows (fatigue, stress, SpO2), per user and device.
 */
@Dao
public interface HRVLocal {

    /**
     * A row that clashes with a stored row on its key is skipped, and the stored row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable insert(List<DeviceHRV> deviceHRVList);

    /**
     * A clashing row replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOrUpdate(List<DeviceHRV> deviceHRVList);

    /**
     * The range is half-open: time equal to et_millis is excluded.
     */
    @Query("SELECT * FROM DeviceHRV WHERE userId = :userId AND deviceId = :deviceId AND time >= :st_millis AND time < :et_millis")
    Single<List<DeviceHRV>> select(long userId, String deviceId, long st_millis, long et_millis);

    /**
     * Returns rows whose uploaded flag is stored as 0, which is false.
     */
    @Query("SELECT * FROM DeviceHRV WHERE userId = :userId AND deviceId = :deviceId AND uploaded = 0")
    Single<List<DeviceHRV>> selectNotUploaded(long userId, String deviceId);
}
