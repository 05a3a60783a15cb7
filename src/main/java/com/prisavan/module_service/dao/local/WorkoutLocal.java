/*
 * Declares the local persistence contract for device workouts and their points, suspended sections
 * and locations. Every call uses RxJava types: writes return Completable, and reads return Maybe
 * or Single, keyed mostly by user id and device id.
 */
package com.prisavan.module_service.dao.local;

import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface WorkoutLocal {

    /**
     * Returns a Maybe rather than a Single, so a caller must also handle the call completing with
     * no workout.
     */
    Maybe<DeviceWorkoutWithPoint> findLast(long userId, String deviceId);

    Completable insertDeviceWorkout(List<DeviceWorkout> deviceWorkoutList);

    Completable insertOrUpdateDeviceWorkout(List<DeviceWorkout> deviceWorkoutList);

    Completable insertOrUpdateDeviceWorkoutPoint(List<DeviceWorkoutPoint> deviceWorkoutPointList);

    Completable deleteDeviceWorkoutPoint(List<DeviceWorkoutPoint> deviceWorkoutPointList);

    Completable insertOrUpdateDeviceWorkoutSuspendedSection(List<DeviceWorkoutSuspendedSection> deviceWorkoutSuspendedSectionList);

    Completable deleteDeviceWorkoutSuspendedSection(List<DeviceWorkoutSuspendedSection> deviceWorkoutSuspendedSectionList);

    Completable insertOrUpdateDeviceWorkoutLocation(List<DeviceWorkoutLocation> deviceWorkoutLocationList);

    /**
     * startTime and endTime are raw longs with no unit fixed by this signature, so callers must
     * match whatever the implementation stores.
     */
    Single<List<DeviceWorkoutWithPoint>> select(long userId, String deviceId, long startTime, long endTime);

    Single<List<DeviceWorkoutWithPoint>> selectNotUploaded(long userId, String deviceId);

    Single<List<DeviceWorkoutWithPoint>> selectNotSyncGoogle(long userId, String deviceId);

    /**
     * A Single must emit either a value or an error, so an absent id can only surface here as an
     * error.
     */
    Single<DeviceWorkoutWithPoint> find(String deviceWorkoutId);

    Single<List<DeviceWorkoutLocation>> selectMyFreeLocation(long userId, String deviceId, long startTime, long endTime);
}
