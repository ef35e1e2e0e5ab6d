/*
 * A suspend lambda on a CoroutineScope: kind 0 collects the owner's source updates into a
 * SpayStepHandler, and any other kind calls the owner's refresh.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import spay.payment.SpayStepHandler

class DispatchSuspendLambda(
    private val owner: StepController,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> owner.source.updates.collect(SpayStepHandler(owner, 8))
            else -> owner.refresh()
        }
    }
}
