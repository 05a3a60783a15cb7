/*
 * Holds the wearer's body data as a mutable bean. gender is an object reference and starts null,
 * while age, height and weight start at 0 until set.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * The wearer as the watch uses it for calories and distance: age in years, height in cm, weight in
 * kg.
 */
public class UserInfo {
    private Gender gender;
    private int age;
    private int height;
    private int weight;

    public UserInfo() {
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // gender prints through its own toString, or as null when it was never set.
        return "UserInfo{" +
                "gender=" + gender +
                ", age=" + age +
                ", height=" + height +
                ", weight=" + weight +
                '}';
    }
}
