/*
 * Plain holder for the number of stored history records of each kind, read and written through
 * paired accessors with no checks; each count is 0 until set.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 *@description: 运动历史数据条数
 */
public class ActivityNum {

    /*
        运动类型数量
     */
    private int sportNum;

    /*
        睡眠类型数量
     */
    private int sleepNum;

    /*
        心率类型数量
     */
    private int heartrateNum;
    /*
        HRV类型数量
     */
    private int hrvNum;

    /**
     * No setter checks its range, so a negative count is returned exactly as it was given.
     */
    public int getSportNum() {
        return sportNum;
    }

    public void setSportNum(int sportNum) {
        this.sportNum = sportNum;
    }

    public int getSleepNum() {
        return sleepNum;
    }

    public void setSleepNum(int sleepNum) {
        this.sleepNum = sleepNum;
    }

    public int getHeartrateNum() {
        return heartrateNum;
    }

    public void setHeartrateNum(int heartrateNum) {
        this.heartrateNum = heartrateNum;
    }

    public int getHrvNum() {
        return hrvNum;
    }

    public void setHrvNum(int hrvNum) {
        this.hrvNum = hrvNum;
    }
}
