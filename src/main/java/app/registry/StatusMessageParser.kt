/*
 * Recognizes two shapes of a status frame whose bytes 0 and 1 are 0x80 and 0x0C. When byte 3 is
 * 0x50 it yields an odometer reading; otherwise a fixed byte pattern yields CanBusViewModel.
 */
package app.registry

import app.canbus.platform.VehiclePlatform
import can.CanMessage
import decoder.Decoder
import vehicle.display.CanBusViewModel
import vehicle.display.CarEvent
import vehicle.display.Odometer

object StatusMessageParser : Decoder {
    override fun kind(): Int = 1691

    override fun platforms(): Set<VehiclePlatform> = emptySet()

    override fun subtype(): Int = 8

    override fun invoke(message: CanMessage): CarEvent? {
        val bytes = message.data
        val firstByte = bytes.firstOrNull()
        val secondByte = bytes.getOrNull(1)
        val thirdByte = bytes.getOrNull(3)

        if (firstByte == null || secondByte == null || thirdByte == null) return null

        if (firstByte != 0x80 || secondByte != 0x0C) return null

        if (thirdByte == 0x50) {
            val first = bytes.getOrNull(4)
            val second = bytes.getOrNull(5)

            if (first == null || second == null) return null

            // A zero in byte 4 or byte 5 is reported as -1; otherwise the value is byte 5 alone.
            return if (first == 0 || second == 0) {
                Odometer(-1)
            } else {
                Odometer(second)
            }
        }

        // The list comparison needs exactly five bytes after index 3, so only 8-byte data can
        // match.
        val highValue = bytes.drop(3)

        return when {
            highValue.equals(HEADER_BYTES) -> CanBusViewModel
            else -> null
        }
    }

    private val HEADER_BYTES = listOf(0x43, 0x38, 0x07, 0xB0, 0x00)
}
