package spay.payment

/**
 * The SDK's static holder of its built component, as the screens read it (NoInternetFragment.kt:53,
 * FraudReviewHintFragment.kt:72): `ComponentHolder.component`, null until the SDK is set up, whose
 * `b` is the component itself. Declared in no first-commit file; written from those uses.
 */
class ComponentHolder(@JvmField val b: Any) {
    /** The component itself, under the name other screens read it by (PayBonusesErrorFragment.kt:58). */
    val component: Any
        get() = b

    companion object {
        @JvmField
        var component: ComponentHolder? = null
    }
}
