package statemapping

import app.dashboard2.FuelConsumptionFieldFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One field of a screen state: each state the source emits is handed to the merged field
 * collector (FuelConsumptionFieldFlow), which passes on the field its variant picks.
 */
class StateFieldFlow(private val source: Flow<Any>, private val variant: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(FuelConsumptionFieldFlow(collector, variant))
    }
}
