package app.dispatch

import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged (collector, a, b, c, mode) collector that app/flow5/CombinedFlow.java:54, :68 and :80 build
 * with modes 3, 4 and 5 and collect into. Declared in no first-commit file, and no file holds its modes'
 * bodies: it takes each value and ends at once.
 */
class DispatchStep(collector: FlowCollector<Any?>, a: Any?, b: Any?, c: Any?, mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
