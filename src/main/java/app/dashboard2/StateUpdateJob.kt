/*
 * Writes a new car lights state into the owner's screen state and keeps every other field.
 */
package app.dashboard2

import app.lights.CarLightsState
import kotlinx.coroutines.flow.update

class StateUpdateJob(val owner: FuelConsumptionViewModel) {

    operator fun invoke(lightsState: CarLightsState) {
        // Only the lights-state field is replaced.
        owner.screenState.update { it.copy(carLightsState = lightsState) }
    }
}
