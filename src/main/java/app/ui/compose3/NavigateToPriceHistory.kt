/*
 * Action asking to open the price history of one fuel type.
 */
package app.ui.compose3

data class NavigateToPriceHistory(
    val fuelTypeId: Int,
    val name: String
) : FuelTypesAction
