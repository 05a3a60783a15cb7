package com.prisavan.sdk.bluetoothsdk.core.exception;

/**
 * Failure of a BLE operation, with the GATT status or SDK error code that caused it.
 */
public class BleException extends Exception {
    private final int code;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description=" + getMessage() + '}';
    }
}
