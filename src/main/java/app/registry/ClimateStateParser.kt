/*
 * Decodes climate frames with id 1755 of any length into one Climate state that lives in this
 * object and builds up across messages. Each frame updates only the fields it carries, and the
 * whole current state is returned. The message length picks the layout, byte 1 picks the field,
 * and the bytes after it hold the value. Lengths other than 3, 4 and 6 change only the fan flag.
 */
package app.registry

import can.CanMessage
import climate.validTemperatureValues
import decoder.Decoder
import app.canbus.platform.VehiclePlatform
import vehicle.display.Climate
import events.SeatTemperature

object ClimateStateParser : Decoder {
    /**
     * Starts at the Climate defaults and is only ever replaced by copies, never changed in place.
     */
    private var climateState = Climate()

    override fun platforms(): Set<VehiclePlatform> = emptySet()
    override fun subtype(): Int = -1
    override fun kind(): Int = 1755

    override fun invoke(msg: CanMessage): Climate {
        val data = msg.data
        // Unknown values stop parsing of the message body; the fan state below is still updated.
        run<Unit> parse@{
            when (msg.length) {
                // Byte 1 values not listed here leave the state unchanged.
                3 -> when (data[1].toInt()) {
                    0x58 -> {
                        climateState = climateState.copy(
                            isRearClimateOn = when (data[2].toInt()) {
                                0x00 -> false
                                0x01 -> true
                                else -> return@parse
                            },
                        )
                    }

                    0x65 -> {
                        climateState =
                            climateState.copy(rearLeftReadSeatTemperature = SeatTemperature.fromValue(data[2]))
                    }

                    0x6e -> {
                        climateState = climateState.copy(
                            isRearSeatsMassageOn = when (data[2].toInt()) {
                                0x00 -> false
                                0x01 -> true
                                else -> return@parse
                            },
                        )
                    }

                    0x5F -> {
                        climateState = climateState.copy(
                            rearRightReadSeatTemperature = SeatTemperature.fromValue(data[2])
                        )
                    }

                    0x71 -> {
                        climateState = climateState.copy(
                            isFrontLeftSeatHeatOn = when (data[2].toInt()) {
                                0x00 -> false
                                0x01 -> true
                                else -> return@parse
                            }
                        )
                    }

                    0x75 -> {
                        climateState = climateState.copy(
                            isFrontRightSeatHeatOn = when (data[2].toInt()) {
                                0x00 -> false
                                0x01 -> true
                                else -> return@parse
                            }
                        )
                    }

                    // Byte 2 is kept raw in canCabinVentilation, and the cabin climate counts as
                    // on only when that byte is 0x00.
                    0x62 -> {
                        climateState = climateState.copy(
                            isCabinClimateOn = data[2].toInt() == 0x00,
                            canCabinVentilation = data[2].toInt()
                        )
                    }
                }

                4 -> {
                    // Example: 0x2C is 44, which gives 44 / 10 + 10 = 14.4 and the string "14.4"
                    // if 44 is in validTemperatureValues. 0x00 and 0xff map to LOW and HI before
                    // the range check.
                    val temperatureInt = data[2].toInt()
                    val temperatureString =
                        if (temperatureInt == 0x00) "LOW"
                        else if (temperatureInt == 0xff) "HI"
                        else if (temperatureInt in validTemperatureValues)
                            "%.1f".format(temperatureInt / 10f + 10)
                        else return@parse

                    // The string is computed for any byte 1, but only 0x5b (left) and 0x61 (right)
                    // store it.
                    if (data[1].toInt() == 0x5b)
                        climateState = climateState.copy(leftTemperature = temperatureString)
                    if (data[1].toInt() == 0x61)
                        climateState = climateState.copy(rightTemperature = temperatureString)
                }

                6 -> if (data[1].toInt() == 0x5E || data[1].toInt() == 0x64) {
                    // All arguments are evaluated before copy runs, so one unknown value in bytes
                    // 2..4 discards the whole frame, including flags already read. Each of these
                    // flags is on at 0x0C, and byte 5 equal to 0x03 means the system is on.
                    climateState = climateState.copy(
                        isHeaterDefrost = when (data[2].toInt()) {
                            0x00 -> false
                            0x0C -> true
                            else -> return@parse
                        },
                        isHeaterLastRow = when (data[3].toInt()) {
                            0x00 -> false
                            0x0C -> true
                            else -> return@parse
                        },
                        isSpindelVentilationOn = when (data[4].toInt()) {
                            0x00 -> false
                            0x0C -> true
                            else -> return@parse
                        },
                        isOn = data[5].toInt() == 0x03
                    )
                }
            }
        }
        msg.data.firstOrNull()?.let {
            // The upper nibble of byte 0 must be 4: 0x47 shr 4 is 4, so isFan is true, while 0x38
            // gives 3 and false.
            climateState = climateState.copy(isFan = (it shr 4 == 4))
        }
        return climateState
    }
}
