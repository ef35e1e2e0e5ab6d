package app.checkout

/** The price history's one-off effects; NavigationEffect leaves the screen on NavigateBack. */
sealed interface FuelPriceHistoryEffect {
    data object NavigateBack : FuelPriceHistoryEffect
}
