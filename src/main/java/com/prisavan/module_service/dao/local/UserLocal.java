/*
 * Declares the User table's reads and writes as RxJava sources, with Completable for writes and
 * Single for reads.
 */
package com.prisavan.module_service.dao.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prisavan.module_service.bean.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO for the signed-in user's row. Inserting a user with a stored id replaces that row, so
 * an edited profile is saved by inserting it again.
 */
@Dao
public interface UserLocal {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(User user);

    /**
     * Matches each passed user by id only, so users with no stored row delete nothing and raise no
     * error.
     */
    @Delete
    Completable delete(List<User> users);

    /**
     * Emits an empty list, not an error, when no user is stored.
     */
    @Query("SELECT * FROM User")
    Single<List<User>> selectAll();

    /**
     * Fails with EmptyResultSetException when no user is stored.
     */
    @Query("SELECT * FROM User LIMIT 1")
    Single<User> selectFirst();

    /**
     * Fails with EmptyResultSetException when no user has this id.
     */
    @Query("SELECT * FROM User WHERE id = :id")
    Single<User> find(long id);
}
