package app.payment

/**
 * Why a paid-feature gate refused, which decides what the caller does: [NavigateToPayment] the user
 * lacks the purchase ([token] is the feature key the payment screen sells), [OpenBillingUrl] the
 * check itself failed ([token] is its message, logged and shown as a failed check), [NavigateHome]
 * back to the start screen, [Unknown] nothing.
 */
sealed interface DenyOutcome {
    data object Unknown : DenyOutcome

    data object NavigateHome : DenyOutcome

    data class NavigateToPayment(val token: String) : DenyOutcome

    data class OpenBillingUrl(val token: String) : DenyOutcome
}
