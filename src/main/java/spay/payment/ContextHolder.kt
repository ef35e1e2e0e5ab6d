package spay.payment

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector AppInitCoroutine.kt's initApp builds from its options, context and payment state and
 * collects its flow into (:12-18): it holds the three and the last value the flow gave. Declared in no
 * first-commit file: written from that construction and use.
 */
class ContextHolder(
    val options: PaymentOptions,
    val context: Context,
    val state: PaymentState,
) : FlowCollector<Any?> {
    var value: Any? = null
        private set

    override suspend fun emit(value: Any?) {
        this.value = value
    }
}
