/*
 * Stores and reads DeviceBloodPressure rows through Room for one user and device, returning RxJava
 * types so no database work runs until subscription. Two insertion adapters share the same
 * nine-column binding and differ only in their conflict clause, which is what separates insert
 * from insertOrUpdate. The three queries share one cursor-to-object mapping and filter by userId
 * and deviceId, then by a time range or by one of two boolean flags. Booleans are written as 1 or
 * 0 and read back with nonzero meaning true, so the flags round-trip through integers.
 */
package com.prisavan.module_service.dao.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prisavan.module_service.bean.DeviceBloodPressure;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for DeviceBloodPressure rows. insert skips rows whose id is stored, insertOrUpdate
 * replaces them; the time range of select includes both ends.
 */
public final class BloodPressureLocal_Impl implements BloodPressureLocal {
  /**
   * All adapters and queries run against this database, and the transactions in insert and
   * insertOrUpdate are opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert.
   */
  private final EntityInsertionAdapter<DeviceBloodPressure> __insertionAdapterOfDeviceBloodPressure;

  /**
   * Used only by insertOrUpdate; the two adapter fields differ only by the _1 suffix, so check the
   * query text before swapping them.
   */
  private final EntityInsertionAdapter<DeviceBloodPressure> __insertionAdapterOfDeviceBloodPressure_1;

  public BloodPressureLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceBloodPressure = new EntityInsertionAdapter<DeviceBloodPressure>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the placeholder numbers that bind fills, 1 for id through 9
        // for has_sync_google, so adding or moving a column means changing both.
        return "INSERT OR IGNORE INTO `DeviceBloodPressure` (`id`,`userId`,`deviceId`,`time`,`index`,`systolic`,`diastolic`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceBloodPressure value) {
        // Each boxed or String field binds SQL NULL when null, because unboxing a null Long or
        // Integer would throw NullPointerException.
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
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.time);
        }
        if (value.index == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.index);
        }
        if (value.systolic == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.systolic);
        }
        if (value.diastolic == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.diastolic);
        }
        // uploaded and has_sync_google are primitive booleans, so they have no null case and are
        // stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    // The binding is identical to the first adapter and only the conflict clause in createQuery
    // differs, so both bind methods must change together when the entity changes.
    this.__insertionAdapterOfDeviceBloodPressure_1 = new EntityInsertionAdapter<DeviceBloodPressure>(__db) {
      @Override
      public String createQuery() {
        // In SQLite, OR REPLACE deletes the conflicting row and inserts the new one, so every
        // column takes the new value, including both flags.
        return "INSERT OR REPLACE INTO `DeviceBloodPressure` (`id`,`userId`,`deviceId`,`time`,`index`,`systolic`,`diastolic`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceBloodPressure value) {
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
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.time);
        }
        if (value.index == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.index);
        }
        if (value.systolic == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.systolic);
        }
        if (value.diastolic == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.diastolic);
        }
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
  }

  @Override
  public Completable insert(final List<DeviceBloodPressure> deviceBloodPressureList) {
    // fromCallable defers the work until subscription and turns any exception thrown by call into
    // an error signal on the Completable.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction covers the whole list, so either every row is written or none is; an
        // empty list opens and commits a transaction that writes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceBloodPressure.insert(deviceBloodPressureList);
          // Must follow the insert and precede endTransaction; if an exception skips this line,
          // endTransaction rolls the whole list back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Sits in finally so the transaction is always closed, even when insert throws, and the
          // exception still reaches the subscriber.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertOrUpdate(final List<DeviceBloodPressure> deviceBloodPressureList) {
    // Same transaction shape as insert; only the adapter differs, so rows already stored are
    // overwritten instead of kept.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceBloodPressure_1.insert(deviceBloodPressureList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<DeviceBloodPressure>> select(final long userId, final String deviceId, final long startTime, final long endTime) {
    // Example: startTime 1000 and endTime 2000 match time 1000, 1500 and 2000 but not 2001; a row
    // with null time never matches, and endTime below startTime gives an empty list.
    final String _sql = "SELECT * FROM DeviceBloodPressure WHERE userId = ? AND deviceId = ? AND time >= ? AND time <= ?";
    // Takes a pooled statement sized for four arguments; it goes back to the pool only in the
    // Callable's finalize, not after the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Argument indexes are 1-based and follow the order of the ? marks in _sql: userId, deviceId,
    // startTime, endTime.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null deviceId binds NULL, and deviceId = NULL is never true in SQL, so the result is then
    // empty rather than the rows whose deviceId is null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    // The arguments are bound now, when select is called, but the query runs only when the Single
    // is subscribed, and again on every subscription.
    return RxRoom.createSingle(new Callable<List<DeviceBloodPressure>>() {
      @Override
      public List<DeviceBloodPressure> call() throws Exception {
        // The cursor is not copied into memory and no cancellation signal is passed, so the query
        // runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
          final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // Sized from the row count; no matching rows gives an empty list, never null.
          final List<DeviceBloodPressure> _result = new ArrayList<DeviceBloodPressure>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceBloodPressure _item;
            _item = new DeviceBloodPressure();
            // isNull is checked before each read because getString, getLong and getInt can return
            // a default for NULL that would look like a real value, such as 0.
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
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _item.index = null;
            } else {
              // index, systolic and diastolic are read back with getInt, although bind writes them
              // with bindLong.
              _item.index = _cursor.getInt(_cursorIndexOfIndex);
            }
            if (_cursor.isNull(_cursorIndexOfSystolic)) {
              _item.systolic = null;
            } else {
              _item.systolic = _cursor.getInt(_cursorIndexOfSystolic);
            }
            if (_cursor.isNull(_cursorIndexOfDiastolic)) {
              _item.diastolic = null;
            } else {
              _item.diastolic = _cursor.getInt(_cursorIndexOfDiastolic);
            }
            final int _tmp;
            // The flags are read without a null check, and any nonzero stored value, not just 1,
            // maps to true.
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or a read
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this Callable is garbage-collected,
        // because the Single can run the query again on each subscription and needs the bound
        // arguments until then.
        _statement.release();
      }
    });
  }

  /**
   * Returns the rows of this user and device still stored with uploaded = 0; a row leaves this
   * result only once it is stored again with uploaded true, for example through insertOrUpdate.
   */
  @Override
  public Single<List<DeviceBloodPressure>> selectNotUploaded(final long userId, final String deviceId) {
    final String _sql = "SELECT * FROM DeviceBloodPressure WHERE userId = ? AND deviceId = ? AND uploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // As in select, a null deviceId matches no rows.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Deferred like select: the query runs on each subscription, using the arguments bound above.
    return RxRoom.createSingle(new Callable<List<DeviceBloodPressure>>() {
      @Override
      public List<DeviceBloodPressure> call() throws Exception {
        // Same cursor mapping as select, so a change to the entity's columns must be made in all
        // three queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
          final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          final List<DeviceBloodPressure> _result = new ArrayList<DeviceBloodPressure>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceBloodPressure _item;
            _item = new DeviceBloodPressure();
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
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _item.index = null;
            } else {
              _item.index = _cursor.getInt(_cursorIndexOfIndex);
            }
            if (_cursor.isNull(_cursorIndexOfSystolic)) {
              _item.systolic = null;
            } else {
              _item.systolic = _cursor.getInt(_cursorIndexOfSystolic);
            }
            if (_cursor.isNull(_cursorIndexOfDiastolic)) {
              _item.diastolic = null;
            } else {
              _item.diastolic = _cursor.getInt(_cursorIndexOfDiastolic);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement for the same reason as in select.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like selectNotUploaded but filtered on has_sync_google; the two flags are separate columns, so
   * a row can show up in either result, in both or in neither.
   */
  @Override
  public Single<List<DeviceBloodPressure>> selectNotSyncGoogle(final long userId, final String deviceId) {
    final String _sql = "SELECT * FROM DeviceBloodPressure WHERE userId = ? AND deviceId = ? AND has_sync_google = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null deviceId binds NULL and so matches no rows.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createSingle(new Callable<List<DeviceBloodPressure>>() {
      @Override
      public List<DeviceBloodPressure> call() throws Exception {
        // Same mapping as the other two queries; there is no time filter here, so every unsynced
        // row of this user and device is returned at once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfSystolic = CursorUtil.getColumnIndexOrThrow(_cursor, "systolic");
          final int _cursorIndexOfDiastolic = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolic");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          final List<DeviceBloodPressure> _result = new ArrayList<DeviceBloodPressure>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceBloodPressure _item;
            _item = new DeviceBloodPressure();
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
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _item.index = null;
            } else {
              _item.index = _cursor.getInt(_cursorIndexOfIndex);
            }
            if (_cursor.isNull(_cursorIndexOfSystolic)) {
              _item.systolic = null;
            } else {
              _item.systolic = _cursor.getInt(_cursorIndexOfSystolic);
            }
            if (_cursor.isNull(_cursorIndexOfDiastolic)) {
              _item.diastolic = null;
            } else {
              _item.diastolic = _cursor.getInt(_cursorIndexOfDiastolic);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once this Callable is collected, as in the other queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because every field is bound directly as a string, a long or a
   * 1/0 integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
