/*
 * Holds a CAN event provider together with a state flow of car lights state, which starts from a
 * default state, and an initially empty pending list.
 */
package app.canbus

import kotlinx.coroutines.flow.MutableStateFlow
import app.lights.CarLightsState
import app.state2.CanEventProvider

class CanBusStore(
    canBusEventsProvider: CanEventProvider
) {
    val canBusEvents: CanEventProvider = canBusEventsProvider
    val eventFlow: MutableStateFlow<CarLightsState> = MutableStateFlow(CarLightsState())
    val pendingEvents: ArrayList<Any> = ArrayList()
}
