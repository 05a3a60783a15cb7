/*
 * Declares Room queries that store DeviceSport rows and read them back by half-open time window,
 * or by whether uploaded or has_sync_google is still unset.
 */
package com.prisavan.module_service.dao.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prisavan.module_service.bean.DeviceSport;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO for DeviceSport rows (steps, calories, distance), per user and device.
 */
@Dao
public interface SportLocal {

    /**
     * A row that clashes with a stored row is skipped, and the stored one is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable insert(List<DeviceSport> deviceSportList);

    /**
     * A clashing row replaces the stored one, flags included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOrUpdate(List<DeviceSport> deviceSportList);

    /**
     * The range is half-open: time equal to toTime is excluded.
     */
    @Query("SELECT * FROM DeviceSport WHERE userId = :userId AND deviceId = :deviceId AND time >= :fromTime AND time < :toTime")
    Single<List<DeviceSport>> select(long userId, String deviceId, long fromTime, long toTime);

    /**
     * Returns rows whose uploaded flag is stored as 0.
     */
    @Query("SELECT * FROM DeviceSport WHERE userId = :userId AND deviceId = :deviceId AND uploaded = 0")
    Single<List<DeviceSport>> selectNotUploaded(long userId, String deviceId);

    /**
     * Returns rows whose has_sync_google flag is stored as 0.
     */
    @Query("SELECT * FROM DeviceSport WHERE userId = :userId AND deviceId = :deviceId AND has_sync_google = 0")
    Single<List<DeviceSport>> selectNotSyncGoogle(long userId, String deviceId);
}
