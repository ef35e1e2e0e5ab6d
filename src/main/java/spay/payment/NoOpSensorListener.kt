/*
 * Sensor listener whose reading and accuracy callbacks both do nothing.
 */
package spay.payment

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class NoOpSensorListener : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {}
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
