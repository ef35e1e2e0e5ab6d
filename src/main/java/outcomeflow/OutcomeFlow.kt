package outcomeflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spay.payment.BindingErrorOutcome
import spay.payment.CardFlowMapper

/**
 * R8's merged (flow, kind) flow operator as PayBindingErrorViewModel.kt:28 builds it: kind 9 keeps the
 * storage's error outcomes, through CardFlowMapper's mode 6 (CardFlowMapper.kt:73-78), for the screen's
 * sheet state. Only kind 9 is used in any file; other kinds are not written.
 */
class OutcomeFlow(private val flow: Flow<*>, private val kind: Int) : Flow<BindingErrorOutcome> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<BindingErrorOutcome>) {
        when (kind) {
            9 -> flow.collect(CardFlowMapper(collector as FlowCollector<Any?>, 6))
            else -> throw UnsupportedOperationException("OutcomeFlow kind $kind is not written")
        }
    }
}
