/*
 * Upgrades a version 1 database straight to 4. It adds has_sync_google to five tables, then
 * creates DeviceBloodPressure and DeviceWorkoutPointLocation. This is the sum of the 1-to-2,
 * 2-to-3 and 3-to-4 steps, done in one migration.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增字段"has_sync_google"、血压表"DeviceBloodPressure"及运动轨迹表"DeviceWorkoutPointLocation"
 */
class AppDatabase_AutoMigration_1_4_Impl extends Migration {
    public AppDatabase_AutoMigration_1_4_Impl() {
        // The pair (1, 4) lets Room choose this single step over chaining three smaller migrations
        // when the target is 4.
        super(1, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `DeviceHRV` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceSleep` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceHeartRate` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceSport` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // DeviceWorkoutPointLocation has a NOT NULL workoutId and no userId or deviceId columns.
        // Each row is one latitude, longitude and altitude sample with its time.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutPointLocation` (`id` TEXT NOT NULL, `workoutId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
