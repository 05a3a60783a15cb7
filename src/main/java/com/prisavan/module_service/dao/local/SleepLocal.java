/*
 * Declares Room queries that store sleep sessions and their points in separate tables. Reads
 * return each session joined to its points, chosen either by end-time window or by unsent state.
 */
package com.prisavan.module_service.dao.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO for DeviceSleep rows and their DeviceSleepPoint rows; reads return each sleep with the
 * points whose sleepId is its id.
 */
@Dao
public interface SleepLocal {

    /**
     * Stores only the sessions, not their points, which go through insertOrUpdateDeviceSleepPoint.
     * A session that clashes with a stored one is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable insertDeviceSleep(List<DeviceSleep> deviceSleeps);

    /**
     * A clashing session replaces the stored one, flags included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOrUpdateDeviceSleep(List<DeviceSleep> deviceSleeps);

    /**
     * Points are replaced on a clash. Saving a session and its points takes two calls, and each is
     * a separate write.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOrUpdateDeviceSleepPoint(List<DeviceSleepPoint> deviceSleepPoints);

    /**
     * Matches endTime in the half-open range [minTime, maxTime).
     */
    @Transaction
    @Query("SELECT * FROM DeviceSleep WHERE userId = :userId AND deviceId = :deviceId AND endTime >= :minTime AND endTime < :maxTime")
    Single<List<DeviceSleepWithPoint>> select(long userId, String deviceId, long minTime, long maxTime);

    @Transaction
    @Query("SELECT * FROM DeviceSleep WHERE userId = :userId AND deviceId = :deviceId AND uploaded = 0")
    Single<List<DeviceSleepWithPoint>> selectNotUploaded(long userId, String deviceId);

    /**
     * Same as selectNotUploaded, but it filters on has_sync_google = 0.
     */
    @Transaction
    @Query("SELECT * FROM DeviceSleep WHERE userId = :userId AND deviceId = :deviceId AND has_sync_google = 0")
    Single<List<DeviceSleepWithPoint>> selectNotSyncGoogle(long userId, String deviceId);
}
