/*
 * Maps each data binding variable name to a fixed int id. _all takes 0, and the 33 named variables
 * take 1 through 33 in ASCII order of their names, so every value is distinct.
 */
package com.cydetro.android.scaffold;

/**
 * A list of all resource IDs used to reference data binding variables
 * in data binding layouts.
 */
public class BR {

    /**
     * The suppression only silences the inspection that suggests narrower visibility for _all. Its
     * value, 0, sits below every named variable.
     */
    @SuppressWarnings("WeakerAccess")
    public static final int _all = 0;

    /**
     * Named ids run densely and follow name order rather than meaning, so code should compare
     * against these constants and never against literal numbers.
     */
    public static final int checkedWorkoutType = 1;

    public static final int cleanButtonClickListener = 2;

    public static final int currentValue = 3;

    public static final int date = 4;

    public static final int days = 5;

    public static final int denied = 6;

    public static final int device = 7;

    public static final int deviceBinding = 8;

    public static final int deviceName = 9;

    public static final int devicePaired = 10;

    public static final int devices = 11;

    public static final int dialogTitle = 12;

    public static final int hasMap = 13;

    public static final int item = 14;

    public static final int language = 15;

    public static final int level = 16;

    public static final int listener = 17;

    public static final int name = 18;

    public static final int onChangeValueCommand = 19;

    public static final int onClickListener = 20;

    public static final int onDayClickCommand = 21;

    public static final int onMinusLevelClickListener = 22;

    public static final int onPlusLevelClickListener = 23;

    public static final int presenter = 24;

    public static final int selected = 25;

    public static final int telephoneSwitch = 26;

    public static final int telephoneSwitchChangeListener = 27;

    public static final int textValue = 28;

    public static final int time = 29;

    public static final int upgradeContent = 30;

    public static final int value = 31;

    public static final int vm = 32;

    /**
     * workoutType holds the top value, 33, making 34 constants in all.
     */
    public static final int workoutType = 33;
}
