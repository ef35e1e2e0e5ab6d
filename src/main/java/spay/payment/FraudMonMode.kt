package spay.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * Common type of the anti-fraud screen modes (DenyMode, DenyBlockMode, OtpReviewMode): each carries
 * the gateway's [FraudMonCheckResult]; [code] is 7 in every mode that names it.
 */
abstract class FraudMonMode(
    open val fraudMonCheckResultParams: FraudMonCheckResult?,
    val code: Int,
) {
    open fun fraudMonCheckResult(): FraudMonCheckResult? = fraudMonCheckResultParams
}
