/*
 * Collects the shared flow with a JsonMeta bound to the fragment; kind 0 passes 1 and any other
 * kind passes 0.
 */
package spay.payment

import kotlinx.coroutines.flow.SharedFlow

internal class DispatchCollector(
    private val kind: Int,
    private val flow: SharedFlow<*>,
    private val source: PayBindingErrorFragment,
) {

    /**
     * On a SharedFlow, collect never completes normally, so this call only ends when its coroutine
     * is cancelled.
     */
    suspend fun run() = when (kind) {
        0 -> flow.collect(JsonMeta(source, 1))

        else -> flow.collect(JsonMeta(source, 0))
    }

}
