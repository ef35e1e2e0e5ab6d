package spay.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * Common type of the anti-fraud screen modes (DenyMode, DenyBlockMode): each carries the gateway's
 * [FraudMonCheckResult] and the fixed [code] of its screen.
 */
abstract class FraudMonMode(
    open val fraudMonCheckResultParams: FraudMonCheckResult?,
    val code: Int,
)
