/*
 * Immutable pair of number and name, both fixed in the constructor with no setters, so a change
 * needs a new instance.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * The number the watch calls for SOS.
 */
public class EmergencyContact {
    private final String phone;
    private final String name;

    /**
     * Takes the phone first and the name second, the reverse of the field names' usual order
     * elsewhere.
     */
    public EmergencyContact(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "EmergencyContact{" +
                "phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
