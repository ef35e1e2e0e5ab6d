/*
 * Runs the reducer over a car event and the current screen state, then publishes the reduced
 * state.
 */
package app.veltebex

import vehicle.display.CarEvent

class UpdateScreenStateF(
    private val viewModel: VelteBexViewModel,
    private val update: StateReducer,
) {
    suspend operator fun invoke(scope: CarEvent) {
        val currentState = viewModel.screenState.value
        val newState = update(scope, currentState)
        viewModel.screenState.value = newState
    }
}
