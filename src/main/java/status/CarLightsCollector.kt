package status

import app.lights.CarLightsState

/**
 * Replaces only the lights field and keeps every other field as it is.
 */
fun StatusViewModel.updateCarLightsState(carLightsState: CarLightsState) {
    screenState.value = screenState.value.copy(
        carLightsState = carLightsState,
    )
}
