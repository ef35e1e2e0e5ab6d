package ru.fp.sdk.corext

import kotlinx.coroutines.launch
import tracking.ListenerRegistry

/**
 * Runs the startup step selected by [caseIndex]; step 3 syncs and then launches the other steps.
 */
suspend fun LocationTracker.bootstrapCase(caseIndex: Int) {
    // Any index outside 0 to 5 runs prepare.
    when (caseIndex) {
        0 -> (pendingCount as CanTraceState).start()
        1 -> (permissionState as CallEndReason).process()
        2 -> (sessionState as Refresher).refresh()
        3 -> {
            // Sync completes before any other step is launched; the launched steps' run order is
            // not guaranteed.
            syncPoints()
            (this.scope as TaskScope).launch { bootstrapCase(6) }
            val scope = this.scope as TaskScope
            scope.launch { bootstrapCase(2) }
            scope.launch { bootstrapCase(5) }
            scope.launch { bootstrapCase(1) }
            scope.launch { bootstrapCase(4) }
            scope.launch { bootstrapCase(0) }
        }
        4 -> (listenerRef as ListenerRegistry).register()
        5 -> (restartState as Refresher).refresh()
        else -> (config as CanTraceState).prepare()
    }
}
