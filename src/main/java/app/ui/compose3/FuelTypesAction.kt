package app.ui.compose3

/**
 * The one-off actions of the fuel types screen (an error to show, the price history of a fuel to
 * open); the fragment handles each once.
 */
sealed interface FuelTypesAction
