/*
 * Builds a fuel model from the form state and a price the caller has already parsed, records it
 * through the repository, then emits Saved.
 */
package app.ixderia

import fuel.FuelTypeModel

internal class FuelSaver(
    private val viewModel: IxdeRiaViewModel,
    private val state: IxdeRiaTypeState,
    private val amount: Float,
) {
    suspend fun save() {
        // A new entry has no id, so it is sent as 0.
        val fuel = FuelTypeModel(
            id = state.id ?: 0,
            name = state.nameText.trim().toString(),
            currentPrice = amount,
            gasStation = state.gasStationText
                .trim()
                .toString()
                .let {
                    // Blank or whitespace-only text is stored as null.
                    it.ifBlank { null }
                },
            isDefault = state.isDefault,
        )

        viewModel.repo.get().recordRefuel(fuel)
        viewModel.eventChannel.tryEmit(IxdeRiaEvent.Saved)
    }
}
