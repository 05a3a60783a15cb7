/*
 * Upgrades a version 3 database straight to 5 by creating DeviceWorkoutLocation, bypassing the
 * point-location table of version 4.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增运动轨迹表"DeviceWorkoutLocation"
 */
class AppDatabase_AutoMigration_3_5_Impl extends Migration {
    public AppDatabase_AutoMigration_3_5_Impl() {
        super(3, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Same schema as the DeviceWorkoutLocation table created on every other path that ends at
        // version 5.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutLocation` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `workoutId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
