/*
 * Decodes CAN payloads into display events using thirty routines, chosen by the constructor's
 * variant number. kind, subtype and invoke each switch on that same number, so a variant's
 * identifying pair and its decoding live in three parallel when blocks that must stay aligned.
 * invoke reads message.data as a list of integers. It returns one CarEvent, or null when a guard
 * rejects the frame. The companion pre-builds one instance per variant, 0 through 29, and each
 * holds no state beyond variant.
 */
package app.registry

import bits.BitUtils
import can.CanMessage
import app.canbus.platform.VehiclePlatform
import decoder.Decoder
import vehicle.display.AnglePair
import vehicle.display.CarEvent
import vehicle.display.ChargeStatus
import vehicle.display.CompassDegree
import vehicle.display.CompassDirection
import vehicle.display.CompassDirection2
import vehicle.display.DistanceValue
import vehicle.display.DoorStatus
import vehicle.display.Flow
import vehicle.display.FuelRemaining
import vehicle.display.Gear
import vehicle.display.Handbrake
import vehicle.display.LightState
import vehicle.display.LowFuel
import vehicle.display.Mileage
import vehicle.display.MileageOverLongPeriod
import vehicle.display.MileageSinceLaunch
import vehicle.display.NoVehicleState
import vehicle.display.OilTemperature
import vehicle.display.OutdoorTemperature
import vehicle.display.ParkingSensorsValues
import vehicle.display.PercentValue
import vehicle.display.PowerReserve
import vehicle.display.PressBrake
import vehicle.display.RpmValue
import vehicle.display.ScaledValue
import vehicle.display.SpeedValue
import vehicle.display.SteeringAngle
import vehicle.display.TimeOverLongPeriod
import vehicle.display.TimeSinceLaunch
import vehicle.display.TurnLightData
import kotlin.math.roundToInt

/**
 * variant is fixed at construction. Any value outside 0..28 takes the else branch of every when
 * below.
 */
class SignalDecoder(val variant: Int) : Decoder {

    override fun platforms(): Set<VehiclePlatform> = emptySet()

    /**
     * Variant 29, any higher variant and any negative one get 1329, the same kind as variant 13.
     */
    override fun kind(): Int = when (variant) {
            0 -> {
                871
            }
            1 -> {
                871
            }
            2 -> {
                1136
            }
            3 -> {
                1365
            }
            4 -> {
                1136
            }
            5 -> {
                1479
            }
            6 -> {
                1479
            }
            7 -> {
                859
            }
            8 -> {
                1136
            }
            9 -> {
                1569
            }
            10 -> {
                857
            }
            11 -> {
                1569
            }
            12 -> {
                1755
            }
            13 -> {
                1329
            }
            14 -> {
                1569
            }
            15 -> {
                1629
            }
            16 -> {
                1581
            }
            17 -> {
                1579
            }
            18 -> {
                1365
            }
            19 -> {
                1319
            }
            20 -> {
                1656
            }
            21 -> {
                1577
            }
            22 -> {
                857
            }
            23 -> {
                859
            }
            24 -> {
                337
            }
            25 -> {
                857
            }
            26 -> {
                963
            }
            27 -> {
                1581
            }
            28 -> {
                1579
            }
            else -> 1329
        }

    /**
     * Pairs with kind repeat across variants: 0 and 1 both give (871, 8), 4 and 8 both give (1136,
     * 8), and the else case matches variant 13 at (1329, 4).
     */
    override fun subtype(): Int = when (variant) {
            0 -> {
                8
            }
            1 -> {
                8
            }
            2 -> {
                5
            }
            3 -> {
                8
            }
            4 -> {
                8
            }
            5 -> {
                4
            }
            6 -> {
                4
            }
            7 -> {
                8
            }
            8 -> {
                8
            }
            9 -> {
                7
            }
            10 -> {
                8
            }
            11 -> {
                7
            }
            12 -> {
                6
            }
            13 -> {
                4
            }
            14 -> {
                7
            }
            15 -> {
                8
            }
            16 -> {
                8
            }
            17 -> {
                8
            }
            18 -> {
                8
            }
            19 -> {
                8
            }
            20 -> {
                6
            }
            21 -> {
                8
            }
            22 -> {
                8
            }
            23 -> {
                8
            }
            24 -> {
                4
            }
            25 -> {
                8
            }
            26 -> {
                8
            }
            27 -> {
                8
            }
            28 -> {
                8
            }
            else -> 4
        }

    /**
     * Branches using getOrNull, firstOrNull or lastOrNull give null for a short payload. Branches
     * that index bytes[n] directly need at least n+1 elements and throw otherwise. A return null
     * inside a branch exits invoke itself.
     */
    override operator fun invoke(message: CanMessage): CarEvent? {
        val bytes = message.data
        return when (variant) {
            0 -> {
                val angle = bytes.getOrNull(4) ?: return null
                val angle2 = bytes.getOrNull(5) ?: return null
                val angle3 = bytes.getOrNull(6) ?: return null
                // 10-bit value: two low bits of byte 6 above byte 5
                val raw = ((angle3 and 0x03) shl 8) or (angle2 and 0xff)
                // Multiplying by 10^2, applying rint and dividing back keeps hundredths, and rint
                // sends an exact half to the even neighbour.
                val magnitude = 2.0
                // Both values are rounded to two decimal places
                val factor = (Math.rint(Math.pow(10.0, magnitude) * (angle * 0.01f + -1.27f)) / Math.pow(10.0, magnitude)).toFloat()
                // raw spans 0..1023, so this runs from -16.0 to 15.97, with 512 giving 0.0.
                val factor2 = (Math.rint(Math.pow(10.0, magnitude) * (raw * 0.03125f + -16.0f)) / Math.pow(10.0, magnitude)).toFloat()
                AnglePair(factor, factor2)
            }
            1 -> {
                // Byte 3 of 200 gives 78.0. A missing byte or a result outside 0..100 gives null.
                bytes.getOrNull(3)?.let { it * 0.39f }?.takeIf { 0.0f <= it && it <= 100.0f }?.let { SpeedValue(it) }
            }
            2 -> {
                // A byte value of 0 gives null. Otherwise the result is truncated, so 98 gives
                // 100, 49 gives 49 and 99 gives 101.
                bytes.getOrNull(2)?.takeIf { it != 0 }?.let { PercentValue(((it - 1).toFloat() / 97 * 100.0f).toInt()) }
            }
            3 -> ScaledValue(bytes[4].toFloat() * 0.02f)
            // 26 maps to 0 and 95 to 100, while 60 gives 49. Values below 26 go negative,
            // truncated toward zero, so 20 gives -8.
            4 -> bytes.getOrNull(3)?.let { PercentValue(((it - 26).toFloat() / 69 * 100.0f).toInt()) }
            5 -> bytes.getOrNull(2)?.let {
                // 128 reads 180 and 255 reads 359. Only inputs of 257 or more exceed 360 and get
                // clamped.
                val degrees = (it * 1.40625).roundToInt()
                CompassDegree(if (degrees > 360) 360 else degrees)
            }
            6 -> {
                bytes.firstOrNull()?.let {
                    // The reversed array is tested from index 0 upward. When several flags are
                    // set, the lowest index wins, and when none is set the result is UNDEFINED.
                    val bits = BitUtils.toBits(it.toByte()).reversedArray()
                    CompassDirection2(
                        when {
                            bits[0] -> CompassDirection.NORTH
                            bits[1] -> CompassDirection.NORTH_EAST
                            bits[2] -> CompassDirection.EAST
                            bits[3] -> CompassDirection.SOUTH_EAST
                            bits[4] -> CompassDirection.SOUTH
                            bits[5] -> CompassDirection.SOUTH_WEST
                            bits[6] -> CompassDirection.WEST
                            bits[7] -> CompassDirection.NORTH_WEST
                            else -> CompassDirection.UNDEFINED
                        }
                    )
                }
            }
            // 0x30 maps to 0, and 0x70 gives (112 - 48) * 0.75 = 48. Bytes below 0x30 give
            // negative values.
            7 -> Flow(((bytes[3] - 0x30) * 0.75).toInt())
            8 -> {
                // Decodes exactly as AudiTtDecoder.invoke does, though this variant reports kind
                // 1136 with subtype 8.
                bytes.getOrNull(1)?.let {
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
            9 -> {
                // Byte 3 of zero gives null. Any other value keeps its low seven bits, so 0x85
                // gives 5 and 0x80 gives FuelRemaining(0).
                if (bytes[3] == 0) null else {
                    FuelRemaining(bytes[3] and 0x7F)
                }
            }
            10 -> {
                // Needs eight bytes. Byte 5 equal to 0x70 suppresses the reading, the same test
                // variant 22 applies.
                if (bytes[5] != 0x70) {
                    val hex = BitUtils.formatHex(bytes[7], 0, 3)
                    // Only the first character of the formatHex result is matched. Any unlisted
                    // character returns null from invoke.
                    val gear = when (hex.first()) {
                        '5' -> "D"
                        '6' -> "N"
                        '7' -> "R"
                        '8' -> "P"
                        '9' -> "P -> R"
                        'A' -> "M+"
                        'B' -> "M-"
                        'C' -> "S"
                        'E' -> "M"
                        else -> return null
                    }
                    Gear(gear)
                } else {
                    null
                }
            }
            11 -> {
                bytes.firstOrNull()?.let {
                    Handbrake(BitUtils.toBits(it.toByte())[2])
                }
            }
            12 -> {
                // Only the exact sequence 0x56, 0xF0, 0, 0, 0 in bytes 1 to 5 produces an event,
                // and fewer than six bytes throws.
                if (bytes[1] == 0x56 && bytes[2] == 0xF0 && bytes[3] == 0 && bytes[4] == 0 && bytes[5] == 0) NoVehicleState() else null
            }
            13 -> {
                bytes.firstOrNull()?.let {
                    val backlight = BitUtils.toBits(it.toByte())
                    if (backlight.isEmpty()) null else {
                        // The first flag is true only when elements 7 and 6 are both false. The
                        // rest pass elements 7 down to 3 through unchanged.
                        LightState(
                            (!backlight[7] && !backlight[6]),
                            backlight[7],
                            backlight[6],
                            backlight[5],
                            backlight[4],
                            backlight[3]
                        )
                    }
                }
            }
            14 -> {
                val bits = bytes.getOrNull(3) ?: return null
                val flags = BitUtils.toBits(bits.toByte())
                LowFuel(flags.first())
            }
            15 -> {
                // Builds a 20-bit value: byte 3 of 0x00, byte 2 of 0x27 and byte 1 of 0x10 give
                // 0x2710, which is 10000.
                Mileage(((bytes[3] and 0x0F) shl 16) + (bytes[2] shl 8) + bytes[1])
            }
            16 -> {
                // Byte 2 plus the low six bits of byte 3 shifted up eight: 0x10 with 0x41 gives 16
                // + 256 = 272. Variant 17 uses the same arithmetic.
                val low = bytes[2]
                val high = bytes[3] and 0x3F
                MileageOverLongPeriod(if (high > 0) low + (high shl 8) else low)
            }
            17 -> {
                val low = bytes[2]
                val high = bytes[3] and 0x3F
                MileageSinceLaunch(if (high > 0) low + (high shl 8) else low)
            }
            18 -> {
                // Needs eight bytes. Raw 0 and 1 give null, and other values are offset by 60, so
                // 150 reads 90.
                if (bytes[7] != 1 && bytes[7] != 0) {
                    OilTemperature(bytes[7] - 60)
                } else {
                    null
                }
            }
            19 -> {
                // Byte 5 of 150 gives 25.0, and 0 gives -50.0.
                OutdoorTemperature(bytes[5].toFloat() / 2.0f - 50)
            }
            20 -> {
                // The ArrayList constructor copies the payload, so the event does not share the
                // message's list.
                ParkingSensorsValues(ArrayList(bytes))
            }
            21 -> {
                // All six bits set (63) gives null. Otherwise byte 2 of 0x2C with byte 3 of 0x01
                // gives 300.
                val high = bytes[3] and 0x3F
                if (high == 63) null else {
                    PowerReserve(bytes[2] + (high shl 8))
                }
            }
            22 -> {
                if (bytes[5] == 0x70) {
                    null
                } else {
                    bytes.lastOrNull()?.let {
                        PressBrake(BitUtils.toBits(it.toByte())[4])
                    }
                }
            }
            // Byte 2 is the high part and byte 1 the low part. The value is quartered, then cut
            // down to a multiple of ten: 0x00 with 0x0D gives 3328 * 0.25 = 832, reported as 830.
            23 -> RpmValue(((((256 * bytes[2]) + bytes[1]) * 0.25).toInt().toFloat() / 10).toInt() * 10)
            // Index 3 of the padded string is the 0x10 bit for values up to 255; 0x10 gives
            // "00010000", so the flag is true and ChargeStatus gets false.
            24 -> (bytes[1].toString(2).padStart(8, '0').map { it == '1' }.let { it[3] }).let {
                ChargeStatus(!it)
            }
            25 -> {
                // Byte 2 of 0xff gives null. Otherwise 0x0B with 0x23 gives (2816 + 35 - 1) / 190
                // = 15.
                bytes[2].let { high ->
                    if (high == 0xff) null else {
                        DistanceValue(((high * 256 + bytes[3] - 1).toFloat() / 190).toInt())
                    }
                }
            }
            26 -> {
                val sign = BitUtils.toBits(bytes[1].toByte()).first()
                // Byte 0 of 0x20 with byte 1 of 0x83 gives 32 + 3 * 256 = 800, and 800 * 0.04375
                // is 35.0. The result is negated when the first flag of byte 1 is false.
                val raw = bytes[0] + (bytes[1] and 0x7F) * 256
                val angle = raw * 0.04375f
                SteeringAngle(if (!sign) angle * -1 else angle)
            }
            27 -> {
                // Low six bits of byte 5 above byte 4: 0x41 with 0x2C gives 300. Variant 28
                // repeats this for TimeSinceLaunch.
                TimeOverLongPeriod(((bytes[5] and 0x3F) shl 8) + bytes[4])
            }
            28 -> {
                TimeSinceLaunch(((bytes[5] and 0x3F) shl 8) + bytes[4])
            }
            else -> bytes.getOrNull(1)?.let {
                // Reached by variant 29 and any unlisted variant. Element 3 gates both outputs,
                // pairing with element 7 for the first and element 6 for the second.
                val bits = BitUtils.toBits(it.toByte())
                TurnLightData(
                    bits[7] && bits[3],
                    bits[6] && bits[3]
                )
            }
        }
    }

    companion object {
        @JvmField val DECODE_0 = SignalDecoder(0)
        @JvmField val DECODE_1 = SignalDecoder(1)
        @JvmField val DECODE_2 = SignalDecoder(2)
        @JvmField val DECODE_3 = SignalDecoder(3)
        @JvmField val DECODE_4 = SignalDecoder(4)
        @JvmField val DECODE_5 = SignalDecoder(5)
        @JvmField val DECODE_6 = SignalDecoder(6)
        @JvmField val DECODE_7 = SignalDecoder(7)
        @JvmField val DECODE_8 = SignalDecoder(8)
        @JvmField val DECODE_9 = SignalDecoder(9)
        @JvmField val DECODE_10 = SignalDecoder(10)
        @JvmField val DECODE_11 = SignalDecoder(11)
        @JvmField val DECODE_12 = SignalDecoder(12)
        @JvmField val DECODE_13 = SignalDecoder(13)
        @JvmField val DECODE_14 = SignalDecoder(14)
        @JvmField val DECODE_15 = SignalDecoder(15)
        @JvmField val DECODE_16 = SignalDecoder(16)
        @JvmField val DECODE_17 = SignalDecoder(17)
        @JvmField val DECODE_18 = SignalDecoder(18)
        @JvmField val DECODE_19 = SignalDecoder(19)
        @JvmField val DECODE_20 = SignalDecoder(20)
        @JvmField val DECODE_21 = SignalDecoder(21)
        @JvmField val DECODE_22 = SignalDecoder(22)
        @JvmField val DECODE_23 = SignalDecoder(23)
        @JvmField val DECODE_24 = SignalDecoder(24)
        @JvmField val DECODE_25 = SignalDecoder(25)
        @JvmField val DECODE_26 = SignalDecoder(26)
        @JvmField val DECODE_27 = SignalDecoder(27)
        @JvmField val DECODE_28 = SignalDecoder(28)
        @JvmField val DECODE_29 = SignalDecoder(29)
    }
}
