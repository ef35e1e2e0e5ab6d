package spay.sdk.domain.model

import spay.sdk.api.SPaymentTool

/**
 * How the bank-pay sheet pays: the plain payment with a chosen card, paying with the card bound
 * in this session (after its 3-D Secure binding), or paying with bonus points.
 */
sealed class PayStrategy {
    /**
     * The tool the strategy pays with, which the first commit reads (CardToolSelectCoroutine.kt:29).
     * No first-commit file shows a strategy that pays from accounts, so none names a tool.
     */
    open val toolType: SPaymentTool? get() = null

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
