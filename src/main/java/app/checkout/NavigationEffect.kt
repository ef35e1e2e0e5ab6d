package app.checkout

/**
 * Reacts to the effects emitted by the screen's view model.
 */
class NavigationEffect(private val fragment: CheckoutFragment) : suspend (EmailEnterEffectHandler) -> Unit {

    override suspend fun invoke(effect: EmailEnterEffectHandler) {
        // Only NavigateBack is handled. Any other effect throws instead of being ignored.
        if (effect != EmailEnterEffectHandler.NavigateBack) {
            throw NoWhenBranchMatchedException()
        }
        fragment.router.b()
    }
}
