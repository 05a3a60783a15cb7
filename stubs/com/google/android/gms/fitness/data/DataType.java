// Stand-in for the Google Fit library: the data types the app writes, each with the OAuth scope
// that grants writing it.
package com.google.android.gms.fitness.data;

/**
 * Only a write scope is carried in this stub, with no name or fields as Fit's data types have.
 */
public final class DataType {

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("https://www.googleapis.com/auth/fitness.activity.write");
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("https://www.googleapis.com/auth/fitness.activity.write");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("https://www.googleapis.com/auth/fitness.location.write");
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("https://www.googleapis.com/auth/fitness.heart_rate.write");
    public static final DataType TYPE_SLEEP_SEGMENT = new DataType("https://www.googleapis.com/auth/fitness.sleep.write");

    /**
     * Read by FitnessOptions in the other package of the stand-in.
     */
    public final String writeScope;

    DataType(String writeScope) {
        this.writeScope = writeScope;
    }
}
