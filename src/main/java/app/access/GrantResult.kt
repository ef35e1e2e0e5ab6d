package app.access

import app.payment.DenyOutcome

/** The answer of a paid-feature gate: the feature may be used, or not and what the caller shows instead. */
sealed interface GrantResult {
    data object Granted : GrantResult

    data class Denied(val outcome: DenyOutcome) : GrantResult
}
