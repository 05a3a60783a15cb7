/*
 * Answers whether Bluetooth is on and asks the system to turn it on, using the application context
 * from Scaffold for the check.
 */
package com.prisavan.module_service.bluetooth

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import com.cydetro.android.scaffold.app.Scaffold

/**
 * The phone's Bluetooth switch: whether it is on, and the system request to turn it on.
 */
object BluetoothSupport {

    /**
     * False when the phone has no Bluetooth adapter.
     */
    fun isBluetoothEnabled(): Boolean {
        // The cast is nullable, so a missing service and a missing adapter both end as false
        // through the == true comparison.
        val manager = Scaffold.getContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return manager?.adapter?.isEnabled == true
    }

    /**
     * Shows the system dialog that asks the user to turn Bluetooth on; the answer comes back to
     * the activity's onActivityResult with requestCode. On Android 12 and later the caller must
     * hold BLUETOOTH_CONNECT.
     */
    @SuppressLint("MissingPermission")
    fun enableBluetooth(activity: Activity, requestCode: Int) {
        // Returns at once; the system activity shows the prompt.
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode)
    }
}
