/*
 * Upgrades a version 2 database to 3 by creating the DeviceBloodPressure table. has_sync_google
 * already exists on the other tables from the earlier step.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增血压表"DeviceBloodPressure"
 */
class AppDatabase_AutoMigration_2_3_Impl extends Migration {
    public AppDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Same schema as the blood pressure table in the 1-to-N migrations, so every upgrade path
        // arrives at an identical table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
