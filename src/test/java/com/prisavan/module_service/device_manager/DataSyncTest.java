/*
 * Drives the watch-to-phone data path end to end on a test host. Each test binds a fresh watch and
 * account through Host, puts records in the watch's lists and runs a DeviceSyncManager sync. It
 * then checks the Room row, waits for the queued upload to reach Host.server(), and deletes rows
 * with raw SQL to see what the manager's load() downloads again. Records are timed with at()
 * inside the per-instance day. sql() and count() go through Room's open helper wrapped in Rx
 * sources that Host.await runs, so each test's steps happen strictly in order.
 */
package com.prisavan.module_service.device_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.AppDatabase;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.sdk.bluetoothsdk.Watch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.BloodPressure;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * A sync from the watch stores each record family in Room through its manager and
 * deletes it on the watch, the queued upload sends it to the server once, and a range the phone lacks is
 * downloaded again by the manager's load().
 */
@RunWith(AppRunner.class)
public class DataSyncTest {

    /**
     * One day in milliseconds, 86,400,000; day + DAY closes every queried range, from yesterday's
     * midnight to today's.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void sportsAreStoredUploadedOnceAndDownloadedWhenThePhoneLacksThem() {
        // Binding a fresh account per test gives each run its own userId, and the local selects
        // below filter on it.
        Watch watch = start("WATCH01");
        Sport sport = new Sport();
        sport.setTime(at(8));
        sport.setStep(1234);
        sport.setCalorie(56);
        sport.setDistance(900);
        watch.sports.add(sport);

        // syncActivityData carries sports, sleeps, heart rates, HRV and blood pressures in these
        // tests; workouts go through syncWorkoutData instead.
        Host.await(DeviceSyncManager.syncActivityData());
        assertTrue("the watch is told to delete what was stored", watch.sports.isEmpty());
        // The select takes user, device and the day's bounds; at(8), day + 28,800,000, lies inside
        // them, so the stored row is the first result.
        assertEquals(1234L, (long) Host.await(db().sportLocal().select(userId(), deviceId(), day, day + DAY)).get(0).step);

        // Here the local step is later raised to 1235, and the server's copy must still read 1234.
        assertUploadedOnce("DeviceSport", "step", "sports", "time", at(8), "step", 1234, DeviceSportManager.upload());

        // Raw SQL removes the rows without the manager, so the phone lacks the range while the
        // server still holds it.
        sql("DELETE FROM DeviceSport");
        // load() may emit several lists; only the final one is judged.
        List<DeviceSport> downloaded = last(DeviceSportManager.load(day, day + DAY));
        assertEquals(1234L, (long) downloaded.get(0).step);
        sql("DELETE FROM DeviceSport");
        // After the first load of this range, the manager serves the emptied table and does not
        // ask the server again.
        assertTrue("a range loaded once is not downloaded again", last(DeviceSportManager.load(day, day + DAY)).isEmpty());
    }

    @Test
    public void sleepsWithTheirPointsAreStoredUploadedOnceAndDownloadedOnEachLoad() {
        Watch watch = start("WATCH01");
        Sleep sleep = new Sleep();
        sleep.setStartTime(at(1));
        sleep.setEndTime(at(7));
        sleep.setDeepDuration(7200);
        sleep.setLightDuration(14400);
        sleep.setTotalDuration(21600);
        SleepPoint point = new SleepPoint();
        point.setTime(at(1));
        point.setState(SleepPointState.Deep);
        sleep.setSleepPointList(Collections.singletonList(point));
        watch.sleeps.add(sleep);

        Host.await(DeviceSyncManager.syncActivityData());
        assertTrue(watch.sleeps.isEmpty());
        DeviceSleepWithPoint stored = Host.await(db().sleepLocal().select(userId(), deviceId(), day, day + DAY)).get(0);
        assertEquals(7200L, (long) stored.sleep.deepDuration);
        assertEquals(1, stored.sleepPoints.size());

        assertUploadedOnce("DeviceSleep", "deepDuration", "sleeps", "endTime", at(7), "deepDuration", 7200, DeviceSleepManager.upload());

        for (int i = 0; i < 2; i++) { // sleeps have no skip rule: every load asks the server
            sql("DELETE FROM DeviceSleepPoint");
            sql("DELETE FROM DeviceSleep");
            // Each pass must rebuild the sleep and its single point from the server, since the
            // local tables were emptied just before.
            List<DeviceSleepWithPoint> downloaded = last(DeviceSleepManager.load(day, day + DAY));
            assertEquals(7200L, (long) downloaded.get(0).sleep.deepDuration);
            assertEquals(1, downloaded.get(0).sleepPoints.size());
        }
    }

    @Test
    public void aSleepOrWorkoutIsStoredWithItsPointsOrNotAtAll() {
        // rows and points go in one transaction, so the queued upload never reads a record without its points
        Watch watch = start("WATCH01");
        // The triggers make every point insert fail, so a zero count below proves the record's own
        // insert was rolled back with it.
        sql("CREATE TRIGGER held1 BEFORE INSERT ON DeviceSleepPoint BEGIN SELECT RAISE(ABORT, 'held'); END");
        sql("CREATE TRIGGER held2 BEFORE INSERT ON DeviceWorkoutPoint BEGIN SELECT RAISE(ABORT, 'held'); END");
        Sleep sleep = new Sleep();
        sleep.setStartTime(at(1));
        sleep.setEndTime(at(7));
        SleepPoint point = new SleepPoint();
        point.setTime(at(1));
        point.setState(SleepPointState.Deep);
        sleep.setSleepPointList(Collections.singletonList(point));
        watch.sleeps.add(sleep);
        Workout workout = new Workout();
        workout.setStartTime(at(18));
        workout.setEndTime(at(19));
        workout.setType(WorkoutType.OutdoorRuning);
        WorkoutPoint workoutPoint = new WorkoutPoint();
        workoutPoint.setTime(at(18) + 60000);
        workout.setWorkoutPointList(Collections.singletonList(workoutPoint));
        watch.workouts.add(workout);

        try {
            // onErrorComplete swallows the failure the trigger causes, so the test reaches its
            // checks.
            Host.await(DeviceSyncManager.syncActivityData().onErrorComplete());
            Host.await(DeviceSyncManager.syncWorkoutData().onErrorComplete());
        } finally {
            // Dropping the triggers in finally keeps point inserts from staying blocked if an
            // await throws.
            sql("DROP TRIGGER held1");
            sql("DROP TRIGGER held2");
        }
        // The condition "1" matches every row, so this counts the whole table.
        assertEquals(0, count("DeviceSleep", "1"));
        assertEquals(0, count("DeviceWorkout", "1"));
    }

    @Test
    public void heartRatesAreStoredUploadedOnceAndDownloadedWhenThePhoneLacksThem() {
        Watch watch = start("WATCH01");
        Heartrate heartrate = new Heartrate();
        heartrate.setTime(at(9));
        heartrate.setBpm(72);
        watch.heartrates.add(heartrate);

        Host.await(DeviceSyncManager.syncActivityData());
        assertTrue(watch.heartrates.isEmpty());
        assertEquals(72, (int) Host.await(db().heartRateLocal().select(userId(), deviceId(), day, day + DAY)).get(0).bpm);

        // Heart rates are matched on the server by their time field at(9).
        assertUploadedOnce("DeviceHeartRate", "bpm", "heartrates", "time", at(9), "bpm", 72, DeviceHeartRateManager.upload());

        sql("DELETE FROM DeviceHeartRate");
        List<DeviceHeartRate> downloaded = last(DeviceHeartRateManager.load(day, day + DAY));
        assertEquals(72, (int) downloaded.get(0).bpm);
        sql("DELETE FROM DeviceHeartRate");
        assertTrue(last(DeviceHeartRateManager.load(day, day + DAY)).isEmpty());
    }

    @Test
    public void hrvRecordsAreStoredUploadedOnceAndDownloadedWhenThePhoneLacksThem() {
        Watch watch = start("WATCH01");
        Hrv hrv = new Hrv();
        hrv.setTime(at(10));
        hrv.setFatigue(30);
        hrv.setStress(40);
        hrv.setSpo2(97);
        watch.hrvs.add(hrv);

        Host.await(DeviceSyncManager.syncActivityData());
        assertTrue(watch.hrvs.isEmpty());
        assertEquals(40, (int) Host.await(db().hrvLocal().select(userId(), deviceId(), day, day + DAY)).get(0).stress);

        // The server keeps HRV under the kind "heartrates/fatigues", matched by time at(10).
        assertUploadedOnce("DeviceHRV", "stress", "heartrates/fatigues", "time", at(10), "stress", 40, DeviceHRVManager.upload());

        sql("DELETE FROM DeviceHRV");
        List<DeviceHRV> downloaded = last(DeviceHRVManager.load(day, day + DAY));
        assertEquals(40, (int) downloaded.get(0).stress);
        assertEquals(97, (int) downloaded.get(0).spo2);
        sql("DELETE FROM DeviceHRV");
        assertTrue(last(DeviceHRVManager.load(day, day + DAY)).isEmpty());
    }

    @Test
    public void bloodPressuresOfAWatchWithTheFeatureAreStoredUploadedOnceAndDownloaded() {
        Watch watch = start("HR04"); // a model with blood pressure
        BloodPressure bloodPressure = new BloodPressure();
        bloodPressure.setTime(at(11));
        bloodPressure.setSystolic(121);
        bloodPressure.setDiastolic(79);
        watch.bloodPressures.add(bloodPressure);

        Host.await(DeviceSyncManager.syncActivityData());
        assertTrue(watch.bloodPressures.isEmpty());
        // Only a watch of a model with the feature stores blood pressures, hence the different
        // model in start().
        assertEquals(121, (int) Host.await(db().bloodPressureLocal().select(userId(), deviceId(), day, day + DAY)).get(0).systolic);

        assertUploadedOnce("DeviceBloodPressure", "systolic", "bloodpressures", "time", at(11), "systolic", 121,
                DeviceBloodPressureManager.upload());

        sql("DELETE FROM DeviceBloodPressure");
        List<DeviceBloodPressure> downloaded = last(DeviceBloodPressureManager.load(day, day + DAY));
        // The diastolic value, never checked locally, shows the whole record came back from the
        // server.
        assertEquals(79, (int) downloaded.get(0).diastolic);
    }

    @Test
    public void workoutsAreStoredUploadedOnceAndDownloadedWhenThePhoneLacksThem() {
        Watch watch = start("WATCH01");
        Workout workout = new Workout();
        workout.setStartTime(at(18));
        workout.setEndTime(at(18) + 1800000);
        workout.setType(WorkoutType.OutdoorRuning);
        workout.setStep(4000);
        workout.setDistance(3000);
        workout.setDuration(1800);
        WorkoutPoint point = new WorkoutPoint();
        point.setTime(at(18) + 60000);
        point.setStep(150);
        point.setBpm(120);
        workout.setWorkoutPointList(Collections.singletonList(point));
        watch.workouts.add(workout);

        Host.await(DeviceSyncManager.syncWorkoutData());
        assertTrue(watch.workouts.isEmpty());
        DeviceWorkoutWithPoint stored;
        synchronized (DeviceWorkoutManager.class) { // the queued upload re-saves the workout under this lock
            stored = Host.await(db().workoutLocal().select(userId(), deviceId(), day, day + DAY)).get(0);
        }
        assertEquals(4000L, (long) stored.workout.step);
        assertEquals(1, stored.workoutPoints.size());

        // Workouts are matched on the server by startTime rather than time.
        assertUploadedOnce("DeviceWorkout", "step", "workouts", "startTime", at(18), "step", 4000, DeviceWorkoutManager.upload());

        sql("DELETE FROM DeviceWorkoutPoint");
        sql("DELETE FROM DeviceWorkout");
        List<DeviceWorkoutWithPoint> downloaded = last(DeviceWorkoutManager.load(day, day + DAY));
        assertEquals(4000L, (long) downloaded.get(0).workout.step);
        assertEquals(1, downloaded.get(0).workoutPoints.size());
        sql("DELETE FROM DeviceWorkout");
        assertTrue(last(DeviceWorkoutManager.load(day, day + DAY)).isEmpty());
    }

    @Test
    public void aWatchWithNoWorkoutsFailsTheWorkoutSyncAndTheNextSyncStillRuns() {
        Watch watch = start("WATCH01");
        // Host.failure returns what the Completable failed with; a watch holding no workouts fails
        // the workout sync with IllegalStateException.
        Throwable empty = Host.failure(DeviceSyncManager.syncWorkoutData());
        assertTrue(String.valueOf(empty), empty instanceof IllegalStateException);
        // the busy flag was released: the next sync with a record goes through
        Workout workout = new Workout();
        workout.setStartTime(at(6));
        workout.setEndTime(at(7));
        workout.setType(WorkoutType.OutdoorWalking);
        watch.workouts.add(workout);
        Host.await(DeviceSyncManager.syncWorkoutData());
        // The workout starting at at(6) lies in yesterday's range, so exactly one row is expected.
        assertEquals(1, Host.await(db().workoutLocal().select(userId(), deviceId(), day, day + DAY)).size());
    }

    // ---- helpers ----

    /** A fresh watch of the given model, a new account signed in and the watch bound to it. */
    private static Watch start(String deviceType) {
        // bindFreshWatch sets the user and bound device that userId() and deviceId() read; watch()
        // returns the watch the test fills.
        Host.bindFreshWatch(deviceType);
        return Host.watch();
    }

    /**
     * The upload the sync queued brings the record (of this run: its time) to the server and marks the
     * row uploaded; after a local change of that uploaded row, a new upload leaves the server's copy
     * as it was.
     */
    private static void assertUploadedOnce(String table, String column, String kind, String timeField, long time,
                                           String field, long sent, Completable upload) {
        // First waits, up to a limit of 20000, until exactly one server record of this kind
        // carries the run's time.
        Host.until(() -> onServer(kind, timeField, time).size() == 1, 20000);
        // Then waits until no row of the table still has uploaded = 0, so the edit below cannot
        // race the queued upload.
        Host.until(() -> count(table, "uploaded = 0") == 0, 10000);
        // Changes the column on every row to sent + 1, e.g. step 1234 becomes 1235, a local edit
        // of an already uploaded row.
        sql("UPDATE " + table + " SET " + column + " = ?", sent + 1);
        // A fresh upload after the edit must neither add a second server record nor overwrite the
        // first.
        Host.await(upload);
        List<Map<String, Object>> records = onServer(kind, timeField, time);
        assertEquals(1, records.size());
        // The server value is read as a Number, since the record map may hold it as any numeric
        // type.
        assertEquals(sent, ((Number) records.get(0).get(field)).longValue());
    }

    private static List<Map<String, Object>> onServer(String kind, String timeField, long time) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : Host.server().records(kind)) {
            // Records missing the field or holding a non-number are skipped; numbers are compared
            // as long against the exact millisecond time.
            if (record.get(timeField) instanceof Number && ((Number) record.get(timeField)).longValue() == time) {
                found.add(record);
            }
        }
        return found;
    }

    private static long count(String table, String where) {
        return Host.await(Single.fromCallable(() -> {
            // try-with-resources closes the cursor even when the query fails.
            try (android.database.Cursor cursor = db().getOpenHelper().getReadableDatabase()
                    .query("SELECT COUNT(*) FROM " + table + " WHERE " + where)) {
                // COUNT(*) always yields one row, so moveToFirst lands on it and column 0 holds
                // the count.
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        }));
    }

    private static void sql(String sql, Object... args) {
        // args bind to the ? placeholders; with none given, an empty array is passed.
        Host.await(Completable.fromAction(() -> db().getOpenHelper().getWritableDatabase().execSQL(sql, args)));
    }

    private static <T> List<T> last(Observable<List<T>> load) {
        List<List<T>> emitted = Host.await(load.toList());
        // A load that completes without emitting gives an empty list rather than failing on get.
        return emitted.isEmpty() ? Collections.emptyList() : emitted.get(emitted.size() - 1);
    }

    private static AppDatabase db() {
        // Tables touched by raw SQL here are the same ones the managers read through this
        // database.
        return DatabaseManager.database();
    }

    private static long userId() {
        // Reads the account that start() signed in, the owner of every stored row.
        return SecurityContextHolder.getUser().id;
    }

    private static String deviceId() {
        // Reads the watch start() bound, the deviceId every local select filters on.
        return DeviceBindManager.getBindDevice().deviceId;
    }

    /** The day this test's records lie in: yesterday, fixed for the test, so no time lies ahead and midnight moves none. */
    private final long day = yesterday();

    /**
     * Takes now, steps back one calendar day and zeroes the time fields, giving yesterday's local
     * midnight.
     */
    private static long yesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private long at(int hour) {
        // Offsets from the fixed day, e.g. at(18) is day + 64,800,000; hours 0 to 23 stay inside
        // [day, day + DAY).
        return day + hour * 3600 * 1000L;
    }
}
