package spay.payment

/**
 * Pairs the confirmation result with its timer value, held as a Long.
 */
data class HandleConfirmOtpResult(
    val result: BaseModel? = null,
    val timerTime: Long = 0L,
    /** The code's state and the flow's kind, as ConfirmBindingOtpCoroutine.kt:38-41, :56-59 build it. */
    val confirmationOtpState: OneTimePasswordState? = null,
    val isNewPaymentFlow: Boolean = false,
):BaseState()
