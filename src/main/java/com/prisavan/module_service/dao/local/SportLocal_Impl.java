/*
 * Stores and reads DeviceSport rows in a Room database for the SportLocal interface. Two insertion
 * adapters bind each object's eleven fields to a row. Three queries map cursor rows back into
 * fresh DeviceSport objects. The write methods return a Completable whose work runs only when
 * subscribed, wrapping the whole list in one transaction. The read methods bind their arguments at
 * once but run the SQL only when the returned Single is subscribed. Null columns come back as null
 * boxed values, and the two flag columns come back as booleans.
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

import com.prisavan.module_service.bean.DeviceSport;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method shares the one RoomDatabase held below, and both adapters are built against it in
 * the constructor, so the database must be ready before any method's returned Completable or
 * Single is subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SportLocal_Impl implements SportLocal {
  private final RoomDatabase db;

  // Backs insert(): with INSERT OR IGNORE, an item that breaks a uniqueness constraint is skipped
  // without error and the stored row keeps its old values, including its flags.
  private final EntityInsertionAdapter<DeviceSport> __insertionAdapterOfDeviceSport;

  // Backs insertOrUpdate(): with INSERT OR REPLACE, the conflicting stored row is removed and the
  // incoming one written, so every column takes the new value, nulls included.
  private final EntityInsertionAdapter<DeviceSport> __insertionAdapterOfDeviceSport_1;

  public SportLocal_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDeviceSport = new EntityInsertionAdapter<DeviceSport>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders are filled by position in bind() below, so the column order here
        // and the bind indices 1 to 11 must change together.
        return "INSERT OR IGNORE INTO `DeviceSport` (`id`,`userId`,`deviceId`,`time`,`step`,`calorie`,`staticCalorie`,`distance`,`duration`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSport value) {
        // Each boxed field binds as SQL NULL when null, otherwise by index; id and deviceId bind
        // as text and the numeric fields as 64-bit integers, so a null step is stored as NULL
        // rather than 0.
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
        if (value.step == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.step);
        }
        if (value.calorie == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.calorie);
        }
        if (value.staticCalorie == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.staticCalorie);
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
        // The two primitive booleans cannot be null and are stored as integers, true as 1 and
        // false as 0; the selectNotUploaded and selectNotSyncGoogle filters match only the stored
        // 0.
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    // Binds exactly like the adapter above and differs only in its conflict clause, so a column
    // added to one must be added to both.
    this.__insertionAdapterOfDeviceSport_1 = new EntityInsertionAdapter<DeviceSport>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeviceSport` (`id`,`userId`,`deviceId`,`time`,`step`,`calorie`,`staticCalorie`,`distance`,`duration`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSport value) {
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
        if (value.step == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.step);
        }
        if (value.calorie == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.calorie);
        }
        if (value.staticCalorie == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.staticCalorie);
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
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
  }

  @Override
  public Completable insert(final List<DeviceSport> deviceSportList) {
    // fromCallable defers the work, so nothing is written until subscription, and each new
    // subscription runs the whole insert again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the per-item inserts commit together: if any item throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back
        // every earlier item of the list.
        db.beginTransaction();
        try {
          // The adapter runs its statement once per list item; an empty list commits a transaction
          // that changed nothing.
          __insertionAdapterOfDeviceSport.insert(deviceSportList);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertOrUpdate(final List<DeviceSport> deviceSportList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Same transaction pattern as insert(), but a conflicting item overwrites the stored row
          // instead of being skipped.
          __insertionAdapterOfDeviceSport_1.insert(deviceSportList);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<DeviceSport>> select(final long userId, final String deviceId, final long fromTime,
      final long toTime) {
    // The time range is half open: with fromTime 1000 and toTime 2000, times 1000 through 1999
    // match, so adjacent ranges never return the same row, and rows whose time is NULL never
    // match.
    final String _sql = "SELECT * FROM DeviceSport WHERE userId = ? AND deviceId = ? AND time >= ? AND time < ?";
    // The statement comes from Room's pool sized for four arguments and is bound now, so every
    // later subscription reruns the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null deviceId binds NULL, and in SQL `deviceId = NULL` is never true, so a null argument
    // always yields an empty list.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toTime);
    // Each subscription opens a fresh cursor over the same statement and emits one list.
    return RxRoom.createSingle(new Callable<List<DeviceSport>>() {
      @Override
      public List<DeviceSport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indices are looked up by column name once per run, so SELECT * works whatever the
          // table's column order; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfStaticCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "staticCalorie");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // The row count presizes the list so it does not regrow while rows are added.
          final List<DeviceSport> _result = new ArrayList<DeviceSport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceSport _item;
            _item = new DeviceSport();
            // Mirrors the binding in the adapters: a NULL column leaves the boxed field null
            // rather than turning it into 0 or an empty string.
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
            if (_cursor.isNull(_cursorIndexOfStep)) {
              _item.step = null;
            } else {
              _item.step = _cursor.getLong(_cursorIndexOfStep);
            }
            if (_cursor.isNull(_cursorIndexOfCalorie)) {
              _item.calorie = null;
            } else {
              _item.calorie = _cursor.getLong(_cursorIndexOfCalorie);
            }
            if (_cursor.isNull(_cursorIndexOfStaticCalorie)) {
              _item.staticCalorie = null;
            } else {
              _item.staticCalorie = _cursor.getLong(_cursorIndexOfStaticCalorie);
            }
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _item.distance = null;
            } else {
              _item.distance = _cursor.getLong(_cursorIndexOfDistance);
            }
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _item.duration = null;
            } else {
              _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            }
            // Flags are read as integers and any nonzero value becomes true, matching the 1 and 0
            // the adapters write.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _item.has_sync_google = _tmp_1 != 0;
            _result.add(_item);
          }
          // No matching rows gives an empty list, never null.
          return _result;
        } finally {
          // The cursor is closed in finally so it is released even when reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when this callable is garbage collected, so it stays
        // bound and reusable for every subscription until then.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DeviceSport>> selectNotUploaded(final long userId, final String deviceId) {
    // Only rows stored with uploaded false (0) match; writing the same row again through
    // insertOrUpdate with uploaded true removes it from this result, while insert leaves the
    // stored flag as it was.
    final String _sql = "SELECT * FROM DeviceSport WHERE userId = ? AND deviceId = ? AND uploaded = 0";
    // Two arguments this time: userId and deviceId, with the same NULL rule for deviceId as in
    // select().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createSingle(new Callable<List<DeviceSport>>() {
      @Override
      public List<DeviceSport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfStaticCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "staticCalorie");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // Row mapping is identical to select(), field by field, so a change to DeviceSport's
          // columns must be made in all three queries.
          final List<DeviceSport> _result = new ArrayList<DeviceSport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceSport _item;
            _item = new DeviceSport();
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
            if (_cursor.isNull(_cursorIndexOfStep)) {
              _item.step = null;
            } else {
              _item.step = _cursor.getLong(_cursorIndexOfStep);
            }
            if (_cursor.isNull(_cursorIndexOfCalorie)) {
              _item.calorie = null;
            } else {
              _item.calorie = _cursor.getLong(_cursorIndexOfCalorie);
            }
            if (_cursor.isNull(_cursorIndexOfStaticCalorie)) {
              _item.staticCalorie = null;
            } else {
              _item.staticCalorie = _cursor.getLong(_cursorIndexOfStaticCalorie);
            }
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _item.distance = null;
            } else {
              _item.distance = _cursor.getLong(_cursorIndexOfDistance);
            }
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _item.duration = null;
            } else {
              _item.duration = _cursor.getLong(_cursorIndexOfDuration);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DeviceSport>> selectNotSyncGoogle(final long userId, final String deviceId) {
    // Matches only rows whose has_sync_google column is 0; otherwise the statement, binding and
    // mapping match selectNotUploaded().
    final String _sql = "SELECT * FROM DeviceSport WHERE userId = ? AND deviceId = ? AND has_sync_google = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createSingle(new Callable<List<DeviceSport>>() {
      @Override
      public List<DeviceSport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfStaticCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "staticCalorie");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // Presized from the row count, as in the other two queries.
          final List<DeviceSport> _result = new ArrayList<DeviceSport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceSport _item;
            _item = new DeviceSport();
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
            if (_cursor.isNull(_cursorIndexOfStep)) {
              _item.step = null;
            } else {
              _item.step = _cursor.getLong(_cursorIndexOfStep);
            }
            if (_cursor.isNull(_cursorIndexOfCalorie)) {
              _item.calorie = null;
            } else {
              _item.calorie = _cursor.getLong(_cursorIndexOfCalorie);
            }
            if (_cursor.isNull(_cursorIndexOfStaticCalorie)) {
              _item.staticCalorie = null;
            } else {
              _item.staticCalorie = _cursor.getLong(_cursorIndexOfStaticCalorie);
            }
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _item.distance = null;
            } else {
              _item.distance = _cursor.getLong(_cursorIndexOfDistance);
            }
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _item.duration = null;
            } else {
              _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _item.uploaded = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            // Same flag rule as above: any nonzero stored value reads back as true, so such rows
            // would not satisfy this query's filter.
            _item.has_sync_google = _tmp_1 != 0;
            _result.add(_item);
          }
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

  // Empty because every field maps straight to a TEXT or INTEGER column without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
