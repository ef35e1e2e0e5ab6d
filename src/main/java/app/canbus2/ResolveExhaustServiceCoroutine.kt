package app.canbus2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import vehicle.display.TextHolder

/**
 * Suspends until the car has reported its VIN (the first TextHolder); no timeout of its own.
 */
internal suspend fun CanBusServiceSession.resolveExhaustService() =
    canBusEventsProvider.get().getStateFlow(TextHolder::class.java).filterNotNull().first()
