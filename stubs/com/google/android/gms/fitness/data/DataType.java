// Stand-in for the Google Fit library: the data types the app writes, each with the OAuth scope
// that grants writing it.
package com.google.android.gms.fitness.data;

public final class DataType {

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "https://www.googleapis.com/auth/fitness.activity.write");
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", "https://www.googleapis.com/auth/fitness.activity.write");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", "https://www.googleapis.com/auth/fitness.location.write");
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm", "https://www.googleapis.com/auth/fitness.heart_rate.write");
    public static final DataType TYPE_SLEEP_SEGMENT = new DataType("com.google.sleep.segment", "https://www.googleapis.com/auth/fitness.sleep.write");

    final String name;
    /**
     * Read by FitnessOptions in the other package of the stand-in.
     */
    public final String writeScope;

    DataType(String name, String writeScope) {
        this.name = name;
        this.writeScope = writeScope;
    }
}
