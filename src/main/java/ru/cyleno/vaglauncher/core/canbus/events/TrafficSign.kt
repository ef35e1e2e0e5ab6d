package ru.cyleno.vaglauncher.core.canbus.events

import vehicle.display.CarEvent

/** A road sign the car reports to the driver; the status screen starts with [NoTrafficSign]. */
sealed interface TrafficSign

/** No sign reported. */
data object NoTrafficSign : TrafficSign

/**
 * The speed-limit warning the car raises when it goes faster than the last sign allowed
 * (shown while the traffic-sign setting is on).
 */
data class SpeedWarningSign(val speedLimit: Int) : CarEvent, TrafficSign
