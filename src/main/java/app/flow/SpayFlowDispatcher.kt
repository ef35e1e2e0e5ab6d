package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged (kind, a, b) collector that app/refuel2/TypedFlow.kt:26 builds as
 * `SpayFlowDispatcher(13, state, collector)` and collects into. Declared in no first-commit file, and
 * kind 13's body stands in no file: it takes each value and ends at once.
 */
class SpayFlowDispatcher(kind: Int, a: Any?, b: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
