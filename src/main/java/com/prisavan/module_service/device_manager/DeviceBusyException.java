/*
 * A checked exception that signals a busy device. Its four constructors simply pass their message
 * and cause to Exception.
 */
package com.prisavan.module_service.device_manager;

/**
 * Thrown when the device is busy.
 */
public class DeviceBusyException extends Exception {
    public DeviceBusyException() {
    }

    public DeviceBusyException(String message) {
        super(message);
    }

    public DeviceBusyException(String message, Throwable cause) {
        super(message, cause);
    }

    public DeviceBusyException(Throwable cause) {
        super(cause);
    }
}
