/*
 * Upgrades a version 2 database straight to 4 by creating both DeviceBloodPressure and
 * DeviceWorkoutPointLocation. It uses the same statements as the 2-to-3 and 3-to-4 steps combined.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增血压表"DeviceBloodPressure"及运动轨迹表"DeviceWorkoutPointLocation"
 */
class AppDatabase_AutoMigration_2_4_Impl extends Migration {
    public AppDatabase_AutoMigration_2_4_Impl() {
        // The pair (2, 4) lets Room skip chaining 2-to-3 and 3-to-4 when the target is 4.
        super(2, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Identical to the point-location table created by the 1-to-4 and 3-to-4 steps.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutPointLocation` (`id` TEXT NOT NULL, `workoutId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
