package spay.sdk.domain.model.response.otp

import spay.payment.OneTimePasswordState

/**
 * The state of a code confirmation from the answer's [errorCode] (0 for a confirmed code) and the
 * code's expiration time as the request carried it (ConfirmBindingOtpCoroutine.kt:30, :52;
 * CardFlowMapper.kt:49 passes "" for an OTP error met after the code screen). Declared in no
 * first-commit file: written plainly from those calls. A refused code with an expiration time can be
 * entered again (Wrong); one with none left has no attempt left (AttemptsExceeded).
 */
fun confirmationOneTimePasswordState(
    timestampCodeExpiration: String,
    errorCode: Int,
): OneTimePasswordState = when {
    errorCode == 0 -> OneTimePasswordState.Confirmed(timestampCodeExpiration)
    timestampCodeExpiration.isBlank() -> OneTimePasswordState.AttemptsExceeded(errorCode)
    else -> OneTimePasswordState.Wrong(timestampCodeExpiration, errorCode)
}
