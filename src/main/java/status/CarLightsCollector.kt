/*
 * Stores each new car-lights state in the screen state, keeping every other field.
 */
package status

import app.lights.CarLightsState
import kotlinx.coroutines.flow.update

fun StatusViewModel.updateCarLightsState(carLightsState: CarLightsState) {
    screenState.update { it.copy(
        carLightsState = carLightsState,
    ) }
}
