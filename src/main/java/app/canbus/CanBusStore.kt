package app.canbus

import flow.FlowFactory
import flow.MutableStateFlow
import app.lights.CarLightsState
import app.state2.CanEventProvider

class CanBusStore(
    canBusEventsProvider: CanEventProvider
) {
    val canBusEvents: CanEventProvider = canBusEventsProvider
    /**
     * Starts out holding a default CarLightsState.
     */
    val eventFlow: MutableStateFlow<CarLightsState> = FlowFactory.create(CarLightsState())
    val pendingEvents: ArrayList<Any> = ArrayList()
}
