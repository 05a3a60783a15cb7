/*
 * A plain three-valued parse result with no fields or payload.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

public enum DataParseState {
    DONE, UNDONE, ERROR
}
