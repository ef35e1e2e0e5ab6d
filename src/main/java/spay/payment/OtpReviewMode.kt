package spay.payment

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * OTP review mode.
 *
 * @property fraudMonCheckResultParams fraud monitoring check result for the OTP review
 */
data class OtpReviewMode(
    override val fraudMonCheckResultParams: FraudMonCheckResult,
) : FraudMonMode(fraudMonCheckResultParams, 7) {

    /**
     * Returns the same object that was also passed to FraudMonMode.
     */
    override fun fraudMonCheckResult(): FraudMonCheckResult {
        return fraudMonCheckResultParams
    }
}
