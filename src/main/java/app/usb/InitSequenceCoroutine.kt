package app.usb

import app.brirara.BriraraSerialDataSource
import app.concurrency.CoroutineUtils
import app.usb.command.SpeedCommand

suspend fun BriraraSerialDataSource.runInitSequence() {
        // SLCAN order is close, version, bitrate, open, because bitrate is accepted only while
        // closed.
        writeFrame("C\r".toByteArray())
        CoroutineUtils.delay(500L)
        writeFrame("V\r".toByteArray())
        CoroutineUtils.delay(500L)
        writeFrame(SpeedCommand(busSpeed).bytes.value)
        CoroutineUtils.delay(500L)
        writeFrame("O\r".toByteArray())
    }
