/*
 * Adapts a state flow into a plain Flow, choosing at collection time which collector wraps the
 * downstream one.
 */
package app.refuel2

import app.dashboard.DashboardFragment as MappingCollector
import app.flow.SpayFlowDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import spay.payment.CardFlowMapper

/**
 * Wraps a state flow and collects it through the collector selected by [mode].
 */
class TypedFlow(private val upstream: StateFlow<Any?>, private val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Modes 0, 1, 3 and 4 differ only in the number passed to MappingCollector.
        when (mode) {
            0 -> upstream.collect(MappingCollector(collector, 1))
            1 -> upstream.collect(MappingCollector(collector, 2))
            2 -> {
                // A new Ref is made on each collect call, so separate collections never share this
                // slot.
                val state = Ref.ObjectRef<Any?>()
                val spayFlowDispatcher = SpayFlowDispatcher(13, state, collector)
                upstream.collect(spayFlowDispatcher)
            }
            3 -> upstream.collect(MappingCollector(collector, 12))
            4 -> upstream.collect(MappingCollector(collector, 15))
            5 -> upstream.collect(CardFlowMapper(collector, 8))
            else -> upstream.collect(CardFlowMapper(collector, 9))
        }
    }
}
