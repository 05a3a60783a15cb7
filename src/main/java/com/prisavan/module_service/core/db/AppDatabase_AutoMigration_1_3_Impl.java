/*
 * Upgrades a version 1 database straight to 3 in one step. It adds the same five has_sync_google
 * columns as the 1-to-2 step and also creates the DeviceBloodPressure table.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增字段"has_sync_google"及血压表"DeviceBloodPressure"
 */
class AppDatabase_AutoMigration_1_3_Impl extends Migration {
    public AppDatabase_AutoMigration_1_3_Impl() {
        // Room picks the migration from the current version that reaches furthest without passing
        // the target. A 1-to-3 upgrade therefore runs this one instead of chaining 1-to-2 and
        // 2-to-3.
        super(1, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `DeviceHRV` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceSleep` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceHeartRate` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceSport` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        // The new table starts empty, so its has_sync_google column is NOT NULL without a default,
        // unlike the altered columns. IF NOT EXISTS keeps this statement from failing if the table
        // is already present.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
