package spay.payment

import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.domain.model.PayStrategy

/**
 * The SDK's data store as BonusCalculator.java:70, :74 reads it (a data contract cast to it): its pay
 * strategy's flow, whose current value is the strategy. Declared in no first-commit file: written from
 * those reads, fields as they are read.
 */
open class SPayDataStore2(
    @JvmField val payStrategy: PayStrategyField,
) : SPayDataContract {
    override val viewStateFlow = MutableStateFlow(ViewEffect())
}

/** The store's pay-strategy field: the flow of the current strategy. */
class PayStrategyField(
    @JvmField val flow: MutableStateFlow<PayStrategy?>,
)
