/*
 * Runs an SPayAction through contentLoadCoroutine on the given dispatcher, under a new Job, so the
 * work's parent is that Job and not the caller's. handleAction suspends until contentLoadCoroutine
 * returns. The action must be an SPayAction, or the cast throws.
 */
package spay.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal class SPayEffectHandler(
    internal val effectDispatcher: SPayRepository,
    sPayStorage: PaymentSource,
    internal val sPaySdkReducer: SPaySdkReducer,
    sPayDataContract: SPayDataContract,
) : ButtonStyleBase() {

    suspend fun handleAction(action: Any?, dispatcher: CoroutineDispatcher) {
        val sPayAction = action as SPayAction
        val handler = Job()
        withContext(
            dispatcher + handler,
        ) {
            contentLoadCoroutine(
                this@SPayEffectHandler,
                sPayAction,
                dispatcher,
            )
        }
    }
}
