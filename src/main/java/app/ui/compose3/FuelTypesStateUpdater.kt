/*
 * Replaces the view model's uiState with a loaded, error-free state that holds the given types. It
 * retries compareAndSet until the swap lands without an intervening write.
 */
package app.ui.compose3

import fuel.FuelTypeModel

class FuelTypesStateUpdater(
    val viewModel: FuelTypeViewModel
) {
    suspend fun update(types: List<FuelTypeModel>) {
        val flow = viewModel._uiState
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
