/*
 * Drives the payment flow: it loads the repository on the IO dispatcher, then collects the payment
 * source's state and reacts to each outcome. Navigation outcomes that carry a ToDirection command
 * become ToDirection events on the holder. Transformer outcomes go to the effect handler along
 * with the state holder.
 */
package spay.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SPayFlowCoroutine(
    private val holder: PaymentFlowHolder,
    private val effectHandler: PaymentEffectHandler,
    private val stateHolder: PayEvent,
) {

    /**
     * Declared Nothing because it can end only by an exception or cancellation, and loading must
     * finish before collection starts.
     */
    suspend fun run(): Nothing {
        withContext(Dispatchers.IO) {
            holder.repository.load()
        }
        // The state flow never completes, so collecting it suspends for good.
        (holder.paymentSource as PaymentSourceImpl).stateFlow.collect { value ->
            when (value.outcome) {
                is EmissionWithNavigation<*> -> {
                    val command = (value.outcome as EmissionWithNavigation<*>).command as NavigationCommand
                    when (command) {
                        is NavigationCommand.ToDirection ->
                            holder.emitEvent(PaymentEvent.ToDirection(command.direction as Direction))
                        else -> {}
                    }
                }

                is EmissionWithTransformer -> {
                    effectHandler.handle(
                        (value.outcome as EmissionWithTransformer).block,
                        (value.outcome as EmissionWithTransformer).transformer as Transformer,
                        stateHolder,
                    )
                }
            }
        }
    }
}
