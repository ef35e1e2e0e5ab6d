package spay.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged (flow, kind) flow operator as PayBindingErrorViewModel.kt:31 builds it over the sheet
 * state: kind 2 maps each error outcome to its PayBindingErrorType through CardFlowMapper's mode 3
 * (CardFlowMapper.kt:42-61, the one mapping to that type in any file). A null sheet state (before
 * the first outcome) is not mapped. Only kind 2 is used in any file.
 */
internal class ErrorTypeFlow(private val flow: Flow<*>, private val kind: Int) : Flow<PayBindingErrorType> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<PayBindingErrorType>) {
        when (kind) {
            2 -> {
                val mapper = CardFlowMapper(collector as FlowCollector<Any?>, 3)
                flow.collect { if (it != null) mapper.emit(it) }
            }
            else -> throw UnsupportedOperationException("ErrorTypeFlow kind $kind is not written")
        }
    }
}
