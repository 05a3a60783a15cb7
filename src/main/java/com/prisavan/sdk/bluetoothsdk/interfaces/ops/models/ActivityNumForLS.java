/*
 * Plain holder for per-type history record counts, with one getter and one setter per field and no
 * validation; every count starts at 0.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Compared with ActivityNum, it has no HRV count and adds daily activity, stress and blood-oxygen
 * counts, six counts in all.
 */
public class ActivityNumForLS {

    /*
        运动类型数量
     */
    private int sportNum;
    /*
        每日活动数量类型
     */
    private int activeCountNum;
    /*
        睡眠类型数量
     */
    private int sleepNum;
    /*
        心率类型数量
     */
    private int heartrateNum;
    /*
        压力类型数量
     */
    private int stressNum;
    /*
        血氧类型数量
     */
    private int spo2Num;


    public int getSportNum() {
        return sportNum;
    }

    /**
     * Setters store values as given; nothing keeps the counts non-negative or consistent with one
     * another.
     */
    public void setSportNum(int sportNum) {
        this.sportNum = sportNum;
    }

    public int getActiveCountNum() {
        return activeCountNum;
    }

    public void setActiveCountNum(int activeCountNum) {
        this.activeCountNum = activeCountNum;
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

    public int getStressNum() {
        return stressNum;
    }

    public void setStressNum(int stressNum) {
        this.stressNum = stressNum;
    }

    public int getSpo2Num() {
        return spo2Num;
    }

    public void setSpo2Num(int spo2Num) {
        this.spo2Num = spo2Num;
    }
}
