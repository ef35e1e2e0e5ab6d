/*
 * Decodes one of ten fixed signal layouts into a CarEvent, chosen by the constructor index. In
 * kind(), subtype() and invoke() alike, that index selects the reported id, the subtype value and
 * the formula. The companion holds one shared instance per index 0 to 9. Indices 2 and 3 report
 * the same id 1569 and read different bytes of it.
 */
package app.registry

import app.canbus.platform.VehiclePlatform
import can.CanMessage
import decoder.Decoder
import bits.BitUtils
import vehicle.display.CarEvent
import vehicle.display.DistanceValue
import vehicle.display.FuelRemaining
import vehicle.display.Flow
import vehicle.display.Handbrake
import vehicle.display.Mileage
import vehicle.display.MediaButton
import vehicle.display.OilTemperature
import vehicle.display.OutdoorTemperature
import vehicle.display.PowerReserve
import vehicle.display.Quantity
import vehicle.display.WheelKeys

class MessageParser(private val kind: Int) : Decoder {
    companion object {
        @JvmField val parserZero = MessageParser(0)
        @JvmField val parserOne = MessageParser(1)
        @JvmField val parserTwo = MessageParser(2)
        @JvmField val parserThree = MessageParser(3)
        @JvmField val parserFour = MessageParser(4)
        @JvmField val parserFive = MessageParser(5)
        @JvmField val parserSix = MessageParser(6)
        @JvmField val parserSeven = MessageParser(7)
        @JvmField val parserEight = MessageParser(8)
        @JvmField val parserNine = MessageParser(9)
    }

    /**
     * Any index outside 0 to 8 falls to the last branch, not only 9.
     */
    override fun kind(): Int = when (kind) {
        0 -> 1393
        1 -> 648
        2 -> 1569
        3 -> 1569
        4 -> 1312
        5 -> 1416
        6 -> 1056
        7 -> 800
        8 -> 1577
        else -> 1473 // 9
    }

    override fun subtype(): Int = when (kind) {
        0 -> 6
        1 -> 8
        2 -> 8
        3 -> 8
        4 -> 8
        5 -> 8
        6 -> 8
        7 -> 8
        8 -> 7
        else -> 4 // 9
    }

    override fun platforms(): Set<VehiclePlatform> = when (kind) {
        0 -> emptySet()
        1 -> emptySet()
        2 -> emptySet()
        3 -> emptySet()
        4 -> emptySet()
        5 -> emptySet()
        6 -> emptySet()
        7 -> emptySet()
        8 -> emptySet()
        else -> emptySet() // 9
    }

    /**
     * Every branch except 3 indexes data directly, so data shorter than the byte it reads throws
     * instead of returning null.
     */
    override fun invoke(message: CanMessage): CarEvent? {
        val bytes = message.data

        return when (kind) {
            // For example, a first byte of 100 gives 100 × 0.05 + 5 = 10.0.
            0 -> (bytes.first() * 0.05F + 5).let(::Quantity)

            1 -> (bytes[1] * 0.75F - 48).toInt().let(::Flow)

            // A zero byte 3 means no reading; otherwise the top bit is masked off, so 0x85 gives
            // 5.
            2 -> if (bytes[3] == 0) null else FuelRemaining(bytes[3].and(0x7F))

            3 -> bytes.firstOrNull()?.let {
                Handbrake(BitUtils.toBits(it.toByte())[2])
            }

            // Little-endian 24-bit value from bytes 5 to 7: bytes 5, 6, 7 = 2, 0, 1 give 65538.
            4 -> (bytes[7].shl(16) + bytes[6].shl(8) + bytes[5]).let(::Mileage)

            5 -> OilTemperature(bytes[7] - 60)

            6 -> (bytes[1] * 0.5F - 50).let(::OutdoorTemperature)

            // Bytes 3, 4 = 0x00, 0x03 give 768, and 768 / 192 truncates to 4.
            7 -> (bytes[3] + bytes[4].shl(8)).div(192F).toInt().let(::DistanceValue)

            8 -> {
                val highBits = bytes[3].and(0x3F)

                // A low-6-bit value of 63 in byte 3 counts as no reading; otherwise byte 3 = 0x01
                // and byte 2 = 0x2C give 300.
                if (highBits == 63) null else PowerReserve(bytes[2] + highBits.shl(8))
            }

            else -> {
                val boolArray = BitUtils.toBits(bytes.first().toByte())

                // Checks run in order and the first match wins, so wider combinations come before
                // their subsets: bits 7, 6 and 5 together give VOLUME_DOWN, not VOLUME_UP or
                // PREV_TRACK.
                when {
                    boolArray[2] && boolArray[4] && boolArray[6] -> MediaButton.MUTE

                    boolArray[7] && boolArray[6] && boolArray[5] -> MediaButton.VOLUME_DOWN

                    boolArray[6] && boolArray[5] -> MediaButton.VOLUME_UP

                    boolArray[7] && boolArray[6] -> MediaButton.PREV_TRACK

                    boolArray[4] && boolArray[6] -> MediaButton.OBC_RIGHT

                    boolArray[4] && boolArray[7] -> MediaButton.OBC_LEFT

                    boolArray[6] -> MediaButton.NEXT_TRACK

                    boolArray[2] && boolArray[4] -> MediaButton.OK

                    else -> MediaButton.NONE
                }.let(::WheelKeys)
            }
        }
    }
}
