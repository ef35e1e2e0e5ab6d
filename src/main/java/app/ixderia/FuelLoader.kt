/*
 * Reads one fuel entry by id from the repository and copies it into the view model's shared state,
 * so the form opens in edit mode. If no entry is found, it only stops loading and asks the screen
 * to close. It runs in the view model's scope after the view model has set isLoading to true.
 */
package app.ixderia

import kotlinx.coroutines.flow.update

internal class FuelLoader(
    private val viewModel: IxdeRiaViewModel,
    private val fuelId: Int,
) {
    suspend fun load() {
        val fuel = viewModel.repo.get().getFuelById(fuelId)
        if (fuel == null) {
            viewModel.stateHolder.update {
                it.copy(isLoading = false)
            }
            viewModel.eventChannel.tryEmit(IxdeRiaEvent.Close)
        } else {
            viewModel.stateHolder.update {
                // Formatting follows the default locale, so 3.5 may become "3,50"; replacing the
                // comma gives "3.50", which isInputValid can parse.
                val priceText = String.format("%.2f", fuel.currentPrice)
                    .replace(',', '.')

                val gasStationText = fuel.gasStation ?: ""

                val nameText = fuel.name

                it.copy(
                    id = fuel.id,
                    nameText = nameText,
                    priceText = priceText,
                    gasStationText = gasStationText,
                    isDefault = fuel.isDefault,
                    isLoading = false,
                    isFormValid = IxdeRiaViewModel.isInputValid(
                        nameText = nameText,
                        priceInput = priceText
                    ),
                    isEditMode = true,
                )
            }
        }
    }
}
