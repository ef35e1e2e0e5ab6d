package app.usb

import app.brirara.BriraraSerialDataSource
import app.usb.command.SpeedCommand

suspend fun BriraraSerialDataSource.setSpeed() {
        // Always sends 100 kbit/s, whatever busSpeed holds.
        writeFrame(SpeedCommand(BusSpeed.SPEED_100_KBIT).bytes.value)
    }
