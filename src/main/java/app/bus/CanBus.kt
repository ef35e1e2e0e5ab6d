package app.bus

import can.CanMessage
import framing.FRAME_ESCAPE
import framing.FRAME_HEAD
import framing.FRAME_TAIL

/**
 * Reassembles CAN frames from the binary adapter's byte stream, one byte at a time, since USB
 * reads split frames anywhere. A frame is AA AA, then 17 body bytes (id low, id high (3 bits),
 * 00 00, 8 data bytes, length, 00 00 00, checksum), then 55 55; inside the body A5 escapes a
 * following AA, 55 or A5. The checksum is the low byte of id bytes + data bytes + length.
 *
 * [processByte] returns the frame on its last byte and null before that; a frame that breaks the
 * layout or fails its checksum throws (the caller counts it as an error frame) and decoding starts
 * over at the next AA AA.
 */
class CanBus {
    private val body = ArrayList<Int>(BODY_SIZE)
    private var state = State.IDLE
    private var escaped = false

    fun processByte(byte: Int): CanMessage? {
        when (state) {
            State.IDLE -> if (byte == FRAME_HEAD) state = State.HEAD
            State.HEAD -> state = if (byte == FRAME_HEAD) State.BODY.also { body.clear() } else State.IDLE
            State.BODY -> {
                if (!escaped && byte == FRAME_ESCAPE) {
                    escaped = true
                    return null
                }
                escaped = false
                body.add(byte)
                if (body.size == BODY_SIZE) state = State.TAIL
            }
            State.TAIL -> {
                if (byte != FRAME_TAIL) fail("frame tail expected, got 0x%02X".format(byte))
                state = State.TAIL2
            }
            State.TAIL2 -> {
                if (byte != FRAME_TAIL) fail("frame tail expected, got 0x%02X".format(byte))
                state = State.IDLE
                return decodeBody()
            }
        }
        return null
    }

    private fun decodeBody(): CanMessage {
        val length = body[12]
        if (length > 8) throw IllegalStateException("CAN frame length $length is over 8")
        val data = body.subList(4, 4 + length).toList()
        val checksum = (body[0] + body[1] + data.sum() + length) and 0xFF
        if (checksum != body[16]) {
            throw IllegalStateException("CAN frame checksum 0x%02X, expected 0x%02X".format(body[16], checksum))
        }
        return CanMessage(id = body[0] or ((body[1] and 0x07) shl 8), length = length, data = data)
    }

    private fun fail(message: String): Nothing {
        state = State.IDLE
        escaped = false
        throw IllegalStateException(message)
    }

    private enum class State { IDLE, HEAD, BODY, TAIL, TAIL2 }

    private companion object {
        const val BODY_SIZE = 17
    }
}
