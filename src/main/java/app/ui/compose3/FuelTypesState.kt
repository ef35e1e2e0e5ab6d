/*
 * Screen state for fuel types; a new instance starts loading and empty.
 */
package app.ui.compose3

import fuel.FuelTypeModel

data class FuelTypesState(
    val isLoading: Boolean = true,
    val items: List<FuelTypeModel> = emptyList(),
    val error: String? = null
)
