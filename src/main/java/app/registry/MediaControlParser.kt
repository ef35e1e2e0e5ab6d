/*
 * Maps steering-wheel media buttons from two-byte frames with id 1475, on the AUDI_TT platform
 * only, to WheelKeys events.
 */
package app.registry

import can.CanMessage
import decoder.Decoder
import app.canbus.platform.VehiclePlatform
import vehicle.display.MediaButton
import vehicle.display.WheelKeys

object MediaControlParser : Decoder {
    private val supportedModels = setOf(VehiclePlatform.AUDI_TT)

    override fun platforms(): Set<VehiclePlatform> {
        return supportedModels
    }

    override fun invoke(msg: CanMessage): WheelKeys? {
        // Only frames with fewer than two data bytes give null. Every other frame gives a
        // WheelKeys, which is NONE when byte 0 is not 0x39 or byte 1 is not a listed code.
        val byte0 = msg.data.firstOrNull() ?: return null
        val byte1 = msg.data.getOrNull(1) ?: return null
        return if (byte0 == 0x39)
            WheelKeys(
                when (byte1) {
                    0x0b -> MediaButton.PREV_TRACK
                    0x0c -> MediaButton.NEXT_TRACK
                    0x06 -> MediaButton.VOLUME_UP
                    0x07 -> MediaButton.VOLUME_DOWN
                    else -> MediaButton.NONE
                }
            )
        else
            WheelKeys(MediaButton.NONE)
    }

    override fun kind(): Int {
        return 1475
    }

    override fun subtype(): Int {
        return 2
    }
}
