// Stand-in for the Google Fit library: the sleep stage values of FIELD_SLEEP_SEGMENT_TYPE.
package com.google.android.gms.fitness.data;

public final class SleepStages {

    public static final int AWAKE = 1;
    public static final int SLEEP_LIGHT = 4;
    public static final int SLEEP_DEEP = 5;
    public static final int SLEEP_REM = 6;

    private SleepStages() {
    }
}
