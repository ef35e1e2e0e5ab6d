package spay.sdk.domain.model

/**
 * How the bank-pay sheet pays: the plain payment with a chosen card, paying with the card bound
 * in this session (after its 3-D Secure binding), or paying with bonus points.
 */
sealed class PayStrategy {
    object BasePay : PayStrategy()

    /** [version] picks the binding-payment call the gateway supports; null sends none. */
    data class PayWithBinding(val version: FeatureVersion?) : PayStrategy() {
        enum class FeatureVersion {
            DEPRECATED,
            MVP0,
        }
    }

    object PayWithBonuses : PayStrategy()
}
