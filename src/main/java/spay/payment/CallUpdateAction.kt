package spay.payment

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.request.PayBindingRequestBody
import kotlin.coroutines.Continuation

/**
 * The retry PayBindingCoroutine.kt:23 offers on a lost connection, built in a suspend lambda's create
 * form (trailing continuation, null there): running it pays again with the same request and channel.
 */
class CallUpdateAction(
    private val dependencies: PaymentConfirmViewModel,
    private val body: PayBindingRequestBody,
    private val channel: CoroutineDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend operator fun invoke() {
        PayBindingCoroutine(dependencies, body, channel).run()
    }
}
