/*
 * Immutable snapshot that the ViewModel publishes and the history screen renders.
 */
package app.checkout

import fuel.FuelPriceRecord

internal data class FuelPriceHistoryState(
    val isLoading: Boolean = true,
    val fuelTypeName: String = "",
    val items: List<FuelPriceRecord> = emptyList(),
    val error: String? = null
)
