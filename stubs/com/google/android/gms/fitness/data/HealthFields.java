// Stand-in for the Google Fit library: the blood-pressure fields.
package com.google.android.gms.fitness.data;

public final class HealthFields {

    public static final Field FIELD_BLOOD_PRESSURE_SYSTOLIC = new Field();
    public static final Field FIELD_BLOOD_PRESSURE_DIASTOLIC = new Field();

    private HealthFields() {
    }
}
