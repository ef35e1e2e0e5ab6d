package utils

/**
 * Eight binary digits, most significant first, so the first four are the high nibble.
 */
fun Byte.byteToBinaryString(): String = (toInt() and 0xFF).toString(2).padStart(8, '0')
