package framing

/**
 * The binary adapter marks frames with AA AA and 55 55 and escapes those marker bytes, and the
 * escape byte itself, with a leading A5 inside a frame. Call before adding [value] to [packet].
 */
fun appendEscape(value: Int, packet: MutableList<Int>) {
    if (value == FRAME_HEAD || value == FRAME_TAIL || value == FRAME_ESCAPE) packet.add(FRAME_ESCAPE)
}

const val FRAME_HEAD = 0xAA
const val FRAME_TAIL = 0x55
const val FRAME_ESCAPE = 0xA5
