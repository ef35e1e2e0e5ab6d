package spay.payment

import kotlinx.coroutines.flow.FlowCollector

/**
 * A holder of one current value, as spay/payment/CardFlowMapper.kt's mode 1 unwraps it
 * (`(value as ValueWrapper).value`) and ViewStateCollector.kt collects it. Declared in no first-commit
 * file: written from those uses, the members called.
 */
interface ValueWrapper {
    val value: Any?

    /** Hands each value on to [collector] (ViewStateCollector.kt:33; RedirectHandler.java:26, :32 alike). */
    suspend fun collect(collector: FlowCollector<Any?>)
}
