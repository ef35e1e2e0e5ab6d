package app.ui.compose3

import Nd.FuelTypeModel

class FuelTypesStateUpdater(
    val viewModel: FuelTypeViewModel
) {
    suspend fun update(types: List<FuelTypeModel>) {
        val flow = viewModel.uiState
        // Retries while uiState changes concurrently. The new state never depends on current.
        while (true) {
            val current = flow.value
            val newState = FuelTypesState(
                isLoading = false,
                items = types,
                error = null
            )
            if (flow.compareAndSet(current, newState)) break
        }
    }
}
