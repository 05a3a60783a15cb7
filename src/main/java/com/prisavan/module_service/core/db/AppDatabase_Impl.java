/*
 * Backs AppDatabase with fifteen SQLite tables and hands out one lazily built object for each of
 * its ten DAO types. Room calls createOpenHelper once, and the RoomOpenHelper built there drives
 * every open. A new file gets createAllTables and onCreate. A lower stored version gets
 * onPreMigrate, the steps from getAutoMigrations, onValidateSchema and onPostMigrate, and every
 * open ends in onOpen. createInvalidationTracker and clearAllTables use the same table list, so
 * createAllTables, dropAllTables, onValidateSchema, the tracker and clearAllTables must all be
 * changed together.
 */
package com.prisavan.module_service.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.prisavan.module_service.dao.local.BloodPressureLocal;
import com.prisavan.module_service.dao.local.BloodPressureLocal_Impl;
import com.prisavan.module_service.dao.local.HRVLocal;
import com.prisavan.module_service.dao.local.HRVLocal_Impl;
import com.prisavan.module_service.dao.local.HeartRateLocal;
import com.prisavan.module_service.dao.local.HeartRateLocal_Impl;
import com.prisavan.module_service.dao.local.PushAppLocal;
import com.prisavan.module_service.dao.local.PushAppLocal_Impl;
import com.prisavan.module_service.dao.local.SleepLocal;
import com.prisavan.module_service.dao.local.SleepLocal_Impl;
import com.prisavan.module_service.dao.local.SportLocal;
import com.prisavan.module_service.dao.local.SportLocal_Impl;
import com.prisavan.module_service.dao.local.TokenLocal;
import com.prisavan.module_service.dao.local.TokenLocal_Impl;
import com.prisavan.module_service.dao.local.UserLocal;
import com.prisavan.module_service.dao.local.UserLocal_Impl;
import com.prisavan.module_service.dao.local.WatchfaceLocal;
import com.prisavan.module_service.dao.local.WatchfaceLocal_Impl;
import com.prisavan.module_service.dao.local.WorkoutLocal;
import com.prisavan.module_service.dao.local.WorkoutLocal_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete AppDatabase that Room.databaseBuilder finds by name. Schema version 7: a new file
 * gets every table at once; an older file is brought up by the AutoMigration classes of this
 * package, then each table is checked against the entity definitions below before use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Lazily built TokenLocal, null until tokenLocal() first runs and then shared by every caller;
  // volatile so a thread that skips the lock still sees a fully constructed object.
  private volatile TokenLocal _tokenLocal;

  // UserLocal cache filled by userLocal(); once set it is never replaced or cleared for the life
  // of this database object.
  private volatile UserLocal _userLocal;

  // BloodPressureLocal cache, written only inside the synchronized block of bloodPressureLocal().
  private volatile BloodPressureLocal _bloodPressureLocal;

  // HRVLocal cache for hrvLocal(), following the same write-once pattern as the fields above.
  private volatile HRVLocal _hrvLocal;

  // HeartRateLocal cache, null until heartRateLocal() first runs.
  private volatile HeartRateLocal _heartRateLocal;

  // SleepLocal cache, null until sleepLocal() first runs.
  private volatile SleepLocal _sleepLocal;

  // SportLocal cache, null until sportLocal() first runs.
  private volatile SportLocal _sportLocal;

  // WorkoutLocal cache, null until workoutLocal() first runs.
  private volatile WorkoutLocal _workoutLocal;

  // PushAppLocal cache, null until pushAppLocal() first runs.
  private volatile PushAppLocal _pushAppLocal;

  // WatchfaceLocal cache, null until watchfaceLocal() first runs.
  private volatile WatchfaceLocal _watchfaceLocal;

  // Called by RoomDatabase during initialisation. Every later getOpenHelper() call uses the helper
  // returned here, and the file itself is opened only when a query first asks for a readable or
  // writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 7 given to Delegate is the schema version written into the file. A file at 1 to 6 goes
    // through onUpgrade, which searches getAutoMigrations for a path. If none exists, it rebuilds
    // the file only when destructive fallback is allowed and throws otherwise. The hash string at
    // the end of this call must be identical to the one inserted in createAllTables, because
    // RoomOpenHelper compares them on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs for a file that has no tables yet, before onCreate. It is also called right after
      // dropAllTables when a destructive fallback rebuilds the file.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Token is keyed by userId alone, so a second token for the same user conflicts with the
        // first instead of adding a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Token` (`userId` INTEGER NOT NULL, `accessToken` TEXT, PRIMARY KEY(`userId`))");
        // User stores its info_ columns next to the account fields in one row. Only id and
        // thirdLogin are NOT NULL, so every other column may come back null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `account` TEXT, `email` TEXT, `phone` TEXT, `password` TEXT, `userInfoId` TEXT, `info_name` TEXT, `info_nickName` TEXT, `info_firstName` TEXT, `info_lastName` TEXT, `info_sex` INTEGER, `info_birthday` TEXT, `info_profileUrl` TEXT, `info_height` INTEGER, `info_weight` INTEGER, `thirdLogin` INTEGER NOT NULL, `thirdLoginSource` TEXT, `thirdLoginUid` TEXT, PRIMARY KEY(`id`))");
        // The sensor tables use a TEXT id that the inserting code supplies, not an autoincrement
        // key. uploaded has no default and must be given on every insert, while has_sync_google
        // falls back to 1 when an insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSport` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `step` INTEGER, `calorie` INTEGER, `staticCalorie` INTEGER, `distance` INTEGER, `duration` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
        // DeviceSleepPoint rows carry a sleepId column, but no foreign key ties them to this
        // table, so deleting a sleep row leaves its points in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSleep` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `startTime` INTEGER, `endTime` INTEGER, `awakeDuration` INTEGER, `lightDuration` INTEGER, `deepDuration` INTEGER, `remDuration` INTEGER, `totalDuration` INTEGER, `awakeCount` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
        // index is quoted with backticks because INDEX is an SQL keyword; any hand-written query
        // on this column needs the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSleepPoint` (`id` TEXT NOT NULL, `userId` INTEGER, `sleepId` TEXT, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `state` INTEGER, PRIMARY KEY(`id`))");
        // Same time and index pair as DeviceSleepPoint, plus the two NOT NULL flag columns used by
        // the sensor tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceHeartRate` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `bpm` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
        // DeviceHRV keeps three measured values in one nullable-per-column row, so a sample may
        // hold only some of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceHRV` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `fatigue` INTEGER, `stress` INTEGER, `spo2` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
        // Unlike the other flagged tables, has_sync_google has no DEFAULT here, so an insert that
        // omits it fails the NOT NULL constraint instead of storing 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceBloodPressure` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `time` INTEGER, `index` INTEGER, `systolic` INTEGER, `diastolic` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // speed is the only REAL column of a workout. The five Duration columns after bpm are
        // nullable integers, and no constraint ties them to duration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkout` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `startTime` INTEGER, `endTime` INTEGER, `type` INTEGER, `step` INTEGER, `calories` INTEGER, `distance` INTEGER, `duration` INTEGER, `pace` INTEGER, `speed` REAL, `lapDuration` INTEGER, `bpm` INTEGER, `warmupDuration` INTEGER, `burningDuration` INTEGER, `aerobicDuration` INTEGER, `anaerobicDuration` INTEGER, `limitDuration` INTEGER, `uploaded` INTEGER NOT NULL, `has_sync_google` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
        // Workout points, suspended sections and locations each carry a workoutId column but no
        // foreign key, so removing a workout never removes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutPoint` (`id` TEXT NOT NULL, `userId` INTEGER, `workoutId` TEXT, `deviceId` TEXT, `time` INTEGER, `step` INTEGER, `calories` INTEGER, `distance` INTEGER, `duration` INTEGER, `bpm` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutSuspendedSection` (`id` TEXT NOT NULL, `userId` INTEGER, `workoutId` TEXT, `deviceId` TEXT, `startTime` INTEGER, `endTime` INTEGER, PRIMARY KEY(`id`))");
        // The location table is the only child table whose coordinates and time are NOT NULL; a
        // row with any of them null is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceWorkoutLocation` (`id` TEXT NOT NULL, `userId` INTEGER, `deviceId` TEXT, `workoutId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // PushApp ids are TEXT supplied by the writer. Every other column is nullable and has no
        // length or format constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PushApp` (`id` TEXT NOT NULL, `createTime` INTEGER, `updateTime` INTEGER, `name` TEXT, `apkBundleId` TEXT, `appBundleId` TEXT, `iconUrl` TEXT, `type` INTEGER, `binUrl` TEXT, `binMd5` TEXT, `platform` INTEGER, `paixu` INTEGER, `productCode` TEXT, PRIMARY KEY(`id`))");
        // Watchface is the only table whose id SQLite assigns. With AUTOINCREMENT, the id of a
        // deleted row is not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Watchface` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `deviceType` TEXT, `bg` TEXT, `decal` TEXT, `weight` TEXT, `gif` TEXT DEFAULT '', `name` TEXT DEFAULT NULL)");
        // WatchfaceCollects, by contrast, is keyed by a TEXT id the caller supplies.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WatchfaceCollects` (`id` TEXT NOT NULL, `name` TEXT, `thumbnail` TEXT, `bin` TEXT, `deviceType` TEXT, `userId` TEXT, PRIMARY KEY(`id`))");
        // Creates room_master_table, where the next statement stores the hash that later opens
        // compare against the one passed to RoomOpenHelper.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single row, so running this again after a destructive rebuild
        // overwrites the stored hash instead of failing on the existing key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76a955bd7a085d07b165635949a94e5e')");
      }

      // Used only on destructive fallback, when no migration path reaches version 7 and the
      // builder allows data loss. Every table in createAllTables must be listed here. A table left
      // out keeps its old layout, because createAllTables then skips it through IF NOT EXISTS and
      // no validation follows a destructive rebuild.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops run in creation order; since the schema declares no foreign keys, the order
        // carries no constraint.
        db.execSQL("DROP TABLE IF EXISTS `Token`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceSport`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceSleep`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceSleepPoint`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceHeartRate`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceHRV`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceBloodPressure`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceWorkout`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceWorkoutPoint`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceWorkoutSuspendedSection`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceWorkoutLocation`");
        db.execSQL("DROP TABLE IF EXISTS `PushApp`");
        db.execSQL("DROP TABLE IF EXISTS `Watchface`");
        db.execSQL("DROP TABLE IF EXISTS `WatchfaceCollects`");
        // Callbacks hear of the destruction only after all drops have succeeded. mCallbacks is
        // null when the builder was given no callbacks, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after createAllTables has built a new file, so callbacks can seed rows into
      // tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the stored hash and before the
      // connection is handed to any DAO query.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // RoomDatabase reads this handle from now on, for example in isOpen.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection before user callbacks run, so the
        // tracker is ready before a callback can touch the data.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before the auto-migrations. DBUtil.dropFtsSyncTriggers removes FTS content-sync
      // triggers so a migration does not trip over them; this schema has no FTS tables, so it
      // normally finds none.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do here: RoomOpenHelper calls this after the migrations and after
      // onValidateSchema has passed, then records the new hash.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Called after migrations, and when createAllTables ran on a file that already held tables.
      // It compares each table in the file with what the entities expect. A false result makes
      // RoomOpenHelper throw IllegalStateException carrying the Expected/Found text, so the open
      // fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity is only a sizing hint for the map; it has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, type, NOT NULL flag, position in the primary key (1 for
        // the first key column, 0 for none) and expected default. userId is therefore the whole
        // key of Token.
        _columnsToken.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToken.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must have none on Token either, because
        // TableInfo.equals compares these sets too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
        // The name given here is the one TableInfo.read looks up, so it must match the name in
        // createAllTables exactly.
        final TableInfo _infoToken = new TableInfo("Token", _columnsToken, _foreignKeysToken, _indicesToken);
        // TableInfo.read asks SQLite for the live table's columns, keys and indices. A table
        // missing from the file reads back with no columns and so never matches.
        final TableInfo _existingToken = TableInfo.read(db, "Token");
        // Checks stop at the first table that differs, so only one mismatch is reported per open
        // even when several tables are off.
        if (!_infoToken.equals(_existingToken)) {
          // The message names the table and its entity class, then prints both descriptions so the
          // differing column can be found by comparing them.
          return new RoomOpenHelper.ValidationResult(false, "Token(com.prisavan.module_service.bean.Token).\n"
              + " Expected:\n" + _infoToken + "\n"
              + " Found:\n" + _existingToken);
        }
        // A column added to the User CREATE in createAllTables must be added here too and reached
        // by a migration, or upgraded files fail this check.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(18);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userInfoId", new TableInfo.Column("userInfoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("info_name", new TableInfo.Column("info_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("info_nickName", new TableInfo.Column("info_nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("info_firstName", new TableInfo.Column("info_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("info_lastName", new TableInfo.Column("info_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("info_sex", new TableInfo.Column("info_sex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("info_birthday", new TableInfo.Column("info_birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("info_profileUrl", new TableInfo.Column("info_profileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("info_height", new TableInfo.Column("info_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("info_weight", new TableInfo.Column("info_weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // thirdLogin is NOT NULL with no default, so a stored row always has a value for it;
        // info_sex, info_height and info_weight may be null.
        _columnsUser.put("thirdLogin", new TableInfo.Column("thirdLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("thirdLoginSource", new TableInfo.Column("thirdLoginSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("thirdLoginUid", new TableInfo.Column("thirdLoginUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.prisavan.module_service.bean.User).\n"
              + " Expected:\n" + _infoUser + "\n"
              + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceSport = new HashMap<String, TableInfo.Column>(11);
        _columnsDeviceSport.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSport.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSport.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSport.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSport.put("step", new TableInfo.Column("step", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSport.put("calorie", new TableInfo.Column("calorie", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSport.put("staticCalorie", new TableInfo.Column("staticCalorie", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSport.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSport.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uploaded must be declared NOT NULL in the file. A migrated column that allows null fails
        // here even when no row actually holds null.
        _columnsDeviceSport.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the first check with an expected default. Because it is "1", the file's column
        // must also declare DEFAULT 1 or the table fails validation.
        _columnsDeviceSport.put("has_sync_google", new TableInfo.Column("has_sync_google", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSport = new TableInfo("DeviceSport", _columnsDeviceSport, _foreignKeysDeviceSport, _indicesDeviceSport);
        final TableInfo _existingDeviceSport = TableInfo.read(db, "DeviceSport");
        if (!_infoDeviceSport.equals(_existingDeviceSport)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceSport(com.prisavan.module_service.bean.DeviceSport).\n"
              + " Expected:\n" + _infoDeviceSport + "\n"
              + " Found:\n" + _existingDeviceSport);
        }
        // Sleep totals and counts are nullable integers. The check looks only at declared columns,
        // never at stored values.
        final HashMap<String, TableInfo.Column> _columnsDeviceSleep = new HashMap<String, TableInfo.Column>(13);
        _columnsDeviceSleep.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("awakeDuration", new TableInfo.Column("awakeDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("lightDuration", new TableInfo.Column("lightDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("deepDuration", new TableInfo.Column("deepDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("remDuration", new TableInfo.Column("remDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("awakeCount", new TableInfo.Column("awakeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleep.put("has_sync_google", new TableInfo.Column("has_sync_google", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSleep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSleep = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSleep = new TableInfo("DeviceSleep", _columnsDeviceSleep, _foreignKeysDeviceSleep, _indicesDeviceSleep);
        final TableInfo _existingDeviceSleep = TableInfo.read(db, "DeviceSleep");
        if (!_infoDeviceSleep.equals(_existingDeviceSleep)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceSleep(com.prisavan.module_service.bean.DeviceSleep).\n"
              + " Expected:\n" + _infoDeviceSleep + "\n"
              + " Found:\n" + _existingDeviceSleep);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceSleepPoint = new HashMap<String, TableInfo.Column>(7);
        _columnsDeviceSleepPoint.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleepPoint.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleepPoint.put("sleepId", new TableInfo.Column("sleepId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleepPoint.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleepPoint.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the bare word index; the backticks in the CREATE are SQL quoting, not
        // part of the name.
        _columnsDeviceSleepPoint.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSleepPoint.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSleepPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSleepPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSleepPoint = new TableInfo("DeviceSleepPoint", _columnsDeviceSleepPoint, _foreignKeysDeviceSleepPoint, _indicesDeviceSleepPoint);
        final TableInfo _existingDeviceSleepPoint = TableInfo.read(db, "DeviceSleepPoint");
        if (!_infoDeviceSleepPoint.equals(_existingDeviceSleepPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceSleepPoint(com.prisavan.module_service.bean.DeviceSleepPoint).\n"
              + " Expected:\n" + _infoDeviceSleepPoint + "\n"
              + " Found:\n" + _existingDeviceSleepPoint);
        }
        // Heart-rate rows share their id, userId, deviceId, time, index and flag columns with
        // DeviceHRV and DeviceBloodPressure, so a change to those shared columns has to be
        // repeated in all three blocks.
        final HashMap<String, TableInfo.Column> _columnsDeviceHeartRate = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceHeartRate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHeartRate.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHeartRate.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHeartRate.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHeartRate.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHeartRate.put("bpm", new TableInfo.Column("bpm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHeartRate.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHeartRate.put("has_sync_google", new TableInfo.Column("has_sync_google", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceHeartRate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceHeartRate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceHeartRate = new TableInfo("DeviceHeartRate", _columnsDeviceHeartRate, _foreignKeysDeviceHeartRate, _indicesDeviceHeartRate);
        final TableInfo _existingDeviceHeartRate = TableInfo.read(db, "DeviceHeartRate");
        if (!_infoDeviceHeartRate.equals(_existingDeviceHeartRate)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceHeartRate(com.prisavan.module_service.bean.DeviceHeartRate).\n"
              + " Expected:\n" + _infoDeviceHeartRate + "\n"
              + " Found:\n" + _existingDeviceHeartRate);
        }
        // Each of the three measured columns is checked as a nullable INTEGER; a file that made
        // any of them NOT NULL would fail.
        final HashMap<String, TableInfo.Column> _columnsDeviceHRV = new HashMap<String, TableInfo.Column>(10);
        _columnsDeviceHRV.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHRV.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHRV.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHRV.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHRV.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHRV.put("fatigue", new TableInfo.Column("fatigue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHRV.put("stress", new TableInfo.Column("stress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHRV.put("spo2", new TableInfo.Column("spo2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHRV.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHRV.put("has_sync_google", new TableInfo.Column("has_sync_google", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceHRV = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceHRV = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceHRV = new TableInfo("DeviceHRV", _columnsDeviceHRV, _foreignKeysDeviceHRV, _indicesDeviceHRV);
        final TableInfo _existingDeviceHRV = TableInfo.read(db, "DeviceHRV");
        if (!_infoDeviceHRV.equals(_existingDeviceHRV)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceHRV(com.prisavan.module_service.bean.DeviceHRV).\n"
              + " Expected:\n" + _infoDeviceHRV + "\n"
              + " Found:\n" + _existingDeviceHRV);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceBloodPressure = new HashMap<String, TableInfo.Column>(9);
        _columnsDeviceBloodPressure.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBloodPressure.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBloodPressure.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBloodPressure.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBloodPressure.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBloodPressure.put("systolic", new TableInfo.Column("systolic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBloodPressure.put("diastolic", new TableInfo.Column("diastolic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceBloodPressure.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is null here, so the check ignores whatever default the file
        // declares for this column. For the other flagged tables, "1" must match.
        _columnsDeviceBloodPressure.put("has_sync_google", new TableInfo.Column("has_sync_google", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceBloodPressure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceBloodPressure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceBloodPressure = new TableInfo("DeviceBloodPressure", _columnsDeviceBloodPressure, _foreignKeysDeviceBloodPressure, _indicesDeviceBloodPressure);
        final TableInfo _existingDeviceBloodPressure = TableInfo.read(db, "DeviceBloodPressure");
        if (!_infoDeviceBloodPressure.equals(_existingDeviceBloodPressure)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceBloodPressure(com.prisavan.module_service.bean.DeviceBloodPressure).\n"
              + " Expected:\n" + _infoDeviceBloodPressure + "\n"
              + " Found:\n" + _existingDeviceBloodPressure);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceWorkout = new HashMap<String, TableInfo.Column>(21);
        _columnsDeviceWorkout.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("step", new TableInfo.Column("step", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("calories", new TableInfo.Column("calories", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("pace", new TableInfo.Column("pace", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // speed is checked by type affinity as REAL; a file that stored it with integer affinity
        // would fail this table.
        _columnsDeviceWorkout.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("lapDuration", new TableInfo.Column("lapDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("bpm", new TableInfo.Column("bpm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("warmupDuration", new TableInfo.Column("warmupDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("burningDuration", new TableInfo.Column("burningDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("aerobicDuration", new TableInfo.Column("aerobicDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("anaerobicDuration", new TableInfo.Column("anaerobicDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("limitDuration", new TableInfo.Column("limitDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkout.put("has_sync_google", new TableInfo.Column("has_sync_google", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceWorkout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceWorkout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceWorkout = new TableInfo("DeviceWorkout", _columnsDeviceWorkout, _foreignKeysDeviceWorkout, _indicesDeviceWorkout);
        final TableInfo _existingDeviceWorkout = TableInfo.read(db, "DeviceWorkout");
        if (!_infoDeviceWorkout.equals(_existingDeviceWorkout)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceWorkout(com.prisavan.module_service.bean.DeviceWorkout).\n"
              + " Expected:\n" + _infoDeviceWorkout + "\n"
              + " Found:\n" + _existingDeviceWorkout);
        }
        // Workout points, suspended sections and locations are validated independently, and the
        // empty foreign-key sets below require the file to declare no links between them and
        // DeviceWorkout.
        final HashMap<String, TableInfo.Column> _columnsDeviceWorkoutPoint = new HashMap<String, TableInfo.Column>(10);
        _columnsDeviceWorkoutPoint.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutPoint.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutPoint.put("workoutId", new TableInfo.Column("workoutId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutPoint.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutPoint.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutPoint.put("step", new TableInfo.Column("step", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutPoint.put("calories", new TableInfo.Column("calories", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutPoint.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutPoint.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutPoint.put("bpm", new TableInfo.Column("bpm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceWorkoutPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceWorkoutPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceWorkoutPoint = new TableInfo("DeviceWorkoutPoint", _columnsDeviceWorkoutPoint, _foreignKeysDeviceWorkoutPoint, _indicesDeviceWorkoutPoint);
        final TableInfo _existingDeviceWorkoutPoint = TableInfo.read(db, "DeviceWorkoutPoint");
        if (!_infoDeviceWorkoutPoint.equals(_existingDeviceWorkoutPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceWorkoutPoint(com.prisavan.module_service.bean.DeviceWorkoutPoint).\n"
              + " Expected:\n" + _infoDeviceWorkoutPoint + "\n"
              + " Found:\n" + _existingDeviceWorkoutPoint);
        }
        // A suspended section holds only a start and end time per workoutId; the schema has no
        // CHECK that endTime follows startTime.
        final HashMap<String, TableInfo.Column> _columnsDeviceWorkoutSuspendedSection = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceWorkoutSuspendedSection.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutSuspendedSection.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutSuspendedSection.put("workoutId", new TableInfo.Column("workoutId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutSuspendedSection.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutSuspendedSection.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutSuspendedSection.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceWorkoutSuspendedSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceWorkoutSuspendedSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceWorkoutSuspendedSection = new TableInfo("DeviceWorkoutSuspendedSection", _columnsDeviceWorkoutSuspendedSection, _foreignKeysDeviceWorkoutSuspendedSection, _indicesDeviceWorkoutSuspendedSection);
        final TableInfo _existingDeviceWorkoutSuspendedSection = TableInfo.read(db, "DeviceWorkoutSuspendedSection");
        if (!_infoDeviceWorkoutSuspendedSection.equals(_existingDeviceWorkoutSuspendedSection)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceWorkoutSuspendedSection(com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection).\n"
              + " Expected:\n" + _infoDeviceWorkoutSuspendedSection + "\n"
              + " Found:\n" + _existingDeviceWorkoutSuspendedSection);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceWorkoutLocation = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceWorkoutLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutLocation.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutLocation.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutLocation.put("workoutId", new TableInfo.Column("workoutId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // latitude, longitude, altitude and time are the only NOT NULL columns outside keys and
        // flags, matching the CREATE for this table.
        _columnsDeviceWorkoutLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutLocation.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWorkoutLocation.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceWorkoutLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceWorkoutLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceWorkoutLocation = new TableInfo("DeviceWorkoutLocation", _columnsDeviceWorkoutLocation, _foreignKeysDeviceWorkoutLocation, _indicesDeviceWorkoutLocation);
        final TableInfo _existingDeviceWorkoutLocation = TableInfo.read(db, "DeviceWorkoutLocation");
        if (!_infoDeviceWorkoutLocation.equals(_existingDeviceWorkoutLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceWorkoutLocation(com.prisavan.module_service.bean.DeviceWorkoutLocation).\n"
              + " Expected:\n" + _infoDeviceWorkoutLocation + "\n"
              + " Found:\n" + _existingDeviceWorkoutLocation);
        }
        // Every PushApp column except the TEXT key is expected nullable with no default.
        final HashMap<String, TableInfo.Column> _columnsPushApp = new HashMap<String, TableInfo.Column>(13);
        _columnsPushApp.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("apkBundleId", new TableInfo.Column("apkBundleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("appBundleId", new TableInfo.Column("appBundleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("binUrl", new TableInfo.Column("binUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("binMd5", new TableInfo.Column("binMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("platform", new TableInfo.Column("platform", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("paixu", new TableInfo.Column("paixu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushApp.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushApp = new TableInfo("PushApp", _columnsPushApp, _foreignKeysPushApp, _indicesPushApp);
        final TableInfo _existingPushApp = TableInfo.read(db, "PushApp");
        if (!_infoPushApp.equals(_existingPushApp)) {
          return new RoomOpenHelper.ValidationResult(false, "PushApp(com.prisavan.module_service.bean.PushApp).\n"
              + " Expected:\n" + _infoPushApp + "\n"
              + " Found:\n" + _existingPushApp);
        }
        // Watchface is the only table with an INTEGER key. AUTOINCREMENT is not recorded in
        // TableInfo, so the check passes whether or not the file declared it.
        final HashMap<String, TableInfo.Column> _columnsWatchface = new HashMap<String, TableInfo.Column>(8);
        _columnsWatchface.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchface.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchface.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchface.put("bg", new TableInfo.Column("bg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchface.put("decal", new TableInfo.Column("decal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchface.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // gif and name carry expected defaults, so the DEFAULT clauses in the file must match
        // these texts for the table to pass.
        _columnsWatchface.put("gif", new TableInfo.Column("gif", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchface.put("name", new TableInfo.Column("name", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchface = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchface = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchface = new TableInfo("Watchface", _columnsWatchface, _foreignKeysWatchface, _indicesWatchface);
        final TableInfo _existingWatchface = TableInfo.read(db, "Watchface");
        if (!_infoWatchface.equals(_existingWatchface)) {
          return new RoomOpenHelper.ValidationResult(false, "Watchface(com.prisavan.module_service.bean.Watchface).\n"
              + " Expected:\n" + _infoWatchface + "\n"
              + " Found:\n" + _existingWatchface);
        }
        // WatchfaceCollects is checked last; reaching it means all fourteen earlier tables
        // matched.
        final HashMap<String, TableInfo.Column> _columnsWatchfaceCollects = new HashMap<String, TableInfo.Column>(6);
        _columnsWatchfaceCollects.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchfaceCollects.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchfaceCollects.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchfaceCollects.put("bin", new TableInfo.Column("bin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchfaceCollects.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchfaceCollects.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchfaceCollects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchfaceCollects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchfaceCollects = new TableInfo("WatchfaceCollects", _columnsWatchfaceCollects, _foreignKeysWatchfaceCollects, _indicesWatchfaceCollects);
        final TableInfo _existingWatchfaceCollects = TableInfo.read(db, "WatchfaceCollects");
        if (!_infoWatchfaceCollects.equals(_existingWatchfaceCollects)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchfaceCollects(com.prisavan.module_service.bean.WatchfaceCollects).\n"
              + " Expected:\n" + _infoWatchfaceCollects + "\n"
              + " Found:\n" + _existingWatchfaceCollects);
        }
        // Every table matched, so RoomOpenHelper goes on to finish the upgrade or creation and
        // store the current hash.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "76a955bd7a085d07b165635949a94e5e");
    // The file name comes from the builder. With a null name, the helper opens an in-memory
    // database that is lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one set on the builder, or the framework SQLite helper by default. The
    // callback above is the only link between that helper and this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Query observers are told of writes only for tables named here. The schema has no FTS shadow
  // tables or views, so both maps are empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The list must name the same fifteen tables as createAllTables. Adding an observer for a
    // table missing from it throws IllegalArgumentException.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Token", "User", "DeviceSport", "DeviceSleep", "DeviceSleepPoint", "DeviceHeartRate", "DeviceHRV", "DeviceBloodPressure", "DeviceWorkout", "DeviceWorkoutPoint", "DeviceWorkoutSuspendedSection", "DeviceWorkoutLocation", "PushApp", "Watchface", "WatchfaceCollects");
  }

  // Deletes every row but keeps the tables and their layout. It must run off the main thread, and
  // a call made inside a surrounding transaction skips the VACUUM.
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase.beginTransaction is used rather than db.beginTransaction so the invalidation
      // tracker syncs first and observers of these tables are refreshed when the outermost
      // transaction ends.
      super.beginTransaction();
      // All deletes share one transaction, so a failure partway rolls every table back instead of
      // leaving some emptied. With no foreign keys declared, the order of the deletes does not
      // matter.
      db.execSQL("DELETE FROM `Token`");
      db.execSQL("DELETE FROM `User`");
      db.execSQL("DELETE FROM `DeviceSport`");
      db.execSQL("DELETE FROM `DeviceSleep`");
      db.execSQL("DELETE FROM `DeviceSleepPoint`");
      db.execSQL("DELETE FROM `DeviceHeartRate`");
      db.execSQL("DELETE FROM `DeviceHRV`");
      db.execSQL("DELETE FROM `DeviceBloodPressure`");
      db.execSQL("DELETE FROM `DeviceWorkout`");
      db.execSQL("DELETE FROM `DeviceWorkoutPoint`");
      db.execSQL("DELETE FROM `DeviceWorkoutSuspendedSection`");
      db.execSQL("DELETE FROM `DeviceWorkoutLocation`");
      db.execSQL("DELETE FROM `PushApp`");
      db.execSQL("DELETE FROM `Watchface`");
      db.execSQL("DELETE FROM `WatchfaceCollects`");
      // Without this mark, endTransaction in the finally block rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open on this
      // connection.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log into the main file before VACUUM. The cursor
      // is closed at once because only the side effect is wanted. This step and VACUUM run even
      // when the deletes failed.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller holds an
      // outer one; the freed pages then stay in the file until a later VACUUM.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  // Room reads this map during initialisation and matches it against the type converters handed to
  // the builder. Each list comes from the matching DAO implementation's getRequiredConverters.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The keys are the DAO interfaces, the same ten types the accessors at the bottom of this
    // class return.
    _typeConvertersMap.put(TokenLocal.class, TokenLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserLocal.class, UserLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodPressureLocal.class, BloodPressureLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(HRVLocal.class, HRVLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateLocal.class, HeartRateLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepLocal.class, SleepLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportLocal.class, SportLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkoutLocal.class, WorkoutLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(PushAppLocal.class, PushAppLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchfaceLocal.class, WatchfaceLocal_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Empty: AppDatabase_AutoMigration_4_5_Impl makes its own AutoMigrationSpec5, so no spec has to
   * be given to the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // The map argument is not read, because getRequiredAutoMigrationSpecs asks for no specs.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Several steps lead to 5, and on upgrade Room's path search takes the largest step available
    // at each version. A version-1 file therefore runs 1_5, then 5_6 and 6_7. A version-3 file
    // runs 3_5, 5_6 and 6_7. No step starts at 7, so a file above 7 has no path here.
    return Arrays.asList(new AppDatabase_AutoMigration_1_2_Impl(), new AppDatabase_AutoMigration_1_3_Impl(), new AppDatabase_AutoMigration_1_4_Impl(), new AppDatabase_AutoMigration_1_5_Impl(), new AppDatabase_AutoMigration_2_3_Impl(), new AppDatabase_AutoMigration_2_4_Impl(), new AppDatabase_AutoMigration_2_5_Impl(), new AppDatabase_AutoMigration_3_4_Impl(), new AppDatabase_AutoMigration_3_5_Impl(), new AppDatabase_AutoMigration_4_5_Impl(), new AppDatabase_AutoMigration_5_6_Impl(), new AppDatabase_AutoMigration_6_7_Impl());
  }

  // Double-checked locking. The unsynchronised read serves every call after the first. The recheck
  // inside the lock stops two threads that both saw null from building two TokenLocal_Impl
  // objects.
  @Override
  public TokenLocal tokenLocal() {
    if (_tokenLocal != null) {
      return _tokenLocal;
    } else {
      // Locks on the database object itself, the same monitor every accessor here uses, so first
      // calls to different accessors briefly wait on each other.
      synchronized(this) {
        if(_tokenLocal == null) {
          _tokenLocal = new TokenLocal_Impl(this);
        }
        // Returned from inside the lock, so the caller gets whichever instance this call or a
        // racing one stored.
        return _tokenLocal;
      }
    }
  }

  // Same lazy pattern: the UserLocal_Impl built here receives this database and is reused for
  // every later call.
  @Override
  public UserLocal userLocal() {
    if (_userLocal != null) {
      return _userLocal;
    } else {
      synchronized(this) {
        if(_userLocal == null) {
          _userLocal = new UserLocal_Impl(this);
        }
        return _userLocal;
      }
    }
  }

  // Builds BloodPressureLocal_Impl at most once; before the first call the field is null and no
  // object exists.
  @Override
  public BloodPressureLocal bloodPressureLocal() {
    if (_bloodPressureLocal != null) {
      return _bloodPressureLocal;
    } else {
      synchronized(this) {
        if(_bloodPressureLocal == null) {
          _bloodPressureLocal = new BloodPressureLocal_Impl(this);
        }
        return _bloodPressureLocal;
      }
    }
  }

  // hrvLocal follows the same check, lock and recheck sequence, so concurrent first callers still
  // share one HRVLocal_Impl.
  @Override
  public HRVLocal hrvLocal() {
    if (_hrvLocal != null) {
      return _hrvLocal;
    } else {
      synchronized(this) {
        if(_hrvLocal == null) {
          _hrvLocal = new HRVLocal_Impl(this);
        }
        return _hrvLocal;
      }
    }
  }

  // heartRateLocal returns the cached HeartRateLocal_Impl without locking once the field is set.
  @Override
  public HeartRateLocal heartRateLocal() {
    if (_heartRateLocal != null) {
      return _heartRateLocal;
    } else {
      synchronized(this) {
        if(_heartRateLocal == null) {
          _heartRateLocal = new HeartRateLocal_Impl(this);
        }
        return _heartRateLocal;
      }
    }
  }

  // sleepLocal builds its SleepLocal_Impl under the shared lock on first use only.
  @Override
  public SleepLocal sleepLocal() {
    if (_sleepLocal != null) {
      return _sleepLocal;
    } else {
      synchronized(this) {
        if(_sleepLocal == null) {
          _sleepLocal = new SleepLocal_Impl(this);
        }
        return _sleepLocal;
      }
    }
  }

  // sportLocal uses the same pattern; the SportLocal_Impl is tied to this database instance and is
  // not shared with another AppDatabase_Impl.
  @Override
  public SportLocal sportLocal() {
    if (_sportLocal != null) {
      return _sportLocal;
    } else {
      synchronized(this) {
        if(_sportLocal == null) {
          _sportLocal = new SportLocal_Impl(this);
        }
        return _sportLocal;
      }
    }
  }

  // workoutLocal builds WorkoutLocal_Impl once and hands the same object to every caller
  // afterwards.
  @Override
  public WorkoutLocal workoutLocal() {
    if (_workoutLocal != null) {
      return _workoutLocal;
    } else {
      synchronized(this) {
        if(_workoutLocal == null) {
          _workoutLocal = new WorkoutLocal_Impl(this);
        }
        return _workoutLocal;
      }
    }
  }

  // pushAppLocal caches PushAppLocal_Impl in the volatile field, so later reads skip the lock.
  @Override
  public PushAppLocal pushAppLocal() {
    if (_pushAppLocal != null) {
      return _pushAppLocal;
    } else {
      synchronized(this) {
        if(_pushAppLocal == null) {
          _pushAppLocal = new PushAppLocal_Impl(this);
        }
        return _pushAppLocal;
      }
    }
  }

  // watchfaceLocal is the last lazily built DAO; like the others, it needs no setup beyond the
  // database passed to its constructor.
  @Override
  public WatchfaceLocal watchfaceLocal() {
    if (_watchfaceLocal != null) {
      return _watchfaceLocal;
    } else {
      synchronized(this) {
        if(_watchfaceLocal == null) {
          _watchfaceLocal = new WatchfaceLocal_Impl(this);
        }
        return _watchfaceLocal;
      }
    }
  }
}
