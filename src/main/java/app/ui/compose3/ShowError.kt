/*
 * Event carrying a message that FuelTypesFragment shows as a toast.
 */
package app.ui.compose3

data class ShowError(
    val message: String
) : FuelTypesAction
