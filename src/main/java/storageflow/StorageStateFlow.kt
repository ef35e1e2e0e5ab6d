package storageflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spay.payment.CardFlowMapper

/**
 * R8's merged (flow, kind) flow operator as PayBindingErrorViewModel.kt:28 builds it over the payment
 * source's state: kind 5 hands on each state's result, through CardFlowMapper's mode 5
 * (`(value as ResponseWrapper).result`, CardFlowMapper.kt:72). Only kind 5 is used in any file.
 */
class StorageStateFlow(private val flow: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            5 -> flow.collect(CardFlowMapper(collector, 5))
            else -> throw UnsupportedOperationException("StorageStateFlow kind $kind is not written")
        }
    }
}
