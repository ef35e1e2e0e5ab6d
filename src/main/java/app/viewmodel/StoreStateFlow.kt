/*
 * Exposes the store's state as a StateFlow: value reads the state directly, while each collect
 * seeds its own flow with the current state, mirrors later states into it and releases the
 * subscription when collection ends.
 */
package app.viewmodel

import flows.FlowCollector
import flows.StateFlow
import flows.createStateFlow
import mvi.MviViewModel
import observing.observerOf

class StateFlowStore(
        val store: MviViewModel
) : StateFlow {

    override val value: Any?
            get() = store.state

    override suspend fun collect(collector: FlowCollector): Nothing {
        val flow
                = createStateFlow(store.state)
        val subscription = store.subscribeStates(observerOf { flow.value = it })
        try {
            flow.collect(collector)
        } finally {
            // Because collect never returns normally, only this finally block releases the
            // subscription.
            subscription.onDispose(subscription)
        }
    }
}
