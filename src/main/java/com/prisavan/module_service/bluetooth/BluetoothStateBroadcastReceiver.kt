/*
 * A base class for reacting to the Bluetooth switch. Subclasses implement onStateChanged. The
 * companion registers a receiver for ACTION_STATE_CHANGED on a Context, and unregister must use
 * the same Context and receiver.
 */
package com.prisavan.module_service.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Receives BluetoothAdapter.ACTION_STATE_CHANGED and hands the new and the previous state to
 * onStateChanged. Register it with the companion's register and remove it with unregister.
 */
abstract class BluetoothStateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Filters out any other action that reaches the receiver through a wider registration.
        if (BluetoothAdapter.ACTION_STATE_CHANGED != intent.action) return
        // A broadcast without a known state is ignored; a missing previous state is passed as null.
        val state = BluetoothState.of(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) ?: return
        val previousState = BluetoothState.of(intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR))
        onStateChanged(context, state, previousState)
    }

    protected abstract fun onStateChanged(context: Context, state: BluetoothState, previousState: BluetoothState?)

    companion object {

        fun register(context: Context, receiver: BroadcastReceiver) {
            // Accepts any BroadcastReceiver, but only subclasses of this class turn the broadcast
            // into onStateChanged.
            context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        }

        fun unregister(context: Context, receiver: BroadcastReceiver) {
            // Android throws IllegalArgumentException when the receiver is not registered on this
            // context.
            context.unregisterReceiver(receiver)
        }
    }
}
