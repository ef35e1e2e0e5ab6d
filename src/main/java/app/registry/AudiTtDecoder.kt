/*
 * Turns a CAN payload into a DoorStatus event for the AUDI_TT platform only, and reports kind 1136
 * and subtype 5 through the Decoder interface.
 */
package app.registry

import bits.BitUtils
import can.CanMessage
import app.canbus.platform.VehiclePlatform
import decoder.Decoder
import vehicle.display.CarEvent
import vehicle.display.DoorStatus

@Suppress("MemberVisibilityCanBePrivate")
object AudiTtDecoder : Decoder {

    val SUPPORTED_VEHICLES: Set<VehiclePlatform> = setOf(
        VehiclePlatform.AUDI_TT,
    )

    override fun platforms(): Set<VehiclePlatform> = SUPPORTED_VEHICLES

    override operator fun invoke(message: CanMessage): CarEvent? {
        // A payload shorter than two bytes gives null. Otherwise byte 1 supplies six flags, taken
        // from positions 7 down to 2 of its BitUtils.toBits array.
        return message.data.getOrNull(1)?.let {
            val doors = BitUtils.toBits(it.toByte())
            DoorStatus(
                doors[7],
                doors[6],
                doors[5],
                doors[4],
                doors[3],
                doors[2]
            )
        }
    }

    override fun kind(): Int = 1136

    override fun subtype(): Int = 5
}
