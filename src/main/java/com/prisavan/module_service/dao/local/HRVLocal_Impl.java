/*
 * Implements the HRV data access interface on top of a Room database. Two insertion adapters map
 * each DeviceHRV field onto ten positional SQL parameters: one keeps existing rows on conflict and
 * the other overwrites them. Two queries map cursor rows back into DeviceHRV objects. Writes
 * return a Completable that runs the whole list in one transaction when subscribed. Reads bind
 * their arguments at call time but run the SELECT only when the returned Single is subscribed. The
 * parameter order in each INSERT must match the bind indices, and the read path finds columns by
 * name.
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

import com.prisavan.module_service.bean.DeviceHRV;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write and read in this class runs against the single database handle passed to the
 * constructor.
 */
public final class HRVLocal_Impl implements HRVLocal {
  private final RoomDatabase db;

  /**
   * Insert-or-ignore adapter: a row that violates a uniqueness constraint of the table is skipped
   * without error, so the stored values are kept.
   */
  private final EntityInsertionAdapter<DeviceHRV> __insertionAdapterOfDeviceHRV;

  /**
   * Insert-or-replace adapter: on a constraint conflict SQLite deletes the old row and writes the
   * incoming one, so the new values win.
   */
  private final EntityInsertionAdapter<DeviceHRV> __insertionAdapterOfDeviceHRVReplace;

  public HRVLocal_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDeviceHRV = new EntityInsertionAdapter<DeviceHRV>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes parameter positions 1 to 10 used by bind, so adding or reordering
        // a column means changing both together; index is backquoted because it is an SQL keyword.
        return "INSERT OR IGNORE INTO `DeviceHRV` (`id`,`userId`,`deviceId`,`time`,`index`,`fatigue`,`stress`,`spo2`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHRV value) {
        // Each boxed field is bound as SQL NULL when null, because passing a null Long or Integer
        // to bindLong would unbox it and throw a NullPointerException.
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
        if (value.fatigue == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.fatigue);
        }
        if (value.stress == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.stress);
        }
        if (value.spo2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.spo2);
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0; uploaded set to true binds 1,
        // which keeps the row out of the uploaded = 0 filter in selectNotUploaded.
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    // Binds exactly like the adapter above and differs only in the conflict clause of its query,
    // so the two bind methods must stay in step.
    this.__insertionAdapterOfDeviceHRVReplace = new EntityInsertionAdapter<DeviceHRV>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeviceHRV` (`id`,`userId`,`deviceId`,`time`,`index`,`fatigue`,`stress`,`spo2`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHRV value) {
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
        if (value.fatigue == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.fatigue);
        }
        if (value.stress == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.stress);
        }
        if (value.spo2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.spo2);
        }
        final int _tmp;
        _tmp = value.uploaded ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.has_sync_google ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
  }

  /**
   * Nothing runs until the Completable is subscribed; then the whole list goes through one
   * transaction, so either every non-conflicting row is committed or, if an exception escapes,
   * none are.
   */
  @Override
  public Completable insert(final List<DeviceHRV> deviceHRVList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDeviceHRV.insert(deviceHRVList);
          // Marking success before endTransaction is what makes it commit; if insert throws, this
          // line is skipped and the finally block rolls the transaction back.
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Same transaction handling as insert, but a row whose key already exists overwrites the stored
   * row instead of being dropped, so repeated calls leave the latest values.
   */
  @Override
  public Completable insertOrUpdate(final List<DeviceHRV> deviceHRVList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDeviceHRVReplace.insert(deviceHRVList);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns one user's rows for one device whose time lies in the half-open range from st_millis
   * up to et_millis; with 1000 and 2000, a row at time 1000 is included and one at 2000 is not, so
   * back-to-back windows never share a row. Rows with a null time never match.
   */
  @Override
  public Single<List<DeviceHRV>> select(final long userId, final String deviceId,
      final long st_millis, final long et_millis) {
    final String _sql = "SELECT * FROM DeviceHRV WHERE userId = ? AND deviceId = ? AND time >= ? AND time < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null deviceId is bound as NULL, and because deviceId = NULL is never true in SQL, the
    // result is then an empty list rather than rows without a device.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, st_millis);
    _argIndex = 4;
    _statement.bindLong(_argIndex, et_millis);
    // The callable runs on subscription and builds a new list each time, empty when no rows match.
    return RxRoom.createSingle(new Callable<List<DeviceHRV>>() {
      @Override
      public List<DeviceHRV> call() throws Exception {
        // The two trailing arguments turn off copying the cursor and pass no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so the column order of
          // SELECT * does not matter; a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          // getCount presizes the list to the number of matched rows.
          final List<DeviceHRV> _result = new ArrayList<DeviceHRV>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceHRV _item;
            final String _tmpId;
            // Each nullable column is tested with isNull first because the typed getters do not
            // return null, and reading directly would turn a missing value into an ordinary
            // number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final Integer _tmpFatigue;
            if (_cursor.isNull(_cursorIndexOfFatigue)) {
              _tmpFatigue = null;
            } else {
              _tmpFatigue = _cursor.getInt(_cursorIndexOfFatigue);
            }
            final Integer _tmpStress;
            if (_cursor.isNull(_cursorIndexOfStress)) {
              _tmpStress = null;
            } else {
              _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            }
            final Integer _tmpSpo2;
            if (_cursor.isNull(_cursorIndexOfSpo2)) {
              _tmpSpo2 = null;
            } else {
              _tmpSpo2 = _cursor.getInt(_cursorIndexOfSpo2);
            }
            // Any non-zero integer reads back as true, matching the 1 or 0 written by the
            // adapters.
            final boolean _tmpUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp != 0;
            final boolean _tmpHas_sync_google;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _tmpHas_sync_google = _tmp_1 != 0;
            _item = new DeviceHRV();
            _item.id = _tmpId;
            _item.userId = _tmpUserId;
            _item.deviceId = _tmpDeviceId;
            _item.time = _tmpTime;
            _item.index = _tmpIndex;
            _item.fatigue = _tmpFatigue;
            _item.stress = _tmpStress;
            _item.spo2 = _tmpSpo2;
            _item.uploaded = _tmpUploaded;
            _item.has_sync_google = _tmpHas_sync_google;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or row read throws.
          _cursor.close();
        }
      }

      // The bound statement goes back to Room's pool only when this callable is finalized, not
      // after each run, so subscribing to the same Single again reruns the query with the same
      // arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row for the user and device whose uploaded flag is stored as 0, the value bind
   * writes for false; execution is deferred and a null deviceId yields an empty list, as in
   * select.
   */
  @Override
  public Single<List<DeviceHRV>> selectNotUploaded(final long userId, final String deviceId) {
    final String _sql = "SELECT * FROM DeviceHRV WHERE userId = ? AND deviceId = ? AND uploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createSingle(new Callable<List<DeviceHRV>>() {
      @Override
      public List<DeviceHRV> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
          final List<DeviceHRV> _result = new ArrayList<DeviceHRV>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceHRV _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final Integer _tmpFatigue;
            if (_cursor.isNull(_cursorIndexOfFatigue)) {
              _tmpFatigue = null;
            } else {
              _tmpFatigue = _cursor.getInt(_cursorIndexOfFatigue);
            }
            final Integer _tmpStress;
            if (_cursor.isNull(_cursorIndexOfStress)) {
              _tmpStress = null;
            } else {
              _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            }
            final Integer _tmpSpo2;
            if (_cursor.isNull(_cursorIndexOfSpo2)) {
              _tmpSpo2 = null;
            } else {
              _tmpSpo2 = _cursor.getInt(_cursorIndexOfSpo2);
            }
            final boolean _tmpUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUploaded);
            _tmpUploaded = _tmp != 0;
            final boolean _tmpHas_sync_google;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
            _tmpHas_sync_google = _tmp_1 != 0;
            _item = new DeviceHRV();
            _item.id = _tmpId;
            _item.userId = _tmpUserId;
            _item.deviceId = _tmpDeviceId;
            _item.time = _tmpTime;
            _item.index = _tmpIndex;
            _item.fatigue = _tmpFatigue;
            _item.stress = _tmpStress;
            _item.spo2 = _tmpSpo2;
            _item.uploaded = _tmpUploaded;
            _item.has_sync_google = _tmpHas_sync_google;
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

  /**
   * The list is empty because every field maps straight to a string or integer column without a
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
