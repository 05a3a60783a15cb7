/*
 * Implements TokenLocal on Room. One adapter writes a Token's userId and accessToken, another
 * deletes by userId, and two queries map rows back to new Token objects. Each write or delete runs
 * in its own transaction. Every method returns a cold RxJava source, so the SQL runs only on
 * subscription and runs again on each subscription.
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

import com.prisavan.module_service.bean.Token;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the stored access token, one row per user id. insert replaces a stored token of
 * the same user; selectFirst fails with EmptyResultSetException when none is stored.
 */
public final class TokenLocal_Impl implements TokenLocal {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, built once and reused by every insert.
   */
  private final EntityInsertionAdapter<Token> __insertionAdapterOfToken;

  /**
   * Deletion adapter that matches on userId alone.
   */
  private final EntityDeletionOrUpdateAdapter<Token> __deletionAdapterOfToken;

  public TokenLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToken = new EntityInsertionAdapter<Token>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Token` (`userId`,`accessToken`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Token value) {
        // userId is a primitive long, so it always binds a number; only accessToken can be NULL.
        stmt.bindLong(1, value.userId);
        if (value.accessToken == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.accessToken);
        }
      }
    };
    this.__deletionAdapterOfToken = new EntityDeletionOrUpdateAdapter<Token>(__db) {
      @Override
      public String createQuery() {
        // Only userId is matched, so deleting a Token removes its user's stored row whatever that
        // row's accessToken holds.
        return "DELETE FROM `Token` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Token value) {
        stmt.bindLong(1, value.userId);
      }
    };
  }

  /**
   * Example: storing userId 7 with token A, then userId 7 with token B, leaves one row that holds
   * B.
   */
  @Override
  public Completable insert(final Token entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfToken.insert(entity);
          // Skipped if the write throws; endTransaction then rolls back and the Completable fails.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every listed Token in one transaction. A token with no stored row deletes nothing and
   * raises no error, and an empty list changes nothing.
   */
  @Override
  public Completable delete(final List<Token> entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfToken.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits every stored token, or an empty list when none is stored; it never fails because the
   * table is empty.
   */
  @Override
  public Single<List<Token>> selectAll() {
    final String _sql = "SELECT * FROM Token";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Token>>() {
      @Override
      public List<Token> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final List<Token> _result = new ArrayList<Token>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Token _item;
            _item = new Token();
            // No null check is needed because userId is primitive, so it is read directly.
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _item.accessToken = null;
            } else {
              _item.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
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
  public Single<Token> selectFirst() {
    // There is no ORDER BY, so when several users have tokens, the query does not fix which row
    // comes back.
    final String _sql = "SELECT * FROM Token LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Token>() {
      @Override
      public Token call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final Token _result;
          // moveToFirst returns false on an empty result, which leaves _result null.
          if(_cursor.moveToFirst()) {
            _result = new Token();
            _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _result.accessToken = null;
            } else {
              _result.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
          } else {
            _result = null;
          }
          // RxJava does not allow a Single to emit null, so an empty table is reported as an error
          // instead.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every subscription reuses the statement, so it returns to the pool only when this callable
      // is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because userId and accessToken map directly, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
