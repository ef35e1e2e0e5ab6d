/*
 * Holds a suspend block and runs it on demand, returning its result.
 */
package app.bridge.handlers

class SuspendBlockInvoker(
    private val block: suspend () -> Any?,
) {
    suspend fun run(): Any? {
        return block()
    }
}
