/*
 * Upgrades a version 1 database straight to 5. It adds has_sync_google to five tables and creates
 * DeviceBloodPressure and DeviceWorkoutLocation. DeviceWorkoutPointLocation is never created on
 * this path, which matches what the 4-to-5 step leaves behind.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增字段"has_sync_google"、血压表"DeviceBloodPressure"及运动轨迹表"DeviceWorkoutLocation"
 */
class AppDatabase_AutoMigration_1_5_Impl extends Migration {
    public AppDatabase_AutoMigration_1_5_Impl() {
        // The pair (1, 5) covers the longest jump from version 1, so Room uses it when the target
        // is 5.
        super(1, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `DeviceHRV` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceSleep` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceHeartRate` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceSport` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // DeviceWorkoutLocation differs from DeviceWorkoutPointLocation: it adds nullable userId
        // and deviceId columns, and its workoutId may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutLocation` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `workoutId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
