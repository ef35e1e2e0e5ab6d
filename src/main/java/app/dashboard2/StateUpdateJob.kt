package app.dashboard2

import app.lights.CarLightsState

class StateUpdateJob(val owner: FuelConsumptionViewModel) : suspend (CarLightsState) -> Unit {

    override suspend fun invoke(lightsState: CarLightsState) {
        val screenState = owner.screenState
        // Only the lights-state field is replaced. 229375 sets every one of 18 bits except bit 15.
        screenState.l(FuelConsumptionUiScreenState.`copy$default`(screenState.value as FuelConsumptionUiScreenState,
            null, 0, null, null, null, null, null, false, 0, 0.0f, 0, 0.0f, false, lightsState, 0, 229375))
    }
}
