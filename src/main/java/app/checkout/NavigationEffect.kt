package app.checkout

/**
 * Reacts to the effects emitted by the screen's view model.
 */
internal class NavigationEffect(private val fragment: CheckoutFragment) : suspend (FuelPriceHistoryEffect) -> Unit {

    override suspend fun invoke(effect: FuelPriceHistoryEffect) {
        // Only NavigateBack is handled. Any other effect throws instead of being ignored.
        if (effect != FuelPriceHistoryEffect.NavigateBack) {
            throw NoWhenBranchMatchedException()
        }
        fragment.router.exit()
    }
}
