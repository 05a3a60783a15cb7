/*
 * Stores sleep sessions and their sleep points in a Room-backed SQLite database and reads sessions
 * back with their points attached. Every operation is exposed as an RxJava Completable or Single,
 * so the work runs only when subscribed. The constructor builds three insertion adapters, and the
 * insert methods choose between skipping and overwriting rows that conflict with stored ones. All
 * three queries follow one path: bind the arguments up front, then on subscription open a
 * transaction, scan the DeviceSleep rows once to collect session ids, batch-load the matching
 * DeviceSleepPoint rows into one list per id, and scan again to pair each session with its list.
 * The database passed to the constructor is the only shared state.
 */
package com.prisavan.module_service.dao.local;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prisavan.module_service.bean.DeviceSleep;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements SleepLocal directly on the RoomDatabase it is given. The adapters are built once per
 * instance and reused by every write call rather than rebuilt each time.
 */
@SuppressWarnings("unchecked")
public final class SleepLocal_Impl implements SleepLocal {
    /**
     * Every write and every read in this class begins and ends its transaction on this database,
     * and the relationship loader queries it inside those same transactions.
     */
    private final RoomDatabase __db;

    /**
     * Used by insertDeviceSleep. Its SQL is INSERT OR IGNORE, so when an incoming session
     * conflicts with a stored row, the stored row is kept unchanged and the incoming one is
     * dropped without an error.
     */
    private final EntityInsertionAdapter<DeviceSleep> __insertionAdapterOfDeviceSleep;

    /**
     * Has the same columns and bindings as the adapter above but uses INSERT OR REPLACE. It backs
     * insertOrUpdateDeviceSleep, where the incoming session overwrites a conflicting row.
     */
    private final EntityInsertionAdapter<DeviceSleep> __insertionAdapterOfDeviceSleep_1;

    /**
     * Adapter for DeviceSleepPoint rows, which always replaces on conflict. No method in this
     * class inserts points with ignore semantics.
     */
    private final EntityInsertionAdapter<DeviceSleepPoint> __insertionAdapterOfDeviceSleepPoint;

    /**
     * Builds all three adapters up front, so each write method only has to open a transaction and
     * pass its list to the right adapter.
     */
    public SleepLocal_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceSleep = new EntityInsertionAdapter<DeviceSleep>(__db) {
            @Override
            public String createQuery() {
                // bind below fills the thirteen placeholders by position, in exactly the order of
                // this column list. Adding or reordering a column means changing the list and the
                // bind positions together.
                return "INSERT OR IGNORE INTO `DeviceSleep` (`id`,`userId`,`deviceId`,`startTime`,`endTime`,`awakeDuration`,`lightDuration`,`deepDuration`,`remDuration`,`totalDuration`,`awakeCount`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceSleep value) {
                // Each nullable wrapper field goes through bindNull when it is null. Passing a
                // null Long to bindLong would throw NullPointerException on unboxing.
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
                // deviceId is bound as text. The queries below compare it with =, so the exact
                // stored string is what later lookups must match.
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
                if (value.awakeDuration == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.awakeDuration);
                }
                if (value.lightDuration == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.lightDuration);
                }
                if (value.deepDuration == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.deepDuration);
                }
                if (value.remDuration == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.remDuration);
                }
                if (value.totalDuration == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.totalDuration);
                }
                if (value.awakeCount == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.awakeCount);
                }
                // uploaded and has_sync_google are bound without a null check and stored as 1 for
                // true and 0 for false. selectNotUploaded and selectNotSyncGoogle filter on that
                // stored 0.
                final int _tmp;
                _tmp = value.uploaded ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.has_sync_google ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
            }
        };
        this.__insertionAdapterOfDeviceSleep_1 = new EntityInsertionAdapter<DeviceSleep>(__db) {
            @Override
            public String createQuery() {
                // REPLACE removes the conflicting row and inserts this one whole. Every column
                // takes the incoming value, and nothing is merged with what was stored.
                return "INSERT OR REPLACE INTO `DeviceSleep` (`id`,`userId`,`deviceId`,`startTime`,`endTime`,`awakeDuration`,`lightDuration`,`deepDuration`,`remDuration`,`totalDuration`,`awakeCount`,`uploaded`,`has_sync_google`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceSleep value) {
                // Binding matches the ignore adapter position for position. The two must be kept
                // in step whenever the DeviceSleep columns change.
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
                if (value.awakeDuration == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.awakeDuration);
                }
                if (value.lightDuration == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.lightDuration);
                }
                if (value.deepDuration == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.deepDuration);
                }
                if (value.remDuration == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.remDuration);
                }
                if (value.totalDuration == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.totalDuration);
                }
                if (value.awakeCount == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.awakeCount);
                }
                // Because the whole row is replaced, an incoming session with uploaded false turns
                // a stored true back into 0. That session then reappears in selectNotUploaded.
                final int _tmp;
                _tmp = value.uploaded ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.has_sync_google ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
            }
        };
        this.__insertionAdapterOfDeviceSleepPoint = new EntityInsertionAdapter<DeviceSleepPoint>(__db) {
            @Override
            public String createQuery() {
                // Seven placeholders map to the seven listed columns. index is wrapped in
                // backticks because INDEX is an SQL keyword and would not parse as a bare column
                // name.
                return "INSERT OR REPLACE INTO `DeviceSleepPoint` (`id`,`userId`,`sleepId`,`deviceId`,`time`,`index`,`state`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceSleepPoint value) {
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
                // sleepId links the point to a DeviceSleep id, and the relationship loader matches
                // on this column. A point stored with a null sleepId is never attached to any
                // session.
                if (value.sleepId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.sleepId);
                }
                if (value.deviceId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.deviceId);
                }
                // time, index and state follow the same null-to-bindNull rule as the other wrapper
                // fields.
                if (value.time == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.time);
                }
                if (value.index == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.index);
                }
                if (value.state == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.state);
                }
            }
        };
    }

    /**
     * Returns a cold Completable. Nothing is written until it is subscribed, and each subscription
     * runs the whole insert again.
     */
    @Override
    public Completable insertDeviceSleep(final List<DeviceSleep> deviceSleeps) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The whole list goes into one transaction. If any insert throws, none of the rows
                // from this call are kept.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDeviceSleep.insert(deviceSleeps);
                    // Only a successful mark lets endTransaction commit. An exception skips this
                    // line, and endTransaction then rolls back every row inserted so far.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Overwrites stored sessions that conflict with the incoming ones and inserts the rest, all
     * within one transaction per subscription.
     */
    @Override
    public Completable insertOrUpdateDeviceSleep(final List<DeviceSleep> deviceSleeps) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // Uses the replace adapter, not the ignore one. Swapping the two would quietly
                    // turn update-or-insert into insert-if-absent.
                    __insertionAdapterOfDeviceSleep_1.insert(deviceSleeps);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Points are written in their own transaction, apart from any session insert. A caller saving
     * a session and its points must subscribe to both Completables, and each commits or rolls back
     * on its own.
     */
    @Override
    public Completable insertOrUpdateDeviceSleepPoint(final List<DeviceSleepPoint> deviceSleepPoints) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // A point that conflicts with a stored point replaces it in full, including
                    // its sleepId link.
                    __insertionAdapterOfDeviceSleepPoint.insert(deviceSleepPoints);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Returns the sessions for one user and device whose endTime lies in the half-open range
     * [minTime, maxTime), each with its points. For example, minTime 1000 and maxTime 2000 include
     * a session ending at 1000 but exclude one ending at 2000, so back-to-back ranges never return
     * the same session twice.
     */
    @Override
    public Single<List<DeviceSleepWithPoint>> select(final long userId, final String deviceId, final long minTime,
            final long maxTime) {
        final String _sql = "SELECT * FROM DeviceSleep WHERE userId = ? AND deviceId = ? AND endTime >= ? AND endTime < ?";
        // Takes a pooled statement sized for four arguments and binds it now, when select is
        // called. The Single therefore keeps these arguments even if it is subscribed later or
        // more than once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null deviceId binds SQL NULL, and deviceId = NULL is never true in SQL. The query then
        // returns an empty list, not the sessions of every device.
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, minTime);
        _argIndex = 4;
        _statement.bindLong(_argIndex, maxTime);
        // createSingle runs the callable on each subscription. call always returns a list, which
        // may be empty, and never null.
        return RxRoom.createSingle(new Callable<List<DeviceSleepWithPoint>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<DeviceSleepWithPoint> call() throws Exception {
                // The session query and the point query in the relationship loader both run inside
                // this one transaction, so both reads see the database in a single state.
                __db.beginTransaction();
                try {
                    // The cursor is read in two passes with the point load between them. It must
                    // stay open until the second pass ends, and the inner finally closes it.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Each column index is looked up once, by name. A missing column throws
                        // IllegalArgumentException here, before any row is read.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                        final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
                        final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
                        final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
                        final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
                        final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
                        final int _cursorIndexOfAwakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeCount");
                        final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
                        final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
                        // Maps each session id to a list that starts empty. The relationship
                        // loader fills these lists in place, and the second pass hands those same
                        // list objects to the results.
                        final ArrayMap<String, ArrayList<DeviceSleepPoint>> _collectionSleepPoints = new ArrayMap<String, ArrayList<DeviceSleepPoint>>();
                        // The first pass only gathers keys. A row with a null id gets no entry,
                        // and repeated ids share one entry.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfId);
                                ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection = _collectionSleepPoints.get(_tmpKey);
                                if (_tmpSleepPointsCollection == null) {
                                    _tmpSleepPointsCollection = new ArrayList<DeviceSleepPoint>();
                                    _collectionSleepPoints.put(_tmpKey, _tmpSleepPointsCollection);
                                }
                            }
                        }
                        // Rewinds to before the first row so that moveToNext in the second loop
                        // starts again at row 0. Without the rewind, the second loop would find no
                        // rows and the result would be empty.
                        _cursor.moveToPosition(-1);
                        // Loads the points for all collected ids in as few queries as the bind
                        // limit allows, rather than one query per session.
                        __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_collectionSleepPoints);
                        // Sized to the row count because exactly one item is added for each cursor
                        // row.
                        final List<DeviceSleepWithPoint> _result = new ArrayList<DeviceSleepWithPoint>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final DeviceSleepWithPoint _item;
                            final DeviceSleep _tmpSleep;
                            final boolean _tmpIsNull;
                            // The session is null only when every column is null. A row with any
                            // non-null column, even only its id, yields a DeviceSleep object.
                            _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfAwakeDuration) && _cursor.isNull(_cursorIndexOfLightDuration) && _cursor.isNull(_cursorIndexOfDeepDuration) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAwakeCount) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle);
                            if (_tmpIsNull) {
                                _tmpSleep = null;
                            } else {
                                _tmpSleep = new DeviceSleep();
                                // Each column is null-checked first so that a stored NULL stays
                                // null in the wrapper field instead of being read as a number.
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpSleep.id = null;
                                } else {
                                    _tmpSleep.id = _cursor.getString(_cursorIndexOfId);
                                }
                                if (_cursor.isNull(_cursorIndexOfUserId)) {
                                    _tmpSleep.userId = null;
                                } else {
                                    _tmpSleep.userId = _cursor.getLong(_cursorIndexOfUserId);
                                }
                                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                                    _tmpSleep.deviceId = null;
                                } else {
                                    _tmpSleep.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                                }
                                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                    _tmpSleep.startTime = null;
                                } else {
                                    _tmpSleep.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                                }
                                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                    _tmpSleep.endTime = null;
                                } else {
                                    _tmpSleep.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                                }
                                if (_cursor.isNull(_cursorIndexOfAwakeDuration)) {
                                    _tmpSleep.awakeDuration = null;
                                } else {
                                    _tmpSleep.awakeDuration = _cursor.getLong(_cursorIndexOfAwakeDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfLightDuration)) {
                                    _tmpSleep.lightDuration = null;
                                } else {
                                    _tmpSleep.lightDuration = _cursor.getLong(_cursorIndexOfLightDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfDeepDuration)) {
                                    _tmpSleep.deepDuration = null;
                                } else {
                                    _tmpSleep.deepDuration = _cursor.getLong(_cursorIndexOfDeepDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfRemDuration)) {
                                    _tmpSleep.remDuration = null;
                                } else {
                                    _tmpSleep.remDuration = _cursor.getLong(_cursorIndexOfRemDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                                    _tmpSleep.totalDuration = null;
                                } else {
                                    _tmpSleep.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                                }
                                // awakeCount is read with getInt, while the duration and time
                                // columns are read with getLong.
                                if (_cursor.isNull(_cursorIndexOfAwakeCount)) {
                                    _tmpSleep.awakeCount = null;
                                } else {
                                    _tmpSleep.awakeCount = _cursor.getInt(_cursorIndexOfAwakeCount);
                                }
                                // The two flags get no null check. Any non-zero stored value reads
                                // as true and zero reads as false.
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                                _tmpSleep.uploaded = _tmp != 0;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                                _tmpSleep.has_sync_google = _tmp_1 != 0;
                            }
                            final ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection_1;
                            // The point list is looked up again by id. Only ids added to the map
                            // during the first pass can be found here.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final String _tmpKey_1;
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                                _tmpSleepPointsCollection_1 = _collectionSleepPoints.get(_tmpKey_1);
                            } else {
                                _tmpSleepPointsCollection_1 = null;
                            }
                            // A row with a null id gets a new empty list, so sleepPoints is never
                            // null on any returned item.
                            if (_tmpSleepPointsCollection_1 == null) {
                                _item = new DeviceSleepWithPoint();
                                _item.sleep = _tmpSleep;
                                _item.sleepPoints = new ArrayList<DeviceSleepPoint>();
                            } else {
                                _item = new DeviceSleepWithPoint();
                                _item.sleep = _tmpSleep;
                                // The list comes straight from the map. Two rows with equal ids
                                // would therefore receive the same list object, and changing one
                                // changes the other.
                                _item.sleepPoints = _tmpSleepPointsCollection_1;
                            }
                            _result.add(_item);
                        }
                        // Commits the read transaction. If anything above throws, this line is
                        // skipped, endTransaction rolls back, and the Single fails with that
                        // exception.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Returns every session for the user and device whose uploaded flag is stored as 0, each with
     * its points. Sessions written with uploaded true are left out.
     */
    @Override
    public Single<List<DeviceSleepWithPoint>> selectNotUploaded(final long userId, final String deviceId) {
        final String _sql = "SELECT * FROM DeviceSleep WHERE userId = ? AND deviceId = ? AND uploaded = 0";
        // Two placeholders, both bound right away when the method is called, not at subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // As in select, a null deviceId makes the WHERE clause match no rows.
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        return RxRoom.createSingle(new Callable<List<DeviceSleepWithPoint>>() {
            @Override
            protected void finalize() {
                // Returns the pooled statement only when this callable is collected, so the bound
                // arguments survive repeated subscriptions.
                _statement.release();
            }

            @Override
            public List<DeviceSleepWithPoint> call() throws Exception {
                // Opens the transaction that covers both this query and the point query made by
                // the relationship loader.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // A column missing by name throws here and fails the Single before any
                        // mapping starts.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                        final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
                        final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
                        final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
                        final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
                        final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
                        final int _cursorIndexOfAwakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeCount");
                        final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
                        final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
                        final ArrayMap<String, ArrayList<DeviceSleepPoint>> _collectionSleepPoints = new ArrayMap<String, ArrayList<DeviceSleepPoint>>();
                        // Collects the distinct non-null ids for the point lookup. No results are
                        // built during this pass.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfId);
                                ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection = _collectionSleepPoints.get(_tmpKey);
                                if (_tmpSleepPointsCollection == null) {
                                    _tmpSleepPointsCollection = new ArrayList<DeviceSleepPoint>();
                                    _collectionSleepPoints.put(_tmpKey, _tmpSleepPointsCollection);
                                }
                            }
                        }
                        // Both passes share one cursor, so it must be rewound before the building
                        // loop.
                        _cursor.moveToPosition(-1);
                        // After this call, each list in the map holds the points whose sleepId
                        // equals that list's key.
                        __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_collectionSleepPoints);
                        final List<DeviceSleepWithPoint> _result = new ArrayList<DeviceSleepWithPoint>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final DeviceSleepWithPoint _item;
                            final DeviceSleep _tmpSleep;
                            final boolean _tmpIsNull;
                            // The session is null only when all thirteen columns are null, and a
                            // row filtered on uploaded = 0 cannot meet that.
                            _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfAwakeDuration) && _cursor.isNull(_cursorIndexOfLightDuration) && _cursor.isNull(_cursorIndexOfDeepDuration) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAwakeCount) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle);
                            if (_tmpIsNull) {
                                _tmpSleep = null;
                            } else {
                                _tmpSleep = new DeviceSleep();
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpSleep.id = null;
                                } else {
                                    _tmpSleep.id = _cursor.getString(_cursorIndexOfId);
                                }
                                if (_cursor.isNull(_cursorIndexOfUserId)) {
                                    _tmpSleep.userId = null;
                                } else {
                                    _tmpSleep.userId = _cursor.getLong(_cursorIndexOfUserId);
                                }
                                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                                    _tmpSleep.deviceId = null;
                                } else {
                                    _tmpSleep.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                                }
                                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                    _tmpSleep.startTime = null;
                                } else {
                                    _tmpSleep.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                                }
                                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                    _tmpSleep.endTime = null;
                                } else {
                                    _tmpSleep.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                                }
                                if (_cursor.isNull(_cursorIndexOfAwakeDuration)) {
                                    _tmpSleep.awakeDuration = null;
                                } else {
                                    _tmpSleep.awakeDuration = _cursor.getLong(_cursorIndexOfAwakeDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfLightDuration)) {
                                    _tmpSleep.lightDuration = null;
                                } else {
                                    _tmpSleep.lightDuration = _cursor.getLong(_cursorIndexOfLightDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfDeepDuration)) {
                                    _tmpSleep.deepDuration = null;
                                } else {
                                    _tmpSleep.deepDuration = _cursor.getLong(_cursorIndexOfDeepDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfRemDuration)) {
                                    _tmpSleep.remDuration = null;
                                } else {
                                    _tmpSleep.remDuration = _cursor.getLong(_cursorIndexOfRemDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                                    _tmpSleep.totalDuration = null;
                                } else {
                                    _tmpSleep.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfAwakeCount)) {
                                    _tmpSleep.awakeCount = null;
                                } else {
                                    _tmpSleep.awakeCount = _cursor.getInt(_cursorIndexOfAwakeCount);
                                }
                                final int _tmp;
                                // Rows reach this point only through the uploaded = 0 filter, so
                                // uploaded reads as false on every returned session.
                                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                                _tmpSleep.uploaded = _tmp != 0;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                                _tmpSleep.has_sync_google = _tmp_1 != 0;
                            }
                            final ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection_1;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final String _tmpKey_1;
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                                _tmpSleepPointsCollection_1 = _collectionSleepPoints.get(_tmpKey_1);
                            } else {
                                _tmpSleepPointsCollection_1 = null;
                            }
                            // The fallback empty list keeps sleepPoints non-null for rows whose id
                            // is null.
                            if (_tmpSleepPointsCollection_1 == null) {
                                _item = new DeviceSleepWithPoint();
                                _item.sleep = _tmpSleep;
                                _item.sleepPoints = new ArrayList<DeviceSleepPoint>();
                            } else {
                                _item = new DeviceSleepWithPoint();
                                _item.sleep = _tmpSleep;
                                _item.sleepPoints = _tmpSleepPointsCollection_1;
                            }
                            _result.add(_item);
                        }
                        // Commits. The inner finally closes the cursor first, and then the outer
                        // finally ends the transaction.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Same path as selectNotUploaded, but it filters on has_sync_google = 0. It returns sessions
     * whose flag was stored false, whatever their uploaded value.
     */
    @Override
    public Single<List<DeviceSleepWithPoint>> selectNotSyncGoogle(final long userId,
            final String deviceId) {
        final String _sql = "SELECT * FROM DeviceSleep WHERE userId = ? AND deviceId = ? AND has_sync_google = 0";
        // The pooled statement has room for exactly the two bound arguments, userId and deviceId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null deviceId binds NULL, which no row can equal, so the list comes back empty.
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        return RxRoom.createSingle(new Callable<List<DeviceSleepWithPoint>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<DeviceSleepWithPoint> call() throws Exception {
                // One transaction spans the session read here and the point read in the
                // relationship loader.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                        final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
                        final int _cursorIndexOfLightDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightDuration");
                        final int _cursorIndexOfDeepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepDuration");
                        final int _cursorIndexOfRemDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remDuration");
                        final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
                        final int _cursorIndexOfAwakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeCount");
                        final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
                        final int _cursorIndexOfHasSyncGoogle = CursorUtil.getColumnIndexOrThrow(_cursor, "has_sync_google");
                        final ArrayMap<String, ArrayList<DeviceSleepPoint>> _collectionSleepPoints = new ArrayMap<String, ArrayList<DeviceSleepPoint>>();
                        // The key-collecting pass only adds map entries and creates no result
                        // items.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfId);
                                ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection = _collectionSleepPoints.get(_tmpKey);
                                if (_tmpSleepPointsCollection == null) {
                                    _tmpSleepPointsCollection = new ArrayList<DeviceSleepPoint>();
                                    _collectionSleepPoints.put(_tmpKey, _tmpSleepPointsCollection);
                                }
                            }
                        }
                        // Rewinding is required before the second pass because the first pass left
                        // the cursor after the last row.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place. It adds nothing for ids that have no stored
                        // points, and those lists stay empty.
                        __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_collectionSleepPoints);
                        final List<DeviceSleepWithPoint> _result = new ArrayList<DeviceSleepWithPoint>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final DeviceSleepWithPoint _item;
                            final DeviceSleep _tmpSleep;
                            final boolean _tmpIsNull;
                            // All thirteen columns must be null for the session to be left null.
                            _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfAwakeDuration) && _cursor.isNull(_cursorIndexOfLightDuration) && _cursor.isNull(_cursorIndexOfDeepDuration) && _cursor.isNull(_cursorIndexOfRemDuration) && _cursor.isNull(_cursorIndexOfTotalDuration) && _cursor.isNull(_cursorIndexOfAwakeCount) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfHasSyncGoogle);
                            if (_tmpIsNull) {
                                _tmpSleep = null;
                            } else {
                                _tmpSleep = new DeviceSleep();
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpSleep.id = null;
                                } else {
                                    _tmpSleep.id = _cursor.getString(_cursorIndexOfId);
                                }
                                if (_cursor.isNull(_cursorIndexOfUserId)) {
                                    _tmpSleep.userId = null;
                                } else {
                                    _tmpSleep.userId = _cursor.getLong(_cursorIndexOfUserId);
                                }
                                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                                    _tmpSleep.deviceId = null;
                                } else {
                                    _tmpSleep.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                                }
                                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                    _tmpSleep.startTime = null;
                                } else {
                                    _tmpSleep.startTime = _cursor.getLong(_cursorIndexOfStartTime);
                                }
                                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                    _tmpSleep.endTime = null;
                                } else {
                                    _tmpSleep.endTime = _cursor.getLong(_cursorIndexOfEndTime);
                                }
                                if (_cursor.isNull(_cursorIndexOfAwakeDuration)) {
                                    _tmpSleep.awakeDuration = null;
                                } else {
                                    _tmpSleep.awakeDuration = _cursor.getLong(_cursorIndexOfAwakeDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfLightDuration)) {
                                    _tmpSleep.lightDuration = null;
                                } else {
                                    _tmpSleep.lightDuration = _cursor.getLong(_cursorIndexOfLightDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfDeepDuration)) {
                                    _tmpSleep.deepDuration = null;
                                } else {
                                    _tmpSleep.deepDuration = _cursor.getLong(_cursorIndexOfDeepDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfRemDuration)) {
                                    _tmpSleep.remDuration = null;
                                } else {
                                    _tmpSleep.remDuration = _cursor.getLong(_cursorIndexOfRemDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                                    _tmpSleep.totalDuration = null;
                                } else {
                                    _tmpSleep.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                                }
                                if (_cursor.isNull(_cursorIndexOfAwakeCount)) {
                                    _tmpSleep.awakeCount = null;
                                } else {
                                    _tmpSleep.awakeCount = _cursor.getInt(_cursorIndexOfAwakeCount);
                                }
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                                _tmpSleep.uploaded = _tmp != 0;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfHasSyncGoogle);
                                // Rows reach this point only through the has_sync_google = 0
                                // filter, so has_sync_google reads as false on every returned
                                // session.
                                _tmpSleep.has_sync_google = _tmp_1 != 0;
                            }
                            final ArrayList<DeviceSleepPoint> _tmpSleepPointsCollection_1;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final String _tmpKey_1;
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                                _tmpSleepPointsCollection_1 = _collectionSleepPoints.get(_tmpKey_1);
                            } else {
                                _tmpSleepPointsCollection_1 = null;
                            }
                            // Picks either a fresh empty list or the shared list from the map.
                            // Either way every item carries a non-null list.
                            if (_tmpSleepPointsCollection_1 == null) {
                                _item = new DeviceSleepWithPoint();
                                _item.sleep = _tmpSleep;
                                _item.sleepPoints = new ArrayList<DeviceSleepPoint>();
                            } else {
                                _item = new DeviceSleepWithPoint();
                                _item.sleep = _tmpSleep;
                                _item.sleepPoints = _tmpSleepPointsCollection_1;
                            }
                            _result.add(_item);
                        }
                        // Marks the read as successful so endTransaction commits rather than rolls
                        // back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Fills each list in _map with the DeviceSleepPoint rows whose sleepId equals that list's key,
     * using an IN query. It opens no transaction of its own, and every caller in this class has
     * already begun one.
     */
    private void __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(
            final ArrayMap<String, ArrayList<DeviceSleepPoint>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys, no query is sent and nothing changes.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split large key sets into chunks that fit SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Worked example with a limit of 999 and 2,100 keys: keys are copied in map order into
            // chunks of 999, 999 and 102. Each chunk goes through the recursive call, which takes
            // the direct path because its size does not exceed the limit.
            ArrayMap<String, ArrayList<DeviceSleepPoint>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceSleepPoint>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The chunk map holds the same list objects as _map, so points added through a
                // chunk appear in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is sent at once and replaced by a fresh map. Reusing the old map
                // would send its keys again and duplicate their points.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<DeviceSleepPoint>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk. When the key count is an exact multiple of the limit,
            // _tmpIndex is zero here and nothing is sent twice.
            if (_tmpIndex > 0) {
                __fetchRelationshipDeviceSleepPointAscomPrisavanModuleServiceBeanDeviceSleepPoint(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects only the seven point columns, in a fixed order that the constant indices below
        // rely on.
        _stringBuilder.append("SELECT `id`,`userId`,`sleepId`,`deviceId`,`time`,`index`,`state` FROM `DeviceSleepPoint` WHERE `sleepId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one comma-separated placeholder per key. For three keys it appends ?,?,? and
        // closes the clause with the parenthesis below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the key count because the IN list is the only bound part of
        // the query.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order. Order does not matter for IN, only that each
        // placeholder receives exactly one key.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs inside the transaction the caller already holds, so it reads the same state as the
        // session query.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column is found by name and the others by fixed position. If sleepId is
            // absent, nothing is attached and the lists stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sleepId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Positions 0 to 6 mirror the SELECT list above. Reordering that list without changing
            // these would read the wrong fields.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfUserId = 1;
            final int _cursorIndexOfSleepId = 2;
            final int _cursorIndexOfDeviceId = 3;
            final int _cursorIndexOfTime = 4;
            final int _cursorIndexOfIndex = 5;
            final int _cursorIndexOfState = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // Rows with a null sleepId, or a sleepId outside this chunk's keys, are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<DeviceSleepPoint> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final DeviceSleepPoint _item_1;
                        _item_1 = new DeviceSleepPoint();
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
                        if (_cursor.isNull(_cursorIndexOfSleepId)) {
                            _item_1.sleepId = null;
                        } else {
                            _item_1.sleepId = _cursor.getString(_cursorIndexOfSleepId);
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
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _item_1.index = null;
                        } else {
                            // index and state are read as int, while time and userId are read as
                            // long.
                            _item_1.index = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _item_1.state = null;
                        } else {
                            _item_1.state = _cursor.getInt(_cursorIndexOfState);
                        }
                        // Points are appended in cursor order. The query has no ORDER BY, so their
                        // order within a list is whatever SQLite returns.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Runs both after the loop and after the early return above, so the cursor is closed
            // on every path.
            _cursor.close();
        }
    }

    /**
     * Returns no converters because every column here maps directly to a string, a number or a 0/1
     * flag.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
