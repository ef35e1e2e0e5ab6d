package decoder

import app.canbus.platform.VehiclePlatform
import can.CanMessage
import vehicle.display.CarEvent

/**
 * Turns one CAN frame into a car event. CanEventParser hands a frame only to the decoders whose
 * [kind] equals the frame id and whose [subtype] equals its length (-1 takes any length), and only
 * to those made for the selected platform (an empty [platforms] set means every platform).
 */
interface Decoder : (CanMessage) -> CarEvent? {
    fun platforms(): Set<VehiclePlatform> = emptySet()

    fun kind(): Int

    fun subtype(): Int = -1
}
