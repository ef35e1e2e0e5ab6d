package ext

/** Upper-case hex of the value, zero-padded to [length] digits (logs print VID/PID this way). */
fun Int.toHexString(length: Int = 4): String = Integer.toHexString(this).uppercase().padStart(length, '0')
