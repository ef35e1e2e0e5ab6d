/*
 * Defers a single state update: when invoked, it passes the stored request and dispatcher to
 * StateHolder.applyUpdate.
 */
package spay.payment

import kotlinx.coroutines.CoroutineDispatcher

class StateUpdateCoroutine(
    private val stateHolder: StateHolder,
    private val request: PaymentRequest,
    private val context: CoroutineDispatcher
) : suspend () -> Unit {

    override suspend fun invoke() {
        stateHolder.applyUpdate(request, context)
    }
}
