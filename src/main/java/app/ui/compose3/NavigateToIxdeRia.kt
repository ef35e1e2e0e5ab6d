package app.ui.compose3

/**
 * Opens the fuel-type editor (ScreenFactory kind 0); a null id creates a new fuel.
 */
data class NavigateToIxdeRia(
    val id: Int?
) : FuelTypesAction
