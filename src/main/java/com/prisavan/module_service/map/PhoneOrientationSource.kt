/*
 * Turns accelerometer and magnetometer readings into orientation angles and pushes them to one
 * listener. activate() stores the listener and registers a single SensorEventListener for both
 * sensors through the Context from Scaffold, so Scaffold must already be activated. Each event
 * overwrites the cached reading for its sensor and recomputes the angles from the latest pair.
 * deactivate() drops the listener and unregisters from every sensor.
 */
package com.prisavan.module_service.map

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import com.cydetro.android.scaffold.app.Scaffold

/**
 * PhoneOrientationSource
 *
 * Provides phone orientation angles computed from the
 * accelerometer and magnetometer readings.
 */
class PhoneOrientationSource {

    /**
     * Latest raw readings, reused across events. Only the first three values of each event are
     * copied in.
     */
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    /**
     * Filled by SensorManager.getOrientation with azimuth, pitch and roll in radians. The same
     * array is handed to the listener on every update, so keep a copy if the values must outlast
     * the next event.
     */
    private val orientationAngles = FloatArray(3)

    private var listener: OnOrientationChangedListener? = null

    private val sensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(
                    event.values, 0,
                    accelerometerReading, 0, accelerometerReading.size
                )
            } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(
                    event.values, 0,
                    magnetometerReading, 0, magnetometerReading.size
                )
            }
            // Runs after an event from either sensor, so the angles use the newest value of one
            // sensor and the last cached value of the other.
            updateOrientationAngles()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    fun activate(onOrientationChangedListener: OnOrientationChangedListener) {
        listener = onOrientationChangedListener
        val sensorManager: SensorManager? =
            ContextCompat.getSystemService(Scaffold.getContext(), SensorManager::class.java)
        // With no SensorManager or no default sensor of a type, that registration is skipped
        // without any error.
        sensorManager?.apply {
            getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accelerometer ->
                registerListener(
                    sensorEventListener,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL,
                    SensorManager.SENSOR_DELAY_UI
                )
            }
            getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also { magneticField ->
                registerListener(
                    sensorEventListener,
                    magneticField,
                    SensorManager.SENSOR_DELAY_NORMAL,
                    SensorManager.SENSOR_DELAY_UI
                )
            }
        }
    }

    fun deactivate() {
        // Clearing the listener first means any event arriving before unregistering finishes is
        // computed but not delivered.
        listener = null
        val sensorManager: SensorManager? =
            ContextCompat.getSystemService(Scaffold.getContext(), SensorManager::class.java)
        sensorManager?.apply {
            unregisterListener(sensorEventListener)
        }
    }

    private fun updateOrientationAngles() {
        SensorManager.getRotationMatrix(
            rotationMatrix, null,
            accelerometerReading, magnetometerReading
        )

        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        listener?.onOrientationChanged(orientationAngles)
    }

    interface OnOrientationChangedListener {
        fun onOrientationChanged(angles: FloatArray)
    }

}
