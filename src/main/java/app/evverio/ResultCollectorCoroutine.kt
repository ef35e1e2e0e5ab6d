/*
 * Suspends until a TextHolder appears on the controller's CAN event flow, then stores it in
 * collectedResult and stops collecting.
 */
package app.evverio

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import vehicle.display.TextHolder

suspend fun CanDataIndicatorController.collectResult() {
    val eventsFlow = canBusEventsProvider.get().canEventsFlow
    val result = eventsFlow.asSharedFlow()
        .conflate()
        .first { it is TextHolder }
    collectedResult = result as? TextHolder
}
