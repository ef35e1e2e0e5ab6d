package can

/**
 * One CAN frame as the adapter reports it: the 11-bit identifier, the data length code and the
 * payload bytes as unsigned values 0..255. Decoders pick frames by [id] and [length]; [sender]
 * marks a frame this head unit put on the bus itself, so listeners can skip their own echo.
 */
data class CanMessage(
    val id: Int,
    val length: Int,
    val data: List<Int>,
    val sender: Boolean = false,
)
