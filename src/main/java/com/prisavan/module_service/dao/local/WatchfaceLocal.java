/*
 * Declares the RxJava-returning operations for the Watchface and WatchfaceCollects tables: an
 * insert, a delete, a single-row read and a list read for each, with reads filtered by userId and
 * deviceType. The two default methods only adapt their arguments and forward to the annotated
 * ones, so all the SQL lives in the annotated declarations.
 */
package com.prisavan.module_service.dao.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.bean.WatchfaceCollects;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for custom watchfaces (Watchface) and the cached watchface rows (WatchfaceCollects),
 * both kept per user and device (deviceType).
 */
@Dao
public interface WatchfaceLocal {

    /**
     * Emits the row id: a new face gets the next id, a face with a stored id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(Watchface watchface);

    /**
     * Deletes by id alone, whatever userId and deviceType the passed face carries.
     */
    @Delete
    Completable delete(Watchface watchface);

    /**
     * Fails with EmptyResultSetException when no face matches.
     */
    @Query("SELECT * FROM Watchface WHERE id = :id AND userId = :userId AND deviceType = :deviceType")
    Single<Watchface> select(long id, String userId, String deviceType);

    /**
     * The (long) cast makes this forward to the annotated overload; without it the call would pick
     * this int overload again and recurse until the stack overflows.
     */
    default Single<Watchface> select(int id, String userId, String deviceType) {
        return select((long) id, userId, deviceType);
    }

    /**
     * Emits an empty list when nothing matches; a null userId or deviceType matches no row, since
     * SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM Watchface WHERE userId = :userId AND deviceType = :deviceType")
    Single<List<Watchface>> selectAll(String userId, String deviceType);

    /**
     * Writes the whole list in one transaction, replacing any row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertCollects(List<WatchfaceCollects> watchfaceCollects);

    /**
     * Wraps one row in a singleton list so it goes through the list insert and its transaction.
     */
    default Completable insertCollects(WatchfaceCollects watchfaceCollects) {
        return insertCollects(Collections.singletonList(watchfaceCollects));
    }

    /**
     * Deletes by id alone; a null id matches no row.
     */
    @Delete
    Completable deleteCollects(WatchfaceCollects watchfaceCollects);

    /**
     * Fails with EmptyResultSetException when no row matches.
     */
    @Query("SELECT * FROM WatchfaceCollects WHERE id = :id AND userId = :userId AND deviceType = :deviceType")
    Single<WatchfaceCollects> selectCollects(String id, String userId, String deviceType);

    /**
     * Emits an empty list rather than an error when nothing matches.
     */
    @Query("SELECT * FROM WatchfaceCollects WHERE userId = :userId AND deviceType = :deviceType")
    Single<List<WatchfaceCollects>> selectAllCollects(String userId, String deviceType);
}
