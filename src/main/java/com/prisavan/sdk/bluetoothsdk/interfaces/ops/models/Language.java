/*
 * Holds integer codes for display languages as plain int constants rather than an enum, so any int
 * is accepted wherever these are used and nothing here checks it. The codes are not contiguous: 16
 * and 22 through 42 have no constant, and Slovak jumps to 43.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class Language {
    public final static int English = 0;
    public final static int ChineseS = 1;
    public final static int ChineseT = 2;
    public final static int Korean = 3;
    public final static int Thai = 4;
    public final static int Japanese = 5;
    public final static int Spanish = 6;
    public final static int French = 7;
    public final static int Germany = 8;
    public final static int Italian = 9;
    public final static int Polish = 10;
    public final static int Portuguese = 11;
    public final static int Russian = 12;
    public final static int Dutch = 13;
    public final static int Arab = 14;
    public final static int Greece = 15;
    public final static int Hebrew = 17;
    public final static int Sweden = 18;
    public final static int Czech = 19;
    public final static int Romania = 20;
    public final static int Hungary = 21;
    public final static int Slovak = 43;
}
