/*
 * Base for decoders of eight-byte frames, valid on every platform, that combine two bytes into a
 * scaled value and turn it into a CarEvent through createQuantity.
 */
package app.registry

import can.CanMessage
import decoder.Decoder
import app.canbus.platform.VehiclePlatform
import vehicle.display.CarEvent

abstract class ParserBase : Decoder {
    final override fun platforms(): Set<VehiclePlatform> = emptySet()
    override fun subtype(): Int = 8

    open fun parseSetting(message: CanMessage): CarEvent? {
        val data = message.data
        val value1 = data[0]
        val value2 = data[1]
        if (value1 == 0xff)
            return null

        // The value is the low byte plus the low nibble of byte 1 as bits 8..11, times 0.1: bytes
        // 0x2C and 0x01 give (44 + 256) * 0.1 = 30.0.
        return createQuantity((value1 + ((value2 and 0xf) shl 8)) * 0.1f)
    }

    abstract fun createQuantity(value: Float): CarEvent?

    override fun invoke(message: CanMessage): CarEvent? {
        return parseSetting(message)
    }

    companion object {
        @JvmStatic
        fun parseTemperature(message: CanMessage): Float? {
            val data = message.data
            val value1 = data[0]
            val value2 = data[1]

            // Unlike parseSetting, here 0xfe also means no value.
            if (value1 == 0xff || value1 == 0xfe)
                return null

            return (value1 + ((value2 and 0xf) shl 8)) * 0.1f
        }
    }
}
