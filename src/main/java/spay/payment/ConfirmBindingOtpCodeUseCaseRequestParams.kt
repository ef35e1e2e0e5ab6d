package spay.payment

import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody

/**
 * Bundles the OTP confirmation body with the phone number and timer value.
 */
internal data class ConfirmBindingOtpCodeUseCaseRequestParams(
    val request: ConfirmBindingOtpRequestBody,
    val mobilePhone: String,
    val timerTime: Long,
    /** The code's expiration and the flow's kind as ConfirmBindingOtpCoroutine.kt:31, :40, :53, :58 read them. */
    val timestampCodeExpiration: String = "",
    val isNewPaymentFlow: Boolean = false,
)
