package app.evverio.metric

/**
 * Numbers in metrics.js are written either in decimal or as "0x.." hex, and packed values may run
 * past Int.MAX_VALUE (the high byte is the unit): they are read as Long and kept as their low 32
 * bits, so the byte split stays right.
 */
internal object EvveRioPackHex {
    fun parseInt(text: String): Int? {
        val value = text.trim()
        val parsed = if (value.startsWith("0x", ignoreCase = true)) {
            value.substring(2).toLongOrNull(16)
        } else {
            value.toLongOrNull()
        }
        return parsed?.toInt()
    }
}
