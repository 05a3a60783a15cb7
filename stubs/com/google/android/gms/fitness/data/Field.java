// Stand-in for the Google Fit library: the fields of the data types the app writes.
package com.google.android.gms.fitness.data;

/**
 * A field carries no name or value format in this stub, unlike Fit's fields.
 */
public final class Field {

    public static final Field FIELD_STEPS = new Field();
    public static final Field FIELD_CALORIES = new Field();
    public static final Field FIELD_DISTANCE = new Field();
    public static final Field FIELD_BPM = new Field();
    public static final Field FIELD_SLEEP_SEGMENT_TYPE = new Field();

    Field() {
    }
}
