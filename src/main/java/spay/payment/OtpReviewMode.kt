package spay.payment

import spay.payment.PaymentMachine
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * OTP review mode.
 *
 * @property fraudMonCheckResultParams fraud monitoring check result for the OTP review
 */
data class OtpReviewMode(
    val fraudMonCheckResultParams: FraudMonCheckResult,
) : PaymentMachine(fraudMonCheckResultParams, 7) {

    /**
     * Returns the same object that was also passed to PaymentMachine.
     */
    override fun fraudMonCheckResult(): FraudMonCheckResult {
        return fraudMonCheckResultParams
    }
}
