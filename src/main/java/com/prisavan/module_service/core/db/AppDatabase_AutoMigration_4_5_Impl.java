/*
 * Upgrades a version 4 database to 5. It drops DeviceWorkoutPointLocation, creates
 * DeviceWorkoutLocation, and then calls the post-migrate hook of an AutoMigrationSpec5 instance.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 删除表"DeviceWorkoutPointLocation"并新增运动轨迹表"DeviceWorkoutLocation"
 */
class AppDatabase_AutoMigration_4_5_Impl extends Migration {
    /**
     * AutoMigrationSpec5 declares no methods, so onPostMigrate runs the interface's default.
     */
    private final AutoMigrationSpec callback = new AutoMigrationSpec5();

    public AppDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Location rows stored in the old table are discarded, not copied into the new one. DROP
        // TABLE without IF EXISTS makes the migration fail if the table is missing.
        database.execSQL("DROP TABLE `DeviceWorkoutPointLocation`");
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutLocation` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `workoutId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        callback.onPostMigrate(database);
    }
}
