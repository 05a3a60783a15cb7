/*
 * Implements WatchfaceLocal by wrapping every operation in a lazy RxJava source that touches the
 * database only when subscribed. Four adapters built in the constructor hold the insert and delete
 * statements for both tables. Writes run these statements inside a transaction that rolls back on
 * any exception. Reads bind their arguments when the method is called, then map each cursor row
 * through the entity setters. The weight column passes through ImageGroupConverter on both the
 * write side and the read side, so the stored text and the object form stay paired.
 */
package com.prisavan.module_service.dao.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prisavan.module_service.bean.ImageGroupConverter;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.bean.WatchfaceCollects;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for custom watchfaces and cached watchface rows. Watchface ids are generated on insert
 * (an id of 0 means "new"); the widget layers are stored as JSON through ImageGroupConverter.
 * select and selectCollects fail with EmptyResultSetException when no row matches.
 */
public final class WatchfaceLocal_Impl implements WatchfaceLocal {
  /**
   * Database that every statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for Watchface, reused for every insert; its id placeholder sits inside
   * nullif, so a 0 id becomes NULL.
   */
  private final EntityInsertionAdapter<Watchface> __insertionAdapterOfWatchface;

  // Not a provided converter: the DAO makes its own instance, as Room does for converters with a
  // no-argument constructor.
  private final ImageGroupConverter __imageGroupConverter = new ImageGroupConverter();

  /**
   * Insert statement for WatchfaceCollects; its string id is written as given, and the database
   * never generates one.
   */
  private final EntityInsertionAdapter<WatchfaceCollects> __insertionAdapterOfWatchfaceCollects;

  /**
   * Delete statement for Watchface that binds only the id of the passed face.
   */
  private final EntityDeletionOrUpdateAdapter<Watchface> __deletionAdapterOfWatchface;

  /**
   * Delete statement for WatchfaceCollects that binds only the string id of the passed row.
   */
  private final EntityDeletionOrUpdateAdapter<WatchfaceCollects> __deletionAdapterOfWatchfaceCollects;

  /**
   * Builds all four adapters at once; none of them opens a transaction, so the insert and delete
   * methods below supply one.
   */
  public WatchfaceLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchface = new EntityInsertionAdapter<Watchface>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, and SQLite gives a NULL integer primary
        // key a new rowid; any other id is written as given, and OR REPLACE overwrites the row
        // holding it. For example, with rows 1 to 4 stored, a face with id 0 gets a new id
        // (typically 5), while a face with id 3 replaces row 3 and insert emits 3.
        return "INSERT OR REPLACE INTO `Watchface` (`id`,`userId`,`deviceType`,`bg`,`decal`,`weight`,`gif`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Watchface value) {
        // Bound with bindLong and no null check; a value of 0 is what marks the row as new,
        // through the nullif above.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceType());
        }
        if (value.getBg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBg());
        }
        if (value.getDecal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDecal());
        }
        // weight is not a plain column: the converter turns the object into text first, and a null
        // result is stored as SQL NULL. Reads pass that text back through stringToObject, so both
        // directions have to change together if ImageGroupConverter changes.
        final String _tmp;
        _tmp = __imageGroupConverter.objectToString(value.getWeight());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getGif() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGif());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
      }
    };
    this.__insertionAdapterOfWatchfaceCollects = new EntityInsertionAdapter<WatchfaceCollects>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match bind indexes 1 to 6 below; OR REPLACE makes re-inserting a
        // row with a stored id overwrite it.
        return "INSERT OR REPLACE INTO `WatchfaceCollects` (`id`,`name`,`thumbnail`,`bin`,`deviceType`,`userId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchfaceCollects value) {
        // A null id is bound as SQL NULL; there is no nullif here, so the id is used exactly as
        // the caller set it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbnail());
        }
        if (value.getBin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBin());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
      }
    };
    this.__deletionAdapterOfWatchface = new EntityDeletionOrUpdateAdapter<Watchface>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Watchface` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Watchface value) {
        // Only the id decides which row goes; the face's userId and deviceType are not part of the
        // statement.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfWatchfaceCollects = new EntityDeletionOrUpdateAdapter<WatchfaceCollects>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WatchfaceCollects` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchfaceCollects value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such a row deletes nothing
        // and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  /**
   * Emits the rowid from insertAndReturnId: the new id for a face inserted with id 0, or the given
   * id when a stored face is replaced. The passed object's id field is not updated, so a caller
   * that keeps using the object must set the emitted id on it.
   */
  @Override
  public Single<Long> insert(final Watchface watchface) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs inside the transaction, so a failure rolls the write back; the id is emitted only
          // after setTransactionSuccessful has run.
          long _result = __insertionAdapterOfWatchface.insertAndReturnId(watchface);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs the delete in its own transaction when subscribed; nothing happens until then.
   */
  @Override
  public Completable delete(final Watchface watchface) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds and executes once; its affected-row count is discarded, so deleting a
          // face with no stored row completes normally.
          __deletionAdapterOfWatchface.handle(watchface);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Binds all three filters now, so the returned Single repeats the same lookup on every
   * subscription.
   */
  @Override
  public Single<Watchface> select(final long id, final String userId, final String deviceType) {
    final String _sql = "SELECT * FROM Watchface WHERE id = ? AND userId = ? AND deviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The long id goes to slot 1 and the two strings to slots 2 and 3, in the order of the
    // placeholders in the SQL.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null userId or deviceType is bound as NULL, which matches no row, so the Single then fails
    // with EmptyResultSetException.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (deviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceType);
    }
    // The callable opens its own cursor on each subscription; the statement it runs stays bound
    // until finalize releases it.
    return RxRoom.createSingle(new Callable<Watchface>() {
      @Override
      public Watchface call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run; a column missing from the table
          // throws here and fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
          final int _cursorIndexOfDecal = CursorUtil.getColumnIndexOrThrow(_cursor, "decal");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfGif = CursorUtil.getColumnIndexOrThrow(_cursor, "gif");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final Watchface _result;
          if(_cursor.moveToFirst()) {
            _result = new Watchface();
            // id has no null case; it is read with getInt and passed straight to setId.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.setUserId(null);
            } else {
              _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            }
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _result.setDeviceType(null);
            } else {
              _result.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
            }
            if (_cursor.isNull(_cursorIndexOfBg)) {
              _result.setBg(null);
            } else {
              _result.setBg(_cursor.getString(_cursorIndexOfBg));
            }
            if (_cursor.isNull(_cursorIndexOfDecal)) {
              _result.setDecal(null);
            } else {
              _result.setDecal(_cursor.getString(_cursorIndexOfDecal));
            }
            // The weight text is read into _tmp, which is null when the column is NULL, and is
            // always handed to stringToObject; what a null input produces is up to the converter.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWeight);
            }
            _result.setWeight(__imageGroupConverter.stringToObject(_tmp));
            if (_cursor.isNull(_cursorIndexOfGif)) {
              _result.setGif(null);
            } else {
              _result.setGif(_cursor.getString(_cursorIndexOfGif));
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.setName(null);
            } else {
              _result.setName(_cursor.getString(_cursorIndexOfName));
            }
          } else {
            _result = null;
          }
          // No matching face ends the Single with EmptyResultSetException carrying the SQL text,
          // not with a null value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Returns every face of one user and device type; no match gives an empty list, not an error.
   */
  @Override
  public Single<List<Watchface>> selectAll(final String userId, final String deviceType) {
    final String _sql = "SELECT * FROM Watchface WHERE userId = ? AND deviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceType);
    }
    return RxRoom.createSingle(new Callable<List<Watchface>>() {
      @Override
      public List<Watchface> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
          final int _cursorIndexOfDecal = CursorUtil.getColumnIndexOrThrow(_cursor, "decal");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfGif = CursorUtil.getColumnIndexOrThrow(_cursor, "gif");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // getCount sets the capacity, so the list does not grow while the loop adds one face per
          // row.
          final List<Watchface> _result = new ArrayList<Watchface>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Watchface _item;
            _item = new Watchface();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.setUserId(null);
            } else {
              _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            }
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _item.setDeviceType(null);
            } else {
              _item.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
            }
            if (_cursor.isNull(_cursorIndexOfBg)) {
              _item.setBg(null);
            } else {
              _item.setBg(_cursor.getString(_cursorIndexOfBg));
            }
            if (_cursor.isNull(_cursorIndexOfDecal)) {
              _item.setDecal(null);
            } else {
              _item.setDecal(_cursor.getString(_cursorIndexOfDecal));
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWeight);
            }
            // Each row makes its own stringToObject call, so a list of n faces parses n weight
            // strings.
            _item.setWeight(__imageGroupConverter.stringToObject(_tmp));
            if (_cursor.isNull(_cursorIndexOfGif)) {
              _item.setGif(null);
            } else {
              _item.setGif(_cursor.getString(_cursorIndexOfGif));
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.setName(null);
            } else {
              _item.setName(_cursor.getString(_cursorIndexOfName));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement once the callable is garbage collected; until then each
      // subscription reuses the bound userId and deviceType.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts the whole list in one transaction: if any row fails, the rows already written in this
   * call roll back too. An empty list executes no statement and completes.
   */
  @Override
  public Completable insertCollects(final List<WatchfaceCollects> watchfaceCollects) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // insert iterates the list, binding and executing the shared statement once per element.
          __insertionAdapterOfWatchfaceCollects.insert(watchfaceCollects);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the row whose string id matches, in its own transaction, when subscribed.
   */
  @Override
  public Completable deleteCollects(final WatchfaceCollects watchfaceCollects) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is dropped, so a row with no stored match completes normally.
          __deletionAdapterOfWatchfaceCollects.handle(watchfaceCollects);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Looks up one row by string id, user and device type; unlike select, the id may be null too,
   * and a null in any argument makes the lookup fail with EmptyResultSetException.
   */
  @Override
  public Single<WatchfaceCollects> selectCollects(final String id, final String userId, final String deviceType) {
    final String _sql = "SELECT * FROM WatchfaceCollects WHERE id = ? AND userId = ? AND deviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (deviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceType);
    }
    return RxRoom.createSingle(new Callable<WatchfaceCollects>() {
      @Override
      public WatchfaceCollects call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfBin = CursorUtil.getColumnIndexOrThrow(_cursor, "bin");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final WatchfaceCollects _result;
          // Only the first row is mapped; every column, the id included, gets a null check because
          // all six are strings.
          if(_cursor.moveToFirst()) {
            _result = new WatchfaceCollects();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.setId(null);
            } else {
              _result.setId(_cursor.getString(_cursorIndexOfId));
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.setName(null);
            } else {
              _result.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _result.setThumbnail(null);
            } else {
              _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
            }
            if (_cursor.isNull(_cursorIndexOfBin)) {
              _result.setBin(null);
            } else {
              _result.setBin(_cursor.getString(_cursorIndexOfBin));
            }
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _result.setDeviceType(null);
            } else {
              _result.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.setUserId(null);
            } else {
              _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            }
          } else {
            _result = null;
          }
          // No match fails the Single with the SQL text in the message rather than emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Lists the rows for one user and device type; no match emits an empty list.
   */
  @Override
  public Single<List<WatchfaceCollects>> selectAllCollects(final String userId, final String deviceType) {
    final String _sql = "SELECT * FROM WatchfaceCollects WHERE userId = ? AND deviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceType);
    }
    return RxRoom.createSingle(new Callable<List<WatchfaceCollects>>() {
      @Override
      public List<WatchfaceCollects> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfBin = CursorUtil.getColumnIndexOrThrow(_cursor, "bin");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Capacity comes from getCount, so the loop below fills the list without growing it.
          final List<WatchfaceCollects> _result = new ArrayList<WatchfaceCollects>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WatchfaceCollects _item;
            _item = new WatchfaceCollects();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.setId(null);
            } else {
              _item.setId(_cursor.getString(_cursorIndexOfId));
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.setName(null);
            } else {
              _item.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _item.setThumbnail(null);
            } else {
              _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
            }
            if (_cursor.isNull(_cursorIndexOfBin)) {
              _item.setBin(null);
            } else {
              _item.setBin(_cursor.getString(_cursorIndexOfBin));
            }
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _item.setDeviceType(null);
            } else {
              _item.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.setUserId(null);
            } else {
              _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when getColumnIndexOrThrow throws on
          // a missing column.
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
   * Returns an empty list: no converter has to be supplied from outside for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
