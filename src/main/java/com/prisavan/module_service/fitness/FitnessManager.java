/*
 * Everything is static, and the context and account are looked up on each call. The on/off switch
 * only records a preference: the upload methods check neither it nor the permissions, so callers
 * test isEnabled and hasPermissions first. Each upload builds one raw data set per data type under
 * the app's package. It blocks on the io scheduler until Fit stores the set, and the first error
 * fails the Completable.
 */
package com.prisavan.module_service.fitness;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.HealthDataTypes;
import com.google.android.gms.fitness.data.HealthFields;
import com.google.android.gms.fitness.data.SleepStages;
import com.google.android.gms.tasks.Tasks;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSleepPoint;
import com.prisavan.module_service.bean.DeviceSleepWithPoint;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.SPHelper;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Google Fit sync: the user's switch (kept on the phone), the Fit permissions of the signed-in
 * Google account, and the upload of steps, calories, distance, heart rate, blood pressure and
 * sleep. Record times are in milliseconds.
 */
public class FitnessManager {

    /**
     * The request code FitnessActivity.onActivityResult waits for.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 6531;

    private static final String SP_KEY_ENABLED = "FITNESS_ENABLED";

    /**
     * A sport record is a total reported at its time; it is written as the minute that ends then.
     */
    private static final long SPORT_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1);

    /**
     * Write-only access to six types. The same object is used for the permission check, the
     * permission request and the account lookup, so a type added here makes hasPermissions false
     * until the user grants it.
     */
    private static final FitnessOptions FITNESS_OPTIONS = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE)
            .addDataType(HealthDataTypes.TYPE_BLOOD_PRESSURE, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_SLEEP_SEGMENT, FitnessOptions.ACCESS_WRITE)
            .build();

    public static boolean isEnabled() {
        // Off until enable has been called.
        return SPHelper.Companion.getBoolean(SP_KEY_ENABLED, false);
    }

    public static void enable() {
        SPHelper.Companion.putBoolean(SP_KEY_ENABLED, true);
    }

    /**
     * Turns the switch off and tells Fit to stop taking data from the app; a failure of the latter
     * is only logged.
     */
    public static void disable() {
        SPHelper.Companion.putBoolean(SP_KEY_ENABLED, false);
        // disableFit runs asynchronously. The method returns before it finishes, and the local
        // switch is already off even if it fails.
        Fitness.getConfigClient(context(), account()).disableFit()
                .addOnFailureListener(e -> DeviceLogger.error("【FitnessManager】disableFit", e));
    }

    public static boolean hasPermissions() {
        return GoogleSignIn.hasPermissions(account(), FITNESS_OPTIONS);
    }

    /**
     * Asks the user for the Fit permissions; the answer comes to the activity's onActivityResult
     * with request code 6531. Returns false when the request could not be made.
     */
    public static boolean requestPermissions(Activity activity) {
        try {
            GoogleSignIn.requestPermissions(activity, REQUEST_CODE_PERMISSIONS, account(), FITNESS_OPTIONS);
            return true;
        } catch (Exception e) {
            DeviceLogger.error("【FitnessManager】requestPermissions", e);
            return false;
        }
    }

    public static Completable uploadSport(List<DeviceSport> sports) {
        // fromAction runs only on subscription. Any exception thrown inside, including a failed
        // insert, errors the Completable.
        return Completable.fromAction(() -> {
            DataSource stepSource = dataSource(DataType.TYPE_STEP_COUNT_DELTA);
            DataSource calorieSource = dataSource(DataType.TYPE_CALORIES_EXPENDED);
            DataSource distanceSource = dataSource(DataType.TYPE_DISTANCE_DELTA);
            DataSet.Builder steps = DataSet.builder(stepSource);
            DataSet.Builder calories = DataSet.builder(calorieSource);
            DataSet.Builder distances = DataSet.builder(distanceSource);
            for (DeviceSport sport : sports) {
                long end = sport.time;
                // Example: a record at time 600000 becomes the interval 540000 to 600000 ms.
                long start = end - SPORT_INTERVAL_MILLIS;
                // A null metric is skipped for that record only; its other metrics are still
                // written.
                if (sport.step != null) {
                    steps.add(DataPoint.builder(stepSource).setTimeInterval(start, end, TimeUnit.MILLISECONDS)
                            .setField(Field.FIELD_STEPS, sport.step.intValue()).build());
                }
                if (sport.calorie != null) {
                    calories.add(DataPoint.builder(calorieSource).setTimeInterval(start, end, TimeUnit.MILLISECONDS)
                            .setField(Field.FIELD_CALORIES, sport.calorie.floatValue()).build());
                }
                if (sport.distance != null) {
                    distances.add(DataPoint.builder(distanceSource).setTimeInterval(start, end, TimeUnit.MILLISECONDS)
                            .setField(Field.FIELD_DISTANCE, sport.distance.floatValue()).build());
                }
            }
            // Three separate inserts: if the calorie insert fails, the steps are already stored
            // and the distances are never attempted.
            insert(steps.build());
            insert(calories.build());
            insert(distances.build());
        }).subscribeOn(Schedulers.io());
    }

    public static Completable uploadHeartRate(List<DeviceHeartRate> heartRates) {
        return Completable.fromAction(() -> {
            DataSource source = dataSource(DataType.TYPE_HEART_RATE_BPM);
            DataSet.Builder dataSet = DataSet.builder(source);
            for (DeviceHeartRate heartRate : heartRates) {
                // bpm is unboxed, so a null bpm throws and fails the whole upload before any point
                // is inserted.
                dataSet.add(DataPoint.builder(source).setTimestamp(heartRate.time, TimeUnit.MILLISECONDS)
                        .setField(Field.FIELD_BPM, heartRate.bpm.floatValue()).build());
            }
            insert(dataSet.build());
        }).subscribeOn(Schedulers.io());
    }

    public static Completable uploadBloodPressure(List<DeviceBloodPressure> bloodPressures) {
        return Completable.fromAction(() -> {
            DataSource source = dataSource(HealthDataTypes.TYPE_BLOOD_PRESSURE);
            DataSet.Builder dataSet = DataSet.builder(source);
            for (DeviceBloodPressure bloodPressure : bloodPressures) {
                // A null systolic or diastolic value throws in the same way and aborts the whole
                // batch.
                dataSet.add(DataPoint.builder(source).setTimestamp(bloodPressure.time, TimeUnit.MILLISECONDS)
                        .setField(HealthFields.FIELD_BLOOD_PRESSURE_SYSTOLIC, bloodPressure.systolic.floatValue())
                        .setField(HealthFields.FIELD_BLOOD_PRESSURE_DIASTOLIC, bloodPressure.diastolic.floatValue())
                        .build());
            }
            insert(dataSet.build());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Each sleep point starts a stage that lasts until the next point; enter and exit points
     * only bound the session.
     */
    public static Completable uploadSleep(List<DeviceSleepWithPoint> sleeps) {
        return Completable.fromAction(() -> {
            DataSource source = dataSource(DataType.TYPE_SLEEP_SEGMENT);
            DataSet.Builder dataSet = DataSet.builder(source);
            for (DeviceSleepWithPoint sleep : sleeps) {
                List<DeviceSleepPoint> points = sleep.sleepPoints;
                if (points == null) {
                    continue;
                }
                // The last point only closes the stage before it, and fewer than two points add
                // nothing. Example: Light at t0, Deep at t1 and Awake at t2 give Light from t0 to
                // t1 and Deep from t1 to t2.
                for (int i = 0; i + 1 < points.size(); i++) {
                    Integer stage = sleepStage(points.get(i).state);
                    // A point whose state is not one of the four stages writes no segment of its
                    // own, but it still ends the previous segment.
                    if (stage != null) {
                        dataSet.add(DataPoint.builder(source)
                                .setTimeInterval(points.get(i).time, points.get(i + 1).time, TimeUnit.MILLISECONDS)
                                .setField(Field.FIELD_SLEEP_SEGMENT_TYPE, stage).build());
                    }
                }
            }
            insert(dataSet.build());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Maps the watch's point state to Fit's sleep-stage constant; null means the point gets no
     * segment.
     */
    private static Integer sleepStage(Integer state) {
        if (state == null) {
            return null;
        }
        if (state == SleepPointState.Awake.getValue()) {
            return SleepStages.AWAKE;
        } else if (state == SleepPointState.Light.getValue()) {
            return SleepStages.SLEEP_LIGHT;
        } else if (state == SleepPointState.Deep.getValue()) {
            return SleepStages.SLEEP_DEEP;
        } else if (state == SleepPointState.REM.getValue()) {
            return SleepStages.SLEEP_REM;
        }
        return null;
    }

    private static DataSource dataSource(DataType dataType) {
        // Each upload builds its source once and uses it for both the data set and its points,
        // because Fit requires them to share a source.
        return new DataSource.Builder()
                .setAppPackageName(context())
                .setDataType(dataType)
                .setType(DataSource.TYPE_RAW)
                .build();
    }

    /**
     * Blocks until Fit has stored the data set; a failure throws.
     */
    private static void insert(DataSet dataSet) throws Exception {
        // Tasks.await throws when called on the main thread, which is why every upload subscribes
        // on the io scheduler.
        Tasks.await(Fitness.getHistoryClient(context(), account()).insertData(dataSet));
    }

    private static GoogleSignInAccount account() {
        // Resolved again on every call, so a change of Google account between calls takes effect
        // immediately.
        return GoogleSignIn.getAccountForExtension(context(), FITNESS_OPTIONS);
    }

    private static Context context() {
        return Scaffold.getContext();
    }
}
