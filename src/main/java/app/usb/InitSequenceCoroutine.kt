/*
 * Sends four ASCII commands through writeFrame, the third carrying busSpeed, and pauses 500 ms
 * between each command and the next.
 */
package app.usb

import app.usb.command.SpeedCommand
import kotlinx.coroutines.delay

internal suspend fun SerialSlcanDataSource.runInitSequence() {
        writeFrame("C\r".toByteArray())
        delay(500L)
        writeFrame("V\r".toByteArray())
        delay(500L)
        writeFrame(SpeedCommand(busSpeed).bytes.value)
        delay(500L)
        writeFrame("O\r".toByteArray())
    }
