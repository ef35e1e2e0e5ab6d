/*
 * Reassembles a text sent across three frames and emits it as a TextHolder. invoke runs a small
 * state machine over the object-wide buffer and state, which persist between calls, so frames must
 * come in index order 0, 1, 2, and only the third frame can yield an event.
 */
package app.registry

import app.canbus.platform.VehiclePlatform
import can.CanMessage
import decoder.Decoder
import vehicle.display.CarEvent
import vehicle.display.TextHolder

object ChannelCodeParser : Decoder {
    /**
     * Codes with no entry here, including the leading index bytes 0, 1 and 2, are dropped by
     * mapNotNull instead of failing.
     */
    private val charByCode = hashMapOf(
        0xA0 to " ",
        0x2E to ".",
        0x30 to "0",
        0x31 to "1",
        0x32 to "2",
        0x33 to "3",
        0x34 to "4",
        0x35 to "5",
        0x36 to "6",
        0x37 to "7",
        0x38 to "8",
        0x39 to "9",
        0x41 to "A",
        0x42 to "B",
        0x43 to "C",
        0x44 to "D",
        0x45 to "E",
        0x46 to "F",
        0x47 to "G",
        0x48 to "H",
        0x49 to "I",
        0x4A to "J",
        0x4B to "K",
        0x4C to "L",
        0x4D to "M",
        0x4E to "N",
        0x4F to "O",
        0x50 to "P",
        0x51 to "Q",
        0x52 to "R",
        0x53 to "S",
        0x54 to "T",
        0x55 to "U",
        0x56 to "V",
        0x57 to "W",
        0x58 to "X",
        0x59 to "Y",
        0x5A to "Z",
        0x61 to "a",
        0x62 to "b",
        0x63 to "c",
        0x64 to "d",
        0x65 to "e",
        0x66 to "f",
        0x67 to "g",
        0x68 to "h",
        0x69 to "i",
        0x6A to "j",
        0x6B to "k",
        0x6C to "l",
        0x6D to "m",
        0x6E to "n",
        0x6F to "o",
        0x70 to "p",
        0x71 to "q",
        0x72 to "r",
        0x73 to "s",
        0x74 to "t",
        0x75 to "u",
        0x76 to "v",
        0x77 to "w",
        0x78 to "x",
        0x79 to "y",
        0x7A to "z"
    )

    private val buffer = ArrayList<Int>()
    /**
     * Index expected on the next frame; 0 also means idle.
     */
    private var state = 0

    override fun kind(): Int = MESSAGE_ID

    override fun platforms(): Set<VehiclePlatform> = emptySet()

    override fun subtype(): Int = MESSAGE_LENGTH

    // A frame is accepted only when its first byte equals the current state
    override fun invoke(message: CanMessage): CarEvent? {
        val bytes = message.data
        // Any frame with index 0 restarts assembly, even mid-run, so a partial run is discarded.
        if (bytes.firstOrNull() == 0) state = 0

        when (state) {
            0 -> {
                val f = bytes.firstOrNull() ?: return null
                if (f == state) {
                    buffer.clear()

                    buffer.addAll(bytes)

                    state = 1
                }
            }

            1 -> {
                val f = bytes.firstOrNull() ?: return null
                if (f == state) {
                    buffer.addAll(bytes)

                    state = 2
                    return null
                }
            }

            2 -> {
                val f = bytes.firstOrNull() ?: return null
                if (f == state) {
                    buffer.addAll(bytes)

                    // Reset before the length check, so a rejected text also returns to waiting
                    // for index 0.
                    state = 0

                    // With three 8-byte frames, 24 codes are buffered; the three index bytes map
                    // to nothing, so exactly 17 of the other 21 must have entries.
                    val text = buffer.mapNotNull(charByCode::get).joinToString("")
                    return if (text.length == 17) TextHolder(text) else null
                }
            }
        }

        // Also reached after accepting index 0; a frame whose first byte doesn't match the
        // expected index ends here with buffer and state unchanged.
        return null
    }

    const val MESSAGE_ID = 1631
    const val MESSAGE_LENGTH = 8
}
