/*
 * Maps BluetoothAdapter's four STATE_* integers to named constants and back.
 */
package com.prisavan.module_service.bluetooth

import android.bluetooth.BluetoothAdapter

/**
 * The phone's Bluetooth adapter state, as BluetoothAdapter reports it.
 */
enum class BluetoothState(val value: Int) {
    OFF(BluetoothAdapter.STATE_OFF),
    TURNING_ON(BluetoothAdapter.STATE_TURNING_ON),
    ON(BluetoothAdapter.STATE_ON),
    TURNING_OFF(BluetoothAdapter.STATE_TURNING_OFF);

    companion object {
        /**
         * The state for a BluetoothAdapter STATE_* value, or null for any other value.
         */
        fun of(value: Int): BluetoothState? = values().firstOrNull { it.value == value }
    }
}
