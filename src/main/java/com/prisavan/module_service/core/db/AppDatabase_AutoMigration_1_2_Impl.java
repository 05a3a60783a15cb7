/*
 * Schema migration from version 1 to 2. It adds a non-null integer has_sync_google column to five
 * device measurement tables, one ALTER TABLE per table.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增字段"has_sync_google"
 */
class AppDatabase_AutoMigration_1_2_Impl extends Migration {
    public AppDatabase_AutoMigration_1_2_Impl() {
        // The pair (1, 2) tells Room to run this migration when an existing version 1 database is
        // opened by a version 2 schema.
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite only allows adding a NOT NULL column if it has a non-null default. Every existing
        // row therefore gets has_sync_google = 1.
        database.execSQL("ALTER TABLE `DeviceHRV` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceSleep` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceHeartRate` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceSport` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `DeviceWorkout` ADD COLUMN `has_sync_google` INTEGER NOT NULL DEFAULT 1");
    }
}
