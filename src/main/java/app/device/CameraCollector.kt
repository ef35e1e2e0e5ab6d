package app.device

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore

/**
 * What CameraAvailabilityCallback reports into: each camera id's in-use flag, and a permit for every
 * report, so a reader can wait for the system's first answers.
 */
class CameraCollector {
    @JvmField
    val values: MutableMap<String, Boolean> = ConcurrentHashMap()

    @JvmField
    val availabilitySemaphore = Semaphore(0)
}
