/*
 * Implements UserLocal over a RoomDatabase by turning each call into a lazy RxJava source that
 * does its database work only when subscribed. Writes go through two adapters built once in the
 * constructor: an INSERT OR REPLACE that binds all eighteen User columns, and a DELETE keyed on
 * id. Each write runs inside its own transaction, so an exception rolls it back and reaches the
 * subscriber as onError. Reads take a pooled RoomSQLiteQuery and bind any argument at once. Each
 * cursor row is then mapped field by field into a new User, with SQL NULL becoming null and the
 * thirdLogin integer becoming a boolean.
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

import com.prisavan.module_service.bean.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the signed-in user. insert replaces the row of the same id; selectFirst and find
 * fail with EmptyResultSetException when no row matches.
 */
public final class UserLocal_Impl implements UserLocal {
  /**
   * Database that every adapter and query runs against; the transactions in insert and delete are
   * opened on it, and every read cursor comes from it.
   */
  private final RoomDatabase __db;

  /**
   * Built once with the database and reused for every insert; it binds one User to the eighteen
   * placeholders of its statement.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Reused for every delete; it binds only the id, so the other fields of a passed User play no
   * part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Creates both write adapters at once; read statements are not prepared here but in each query
   * method, per call.
   */
  public UserLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholder order must match the bind indexes below one to one: index 1
        // is id and 18 is thirdLoginUid. With OR REPLACE, a row with the same id is removed and
        // the new one written. An insert with a stored id therefore overwrites every column,
        // including those left null in the passed User.
        return "INSERT OR REPLACE INTO `User` (`id`,`account`,`email`,`phone`,`password`,`userInfoId`,`info_name`,`info_nickName`,`info_firstName`,`info_lastName`,`info_sex`,`info_birthday`,`info_profileUrl`,`info_height`,`info_weight`,`thirdLogin`,`thirdLoginSource`,`thirdLoginUid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each inserted User before the statement executes; every index from 1 to 18 is
      // bound on each call, so no value from an earlier user stays on the shared statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // id is bound directly with no null check, unlike the columns after it, so the field must
        // hold a value; 0 is written as 0 here, since this statement has no nullif around the id.
        stmt.bindLong(1, value.id);
        // Every nullable string column follows this pattern: bindString does not accept null, so a
        // null field is bound as SQL NULL instead.
        if (value.account == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.account);
        }
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
        if (value.phone == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.phone);
        }
        if (value.password == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.password);
        }
        if (value.userInfoId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userInfoId);
        }
        if (value.info_name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.info_name);
        }
        if (value.info_nickName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.info_nickName);
        }
        if (value.info_firstName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.info_firstName);
        }
        if (value.info_lastName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.info_lastName);
        }
        // info_sex, info_height and info_weight are integer objects unboxed into bindLong; the
        // null check has to come first, because unboxing a null would throw before anything is
        // bound.
        if (value.info_sex == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.info_sex);
        }
        if (value.info_birthday == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.info_birthday);
        }
        if (value.info_profileUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.info_profileUrl);
        }
        if (value.info_height == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.info_height);
        }
        if (value.info_weight == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.info_weight);
        }
        // thirdLogin has no null case: true is stored as 1 and false as 0.
        final int _tmp;
        _tmp = value.thirdLogin ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.thirdLoginSource == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.thirdLoginSource);
        }
        if (value.thirdLoginUid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.thirdLoginUid);
        }
      }
    };
    // Delete statement keyed only on id; a User whose id has no row deletes nothing and raises no
    // error.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // The single placeholder is the id, so two User objects with the same id delete the same
        // row.
        stmt.bindLong(1, value.id);
      }
    };
  }

  /**
   * Returns a Completable that does nothing until subscribed; each subscription runs the insert
   * again in a fresh transaction.
   */
  @Override
  public Completable insert(final User user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction wraps the insert so that a thrown exception skips
        // setTransactionSuccessful, and endTransaction then rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          // Reached only when insert returned normally; it marks the transaction to be committed
          // by endTransaction.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs whether or not the insert threw, so the connection is never left inside an open
          // transaction.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every listed user in one transaction, matching by id; an empty list runs no statement
   * and completes normally.
   */
  @Override
  public Completable delete(final List<User> users) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the delete once per element. If any execution
          // throws, the whole batch rolls back because setTransactionSuccessful is never reached.
          // Its returned row count is dropped, so callers cannot tell how many rows went.
          __deletionAdapterOfUser.handleMultiple(users);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Reads every stored user each time the Single is subscribed; an empty table yields an empty
   * list rather than an error.
   */
  @Override
  public Single<List<User>> selectAll() {
    final String _sql = "SELECT * FROM User";
    // Takes a statement with zero arguments from the shared pool; it is handed back only in
    // finalize below, so this one statement serves every subscription of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable on each subscription, on the subscribing thread, so callers
    // pick the thread with subscribeOn.
    return RxRoom.createSingle(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // A new cursor is opened per run; the statement is shared across runs, but the cursor is
        // not.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query rather than once per row. A
          // missing column throws here, before any row is read, so the Single fails instead of
          // emitting half-filled users.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoId");
          final int _cursorIndexOfInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_name");
          final int _cursorIndexOfInfoNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_nickName");
          final int _cursorIndexOfInfoFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_firstName");
          final int _cursorIndexOfInfoLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_lastName");
          final int _cursorIndexOfInfoSex = CursorUtil.getColumnIndexOrThrow(_cursor, "info_sex");
          final int _cursorIndexOfInfoBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "info_birthday");
          final int _cursorIndexOfInfoProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "info_profileUrl");
          final int _cursorIndexOfInfoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "info_height");
          final int _cursorIndexOfInfoWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "info_weight");
          final int _cursorIndexOfThirdLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLogin");
          final int _cursorIndexOfThirdLoginSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLoginSource");
          final int _cursorIndexOfThirdLoginUid = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLoginUid");
          // getCount sizes the list up front: with three stored users the list starts at capacity
          // 3 and the loop adds exactly three items.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, the first included, is visited
          // once; with no rows the body never runs.
          while(_cursor.moveToNext()) {
            final User _item;
            _item = new User();
            // id is read without an isNull check, matching the insert side, which always binds a
            // value for it.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // Each nullable column is tested with isNull before reading, so a stored NULL comes
            // back as null in the User field.
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _item.account = null;
            } else {
              _item.account = _cursor.getString(_cursorIndexOfAccount);
            }
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _item.email = null;
            } else {
              _item.email = _cursor.getString(_cursorIndexOfEmail);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.phone = null;
            } else {
              _item.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _item.password = null;
            } else {
              _item.password = _cursor.getString(_cursorIndexOfPassword);
            }
            if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
              _item.userInfoId = null;
            } else {
              _item.userInfoId = _cursor.getString(_cursorIndexOfUserInfoId);
            }
            if (_cursor.isNull(_cursorIndexOfInfoName)) {
              _item.info_name = null;
            } else {
              _item.info_name = _cursor.getString(_cursorIndexOfInfoName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoNickName)) {
              _item.info_nickName = null;
            } else {
              _item.info_nickName = _cursor.getString(_cursorIndexOfInfoNickName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoFirstName)) {
              _item.info_firstName = null;
            } else {
              _item.info_firstName = _cursor.getString(_cursorIndexOfInfoFirstName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoLastName)) {
              _item.info_lastName = null;
            } else {
              _item.info_lastName = _cursor.getString(_cursorIndexOfInfoLastName);
            }
            // getInt returns a primitive int and cannot report NULL, so isNull is checked first to
            // keep an unset value apart from a stored 0.
            if (_cursor.isNull(_cursorIndexOfInfoSex)) {
              _item.info_sex = null;
            } else {
              _item.info_sex = _cursor.getInt(_cursorIndexOfInfoSex);
            }
            if (_cursor.isNull(_cursorIndexOfInfoBirthday)) {
              _item.info_birthday = null;
            } else {
              _item.info_birthday = _cursor.getString(_cursorIndexOfInfoBirthday);
            }
            if (_cursor.isNull(_cursorIndexOfInfoProfileUrl)) {
              _item.info_profileUrl = null;
            } else {
              _item.info_profileUrl = _cursor.getString(_cursorIndexOfInfoProfileUrl);
            }
            if (_cursor.isNull(_cursorIndexOfInfoHeight)) {
              _item.info_height = null;
            } else {
              _item.info_height = _cursor.getInt(_cursorIndexOfInfoHeight);
            }
            if (_cursor.isNull(_cursorIndexOfInfoWeight)) {
              _item.info_weight = null;
            } else {
              _item.info_weight = _cursor.getInt(_cursorIndexOfInfoWeight);
            }
            // Any nonzero stored value becomes true: 1 gives true and 0 gives false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfThirdLogin);
            _item.thirdLogin = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfThirdLoginSource)) {
              _item.thirdLoginSource = null;
            } else {
              _item.thirdLoginSource = _cursor.getString(_cursorIndexOfThirdLoginSource);
            }
            if (_cursor.isNull(_cursorIndexOfThirdLoginUid)) {
              _item.thirdLoginUid = null;
            } else {
              _item.thirdLoginUid = _cursor.getString(_cursorIndexOfThirdLoginUid);
            }
            // Each row gets its own new User, so entries in the list never share state.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup or the mapping
          // throws.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is garbage collected, not after each run,
      // because the Single may be subscribed again and must still find its statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the first row SQLite returns; with no ORDER BY, the query does not fix which row that is
   * when several users are stored.
   */
  @Override
  public Single<User> selectFirst() {
    // LIMIT 1 keeps the cursor to one row, so only one User is ever built.
    final String _sql = "SELECT * FROM User LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoId");
          final int _cursorIndexOfInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_name");
          final int _cursorIndexOfInfoNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_nickName");
          final int _cursorIndexOfInfoFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_firstName");
          final int _cursorIndexOfInfoLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_lastName");
          final int _cursorIndexOfInfoSex = CursorUtil.getColumnIndexOrThrow(_cursor, "info_sex");
          final int _cursorIndexOfInfoBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "info_birthday");
          final int _cursorIndexOfInfoProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "info_profileUrl");
          final int _cursorIndexOfInfoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "info_height");
          final int _cursorIndexOfInfoWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "info_weight");
          final int _cursorIndexOfThirdLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLogin");
          final int _cursorIndexOfThirdLoginSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLoginSource");
          final int _cursorIndexOfThirdLoginUid = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLoginUid");
          final User _result;
          // moveToFirst returns false on an empty result, which leads to the null branch and then
          // to the exception below.
          if(_cursor.moveToFirst()) {
            _result = new User();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _result.account = null;
            } else {
              _result.account = _cursor.getString(_cursorIndexOfAccount);
            }
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _result.email = null;
            } else {
              _result.email = _cursor.getString(_cursorIndexOfEmail);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _result.phone = null;
            } else {
              _result.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _result.password = null;
            } else {
              _result.password = _cursor.getString(_cursorIndexOfPassword);
            }
            if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
              _result.userInfoId = null;
            } else {
              _result.userInfoId = _cursor.getString(_cursorIndexOfUserInfoId);
            }
            if (_cursor.isNull(_cursorIndexOfInfoName)) {
              _result.info_name = null;
            } else {
              _result.info_name = _cursor.getString(_cursorIndexOfInfoName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoNickName)) {
              _result.info_nickName = null;
            } else {
              _result.info_nickName = _cursor.getString(_cursorIndexOfInfoNickName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoFirstName)) {
              _result.info_firstName = null;
            } else {
              _result.info_firstName = _cursor.getString(_cursorIndexOfInfoFirstName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoLastName)) {
              _result.info_lastName = null;
            } else {
              _result.info_lastName = _cursor.getString(_cursorIndexOfInfoLastName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoSex)) {
              _result.info_sex = null;
            } else {
              _result.info_sex = _cursor.getInt(_cursorIndexOfInfoSex);
            }
            if (_cursor.isNull(_cursorIndexOfInfoBirthday)) {
              _result.info_birthday = null;
            } else {
              _result.info_birthday = _cursor.getString(_cursorIndexOfInfoBirthday);
            }
            if (_cursor.isNull(_cursorIndexOfInfoProfileUrl)) {
              _result.info_profileUrl = null;
            } else {
              _result.info_profileUrl = _cursor.getString(_cursorIndexOfInfoProfileUrl);
            }
            if (_cursor.isNull(_cursorIndexOfInfoHeight)) {
              _result.info_height = null;
            } else {
              _result.info_height = _cursor.getInt(_cursorIndexOfInfoHeight);
            }
            if (_cursor.isNull(_cursorIndexOfInfoWeight)) {
              _result.info_weight = null;
            } else {
              _result.info_weight = _cursor.getInt(_cursorIndexOfInfoWeight);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfThirdLogin);
            _result.thirdLogin = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfThirdLoginSource)) {
              _result.thirdLoginSource = null;
            } else {
              _result.thirdLoginSource = _cursor.getString(_cursorIndexOfThirdLoginSource);
            }
            if (_cursor.isNull(_cursorIndexOfThirdLoginUid)) {
              _result.thirdLoginUid = null;
            } else {
              _result.thirdLoginUid = _cursor.getString(_cursorIndexOfThirdLoginUid);
            }
          } else {
            _result = null;
          }
          // An empty result ends the Single with an error rather than a null value; the message
          // carries the SQL text from getSql, so a log shows which query came back empty.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when the exception above is thrown, because the throw
          // happens inside the try.
          _cursor.close();
        }
      }

      // Same release rule as in selectAll: the statement goes back to the pool only once this
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one user by id; the id is bound when this method runs, not when the Single is
   * subscribed.
   */
  @Override
  public Single<User> find(final long id) {
    final String _sql = "SELECT * FROM User WHERE id = ?";
    // Acquired with one argument slot, matching the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding here fixes the argument for the life of the returned Single: subscribing to it twice
    // queries the same id both times.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Every subscription reruns the bound query, so a user inserted or deleted in between is
        // seen by the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoId");
          final int _cursorIndexOfInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_name");
          final int _cursorIndexOfInfoNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_nickName");
          final int _cursorIndexOfInfoFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_firstName");
          final int _cursorIndexOfInfoLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "info_lastName");
          final int _cursorIndexOfInfoSex = CursorUtil.getColumnIndexOrThrow(_cursor, "info_sex");
          final int _cursorIndexOfInfoBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "info_birthday");
          final int _cursorIndexOfInfoProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "info_profileUrl");
          final int _cursorIndexOfInfoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "info_height");
          final int _cursorIndexOfInfoWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "info_weight");
          final int _cursorIndexOfThirdLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLogin");
          final int _cursorIndexOfThirdLoginSource = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLoginSource");
          final int _cursorIndexOfThirdLoginUid = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdLoginUid");
          final User _result;
          // Only the first row is mapped; an id with no stored row leaves the cursor empty and
          // leads to the exception below.
          if(_cursor.moveToFirst()) {
            _result = new User();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _result.account = null;
            } else {
              _result.account = _cursor.getString(_cursorIndexOfAccount);
            }
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _result.email = null;
            } else {
              _result.email = _cursor.getString(_cursorIndexOfEmail);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _result.phone = null;
            } else {
              _result.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _result.password = null;
            } else {
              _result.password = _cursor.getString(_cursorIndexOfPassword);
            }
            if (_cursor.isNull(_cursorIndexOfUserInfoId)) {
              _result.userInfoId = null;
            } else {
              _result.userInfoId = _cursor.getString(_cursorIndexOfUserInfoId);
            }
            if (_cursor.isNull(_cursorIndexOfInfoName)) {
              _result.info_name = null;
            } else {
              _result.info_name = _cursor.getString(_cursorIndexOfInfoName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoNickName)) {
              _result.info_nickName = null;
            } else {
              _result.info_nickName = _cursor.getString(_cursorIndexOfInfoNickName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoFirstName)) {
              _result.info_firstName = null;
            } else {
              _result.info_firstName = _cursor.getString(_cursorIndexOfInfoFirstName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoLastName)) {
              _result.info_lastName = null;
            } else {
              _result.info_lastName = _cursor.getString(_cursorIndexOfInfoLastName);
            }
            if (_cursor.isNull(_cursorIndexOfInfoSex)) {
              _result.info_sex = null;
            } else {
              _result.info_sex = _cursor.getInt(_cursorIndexOfInfoSex);
            }
            if (_cursor.isNull(_cursorIndexOfInfoBirthday)) {
              _result.info_birthday = null;
            } else {
              _result.info_birthday = _cursor.getString(_cursorIndexOfInfoBirthday);
            }
            if (_cursor.isNull(_cursorIndexOfInfoProfileUrl)) {
              _result.info_profileUrl = null;
            } else {
              _result.info_profileUrl = _cursor.getString(_cursorIndexOfInfoProfileUrl);
            }
            if (_cursor.isNull(_cursorIndexOfInfoHeight)) {
              _result.info_height = null;
            } else {
              _result.info_height = _cursor.getInt(_cursorIndexOfInfoHeight);
            }
            if (_cursor.isNull(_cursorIndexOfInfoWeight)) {
              _result.info_weight = null;
            } else {
              _result.info_weight = _cursor.getInt(_cursorIndexOfInfoWeight);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfThirdLogin);
            _result.thirdLogin = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfThirdLoginSource)) {
              _result.thirdLoginSource = null;
            } else {
              _result.thirdLoginSource = _cursor.getString(_cursorIndexOfThirdLoginSource);
            }
            if (_cursor.isNull(_cursorIndexOfThirdLoginUid)) {
              _result.thirdLoginUid = null;
            } else {
              _result.thirdLoginUid = _cursor.getString(_cursorIndexOfThirdLoginUid);
            }
          } else {
            _result = null;
          }
          // A missing id fails the Single with EmptyResultSetException rather than emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally, so a failed mapping or the empty-result exception still releases
          // the cursor.
          _cursor.close();
        }
      }

      // The bound id stays on the pooled statement until this release, which runs only when the
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: no type converter has to be supplied from outside for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
