package com.prisavan.module_service.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * A database file left by each older app version (its schema as that version had it, per the
 * committed AutoMigration steps) is brought to the current version when the app's DatabaseManager opens
 * it, and the stored account, records and faces survive.
 */
@RunWith(AppRunner.class)
public class DatabaseMigrationTest {

    @Test
    public void version1IsMigratedAndItsRowsCountAsSentToFitness() {
        migrateFrom(1);
    }

    @Test
    public void version3IsMigratedKeepingBloodPressures() {
        migrateFrom(3);
    }

    @Test
    public void version4IsMigratedDroppingTheOldLocationTable() {
        migrateFrom(4);
    }

    @Test
    public void version6IsMigratedAndOldFacesHaveNoName() {
        migrateFrom(6);
    }

    private static void migrateFrom(int version) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            DatabaseManager.destroy(app);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        app.deleteDatabase("AppDatabase");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("AppDatabase"), null);
        for (String create : schema(version)) {
            old.execSQL(create);
        }
        old.execSQL("INSERT INTO Token (userId, accessToken) VALUES (?, ?)", new Object[]{7, "old-token"});
        old.execSQL("INSERT INTO User (id, email, password, info_height, info_weight, thirdLogin) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{7, "old@example.com", "secret123", 1750, 70000, 0});
        old.execSQL("INSERT INTO DeviceSport (id, userId, deviceId, time, step, uploaded) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"W1_1000", 7, "W1", 1000, 321, 1});
        old.execSQL("INSERT INTO Watchface (id, userId, deviceType, bg) VALUES (?, ?, ?, ?)", new Object[]{3, "7", "W1", "bg.png"});
        if (version >= 3) {
            old.execSQL("INSERT INTO DeviceBloodPressure (id, userId, deviceId, time, systolic, diastolic, uploaded, has_sync_google) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{"W1_2000", 7, "W1", 2000, 120, 80, 1, 0});
        }
        if (version == 4) {
            old.execSQL("INSERT INTO DeviceWorkoutPointLocation (id, workoutId, latitude, longitude, altitude, time) "
                    + "VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"L1", "W1_3000", 1.0, 2.0, 3.0, 3000});
        }
        old.setVersion(version);
        old.close();

        try {
            DatabaseManager.initialize(app);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        AppDatabase database = DatabaseManager.database();

        // the account is loaded from the migrated tables as at the app's start
        Host.await(AuthenticationManager.load());
        assertEquals("old@example.com", SecurityContextHolder.getUser().email);
        assertEquals("old-token", SecurityContextHolder.getToken().accessToken);

        List<DeviceSport> sports = Host.await(database.sportLocal().select(7, "W1", 0, 5000));
        assertEquals(321L, (long) sports.get(0).step);
        if (version == 1) { // rows from before the fitness upload count as already sent there
            assertTrue(Host.await(database.sportLocal().selectNotSyncGoogle(7, "W1")).isEmpty());
        }
        if (version >= 3) {
            assertEquals(120, (int) Host.await(database.bloodPressureLocal().select(7, "W1", 0, 5000)).get(0).systolic);
        }
        Watchface face = Host.await(database.watchfaceLocal().select(3, "7", "W1"));
        assertEquals("bg.png", face.getBg());
        assertEquals("", face.getGif());
        assertNull(face.getName());
        assertEquals(7, (int) Host.await(Single.fromCallable(() -> database.getOpenHelper().getReadableDatabase().getVersion())));
        assertTrue(tables(database, "DeviceWorkoutPointLocation").isEmpty());
        // the location table of the current version takes rows
        Host.await(Completable.fromAction(() -> database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO DeviceWorkoutLocation (id, latitude, longitude, altitude, time) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"L2", 1.0, 2.0, 3.0, 4000})));
    }

    private static List<String> tables(AppDatabase database, String name) {
        return Host.await(Single.fromCallable(() -> {
            List<String> found = new ArrayList<>();
            try (android.database.Cursor cursor = database.getOpenHelper().getReadableDatabase()
                    .query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{name})) {
                while (cursor.moveToNext()) {
                    found.add(cursor.getString(0));
                }
            }
            return found;
        }));
    }

    /** The tables of an older version: the current ones as they were before the later steps. */
    private static List<String> schema(int version) {
        String sync = version >= 2 ? ", `has_sync_google` INTEGER NOT NULL DEFAULT 1" : "";
        List<String> tables = new ArrayList<>();
        tables.add("CREATE TABLE `Token` (`userId` INTEGER NOT NULL, `accessToken` TEXT, PRIMARY KEY(`userId`))");
        tables.add("CREATE TABLE `User` (`id` INTEGER NOT NULL, `account` TEXT, `email` TEXT, `phone` TEXT, `password` TEXT, "
                + "`userInfoId` TEXT, `info_name` TEXT, `info_nickName` TEXT, `info_firstName` TEXT, `info_lastName` TEXT, "
                + "`info_sex` INTEGER, `info_birthday` TEXT, `info_profileUrl` TEXT, `info_height` INTEGER, `info_weight` INTEGER, "
                + "`thirdLogin` INTEGER NOT NULL, `thirdLoginSource` TEXT, `thirdLoginUid` TEXT, PRIMARY KEY(`id`))");
        tables.add("CREATE TABLE `DeviceSport` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `step` INTEGER, "
                + "`calorie` INTEGER, `staticCalorie` INTEGER, `distance` INTEGER, `duration` INTEGER, `uploaded` INTEGER NOT NULL"
                + sync + ", PRIMARY KEY(`id`))");
        tables.add("CREATE TABLE `DeviceSleep` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `startTime` INTEGER, "
                + "`endTime` INTEGER, `awakeDuration` INTEGER, `lightDuration` INTEGER, `deepDuration` INTEGER, `remDuration` INTEGER, "
                + "`totalDuration` INTEGER, `awakeCount` INTEGER, `uploaded` INTEGER NOT NULL" + sync + ", PRIMARY KEY(`id`))");
        tables.add("CREATE TABLE `DeviceSleepPoint` (`id` TEXT NOT NULL, `userId` INTEGER, `sleepId` TEXT, `deviceId` TEXT, "
                + "`time` INTEGER, `index` INTEGER, `state` INTEGER, PRIMARY KEY(`id`))");
        tables.add("CREATE TABLE `DeviceHeartRate` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, "
                + "`index` INTEGER, `bpm` INTEGER, `uploaded` INTEGER NOT NULL" + sync + ", PRIMARY KEY(`id`))");
        tables.add("CREATE TABLE `DeviceHRV` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, "
                + "`fatigue` INTEGER, `stress` INTEGER, `spo2` INTEGER, `uploaded` INTEGER NOT NULL" + sync + ", PRIMARY KEY(`id`))");
        tables.add("CREATE TABLE `DeviceWorkout` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `startTime` INTEGER, "
                + "`endTime` INTEGER, `type` INTEGER, `step` INTEGER, `calories` INTEGER, `distance` INTEGER, `duration` INTEGER, "
                + "`pace` INTEGER, `speed` REAL, `lapDuration` INTEGER, `bpm` INTEGER, `warmupDuration` INTEGER, "
                + "`burningDuration` INTEGER, `aerobicDuration` INTEGER, `anaerobicDuration` INTEGER, `limitDuration` INTEGER, "
                + "`uploaded` INTEGER NOT NULL" + sync + ", PRIMARY KEY(`id`))");
        tables.add("CREATE TABLE `DeviceWorkoutPoint` (`id` TEXT NOT NULL, `userId` INTEGER, `workoutId` TEXT, `deviceId` TEXT, "
                + "`time` INTEGER, `step` INTEGER, `calories` INTEGER, `distance` INTEGER, `duration` INTEGER, `bpm` INTEGER, "
                + "PRIMARY KEY(`id`))");
        tables.add("CREATE TABLE `DeviceWorkoutSuspendedSection` (`id` TEXT NOT NULL, `userId` INTEGER, `workoutId` TEXT, "
                + "`deviceId` TEXT, `startTime` INTEGER, `endTime` INTEGER, PRIMARY KEY(`id`))");
        tables.add("CREATE TABLE `PushApp` (`id` TEXT NOT NULL, `createTime` INTEGER, `updateTime` INTEGER, `name` TEXT, "
                + "`apkBundleId` TEXT, `appBundleId` TEXT, `iconUrl` TEXT, `type` INTEGER, `binUrl` TEXT, `binMd5` TEXT, "
                + "`platform` INTEGER, `paixu` INTEGER, `productCode` TEXT, PRIMARY KEY(`id`))");
        tables.add("CREATE TABLE `Watchface` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `deviceType` TEXT, "
                + "`bg` TEXT, `decal` TEXT, `weight` TEXT" + (version >= 6 ? ", `gif` TEXT DEFAULT ''" : "") + ")");
        tables.add("CREATE TABLE `WatchfaceCollects` (`id` TEXT NOT NULL, `name` TEXT, `thumbnail` TEXT, `bin` TEXT, "
                + "`deviceType` TEXT, `userId` TEXT, PRIMARY KEY(`id`))");
        if (version >= 3) {
            tables.add("CREATE TABLE `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, "
                    + "`index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, "
                    + "`has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        if (version == 4) {
            tables.add("CREATE TABLE `DeviceWorkoutPointLocation` (`id` TEXT NOT NULL, `workoutId` TEXT NOT NULL, "
                    + "`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, "
                    + "PRIMARY KEY(`id`))");
        }
        if (version >= 5) {
            tables.add("CREATE TABLE `DeviceWorkoutLocation` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, "
                    + "`workoutId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, "
                    + "`time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
        return tables;
    }
}
