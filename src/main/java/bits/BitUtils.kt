package bits

/**
 * Bit helpers for CAN payloads. Bits come most significant first, so index 0 is 0x80 and index 7
 * is 0x01, the order a bus trace prints them in.
 */
object BitUtils {
    @JvmStatic
    fun toBits(value: Byte): BooleanArray {
        val unsigned = value.toInt() and 0xFF
        return BooleanArray(8) { index -> (unsigned shr (7 - index)) and 1 == 1 }
    }

    /**
     * The characters [from] until [to] of the byte's two-digit upper-case hex text; the end is cut
     * to the text's length, so (0x5A, 0, 3) gives "5A".
     */
    @JvmStatic
    fun formatHex(value: Int, from: Int, to: Int): String {
        val hex = "%02X".format(value and 0xFF)
        return hex.substring(from.coerceAtMost(hex.length), to.coerceAtMost(hex.length))
    }
}
