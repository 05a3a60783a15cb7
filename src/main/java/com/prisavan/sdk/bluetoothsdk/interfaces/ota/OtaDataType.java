/*
 * Maps the OTA image type byte to a kind and back. valueOf(int) scans the three constants and
 * falls back to Firmware, so an unknown byte such as 7 is handled as a firmware image rather than
 * failing.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ota;

/**
 * Kind of image in an upgrade package; the value is the type byte of the OTA settings command and
 * the type number of the firmware list the server sends.
 */
public enum OtaDataType {
    Firmware(0), Resource(1), Font(2);

    private final int value;

    OtaDataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A value with no kind of its own is taken as Firmware.
     */
    public static OtaDataType valueOf(int value) {
        for (OtaDataType type : values()) {
            if (type.value == value) return type;
        }
        return Firmware;
    }
}
