/*
 * Writes a single speed command fixed at 100 kbit, whatever busSpeed holds.
 */
package app.usb

import app.usb.command.SpeedCommand
import usb.connection.CanBusSpeed

internal suspend fun SerialSlcanDataSource.setSpeed() {
        writeFrame(SpeedCommand(CanBusSpeed.SPEED_100_KBIT).bytes.value)
    }
