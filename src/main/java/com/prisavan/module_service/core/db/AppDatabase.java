/*
 * Room database type with one abstract accessor per DAO. The DAOs cover tokens, users, blood
 * pressure, HRV, heart rate, sleep, sport, workouts, pushed apps and watch faces.
 */
package com.prisavan.module_service.core.db;

import androidx.room.RoomDatabase;

import com.prisavan.module_service.dao.local.BloodPressureLocal;
import com.prisavan.module_service.dao.local.HRVLocal;
import com.prisavan.module_service.dao.local.HeartRateLocal;
import com.prisavan.module_service.dao.local.PushAppLocal;
import com.prisavan.module_service.dao.local.SleepLocal;
import com.prisavan.module_service.dao.local.SportLocal;
import com.prisavan.module_service.dao.local.TokenLocal;
import com.prisavan.module_service.dao.local.UserLocal;
import com.prisavan.module_service.dao.local.WatchfaceLocal;
import com.prisavan.module_service.dao.local.WorkoutLocal;

/**
 * Room generates the concrete subclass that implements these accessors when DatabaseManager builds
 * the database. Callers reach each DAO through DatabaseManager.database().
 */
public abstract class AppDatabase extends RoomDatabase {

    abstract public TokenLocal tokenLocal();

    abstract public UserLocal userLocal();

    abstract public BloodPressureLocal bloodPressureLocal();

    abstract public HRVLocal hrvLocal();

    abstract public HeartRateLocal heartRateLocal();

    abstract public SleepLocal sleepLocal();

    abstract public SportLocal sportLocal();

    abstract public WorkoutLocal workoutLocal();

    abstract public PushAppLocal pushAppLocal();

    abstract public WatchfaceLocal watchfaceLocal();
}
