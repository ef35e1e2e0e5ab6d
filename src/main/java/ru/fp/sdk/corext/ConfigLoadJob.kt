package ru.fp.sdk.corext

import app.core.AppController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collecting job of a [StateBinder]; [kind] selects which of the binder's flows
 * is collected and which collector receives its values.
 */
class LoadTriple(
    private val binder: StateBinder,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 collects the call settings state, kind 1 the report source events, any other kind
        // the controller's state flow. Each gets its collector index 2, 0 or 1.
        when (kind) {
            0 -> (binder.callSettings as CallSettings).state.collect(BinderCollector(binder, 2))
            1 -> (binder.reportSource as ReportSource).events.collect(BinderCollector(binder, 0))
            else -> ((binder.controller as AppController).stateFlow as MutableStateFlow<*>)
                .collect(BinderCollector(binder, 1))
        }
    }
}
