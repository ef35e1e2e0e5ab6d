/*
 * Decodes fuel-consumption frames, where the variant picks the frame id, the accepted length and
 * the event. Variant 0 (id 1581) goes through the base scaling to
 * AverageFuelConsumptionOverLongPeriod. Variants 1 to 3 add distance units: variant 1 (id 1579)
 * gives AverageFuelConsumptionSinceLaunch, and variants 2 and 3 (id 1577, eight and seven bytes)
 * give RuntimeFuelConsumption.
 */
package app.registry

import can.CanMessage
import vehicle.display.AverageFuelConsumptionOverLongPeriod
import vehicle.display.AverageFuelConsumptionSinceLaunch
import vehicle.display.CarEvent
import vehicle.display.DistanceUnits
import vehicle.display.RuntimeFuelConsumption
import utils.byteToBinaryString

class TemperatureParser(val variant: Int) : ParserBase() {
    override fun parseSetting(message: CanMessage): CarEvent? {
        return when (variant) {
            0 -> super.parseSetting(message)
            1, 2, 3 -> {
                val value = message.data[1]
                val bits = value.toByte().byteToBinaryString().take(4)
                // The first four characters of the binary string of byte 1 are read as a base-2
                // units code, and a code with no matching DistanceUnits gives null.
                val unitsCode = bits.toInt(2)
                val units = DistanceUnits.all.firstOrNull { it.code == unitsCode }
                    ?: return null

                val temp = parseTemperature(message) ?: return null

                when (variant) {
                    1 -> AverageFuelConsumptionSinceLaunch(temp, units)
                    else -> RuntimeFuelConsumption(temp, units)
                }
            }
            else -> super.parseSetting(message)
        }
    }

    override fun createQuantity(value: Float): CarEvent? {
        return when (variant) {
            0 -> AverageFuelConsumptionOverLongPeriod(value)
            else -> null
        }
    }

    override fun kind(): Int {
        return when (variant) {
            0 -> 1581
            1 -> 1579
            2 -> 1577
            3 -> 1577
            else -> 1577
        }
    }

    override fun subtype(): Int {
        return when (variant) {
            3 -> 7
            else -> super.subtype()
        }
    }

    override fun invoke(message: CanMessage): CarEvent? {
        return when (variant) {
            // Variant 0 goes through the base invoke, which calls back into this parseSetting. Any
            // variant outside 0..3 gives null, because createQuantity returns null for it.
            0 -> super.invoke(message)
            1, 2, 3 -> parseSetting(message)
            else -> super.invoke(message)
        }
    }

    companion object {
        @JvmField val VARIANT_ZERO = TemperatureParser(0)
        @JvmField val VARIANT_ONE = TemperatureParser(1)
        @JvmField val VARIANT_TWO = TemperatureParser(2)
        @JvmField val VARIANT_THREE = TemperatureParser(3)
    }
}
