package sniffer

import app.trace.CanFrame

/**
 * The latest frame of one id in the sniffer; [diff] says which of its bytes changed since the
 * id's frame before it (empty for an id's first frame).
 */
data class CanBusEntry(
    val frame: CanFrame,
    val diff: List<Boolean> = emptyList(),
) {
    val bytes: List<Int> get() = frame.data
}
