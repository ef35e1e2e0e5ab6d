package app.canbus2

import flows.TransformedFlow
import kotlinx.coroutines.flow.first
import vehicle.display.TextHolder

/**
 * Suspends until the first value of the transformed TextHolder flow; no timeout of its own.
 */
internal suspend fun CanBusServiceSession.resolveExhaustService() =
    TransformedFlow(stateStore.get().observe(TextHolder::class.java), 6).first()
