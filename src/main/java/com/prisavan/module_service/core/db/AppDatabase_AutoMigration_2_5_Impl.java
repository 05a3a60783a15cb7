/*
 * Upgrades a version 2 database straight to 5 by creating DeviceBloodPressure and
 * DeviceWorkoutLocation. The point-location table from version 4 never appears on this path.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增血压表"DeviceBloodPressure"及运动轨迹表"DeviceWorkoutLocation"
 */
class AppDatabase_AutoMigration_2_5_Impl extends Migration {
    public AppDatabase_AutoMigration_2_5_Impl() {
        // The pair (2, 5) is the furthest jump from version 2, so Room prefers it when the target
        // is 5.
        super(2, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Uses the same DeviceWorkoutLocation schema as the other migrations that end at version
        // 5.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutLocation` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `workoutId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
