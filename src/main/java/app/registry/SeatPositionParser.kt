/*
 * Decodes six-byte frames with id 1754, on every platform, into ParkingSensorsValues that keep the
 * raw bytes and four values derived by linear scaling.
 */
package app.registry

import can.CanMessage
import decoder.Decoder
import app.canbus.platform.VehiclePlatform
import vehicle.display.ParkingSensorsValues

/**
 * Maps bytes 2..5 of the message to values in the 0..99 range, using one of two calibration
 * table pairs selected by bit 0 of byte 1.
 */
object SeatPositionParser : Decoder {
    val lowPositions = listOf(0x55, 0x77, 0x77, 0x55)
    val lowTargets = listOf(0x0f, 0x0c, 0x0c, 0x0f)
    val highPositions = listOf(0x55, 0x98, 0x98, 0x55)
    val highTargets = listOf(0x0f, 0x13, 0x13, 0x0f)

    private fun computePosition(
        msg: CanMessage,
        rear: List<Int>, front: List<Int>, index: Int
    ): Float {
        val min = 0f
        val max = 99f
        // This is a linear map: a byte equal to front[index] gives 99 and a byte equal to
        // rear[index] gives 0. With the low tables at index 0 (rear 0x55 = 85, front 0x0f = 15), a
        // byte of 50 gives 99 - 35 * 99 / 70 = 49.5.
        return max - min - (msg.data[index + 2].toFloat() - front[index].toFloat()) * (max - min) / (rear[index] - front[index]) + min
    }

    override fun platforms(): Set<VehiclePlatform> = emptySet()
    override fun kind(): Int {
        return 1754
    }

    override fun subtype(): Int {
        return 6
    }

    override fun invoke(msg: CanMessage): ParkingSensorsValues {
        val data = msg.data
        val isHighBeam = (data[1] and 0x1) == 0x1
        // The Positions lists are passed as rear and the Targets lists as front.
        val targets = if (isHighBeam) highPositions else lowPositions
        val positions = if (isHighBeam) highTargets else lowTargets

        return ParkingSensorsValues(
            data = ArrayList<Int>(data),
            isFrontSensors = !isHighBeam,
            l = computePosition(msg, targets, positions, 0),
            lc = computePosition(msg, targets, positions, 1),
            rc = computePosition(msg, targets, positions, 2),
            r = computePosition(msg, targets, positions, 3)
        )
    }
}
