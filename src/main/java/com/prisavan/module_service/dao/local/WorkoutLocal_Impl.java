/*
 * Stores workouts, together with their points, GPS locations and suspended sections, in SQLite
 * through Room, and returns every DAO operation as an RxJava Completable, Single or Maybe whose
 * database work runs only when subscribed. Writes go through adapters built once in the
 * constructor. Each adapter binds an object's fields to numbered statement parameters, and each
 * batch runs inside one transaction, so an exception partway through rolls back the whole list.
 * Workout reads make two passes over one cursor. The first pass registers an empty child list per
 * workout id in three maps; the fetch helpers fill those lists with rows queried by workoutId; the
 * second pass builds each DeviceWorkoutWithPoint and attaches the filled lists. The parent query
 * and the child queries share one transaction, so the children belong to the same database state
 * as the parents that were read.
 */
package com.prisavan.module_service.dao.local;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prisavan.module_service.bean.DeviceWorkout;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutPoint;
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements WorkoutLocal on top of a single RoomDatabase. The seven adapter fields are created
 * once and reused by every call, so adding a column means changing the adapter SQL, its bind
 * method and the cursor-reading code in each query method together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkoutLocal_Impl implements WorkoutLocal {
  // The database that every adapter and query runs on. Each method that calls beginTransaction on
  // it also ends the transaction on it in a finally block, so a connection is never left inside an
  // open transaction.
  private final RoomDatabase __db;

  // Insert adapter for workouts using OR IGNORE. insertDeviceWorkout uses it, so an incoming row
  // that conflicts with an existing one is dropped and the stored row stays as it was.
  private final EntityInsertionAdapter<DeviceWorkout> __insertionAdapterOfDeviceWorkout;

  // Second insert adapter for the same entity, using OR REPLACE instead of OR IGNORE;
  // insertOrUpdateDeviceWorkout uses it. Its bind method is identical to the first adapter's, so
  // the two must be kept in step whenever a workout column is added or reordered.
  private final EntityInsertionAdapter<DeviceWorkout> __insertionAdapterOfDeviceWorkout_1;

  // OR REPLACE insert adapter for workout points, used by insertOrUpdateDeviceWorkoutPoint.
  private final EntityInsertionAdapter<DeviceWorkoutPoint> __insertionAdapterOfDeviceWorkoutPoint;

  // OR REPLACE insert adapter for GPS locations, used by insertOrUpdateDeviceWorkoutLocation.
  private final EntityInsertionAdapter<DeviceWorkoutLocation> __insertionAdapterOfDeviceWorkoutLocation;

  // OR REPLACE insert adapter for suspended sections, used by
  // insertOrUpdateDeviceWorkoutSuspendedSection.
  private final EntityInsertionAdapter<DeviceWorkoutSuspendedSection> __insertionAdapterOfDeviceWorkoutSuspendedSection;

  // Delete adapter for points. It matches rows by id alone, so the other fields of the object
  // passed in have no effect on what gets deleted.
  private final EntityDeletionOrUpdateAdapter<DeviceWorkoutPoint> __deletionAdapterOfDeviceWorkoutPoint;

  // Delete adapter for suspended sections, which also matches rows by id alone.
  private final EntityDeletionOrUpdateAdapter<DeviceWorkoutSuspendedSection> __deletionAdapterOfDeviceWorkoutSuspendedSection;

  // Builds all seven adapters from the given database. No SQL runs here: each adapter only stores
  // its statement text and binding logic until one of the insert or delete methods uses it.
  public WorkoutLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceWorkout = new EntityInsertionAdapter<DeviceWorkout>(__db) {
      @Override
      public String createQuery() {
        // Lists all 21 workout columns with 21 placeholders. Parameter n in bind below fills the
        // n-th listed column, so the order of this column list and the bind indices must match.
        // With OR IGNORE, a row that violates a uniqueness constraint is skipped without error,
        // and no exception reaches the caller.
        return "INSERT OR IGNORE INTO `DeviceWorkout` (`id`,`userId`,`deviceId`,`startTime`,`endTime`,`type`,`step`,`calories`,`distance`,`duration`,`pace`,`speed`,`lapDuration`,`bpm`,`warmupDuration`,`burningDuration`,`aerobicDuration`,`anaerobicDuration`,`limitDuration`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkout value) {
        // Every nullable field follows the same pattern: a null Java value is written as SQL NULL,
        // and any other value is written with the bind call that matches its type. The id is text,
        // which makes it the string key the relation helpers later use to group child rows.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceId);
        }
        if (value.startTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.endTime);
        }
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.type);
        }
        if (value.step == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.step);
        }
        if (value.calories == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.calories);
        }
        if (value.distance == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.distance);
        }
        if (value.duration == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.duration);
        }
        if (value.pace == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.pace);
        }
        if (value.speed == null) {
          stmt.bindNull(12);
        } else {
          // Speed is the only workout field written as a floating-point value; every other numeric
          // field is bound as a long, so the column types stay consistent with how the query
          // methods read them back (getDouble for speed, getLong or getInt for the rest).
          stmt.bindDouble(12, value.speed);
        }
        if (value.lapDuration == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.lapDuration);
        }
        if (value.bpm == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.bpm);
        }
        if (value.warmupDuration == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.warmupDuration);
        }
        if (value.burningDuration == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.burningDuration);
        }
        if (value.aerobicDuration == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.aerobicDuration);
        }
        if (value.anaerobicDuration == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.anaerobicDuration);
        }
        if (value.limitDuration == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.limitDuration);
        }
        // The two flags have no NULL path; they are stored as integers, true as 1 and false as 0.
        // selectNotUploaded and selectNotSyncGoogle depend on exactly this encoding when they
        // filter on the value 0.
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
      }
    };
    this.__insertionAdapterOfDeviceWorkout_1 = new EntityInsertionAdapter<DeviceWorkout>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that conflicts with the new one and inserts the new row in
        // its place. All 21 columns are written, so the stored row takes on the incoming object
        // completely. For example, replacing a stored row whose calories is 300 with an object
        // whose calories is null leaves calories as NULL, not 300.
        return "INSERT OR REPLACE INTO `DeviceWorkout` (`id`,`userId`,`deviceId`,`startTime`,`endTime`,`type`,`step`,`calories`,`distance`,`duration`,`pace`,`speed`,`lapDuration`,`bpm`,`warmupDuration`,`burningDuration`,`aerobicDuration`,`anaerobicDuration`,`limitDuration`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkout value) {
        // The binding is the same as in the OR IGNORE adapter above; only the conflict clause in
        // createQuery differs.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceId);
        }
        if (value.startTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.endTime);
        }
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.type);
        }
        if (value.step == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.step);
        }
        if (value.calories == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.calories);
        }
        if (value.distance == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.distance);
        }
        if (value.duration == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.duration);
        }
        if (value.pace == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.pace);
        }
        if (value.speed == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.speed);
        }
        if (value.lapDuration == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.lapDuration);
        }
        if (value.bpm == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.bpm);
        }
        if (value.warmupDuration == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.warmupDuration);
        }
        if (value.burningDuration == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.burningDuration);
        }
        if (value.aerobicDuration == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.aerobicDuration);
        }
        if (value.anaerobicDuration == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.anaerobicDuration);
        }
        if (value.limitDuration == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.limitDuration);
        }
        // As in the first adapter, both flags are written as 1 for true and 0 for false, because
        // the query methods turn any nonzero integer back into true.
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
      }
    };
    this.__insertionAdapterOfDeviceWorkoutPoint = new EntityInsertionAdapter<DeviceWorkoutPoint>(__db) {
      @Override
      public String createQuery() {
        // Points link to their workout through workoutId, which is the third column here. The
        // point relation helper reads columns back in this same order by fixed position, so the
        // order of this column list also fixes the indices used there.
        return "INSERT OR REPLACE INTO `DeviceWorkoutPoint` (`id`,`userId`,`workoutId`,`deviceId`,`time`,`step`,`calories`,`distance`,`duration`,`bpm`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutPoint value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        // A point with a null workoutId is stored with NULL. The point relation helper only looks
        // up rows whose workoutId equals an existing workout id, so such a point is never attached
        // to any workout.
        if (value.workoutId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.workoutId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.deviceId);
        }
        if (value.time == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.time);
        }
        if (value.step == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.step);
        }
        if (value.calories == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.calories);
        }
        if (value.distance == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.distance);
        }
        if (value.duration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.duration);
        }
        if (value.bpm == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.bpm);
        }
      }
    };
    this.__insertionAdapterOfDeviceWorkoutLocation = new EntityInsertionAdapter<DeviceWorkoutLocation>(__db) {
      @Override
      public String createQuery() {
        // In this table deviceId comes before workoutId, the reverse of the point and
        // suspended-section tables. The location relation helper reads by fixed column index, so
        // that order matters there.
        return "INSERT OR REPLACE INTO `DeviceWorkoutLocation` (`id`,`userId`,`deviceId`,`workoutId`,`latitude`,`longitude`,`altitude`,`time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutLocation value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceId);
        }
        // A location saved with a null workoutId is stored with NULL. Those unattached rows are
        // exactly the ones selectMyFreeLocation returns, through its workoutId IS NULL condition.
        if (value.workoutId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.workoutId);
        }
        // Unlike the identifier columns, latitude, longitude, altitude and time have no NULL
        // branch, so whatever value the object holds is written as is.
        stmt.bindDouble(5, value.latitude);
        stmt.bindDouble(6, value.longitude);
        stmt.bindDouble(7, value.altitude);
        stmt.bindLong(8, value.time);
      }
    };
    this.__insertionAdapterOfDeviceWorkoutSuspendedSection = new EntityInsertionAdapter<DeviceWorkoutSuspendedSection>(__db) {
      @Override
      public String createQuery() {
        // Suspended sections carry their own start and end times plus the workoutId that groups
        // them under a workout in the relation helper.
        return "INSERT OR REPLACE INTO `DeviceWorkoutSuspendedSection` (`id`,`userId`,`workoutId`,`deviceId`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutSuspendedSection value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.workoutId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.workoutId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.deviceId);
        }
        // Null start or end times are stored as NULL, and the relation helper maps a NULL back to
        // a null field rather than a zero.
        if (value.startTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.endTime);
        }
      }
    };
    this.__deletionAdapterOfDeviceWorkoutPoint = new EntityDeletionOrUpdateAdapter<DeviceWorkoutPoint>(__db) {
      @Override
      public String createQuery() {
        // Deletes a single point row by id. When no row has that id, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `DeviceWorkoutPoint` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutPoint value) {
        // A null id is bound as NULL. In SQL the comparison id = NULL is never true, so deleting a
        // point object that has no id removes nothing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__deletionAdapterOfDeviceWorkoutSuspendedSection = new EntityDeletionOrUpdateAdapter<DeviceWorkoutSuspendedSection>(__db) {
      @Override
      public String createQuery() {
        // Deletes a single suspended-section row by id. An id that is not stored leaves the table
        // unchanged.
        return "DELETE FROM `DeviceWorkoutSuspendedSection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWorkoutSuspendedSection value) {
        // As with points, a null id matches no row, so the delete has no effect for such an
        // object.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  // Inserts a batch of workouts and ignores any that conflict with existing rows, leaving those
  // stored rows untouched. Nothing runs until the Completable is subscribed, and each subscription
  // runs the whole batch again. An empty list opens and commits a transaction that holds no
  // statements, and the Completable completes normally.
  @Override
  public Completable insertDeviceWorkout(final List<DeviceWorkout> deviceWorkouts) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Wrapping the whole list in one transaction makes the batch all-or-nothing and commits it
        // once, instead of once per row.
        __db.beginTransaction();
        try {
          // The adapter runs its prepared INSERT once for each element, binding that element's
          // fields each time.
          __insertionAdapterOfDeviceWorkout.insert(deviceWorkouts);
          // Marks the transaction for commit. If the insert throws, execution skips this line, and
          // endTransaction then rolls back every row of the batch, including rows inserted before
          // the failure.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and failure, so the transaction is always closed; without it, an
          // exception would leave the connection stuck inside the transaction.
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts or overwrites workouts. Any stored row that conflicts with an incoming one is replaced
  // as a whole by the incoming object's values, and the batch commits or rolls back as a unit.
  @Override
  public Completable insertOrUpdateDeviceWorkout(final List<DeviceWorkout> deviceWorkouts) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the OR REPLACE adapter; the OR IGNORE adapter is the one in insertDeviceWorkout.
          __insertionAdapterOfDeviceWorkout_1.insert(deviceWorkouts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts or overwrites workout points in a single transaction. The points are stored
  // independently of their workout row; they are linked to it only through the workoutId column
  // when workouts are read.
  @Override
  public Completable insertOrUpdateDeviceWorkoutPoint(final List<DeviceWorkoutPoint> deviceWorkoutPoints) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each point is bound with its ten columns and written with OR REPLACE, so an existing
          // point that conflicts with an incoming one is overwritten rather than duplicated.
          __insertionAdapterOfDeviceWorkoutPoint.insert(deviceWorkoutPoints);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts or overwrites GPS locations as one all-or-nothing batch. Locations with a null
  // workoutId are stored as unattached rows that selectMyFreeLocation can find later.
  @Override
  public Completable insertOrUpdateDeviceWorkoutLocation(
      final List<DeviceWorkoutLocation> deviceWorkoutLocations) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure on any location in the list skips setTransactionSuccessful, so none of the
          // list's locations stay stored.
          __insertionAdapterOfDeviceWorkoutLocation.insert(deviceWorkoutLocations);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts or overwrites suspended sections as one transaction; readers see them under a workout
  // through their workoutId.
  @Override
  public Completable insertOrUpdateDeviceWorkoutSuspendedSection(
      final List<DeviceWorkoutSuspendedSection> deviceWorkoutSuspendedSections) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes each section with OR REPLACE; there is no separate update path for sections.
          __insertionAdapterOfDeviceWorkoutSuspendedSection.insert(deviceWorkoutSuspendedSections);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes the given points by id in one transaction. Points that are not stored are passed over
  // without error, and the Completable completes either way.
  @Override
  public Completable deleteDeviceWorkoutPoint(
      final List<DeviceWorkoutPoint> deviceWorkoutPoints) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once for each point and returns the number of rows
          // removed; this method discards that count, so callers cannot tell how many points
          // actually existed.
          __deletionAdapterOfDeviceWorkoutPoint.handleMultiple(deviceWorkoutPoints);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes the given suspended sections by id, all inside one transaction.
  @Override
  public Completable deleteDeviceWorkoutSuspendedSection(
      final List<DeviceWorkoutSuspendedSection> deviceWorkoutSuspendedSections) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of removed rows is discarded here too; an exception from any delete rolls
          // back the deletions already made in this batch.
          __deletionAdapterOfDeviceWorkoutSuspendedSection.handleMultiple(deviceWorkoutSuspendedSections);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns the user's workouts on one device whose start falls in the half-open range [minTime,
  // maxTime), each with its points, locations and suspended sections attached. For example, with
  // minTime 1000 and maxTime 2000, a workout starting at 1000 is included and one starting at 2000
  // is not. A workout with a NULL startTime never matches.
  @Override
  public Single<List<DeviceWorkoutWithPoint>> select(final long userId, final String deviceId,
      final long minTime, final long maxTime) {
    // SELECT * returns columns in table order, so the code below finds each column by name instead
    // of assuming positions.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE userId = ? AND deviceId = ? AND startTime >= ? AND startTime < ?";
    // The statement is acquired and bound when select is called, not when the Single is
    // subscribed. Its four arguments are therefore fixed at call time, and every subscription
    // reruns the query with those same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null deviceId is bound as NULL, and deviceId = NULL is never true in SQL, so passing null
    // yields an empty list, not every device.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, minTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, maxTime);
    // The callable runs on each subscription and emits the assembled list as the Single's value.
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutWithPoint>>() {
      @Override
      public List<DeviceWorkoutWithPoint> call() throws Exception {
        // The parent query and the three child queries share this transaction, so no write can
        // change the tables between reading the workouts and reading their children.
        __db.beginTransaction();
        try {
          // Runs the workout query. The cursor is closed by the inner finally, before the
          // transaction ends in the outer one.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow throws if a column is missing, so a renamed or dropped column
            // fails immediately instead of being read from the wrong position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfLapDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lapDuration");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfWarmupDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "warmupDuration");
            final int _cursorIndexOfBurningDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burningDuration");
            final int _cursorIndexOfAerobicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobicDuration");
            final int _cursorIndexOfAnaerobicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "anaerobicDuration");
            final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDuration");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
            // Three maps from workout id to child list, one per relation. The first pass only
            // creates their keys and empty lists; the fetch helpers fill the lists afterwards.
            final ArrayMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new ArrayMap<String, ArrayList<DeviceWorkoutPoint>>();
            final ArrayMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new ArrayMap<String, ArrayList<DeviceWorkoutLocation>>();
            final ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            // First pass over the cursor: it only collects the workout ids. The workouts
            // themselves are built in the second pass, once the children have been loaded.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // A workout row with a NULL id gets no map entry, so no children are fetched for it,
              // and in the second pass it receives fresh empty lists.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                ArrayList<DeviceWorkoutPoint> _tmpWorkoutPointsCollection = _collectionWorkoutPoints.get(_tmpKey);
                if (_tmpWorkoutPointsCollection == null) {
                  _tmpWorkoutPointsCollection = new ArrayList<DeviceWorkoutPoint>();
                  // If the same id appears on two rows, the second row finds the list created for
                  // the first, and both result items later share that one list.
                  _collectionWorkoutPoints.put(_tmpKey, _tmpWorkoutPointsCollection);
                }
              }
              // The id is read again for each of the three maps; all three end up with exactly the
              // same set of keys.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocationsCollection = _collectionWorkoutLocations.get(_tmpKey_1);
                if (_tmpWorkoutLocationsCollection == null) {
                  _tmpWorkoutLocationsCollection = new ArrayList<DeviceWorkoutLocation>();
                  _collectionWorkoutLocations.put(_tmpKey_1, _tmpWorkoutLocationsCollection);
                }
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSectionsCollection = _collectionSuspendedSections.get(_tmpKey_2);
                if (_tmpSuspendedSectionsCollection == null) {
                  _tmpSuspendedSectionsCollection = new ArrayList<DeviceWorkoutSuspendedSection>();
                  _collectionSuspendedSections.put(_tmpKey_2, _tmpSuspendedSectionsCollection);
                }
              }
            }
            // Rewinds the cursor to before the first row so the second pass, driven by moveToNext,
            // starts again from row one.
            _cursor.moveToPosition(-1);
            // retrieve correctly those relations
            __fetchRelationshipDeviceWorkoutPointAscomPrisavanModuleServiceBeanDeviceWorkoutPoint(_collectionWorkoutPoints);
            // Fills the location lists. The three helpers touch different maps and tables, so the
            // order in which they are called does not change the result.
            __fetchRelationshipDeviceWorkoutLocationAscomPrisavanModuleServiceBeanDeviceWorkoutLocation(_collectionWorkoutLocations);
            // Fills the suspended-section lists, the last of the three relation lookups that must
            // finish before the second pass reads the maps.
            __fetchRelationshipDeviceWorkoutSuspendedSectionAscomPrisavanModuleServiceBeanDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            // The cursor's row count is known at this point, so the result list is sized up front,
            // one item per workout row.
            final List<DeviceWorkoutWithPoint> _result = new ArrayList<DeviceWorkoutWithPoint>(_cursor.getCount());
            // Second pass: builds one result item per row and attaches the child lists that the
            // helpers have now filled.
            while(_cursor.moveToNext()) {
              final DeviceWorkoutWithPoint _item;
              final DeviceWorkout _tmpWorkout;
              // The workout is left null only when all 21 columns of the row are NULL; a row with
              // even one non-null column, such as the id alone, still produces a DeviceWorkout.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStep) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfPace) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfLapDuration) && _cursor.isNull(_cursorIndexOfBpm) && _cursor.isNull(_cursorIndexOfWarmupDuration) && _cursor.isNull(_cursorIndexOfBurningDuration) && _cursor.isNull(_cursorIndexOfAerobicDuration) && _cursor.isNull(_cursorIndexOfAnaerobicDuration) && _cursor.isNull(_cursorIndexOfLimitDuration) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle))) {
                // Each nullable column below is copied across as null or as its value, mirroring
                // the way the insert adapters wrote it.
                _tmpWorkout = new DeviceWorkout();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpWorkout.id = null;
                } else {
                  _tmpWorkout.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpWorkout.userId = null;
                } else {
                  _tmpWorkout.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpWorkout.deviceId = null;
                } else {
                  _tmpWorkout.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpWorkout.startTime = null;
                } else {
                  _tmpWorkout.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpWorkout.endTime = null;
                } else {
                  _tmpWorkout.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpWorkout.type = null;
                } else {
                  // type is read as an int while most other counters are read as longs; the same
                  // choice is repeated in every query method and must stay aligned with the field
                  // types of DeviceWorkout.
                  _tmpWorkout.type = _cursor.getInt(_cursorIndexOfType);
                }
                if (_cursor.isNull(_cursorIndexOfStep)) {
                  _tmpWorkout.step = null;
                } else {
                  _tmpWorkout.step = _cursor.getLong(_cursorIndexOfStep);
                }
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                  _tmpWorkout.calories = null;
                } else {
                  _tmpWorkout.calories = _cursor.getLong(_cursorIndexOfCalories);
                }
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                  _tmpWorkout.distance = null;
                } else {
                  _tmpWorkout.distance = _cursor.getLong(_cursorIndexOfDistance);
                }
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                  _tmpWorkout.duration = null;
                } else {
                  _tmpWorkout.duration = _cursor.getLong(_cursorIndexOfDuration);
                }
                if (_cursor.isNull(_cursorIndexOfPace)) {
                  _tmpWorkout.pace = null;
                } else {
                  _tmpWorkout.pace = _cursor.getLong(_cursorIndexOfPace);
                }
                if (_cursor.isNull(_cursorIndexOfSpeed)) {
                  _tmpWorkout.speed = null;
                } else {
                  _tmpWorkout.speed = _cursor.getDouble(_cursorIndexOfSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfLapDuration)) {
                  _tmpWorkout.lapDuration = null;
                } else {
                  _tmpWorkout.lapDuration = _cursor.getLong(_cursorIndexOfLapDuration);
                }
                if (_cursor.isNull(_cursorIndexOfBpm)) {
                  _tmpWorkout.bpm = null;
                } else {
                  _tmpWorkout.bpm = _cursor.getInt(_cursorIndexOfBpm);
                }
                if (_cursor.isNull(_cursorIndexOfWarmupDuration)) {
                  _tmpWorkout.warmupDuration = null;
                } else {
                  _tmpWorkout.warmupDuration = _cursor.getLong(_cursorIndexOfWarmupDuration);
                }
                if (_cursor.isNull(_cursorIndexOfBurningDuration)) {
                  _tmpWorkout.burningDuration = null;
                } else {
                  _tmpWorkout.burningDuration = _cursor.getLong(_cursorIndexOfBurningDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAerobicDuration)) {
                  _tmpWorkout.aerobicDuration = null;
                } else {
                  _tmpWorkout.aerobicDuration = _cursor.getLong(_cursorIndexOfAerobicDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAnaerobicDuration)) {
                  _tmpWorkout.anaerobicDuration = null;
                } else {
                  _tmpWorkout.anaerobicDuration = _cursor.getLong(_cursorIndexOfAnaerobicDuration);
                }
                if (_cursor.isNull(_cursorIndexOfLimitDuration)) {
                  _tmpWorkout.limitDuration = null;
                } else {
                  _tmpWorkout.limitDuration = _cursor.getLong(_cursorIndexOfLimitDuration);
                }
                // The flags come back as integers, and any nonzero value becomes true. Stored 1
                // gives true and 0 gives false, matching how the adapters wrote them.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpWorkout.uploaded = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                _tmpWorkout.has_sync_google = _tmp_1 != 0;
              }  else  {
                // Reached only when every column was NULL; the item is still added to the result,
                // with a null workout and empty child lists.
                _tmpWorkout = null;
              }
              // Looks the id up again in the points map. The key is non-null here exactly when the
              // first pass created an entry, so a missing list is only possible for a NULL id.
              final ArrayList<DeviceWorkoutPoint> _tmpWorkoutPointsCollection_1;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null) {
                _tmpWorkoutPointsCollection_1 = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpWorkoutPointsCollection_1 = null;
              }
              // Whichever branch runs, workoutPoints is never null: a workout without points, or
              // with a NULL id, gets a new empty list.
              if (_tmpWorkoutPointsCollection_1 == null) {
                _item = new DeviceWorkoutWithPoint();
                _item.workout = _tmpWorkout;
                _item.workoutPoints = new ArrayList<DeviceWorkoutPoint>();
              } else {
                _item = new DeviceWorkoutWithPoint();
                _item.workout = _tmpWorkout;
                _item.workoutPoints = _tmpWorkoutPointsCollection_1;
              }
              // The same lookup, repeated for the locations map.
              final ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocationsCollection_1;
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null) {
                _tmpWorkoutLocationsCollection_1 = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpWorkoutLocationsCollection_1 = null;
              }
              // workoutLocations is likewise never null; a missing entry becomes an empty list.
              if (_tmpWorkoutLocationsCollection_1 == null) {
                _item.workoutLocations = new ArrayList<DeviceWorkoutLocation>();
              } else {
                _item.workoutLocations = _tmpWorkoutLocationsCollection_1;
              }
              // The lookup repeated a third time, for the suspended-sections map.
              final ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSectionsCollection_1;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                _tmpSuspendedSectionsCollection_1 = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpSuspendedSectionsCollection_1 = null;
              }
              // suspendedSections also falls back to an empty list, so callers can iterate all
              // three lists without null checks.
              if (_tmpSuspendedSectionsCollection_1 == null) {
                _item.suspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              } else {
                _item.suspendedSections = _tmpSuspendedSectionsCollection_1;
              }
              _result.add(_item);
            }
            // Nothing was written, but marking the transaction successful lets endTransaction
            // commit instead of rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor even when mapping throws; the outer finally then ends the
            // transaction.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled statement is released only when the callable is garbage collected. Until then
      // the same bound statement stays valid for repeated subscriptions of this Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the user's workouts on one device whose uploaded flag is stored as 0, each with its
  // three child lists. Since true is written as 1, these are the workouts saved with uploaded
  // false.
  @Override
  public Single<List<DeviceWorkoutWithPoint>> selectNotUploaded(final long userId,
      final String deviceId) {
    // Matches uploaded = 0 exactly; any other stored value, such as 1, excludes the row.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE userId = ? AND deviceId = ? AND uploaded = 0";
    // Two arguments, bound now at call time; subscribing to the Single later reruns the query with
    // these values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null deviceId becomes NULL and matches no row, so the result is an empty list.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Each subscription runs the full parent-and-children load described below and emits the
    // resulting list.
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutWithPoint>>() {
      @Override
      public List<DeviceWorkoutWithPoint> call() throws Exception {
        // Keeps the workout query and the three child queries inside one transaction, so the
        // children match the parents that were read.
        __db.beginTransaction();
        try {
          // The cursor holds only workouts not yet uploaded; the child queries later look up only
          // their ids.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are resolved by name, so the order of columns in the table does not matter
            // here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfLapDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lapDuration");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfWarmupDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "warmupDuration");
            final int _cursorIndexOfBurningDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burningDuration");
            final int _cursorIndexOfAerobicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobicDuration");
            final int _cursorIndexOfAnaerobicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "anaerobicDuration");
            final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDuration");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
            // The keys of these maps are workout ids; each value is the list that will be attached
            // to that workout's result item.
            final ArrayMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new ArrayMap<String, ArrayList<DeviceWorkoutPoint>>();
            final ArrayMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new ArrayMap<String, ArrayList<DeviceWorkoutLocation>>();
            final ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            // First pass: collects the ids of the not-uploaded workouts, so their children can be
            // fetched in batches.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // A NULL id is skipped and never becomes a map key.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                ArrayList<DeviceWorkoutPoint> _tmpWorkoutPointsCollection = _collectionWorkoutPoints.get(_tmpKey);
                if (_tmpWorkoutPointsCollection == null) {
                  _tmpWorkoutPointsCollection = new ArrayList<DeviceWorkoutPoint>();
                  // An id seen for the first time gets a new empty list; a repeated id reuses the
                  // existing list.
                  _collectionWorkoutPoints.put(_tmpKey, _tmpWorkoutPointsCollection);
                }
              }
              // Same id, registered in the locations map.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocationsCollection = _collectionWorkoutLocations.get(_tmpKey_1);
                if (_tmpWorkoutLocationsCollection == null) {
                  _tmpWorkoutLocationsCollection = new ArrayList<DeviceWorkoutLocation>();
                  _collectionWorkoutLocations.put(_tmpKey_1, _tmpWorkoutLocationsCollection);
                }
              }
              // Same id, registered in the suspended-sections map.
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSectionsCollection = _collectionSuspendedSections.get(_tmpKey_2);
                if (_tmpSuspendedSectionsCollection == null) {
                  _tmpSuspendedSectionsCollection = new ArrayList<DeviceWorkoutSuspendedSection>();
                  _collectionSuspendedSections.put(_tmpKey_2, _tmpSuspendedSectionsCollection);
                }
              }
            }
            // Rewinds so the building pass starts at the first row again.
            _cursor.moveToPosition(-1);
            // retrieve correctly those relations
            __fetchRelationshipDeviceWorkoutPointAscomPrisavanModuleServiceBeanDeviceWorkoutPoint(_collectionWorkoutPoints);
            // Loads the locations for all collected ids using one IN query per 999 ids.
            __fetchRelationshipDeviceWorkoutLocationAscomPrisavanModuleServiceBeanDeviceWorkoutLocation(_collectionWorkoutLocations);
            // Loads the suspended sections for the same ids.
            __fetchRelationshipDeviceWorkoutSuspendedSectionAscomPrisavanModuleServiceBeanDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            // One result item per not-uploaded workout row, in cursor order.
            final List<DeviceWorkoutWithPoint> _result = new ArrayList<DeviceWorkoutWithPoint>(_cursor.getCount());
            // Builds the items now that every child list has been filled.
            while(_cursor.moveToNext()) {
              final DeviceWorkoutWithPoint _item;
              final DeviceWorkout _tmpWorkout;
              // Only a row with all columns NULL leaves the workout null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStep) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfPace) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfLapDuration) && _cursor.isNull(_cursorIndexOfBpm) && _cursor.isNull(_cursorIndexOfWarmupDuration) && _cursor.isNull(_cursorIndexOfBurningDuration) && _cursor.isNull(_cursorIndexOfAerobicDuration) && _cursor.isNull(_cursorIndexOfAnaerobicDuration) && _cursor.isNull(_cursorIndexOfLimitDuration) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle))) {
                // Copies each column into a new DeviceWorkout, keeping NULLs as nulls.
                _tmpWorkout = new DeviceWorkout();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpWorkout.id = null;
                } else {
                  _tmpWorkout.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpWorkout.userId = null;
                } else {
                  _tmpWorkout.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpWorkout.deviceId = null;
                } else {
                  _tmpWorkout.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpWorkout.startTime = null;
                } else {
                  _tmpWorkout.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpWorkout.endTime = null;
                } else {
                  _tmpWorkout.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpWorkout.type = null;
                } else {
                  _tmpWorkout.type = _cursor.getInt(_cursorIndexOfType);
                }
                if (_cursor.isNull(_cursorIndexOfStep)) {
                  _tmpWorkout.step = null;
                } else {
                  _tmpWorkout.step = _cursor.getLong(_cursorIndexOfStep);
                }
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                  _tmpWorkout.calories = null;
                } else {
                  _tmpWorkout.calories = _cursor.getLong(_cursorIndexOfCalories);
                }
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                  _tmpWorkout.distance = null;
                } else {
                  _tmpWorkout.distance = _cursor.getLong(_cursorIndexOfDistance);
                }
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                  _tmpWorkout.duration = null;
                } else {
                  _tmpWorkout.duration = _cursor.getLong(_cursorIndexOfDuration);
                }
                if (_cursor.isNull(_cursorIndexOfPace)) {
                  _tmpWorkout.pace = null;
                } else {
                  _tmpWorkout.pace = _cursor.getLong(_cursorIndexOfPace);
                }
                if (_cursor.isNull(_cursorIndexOfSpeed)) {
                  _tmpWorkout.speed = null;
                } else {
                  _tmpWorkout.speed = _cursor.getDouble(_cursorIndexOfSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfLapDuration)) {
                  _tmpWorkout.lapDuration = null;
                } else {
                  _tmpWorkout.lapDuration = _cursor.getLong(_cursorIndexOfLapDuration);
                }
                if (_cursor.isNull(_cursorIndexOfBpm)) {
                  _tmpWorkout.bpm = null;
                } else {
                  _tmpWorkout.bpm = _cursor.getInt(_cursorIndexOfBpm);
                }
                if (_cursor.isNull(_cursorIndexOfWarmupDuration)) {
                  _tmpWorkout.warmupDuration = null;
                } else {
                  _tmpWorkout.warmupDuration = _cursor.getLong(_cursorIndexOfWarmupDuration);
                }
                if (_cursor.isNull(_cursorIndexOfBurningDuration)) {
                  _tmpWorkout.burningDuration = null;
                } else {
                  _tmpWorkout.burningDuration = _cursor.getLong(_cursorIndexOfBurningDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAerobicDuration)) {
                  _tmpWorkout.aerobicDuration = null;
                } else {
                  _tmpWorkout.aerobicDuration = _cursor.getLong(_cursorIndexOfAerobicDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAnaerobicDuration)) {
                  _tmpWorkout.anaerobicDuration = null;
                } else {
                  _tmpWorkout.anaerobicDuration = _cursor.getLong(_cursorIndexOfAnaerobicDuration);
                }
                if (_cursor.isNull(_cursorIndexOfLimitDuration)) {
                  _tmpWorkout.limitDuration = null;
                } else {
                  _tmpWorkout.limitDuration = _cursor.getLong(_cursorIndexOfLimitDuration);
                }
                // The uploaded flag read here is always 0 because of the WHERE clause, so uploaded
                // comes out false for every item of this result.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpWorkout.uploaded = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                _tmpWorkout.has_sync_google = _tmp_1 != 0;
              }  else  {
                // An all-NULL row still yields an item, just with a null workout.
                _tmpWorkout = null;
              }
              // Retrieves the filled point list for this row's id.
              final ArrayList<DeviceWorkoutPoint> _tmpWorkoutPointsCollection_1;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null) {
                _tmpWorkoutPointsCollection_1 = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpWorkoutPointsCollection_1 = null;
              }
              // A row without an id, or a workout without points, gets an empty list rather than
              // null.
              if (_tmpWorkoutPointsCollection_1 == null) {
                _item = new DeviceWorkoutWithPoint();
                _item.workout = _tmpWorkout;
                _item.workoutPoints = new ArrayList<DeviceWorkoutPoint>();
              } else {
                _item = new DeviceWorkoutWithPoint();
                _item.workout = _tmpWorkout;
                _item.workoutPoints = _tmpWorkoutPointsCollection_1;
              }
              // Retrieves the location list for the same id.
              final ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocationsCollection_1;
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null) {
                _tmpWorkoutLocationsCollection_1 = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpWorkoutLocationsCollection_1 = null;
              }
              // Empty fallback for locations.
              if (_tmpWorkoutLocationsCollection_1 == null) {
                _item.workoutLocations = new ArrayList<DeviceWorkoutLocation>();
              } else {
                _item.workoutLocations = _tmpWorkoutLocationsCollection_1;
              }
              // Retrieves the suspended-section list for the same id.
              final ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSectionsCollection_1;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                _tmpSuspendedSectionsCollection_1 = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpSuspendedSectionsCollection_1 = null;
              }
              // Empty fallback for suspended sections.
              if (_tmpSuspendedSectionsCollection_1 == null) {
                _item.suspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              } else {
                _item.suspendedSections = _tmpSuspendedSectionsCollection_1;
              }
              // Items keep the order of the cursor rows; the query has no ORDER BY, so that order
              // is whatever SQLite returns.
              _result.add(_item);
            }
            // Commits the read-only transaction before returning the list.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends.
            _cursor.close();
          }
        } finally {
          // Runs even when an exception is thrown while mapping, so the transaction never stays
          // open.
          __db.endTransaction();
        }
      }

      // Returns the bound statement to Room's pool once this callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the user's workouts on one device whose has_sync_google flag is stored as 0, with
  // their points, locations and suspended sections. It differs from selectNotUploaded only in the
  // column it filters on.
  @Override
  public Single<List<DeviceWorkoutWithPoint>> selectNotSyncGoogle(final long userId,
      final String deviceId) {
    // Filters on has_sync_google = 0; the uploaded flag plays no part here, so a workout can
    // appear here whether or not it was uploaded.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE userId = ? AND deviceId = ? AND has_sync_google = 0";
    // The arguments are bound once, when this method is called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null deviceId makes the WHERE clause match nothing.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Runs the load on each subscription and emits the list.
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutWithPoint>>() {
      @Override
      public List<DeviceWorkoutWithPoint> call() throws Exception {
        // One transaction spans the parent read and the child reads.
        __db.beginTransaction();
        try {
          // Queries the workouts still missing the has_sync_google mark.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Name-based column lookup, with an exception if any expected column is absent.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfLapDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lapDuration");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfWarmupDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "warmupDuration");
            final int _cursorIndexOfBurningDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burningDuration");
            final int _cursorIndexOfAerobicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobicDuration");
            final int _cursorIndexOfAnaerobicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "anaerobicDuration");
            final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDuration");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
            // Per-relation maps keyed by workout id, empty until the first pass fills in the keys.
            final ArrayMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new ArrayMap<String, ArrayList<DeviceWorkoutPoint>>();
            final ArrayMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new ArrayMap<String, ArrayList<DeviceWorkoutLocation>>();
            final ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            // First pass: collects the keys only.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // Rows with a NULL id get no entry and are not used in the child queries.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                ArrayList<DeviceWorkoutPoint> _tmpWorkoutPointsCollection = _collectionWorkoutPoints.get(_tmpKey);
                if (_tmpWorkoutPointsCollection == null) {
                  _tmpWorkoutPointsCollection = new ArrayList<DeviceWorkoutPoint>();
                  // The list is created once per distinct id.
                  _collectionWorkoutPoints.put(_tmpKey, _tmpWorkoutPointsCollection);
                }
              }
              // Registers the same id for locations.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocationsCollection = _collectionWorkoutLocations.get(_tmpKey_1);
                if (_tmpWorkoutLocationsCollection == null) {
                  _tmpWorkoutLocationsCollection = new ArrayList<DeviceWorkoutLocation>();
                  _collectionWorkoutLocations.put(_tmpKey_1, _tmpWorkoutLocationsCollection);
                }
              }
              // Registers the same id for suspended sections.
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSectionsCollection = _collectionSuspendedSections.get(_tmpKey_2);
                if (_tmpSuspendedSectionsCollection == null) {
                  _tmpSuspendedSectionsCollection = new ArrayList<DeviceWorkoutSuspendedSection>();
                  _collectionSuspendedSections.put(_tmpKey_2, _tmpSuspendedSectionsCollection);
                }
              }
            }
            // Rewinds to before the first row for the building pass.
            _cursor.moveToPosition(-1);
            // retrieve correctly those relations
            __fetchRelationshipDeviceWorkoutPointAscomPrisavanModuleServiceBeanDeviceWorkoutPoint(_collectionWorkoutPoints);
            // Loads the locations for the collected ids.
            __fetchRelationshipDeviceWorkoutLocationAscomPrisavanModuleServiceBeanDeviceWorkoutLocation(_collectionWorkoutLocations);
            // Loads the suspended sections for the collected ids.
            __fetchRelationshipDeviceWorkoutSuspendedSectionAscomPrisavanModuleServiceBeanDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            // Sized to the number of matched workout rows.
            final List<DeviceWorkoutWithPoint> _result = new ArrayList<DeviceWorkoutWithPoint>(_cursor.getCount());
            // Building pass: one item per row.
            while(_cursor.moveToNext()) {
              final DeviceWorkoutWithPoint _item;
              final DeviceWorkout _tmpWorkout;
              // A workout object is created unless every column is NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStep) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfPace) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfLapDuration) && _cursor.isNull(_cursorIndexOfBpm) && _cursor.isNull(_cursorIndexOfWarmupDuration) && _cursor.isNull(_cursorIndexOfBurningDuration) && _cursor.isNull(_cursorIndexOfAerobicDuration) && _cursor.isNull(_cursorIndexOfAnaerobicDuration) && _cursor.isNull(_cursorIndexOfLimitDuration) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle))) {
                // The fields are filled from the row, with NULL columns becoming null fields.
                _tmpWorkout = new DeviceWorkout();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpWorkout.id = null;
                } else {
                  _tmpWorkout.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpWorkout.userId = null;
                } else {
                  _tmpWorkout.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpWorkout.deviceId = null;
                } else {
                  _tmpWorkout.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpWorkout.startTime = null;
                } else {
                  _tmpWorkout.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpWorkout.endTime = null;
                } else {
                  _tmpWorkout.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpWorkout.type = null;
                } else {
                  _tmpWorkout.type = _cursor.getInt(_cursorIndexOfType);
                }
                if (_cursor.isNull(_cursorIndexOfStep)) {
                  _tmpWorkout.step = null;
                } else {
                  _tmpWorkout.step = _cursor.getLong(_cursorIndexOfStep);
                }
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                  _tmpWorkout.calories = null;
                } else {
                  _tmpWorkout.calories = _cursor.getLong(_cursorIndexOfCalories);
                }
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                  _tmpWorkout.distance = null;
                } else {
                  _tmpWorkout.distance = _cursor.getLong(_cursorIndexOfDistance);
                }
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                  _tmpWorkout.duration = null;
                } else {
                  _tmpWorkout.duration = _cursor.getLong(_cursorIndexOfDuration);
                }
                if (_cursor.isNull(_cursorIndexOfPace)) {
                  _tmpWorkout.pace = null;
                } else {
                  _tmpWorkout.pace = _cursor.getLong(_cursorIndexOfPace);
                }
                if (_cursor.isNull(_cursorIndexOfSpeed)) {
                  _tmpWorkout.speed = null;
                } else {
                  _tmpWorkout.speed = _cursor.getDouble(_cursorIndexOfSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfLapDuration)) {
                  _tmpWorkout.lapDuration = null;
                } else {
                  _tmpWorkout.lapDuration = _cursor.getLong(_cursorIndexOfLapDuration);
                }
                if (_cursor.isNull(_cursorIndexOfBpm)) {
                  _tmpWorkout.bpm = null;
                } else {
                  _tmpWorkout.bpm = _cursor.getInt(_cursorIndexOfBpm);
                }
                if (_cursor.isNull(_cursorIndexOfWarmupDuration)) {
                  _tmpWorkout.warmupDuration = null;
                } else {
                  _tmpWorkout.warmupDuration = _cursor.getLong(_cursorIndexOfWarmupDuration);
                }
                if (_cursor.isNull(_cursorIndexOfBurningDuration)) {
                  _tmpWorkout.burningDuration = null;
                } else {
                  _tmpWorkout.burningDuration = _cursor.getLong(_cursorIndexOfBurningDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAerobicDuration)) {
                  _tmpWorkout.aerobicDuration = null;
                } else {
                  _tmpWorkout.aerobicDuration = _cursor.getLong(_cursorIndexOfAerobicDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAnaerobicDuration)) {
                  _tmpWorkout.anaerobicDuration = null;
                } else {
                  _tmpWorkout.anaerobicDuration = _cursor.getLong(_cursorIndexOfAnaerobicDuration);
                }
                if (_cursor.isNull(_cursorIndexOfLimitDuration)) {
                  _tmpWorkout.limitDuration = null;
                } else {
                  _tmpWorkout.limitDuration = _cursor.getLong(_cursorIndexOfLimitDuration);
                }
                // Because of the filter, the has_sync_google column is 0 on every row here and
                // comes out false.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpWorkout.uploaded = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                _tmpWorkout.has_sync_google = _tmp_1 != 0;
              }  else  {
                // Null workout for an all-NULL row; the item is still added.
                _tmpWorkout = null;
              }
              // Finds the filled point list for this id.
              final ArrayList<DeviceWorkoutPoint> _tmpWorkoutPointsCollection_1;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null) {
                _tmpWorkoutPointsCollection_1 = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpWorkoutPointsCollection_1 = null;
              }
              // Never leaves workoutPoints null.
              if (_tmpWorkoutPointsCollection_1 == null) {
                _item = new DeviceWorkoutWithPoint();
                _item.workout = _tmpWorkout;
                _item.workoutPoints = new ArrayList<DeviceWorkoutPoint>();
              } else {
                _item = new DeviceWorkoutWithPoint();
                _item.workout = _tmpWorkout;
                _item.workoutPoints = _tmpWorkoutPointsCollection_1;
              }
              // Finds the location list for this id.
              final ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocationsCollection_1;
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null) {
                _tmpWorkoutLocationsCollection_1 = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpWorkoutLocationsCollection_1 = null;
              }
              // Never leaves workoutLocations null.
              if (_tmpWorkoutLocationsCollection_1 == null) {
                _item.workoutLocations = new ArrayList<DeviceWorkoutLocation>();
              } else {
                _item.workoutLocations = _tmpWorkoutLocationsCollection_1;
              }
              // Finds the suspended-section list for this id.
              final ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSectionsCollection_1;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                _tmpSuspendedSectionsCollection_1 = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpSuspendedSectionsCollection_1 = null;
              }
              // Never leaves suspendedSections null.
              if (_tmpSuspendedSectionsCollection_1 == null) {
                _item.suspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              } else {
                _item.suspendedSections = _tmpSuspendedSectionsCollection_1;
              }
              // Adds the completed item in cursor order.
              _result.add(_item);
            }
            // Lets endTransaction commit rather than roll back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor whether or not mapping succeeded.
            _cursor.close();
          }
        } finally {
          // Closes the transaction on every path.
          __db.endTransaction();
        }
      }

      // Releases the pooled statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one workout by id, with its child lists. When no row matches, the Single fails with
  // EmptyResultSetException instead of emitting null; a null id always leads to that failure,
  // because id = NULL matches no row.
  @Override
  public Single<DeviceWorkoutWithPoint> find(final String id) {
    // Matches on id only; the user and the device are not checked.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE id = ?";
    // A single argument, bound now and reused on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Each subscription reruns the lookup; the error for a missing row is raised inside this
    // callable.
    return RxRoom.createSingle(new Callable<DeviceWorkoutWithPoint>() {
      @Override
      public DeviceWorkoutWithPoint call() throws Exception {
        // The workout read and its three child reads share one transaction.
        __db.beginTransaction();
        try {
          // The cursor holds the matching workout row, if there is one.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are resolved by name, as in the list queries.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfLapDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lapDuration");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfWarmupDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "warmupDuration");
            final int _cursorIndexOfBurningDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burningDuration");
            final int _cursorIndexOfAerobicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobicDuration");
            final int _cursorIndexOfAnaerobicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "anaerobicDuration");
            final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDuration");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
            // The same three id-to-list maps; here they normally hold at most the single id being
            // looked up.
            final ArrayMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new ArrayMap<String, ArrayList<DeviceWorkoutPoint>>();
            final ArrayMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new ArrayMap<String, ArrayList<DeviceWorkoutLocation>>();
            final ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            // First pass over the matched rows, registering each id for the child queries.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // A NULL id is not registered.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                ArrayList<DeviceWorkoutPoint> _tmpWorkoutPointsCollection = _collectionWorkoutPoints.get(_tmpKey);
                if (_tmpWorkoutPointsCollection == null) {
                  _tmpWorkoutPointsCollection = new ArrayList<DeviceWorkoutPoint>();
                  // Creates the empty list that the point helper fills.
                  _collectionWorkoutPoints.put(_tmpKey, _tmpWorkoutPointsCollection);
                }
              }
              // Registers the id for locations.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocationsCollection = _collectionWorkoutLocations.get(_tmpKey_1);
                if (_tmpWorkoutLocationsCollection == null) {
                  _tmpWorkoutLocationsCollection = new ArrayList<DeviceWorkoutLocation>();
                  _collectionWorkoutLocations.put(_tmpKey_1, _tmpWorkoutLocationsCollection);
                }
              }
              // Registers the id for suspended sections.
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSectionsCollection = _collectionSuspendedSections.get(_tmpKey_2);
                if (_tmpSuspendedSectionsCollection == null) {
                  _tmpSuspendedSectionsCollection = new ArrayList<DeviceWorkoutSuspendedSection>();
                  _collectionSuspendedSections.put(_tmpKey_2, _tmpSuspendedSectionsCollection);
                }
              }
            }
            // Rewinds; moveToFirst below then lands on row one.
            _cursor.moveToPosition(-1);
            // retrieve correctly those relations
            __fetchRelationshipDeviceWorkoutPointAscomPrisavanModuleServiceBeanDeviceWorkoutPoint(_collectionWorkoutPoints);
            // Loads the locations for the registered id.
            __fetchRelationshipDeviceWorkoutLocationAscomPrisavanModuleServiceBeanDeviceWorkoutLocation(_collectionWorkoutLocations);
            // Loads the suspended sections for the registered id.
            __fetchRelationshipDeviceWorkoutSuspendedSectionAscomPrisavanModuleServiceBeanDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            final DeviceWorkoutWithPoint _result;
            // Only the first row is mapped. If more rows matched, their children were still loaded
            // into the maps by the first pass, but they never reach the result.
            if(_cursor.moveToFirst()) {
              final DeviceWorkoutWithPoint _item;
              final DeviceWorkout _tmpWorkout;
              // A workout object is built unless every column of the row is NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStep) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfPace) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfLapDuration) && _cursor.isNull(_cursorIndexOfBpm) && _cursor.isNull(_cursorIndexOfWarmupDuration) && _cursor.isNull(_cursorIndexOfBurningDuration) && _cursor.isNull(_cursorIndexOfAerobicDuration) && _cursor.isNull(_cursorIndexOfAnaerobicDuration) && _cursor.isNull(_cursorIndexOfLimitDuration) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle))) {
                // Fills the workout from the row, keeping NULL columns as null fields.
                _tmpWorkout = new DeviceWorkout();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpWorkout.id = null;
                } else {
                  _tmpWorkout.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpWorkout.userId = null;
                } else {
                  _tmpWorkout.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpWorkout.deviceId = null;
                } else {
                  _tmpWorkout.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpWorkout.startTime = null;
                } else {
                  _tmpWorkout.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpWorkout.endTime = null;
                } else {
                  _tmpWorkout.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpWorkout.type = null;
                } else {
                  _tmpWorkout.type = _cursor.getInt(_cursorIndexOfType);
                }
                if (_cursor.isNull(_cursorIndexOfStep)) {
                  _tmpWorkout.step = null;
                } else {
                  _tmpWorkout.step = _cursor.getLong(_cursorIndexOfStep);
                }
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                  _tmpWorkout.calories = null;
                } else {
                  _tmpWorkout.calories = _cursor.getLong(_cursorIndexOfCalories);
                }
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                  _tmpWorkout.distance = null;
                } else {
                  _tmpWorkout.distance = _cursor.getLong(_cursorIndexOfDistance);
                }
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                  _tmpWorkout.duration = null;
                } else {
                  _tmpWorkout.duration = _cursor.getLong(_cursorIndexOfDuration);
                }
                if (_cursor.isNull(_cursorIndexOfPace)) {
                  _tmpWorkout.pace = null;
                } else {
                  _tmpWorkout.pace = _cursor.getLong(_cursorIndexOfPace);
                }
                if (_cursor.isNull(_cursorIndexOfSpeed)) {
                  _tmpWorkout.speed = null;
                } else {
                  _tmpWorkout.speed = _cursor.getDouble(_cursorIndexOfSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfLapDuration)) {
                  _tmpWorkout.lapDuration = null;
                } else {
                  _tmpWorkout.lapDuration = _cursor.getLong(_cursorIndexOfLapDuration);
                }
                if (_cursor.isNull(_cursorIndexOfBpm)) {
                  _tmpWorkout.bpm = null;
                } else {
                  _tmpWorkout.bpm = _cursor.getInt(_cursorIndexOfBpm);
                }
                if (_cursor.isNull(_cursorIndexOfWarmupDuration)) {
                  _tmpWorkout.warmupDuration = null;
                } else {
                  _tmpWorkout.warmupDuration = _cursor.getLong(_cursorIndexOfWarmupDuration);
                }
                if (_cursor.isNull(_cursorIndexOfBurningDuration)) {
                  _tmpWorkout.burningDuration = null;
                } else {
                  _tmpWorkout.burningDuration = _cursor.getLong(_cursorIndexOfBurningDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAerobicDuration)) {
                  _tmpWorkout.aerobicDuration = null;
                } else {
                  _tmpWorkout.aerobicDuration = _cursor.getLong(_cursorIndexOfAerobicDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAnaerobicDuration)) {
                  _tmpWorkout.anaerobicDuration = null;
                } else {
                  _tmpWorkout.anaerobicDuration = _cursor.getLong(_cursorIndexOfAnaerobicDuration);
                }
                if (_cursor.isNull(_cursorIndexOfLimitDuration)) {
                  _tmpWorkout.limitDuration = null;
                } else {
                  _tmpWorkout.limitDuration = _cursor.getLong(_cursorIndexOfLimitDuration);
                }
                // Flags decode as nonzero meaning true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpWorkout.uploaded = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                _tmpWorkout.has_sync_google = _tmp_1 != 0;
              }  else  {
                // An all-NULL row leaves the workout null, but the item is still returned.
                _tmpWorkout = null;
              }
              // Takes the point list for the found id from the map.
              final ArrayList<DeviceWorkoutPoint> _tmpWorkoutPointsCollection_1;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null) {
                _tmpWorkoutPointsCollection_1 = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpWorkoutPointsCollection_1 = null;
              }
              // Falls back to an empty point list when there is none.
              if (_tmpWorkoutPointsCollection_1 == null) {
                _item = new DeviceWorkoutWithPoint();
                _item.workout = _tmpWorkout;
                _item.workoutPoints = new ArrayList<DeviceWorkoutPoint>();
              } else {
                _item = new DeviceWorkoutWithPoint();
                _item.workout = _tmpWorkout;
                _item.workoutPoints = _tmpWorkoutPointsCollection_1;
              }
              // Takes the location list for the found id.
              final ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocationsCollection_1;
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null) {
                _tmpWorkoutLocationsCollection_1 = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpWorkoutLocationsCollection_1 = null;
              }
              // Falls back to an empty location list.
              if (_tmpWorkoutLocationsCollection_1 == null) {
                _item.workoutLocations = new ArrayList<DeviceWorkoutLocation>();
              } else {
                _item.workoutLocations = _tmpWorkoutLocationsCollection_1;
              }
              // Takes the suspended-section list for the found id.
              final ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSectionsCollection_1;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                _tmpSuspendedSectionsCollection_1 = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpSuspendedSectionsCollection_1 = null;
              }
              // Falls back to an empty suspended-section list.
              if (_tmpSuspendedSectionsCollection_1 == null) {
                _item.suspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              } else {
                _item.suspendedSections = _tmpSuspendedSectionsCollection_1;
              }
              // The item is non-null whenever a row exists, so the failure path below is taken
              // only when the cursor was empty.
              _result = _item;
            } else {
              _result = null;
            }
            // On the empty path, setTransactionSuccessful is skipped, the exception propagates,
            // and the finally blocks still close the cursor and end the transaction.
            if(_result != null) {
              __db.setTransactionSuccessful();
              return _result;
            } else {
              // The message includes the SQL text with its placeholder, not the bound id.
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } finally {
            // Closes the cursor on both the return path and the exception path.
            _cursor.close();
          }
        } finally {
          // Ends the transaction whether the lookup succeeded or threw.
          __db.endTransaction();
        }
      }

      // Releases the pooled statement once the callable is unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the user's workout on one device with the greatest endTime, with its child lists, as a
  // Maybe that completes empty when the user has no workout on that device.
  @Override
  public Maybe<DeviceWorkoutWithPoint> findLast(final long userId, final String deviceId) {
    // Sorts by endTime descending and keeps one row. SQLite places NULLs last in descending order,
    // so for end times 500, 900 and NULL the workout ending at 900 is chosen; a NULL-end workout
    // is returned only when it is the sole match.
    final String _sql = "SELECT * FROM DeviceWorkout WHERE userId = ? AND deviceId = ? ORDER BY endTime DESC LIMIT 1";
    // The arguments are bound at call time and reused on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null deviceId matches no row, so the Maybe completes empty.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Maybe.fromCallable treats a null return as empty completion, which is how a missing row
    // reaches the caller here, with no exception.
    return Maybe.fromCallable(new Callable<DeviceWorkoutWithPoint>() {
      @Override
      public DeviceWorkoutWithPoint call() throws Exception {
        // A transaction covers the parent row and its children.
        __db.beginTransaction();
        try {
          // With LIMIT 1, the cursor holds zero rows or one row.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Resolves each workout column by name.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfLapDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lapDuration");
            final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
            final int _cursorIndexOfWarmupDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "warmupDuration");
            final int _cursorIndexOfBurningDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "burningDuration");
            final int _cursorIndexOfAerobicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "aerobicDuration");
            final int _cursorIndexOfAnaerobicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "anaerobicDuration");
            final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDuration");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
            // Three maps that hold at most the one selected id.
            final ArrayMap<String, ArrayList<DeviceWorkoutPoint>> _collectionWorkoutPoints = new ArrayMap<String, ArrayList<DeviceWorkoutPoint>>();
            final ArrayMap<String, ArrayList<DeviceWorkoutLocation>> _collectionWorkoutLocations = new ArrayMap<String, ArrayList<DeviceWorkoutLocation>>();
            final ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _collectionSuspendedSections = new ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>>();
            // Registers the selected workout's id, if its id is non-null.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // A NULL id leaves the maps empty, and the helpers then return without querying.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                ArrayList<DeviceWorkoutPoint> _tmpWorkoutPointsCollection = _collectionWorkoutPoints.get(_tmpKey);
                if (_tmpWorkoutPointsCollection == null) {
                  _tmpWorkoutPointsCollection = new ArrayList<DeviceWorkoutPoint>();
                  // Creates the point list that the helper fills.
                  _collectionWorkoutPoints.put(_tmpKey, _tmpWorkoutPointsCollection);
                }
              }
              // Registers the id for locations.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocationsCollection = _collectionWorkoutLocations.get(_tmpKey_1);
                if (_tmpWorkoutLocationsCollection == null) {
                  _tmpWorkoutLocationsCollection = new ArrayList<DeviceWorkoutLocation>();
                  _collectionWorkoutLocations.put(_tmpKey_1, _tmpWorkoutLocationsCollection);
                }
              }
              // Registers the id for suspended sections.
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSectionsCollection = _collectionSuspendedSections.get(_tmpKey_2);
                if (_tmpSuspendedSectionsCollection == null) {
                  _tmpSuspendedSectionsCollection = new ArrayList<DeviceWorkoutSuspendedSection>();
                  _collectionSuspendedSections.put(_tmpKey_2, _tmpSuspendedSectionsCollection);
                }
              }
            }
            // Rewinds before moveToFirst re-reads the row.
            _cursor.moveToPosition(-1);
            // retrieve correctly those relations
            __fetchRelationshipDeviceWorkoutPointAscomPrisavanModuleServiceBeanDeviceWorkoutPoint(_collectionWorkoutPoints);
            // Loads the locations of the latest workout.
            __fetchRelationshipDeviceWorkoutLocationAscomPrisavanModuleServiceBeanDeviceWorkoutLocation(_collectionWorkoutLocations);
            // Loads the suspended sections of the latest workout.
            __fetchRelationshipDeviceWorkoutSuspendedSectionAscomPrisavanModuleServiceBeanDeviceWorkoutSuspendedSection(_collectionSuspendedSections);
            final DeviceWorkoutWithPoint _result;
            // False only when no workout matched; _result then stays null and the Maybe completes
            // empty.
            if(_cursor.moveToFirst()) {
              final DeviceWorkoutWithPoint _item;
              final DeviceWorkout _tmpWorkout;
              // A workout object is built unless every column is NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStep) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfPace) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfLapDuration) && _cursor.isNull(_cursorIndexOfBpm) && _cursor.isNull(_cursorIndexOfWarmupDuration) && _cursor.isNull(_cursorIndexOfBurningDuration) && _cursor.isNull(_cursorIndexOfAerobicDuration) && _cursor.isNull(_cursorIndexOfAnaerobicDuration) && _cursor.isNull(_cursorIndexOfLimitDuration) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle))) {
                // Copies the row's columns into the workout.
                _tmpWorkout = new DeviceWorkout();
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpWorkout.id = null;
                } else {
                  _tmpWorkout.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpWorkout.userId = null;
                } else {
                  _tmpWorkout.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                  _tmpWorkout.deviceId = null;
                } else {
                  _tmpWorkout.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                  _tmpWorkout.startTime = null;
                } else {
                  _tmpWorkout.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                  _tmpWorkout.endTime = null;
                } else {
                  _tmpWorkout.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpWorkout.type = null;
                } else {
                  _tmpWorkout.type = _cursor.getInt(_cursorIndexOfType);
                }
                if (_cursor.isNull(_cursorIndexOfStep)) {
                  _tmpWorkout.step = null;
                } else {
                  _tmpWorkout.step = _cursor.getLong(_cursorIndexOfStep);
                }
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                  _tmpWorkout.calories = null;
                } else {
                  _tmpWorkout.calories = _cursor.getLong(_cursorIndexOfCalories);
                }
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                  _tmpWorkout.distance = null;
                } else {
                  _tmpWorkout.distance = _cursor.getLong(_cursorIndexOfDistance);
                }
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                  _tmpWorkout.duration = null;
                } else {
                  _tmpWorkout.duration = _cursor.getLong(_cursorIndexOfDuration);
                }
                if (_cursor.isNull(_cursorIndexOfPace)) {
                  _tmpWorkout.pace = null;
                } else {
                  _tmpWorkout.pace = _cursor.getLong(_cursorIndexOfPace);
                }
                if (_cursor.isNull(_cursorIndexOfSpeed)) {
                  _tmpWorkout.speed = null;
                } else {
                  _tmpWorkout.speed = _cursor.getDouble(_cursorIndexOfSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfLapDuration)) {
                  _tmpWorkout.lapDuration = null;
                } else {
                  _tmpWorkout.lapDuration = _cursor.getLong(_cursorIndexOfLapDuration);
                }
                if (_cursor.isNull(_cursorIndexOfBpm)) {
                  _tmpWorkout.bpm = null;
                } else {
                  _tmpWorkout.bpm = _cursor.getInt(_cursorIndexOfBpm);
                }
                if (_cursor.isNull(_cursorIndexOfWarmupDuration)) {
                  _tmpWorkout.warmupDuration = null;
                } else {
                  _tmpWorkout.warmupDuration = _cursor.getLong(_cursorIndexOfWarmupDuration);
                }
                if (_cursor.isNull(_cursorIndexOfBurningDuration)) {
                  _tmpWorkout.burningDuration = null;
                } else {
                  _tmpWorkout.burningDuration = _cursor.getLong(_cursorIndexOfBurningDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAerobicDuration)) {
                  _tmpWorkout.aerobicDuration = null;
                } else {
                  _tmpWorkout.aerobicDuration = _cursor.getLong(_cursorIndexOfAerobicDuration);
                }
                if (_cursor.isNull(_cursorIndexOfAnaerobicDuration)) {
                  _tmpWorkout.anaerobicDuration = null;
                } else {
                  _tmpWorkout.anaerobicDuration = _cursor.getLong(_cursorIndexOfAnaerobicDuration);
                }
                if (_cursor.isNull(_cursorIndexOfLimitDuration)) {
                  _tmpWorkout.limitDuration = null;
                } else {
                  _tmpWorkout.limitDuration = _cursor.getLong(_cursorIndexOfLimitDuration);
                }
                // Decodes both flags from integers.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpWorkout.uploaded = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                _tmpWorkout.has_sync_google = _tmp_1 != 0;
              }  else  {
                // Null only for an all-NULL row.
                _tmpWorkout = null;
              }
              // Attaches the latest workout's points.
              final ArrayList<DeviceWorkoutPoint> _tmpWorkoutPointsCollection_1;
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null) {
                _tmpWorkoutPointsCollection_1 = _collectionWorkoutPoints.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpWorkoutPointsCollection_1 = null;
              }
              // Uses an empty list when no points were found.
              if (_tmpWorkoutPointsCollection_1 == null) {
                _item = new DeviceWorkoutWithPoint();
                _item.workout = _tmpWorkout;
                _item.workoutPoints = new ArrayList<DeviceWorkoutPoint>();
              } else {
                _item = new DeviceWorkoutWithPoint();
                _item.workout = _tmpWorkout;
                _item.workoutPoints = _tmpWorkoutPointsCollection_1;
              }
              // Attaches its locations.
              final ArrayList<DeviceWorkoutLocation> _tmpWorkoutLocationsCollection_1;
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null) {
                _tmpWorkoutLocationsCollection_1 = _collectionWorkoutLocations.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpWorkoutLocationsCollection_1 = null;
              }
              // Uses an empty list when no locations were found.
              if (_tmpWorkoutLocationsCollection_1 == null) {
                _item.workoutLocations = new ArrayList<DeviceWorkoutLocation>();
              } else {
                _item.workoutLocations = _tmpWorkoutLocationsCollection_1;
              }
              // Attaches its suspended sections.
              final ArrayList<DeviceWorkoutSuspendedSection> _tmpSuspendedSectionsCollection_1;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                _tmpSuspendedSectionsCollection_1 = _collectionSuspendedSections.get(_cursor.getString(_cursorIndexOfId));
              } else {
                _tmpSuspendedSectionsCollection_1 = null;
              }
              // Uses an empty list when no sections were found.
              if (_tmpSuspendedSectionsCollection_1 == null) {
                _item.suspendedSections = new ArrayList<DeviceWorkoutSuspendedSection>();
              } else {
                _item.suspendedSections = _tmpSuspendedSectionsCollection_1;
              }
              // The single item becomes the Maybe's value.
              _result = _item;
            } else {
              _result = null;
            }
            // Unlike find, an empty result still commits here and returns null rather than
            // throwing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor before the transaction ends.
            _cursor.close();
          }
        } finally {
          // Ends the transaction on every path.
          __db.endTransaction();
        }
      }

      // Releases the pooled statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the locations a user recorded on one device that belong to no workout, with time in
  // the closed range [minTime, maxTime]. With minTime 1000 and maxTime 2000, points at 1000 and at
  // 2000 are both included, unlike the half-open range used by select.
  @Override
  public Single<List<DeviceWorkoutLocation>> selectMyFreeLocation(final long userId,
      final String deviceId, final long minTime, final long maxTime) {
    // workoutId IS NULL selects the unattached rows; writing workoutId = NULL instead would match
    // nothing.
    final String _sql = "SELECT * FROM DeviceWorkoutLocation WHERE workoutId IS NULL AND userId = ? AND deviceId = ? AND time >= ? AND time <= ?";
    // Four arguments, bound once when the method is called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null deviceId matches no row, giving an empty list.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, minTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, maxTime);
    // Each subscription reruns the query and emits the list.
    return RxRoom.createSingle(new Callable<List<DeviceWorkoutLocation>>() {
      @Override
      public List<DeviceWorkoutLocation> call() throws Exception {
        // Only one table is read, so no transaction is opened here, unlike the workout queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name from SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // One location per row, in the order SQLite returns them, since the query has no ORDER
          // BY.
          final List<DeviceWorkoutLocation> _result = new ArrayList<DeviceWorkoutLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceWorkoutLocation _item;
            _item = new DeviceWorkoutLocation();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _item.deviceId = null;
            } else {
              _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            // workoutId is NULL on every row because of the filter, so this field always ends up
            // null here.
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _item.workoutId = null;
            } else {
              _item.workoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            // The coordinates and the time have no NULL check and are read directly into the
            // object.
            _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _result.add(_item);
          }
          // An empty list is returned when no location matches; the Single never fails for that
          // reason.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type converters, because every column it reads or writes maps
  // directly to a string, integer or floating-point value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the points whose workoutId equals that list's key. It runs
  // inside the caller's transaction and is called only after the first cursor pass has created a
  // list for every key.
  private void __fetchRelationshipDeviceWorkoutPointAscomPrisavanModuleServiceBeanDeviceWorkoutPoint(
      final ArrayMap<String, ArrayList<DeviceWorkoutPoint>> _map) {
    // The key set is the set of workout ids to query; the lists are mutated in place and nothing
    // is returned.
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to load, so no query is issued; this happens, for example, when every
    // parent row had a NULL id.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement may bind, traditionally to 999, so a larger
    // map is split into chunks of at most 999 keys, and each chunk goes through this method again.
    if (_map.size() > 999) {
      // Each chunk is a new map that holds the same list objects as the original, so points added
      // during the recursive call land in the lists the caller's second pass reads.
      ArrayMap<String, ArrayList<DeviceWorkoutPoint>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceWorkoutPoint>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies entries by index. With 2500 keys, the chunks hold 999, 999 and 502 entries.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and a fresh chunk is started. With exactly 1998 keys,
        // two full chunks are sent and nothing is left over.
        if (_tmpIndex == 999) {
          __fetchRelationshipDeviceWorkoutPointAscomPrisavanModuleServiceBeanDeviceWorkoutPoint(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceWorkoutPoint>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, such as the last 502 of 2500 keys; it is skipped when the
      // key count is an exact multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipDeviceWorkoutPointAscomPrisavanModuleServiceBeanDeviceWorkoutPoint(_tmpInnerMap);
      }
      // The chunks have already filled every list, so the single-query path below must not run for
      // the oversized map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is explicit, which fixes the positions 0 to 9 used when reading rows below.
    _stringBuilder.append("SELECT `id`,`userId`,`workoutId`,`deviceId`,`time`,`step`,`calories`,`distance`,`duration`,`bpm` FROM `DeviceWorkoutPoint` WHERE `workoutId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, for example ?,?,? for three keys, inside the IN list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of parameters, so the argument count equals the number of
    // keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set iteration order; placeholder n takes the n-th key. Keys are never null
    // here, because the callers skip NULL ids, but a null would be bound as NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs without beginning a transaction of its own; its consistency comes from the transaction
    // the calling query method holds open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds workoutId by name to use as the grouping key; if the column were absent, no list
      // would be filled.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "workoutId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that follow the SELECT column order above, so the column list and these
      // indices must change together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfWorkoutId = 2;
      final int _cursorIndexOfDeviceId = 3;
      final int _cursorIndexOfTime = 4;
      final int _cursorIndexOfStep = 5;
      final int _cursorIndexOfCalories = 6;
      final int _cursorIndexOfDistance = 7;
      final int _cursorIndexOfDuration = 8;
      final int _cursorIndexOfBpm = 9;
      // Each row is one point to be added to its workout's list.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A point with a NULL workoutId has no list to go into and is skipped.
        if (_tmpKey != null) {
          final ArrayList<DeviceWorkoutPoint> _tmpRelation = _map.get(_tmpKey);
          // Adds the point only when its workoutId is one of the map's keys; the IN clause
          // normally guarantees that.
          if (_tmpRelation != null) {
            final DeviceWorkoutPoint _item_1;
            _item_1 = new DeviceWorkoutPoint();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item_1.userId = null;
            } else {
              _item_1.userId = _cursor.getLong(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _item_1.workoutId = null;
            } else {
              _item_1.workoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _item_1.deviceId = null;
            } else {
              _item_1.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item_1.time = null;
            } else {
              _item_1.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfStep)) {
              _item_1.step = null;
            } else {
              _item_1.step = _cursor.getLong(_cursorIndexOfStep);
            }
            if (_cursor.isNull(_cursorIndexOfCalories)) {
              _item_1.calories = null;
            } else {
              _item_1.calories = _cursor.getLong(_cursorIndexOfCalories);
            }
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _item_1.distance = null;
            } else {
              _item_1.distance = _cursor.getLong(_cursorIndexOfDistance);
            }
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _item_1.duration = null;
            } else {
              _item_1.duration = _cursor.getLong(_cursorIndexOfDuration);
            }
            if (_cursor.isNull(_cursorIndexOfBpm)) {
              _item_1.bpm = null;
            } else {
              _item_1.bpm = _cursor.getInt(_cursorIndexOfBpm);
            }
            // Points are appended in cursor order; the query has no ORDER BY, so their order
            // within a list is whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor even if reading a row throws.
      _cursor.close();
    }
  }

  // Fills each list in the map with the locations whose workoutId equals that list's key, using
  // the same chunking and grouping as the point helper.
  private void __fetchRelationshipDeviceWorkoutLocationAscomPrisavanModuleServiceBeanDeviceWorkoutLocation(
      final ArrayMap<String, ArrayList<DeviceWorkoutLocation>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Skips the query when there are no ids to look up.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps with more than 999 ids are split into chunks of at most 999, and each chunk is handled
    // by a recursive call.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<DeviceWorkoutLocation>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceWorkoutLocation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares the original list objects, so results reach the caller's maps.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Queries each full chunk of 999 ids and starts a new one.
        if (_tmpIndex == 999) {
          __fetchRelationshipDeviceWorkoutLocationAscomPrisavanModuleServiceBeanDeviceWorkoutLocation(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceWorkoutLocation>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the last, partial chunk if one remains.
      if (_tmpIndex > 0) {
        __fetchRelationshipDeviceWorkoutLocationAscomPrisavanModuleServiceBeanDeviceWorkoutLocation(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order here, with deviceId before workoutId, sets the fixed indices below; note
    // that workoutId is at position 3, not 2.
    _stringBuilder.append("SELECT `id`,`userId`,`deviceId`,`workoutId`,`latitude`,`longitude`,`altitude`,`time` FROM `DeviceWorkoutLocation` WHERE `workoutId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per workout id.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id to its placeholder in key-set order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs inside the caller's transaction; no transaction is opened here.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // workoutId is used as the grouping key.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "workoutId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      // deviceId sits at position 2 and workoutId at position 3, matching this SELECT, not the
      // order used in the point helper.
      final int _cursorIndexOfDeviceId = 2;
      final int _cursorIndexOfWorkoutId = 3;
      final int _cursorIndexOfLatitude = 4;
      final int _cursorIndexOfLongitude = 5;
      final int _cursorIndexOfAltitude = 6;
      final int _cursorIndexOfTime = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Locations with a NULL workoutId are skipped here; selectMyFreeLocation is the method
        // that reads those rows.
        if (_tmpKey != null) {
          final ArrayList<DeviceWorkoutLocation> _tmpRelation = _map.get(_tmpKey);
          // Adds the location only to a list that already exists for its workout id.
          if (_tmpRelation != null) {
            final DeviceWorkoutLocation _item_1;
            _item_1 = new DeviceWorkoutLocation();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item_1.userId = null;
            } else {
              _item_1.userId = _cursor.getLong(_cursorIndexOfUserId);
            }
            // The field reads go through workoutId before deviceId, but each uses its own fixed
            // index, so the order of these statements does not affect the values read.
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _item_1.workoutId = null;
            } else {
              _item_1.workoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _item_1.deviceId = null;
            } else {
              _item_1.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            // The coordinates and the time are read directly, with no NULL check.
            _item_1.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item_1.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item_1.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _item_1.time = _cursor.getLong(_cursorIndexOfTime);
            // Appends in cursor order, which no ORDER BY constrains.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path.
      _cursor.close();
    }
  }

  // Fills each list in the map with the suspended sections whose workoutId equals that list's key,
  // chunking more than 999 ids the same way as the other two helpers.
  private void __fetchRelationshipDeviceWorkoutSuspendedSectionAscomPrisavanModuleServiceBeanDeviceWorkoutSuspendedSection(
      final ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Returns without querying when the map is empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits maps with more than 999 ids into chunks that are handled recursively.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies entries into the chunk, sharing the list objects so the results reach the caller.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk of 999 is queried before the next one is started.
        if (_tmpIndex == 999) {
          __fetchRelationshipDeviceWorkoutSuspendedSectionAscomPrisavanModuleServiceBeanDeviceWorkoutSuspendedSection(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceWorkoutSuspendedSection>>(999);
          _tmpIndex = 0;
        }
      }
      // Handles any remainder shorter than 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipDeviceWorkoutSuspendedSectionAscomPrisavanModuleServiceBeanDeviceWorkoutSuspendedSection(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit columns fix positions 0 to 5 for the reads below.
    _stringBuilder.append("SELECT `id`,`userId`,`workoutId`,`deviceId`,`startTime`,`endTime` FROM `DeviceWorkoutSuspendedSection` WHERE `workoutId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per id.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in key-set order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Uses the caller's open transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // workoutId groups the sections under their workouts.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "workoutId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The fixed indices mirror the SELECT order above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfWorkoutId = 2;
      final int _cursorIndexOfDeviceId = 3;
      final int _cursorIndexOfStartTime = 4;
      final int _cursorIndexOfEndTime = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Sections whose workoutId is NULL are not attached to any workout.
        if (_tmpKey != null) {
          final ArrayList<DeviceWorkoutSuspendedSection> _tmpRelation = _map.get(_tmpKey);
          // Only ids present in the map receive sections.
          if (_tmpRelation != null) {
            final DeviceWorkoutSuspendedSection _item_1;
            _item_1 = new DeviceWorkoutSuspendedSection();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item_1.userId = null;
            } else {
              _item_1.userId = _cursor.getLong(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _item_1.workoutId = null;
            } else {
              _item_1.workoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _item_1.deviceId = null;
            } else {
              _item_1.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            // A NULL start or end time stays null rather than becoming zero.
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _item_1.startTime = null;
            } else {
              _item_1.startTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _item_1.endTime = null;
            } else {
              _item_1.endTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            // Appends the section to its workout's list, in unspecified row order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor even if reading fails.
      _cursor.close();
    }
  }
}
