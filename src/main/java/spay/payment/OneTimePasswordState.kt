package spay.payment

/**
 * Where a one-time-password confirmation stands, as its two readers branch on it:
 * ConfirmBindingOtpCoroutine.kt:37 keeps [Wrong] and [AttemptsExceeded] on the OTP screen, and
 * CardFlowMapper.kt:55 turns an [OtpSubtype] into the binding screen's ATTEMPTS_EXCEEDED.
 * Declared in no first-commit file: written from those checks and
 * spay.sdk.domain.model.response.otp.confirmationOneTimePasswordState, which makes it.
 */
sealed class OneTimePasswordState {
    /** The code was taken (the answer's code is 0). */
    data class Confirmed(val timestampCodeExpiration: String) : OneTimePasswordState()

    /** The code was refused and may be entered again until [timestampCodeExpiration]. */
    data class Wrong(val timestampCodeExpiration: String, val errorCode: Int) : OneTimePasswordState()

    /** The code was refused and no entry is left: no expiration time stands for it. */
    data class AttemptsExceeded(val errorCode: Int) : OtpSubtype()
}

/** The states that end the code entry (CardFlowMapper.kt:55): attempts exceeded. */
sealed class OtpSubtype : OneTimePasswordState()
