package app.usb.command

import usb.connection.CanBusSpeed

/**
 * The SLCAN bit-rate command for [speed]: "S3" sets 100 kbit/s and "S6" 500 kbit/s, each ended by
 * a carriage return as every SLCAN command is. The adapter takes it only while its channel is
 * closed, which is why the init sequence sends it between close and open.
 */
class SpeedCommand(private val speed: CanBusSpeed) {
    val bytes: Lazy<ByteArray> = lazy {
        when (speed) {
            CanBusSpeed.SPEED_100_KBIT -> "S3\r"
            CanBusSpeed.SPEED_500_KBIT -> "S6\r"
        }.toByteArray()
    }
}
