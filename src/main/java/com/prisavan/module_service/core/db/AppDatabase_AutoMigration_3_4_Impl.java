/*
 * Upgrades a version 3 database to 4 by creating the DeviceWorkoutPointLocation table with a NOT
 * NULL workoutId.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增运动轨迹表"DeviceWorkoutPointLocation"
 */
class AppDatabase_AutoMigration_3_4_Impl extends Migration {
    public AppDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS makes this statement a no-op if the table was already created.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutPointLocation` (`id` TEXT NOT NULL, `workoutId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
