// Stand-in for the Google Fit library: the health data types the app writes.
package com.google.android.gms.fitness.data;

public final class HealthDataTypes {

    public static final DataType TYPE_BLOOD_PRESSURE = new DataType("https://www.googleapis.com/auth/fitness.blood_pressure.write");

    private HealthDataTypes() {
    }
}
