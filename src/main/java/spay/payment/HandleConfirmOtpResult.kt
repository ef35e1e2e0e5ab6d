package spay.payment

/**
 * Pairs the confirmation result with its timer value, held as a Long.
 */
data class HandleConfirmOtpResult(
    val result: BaseModel,
    val timerTime: Long
):BaseState()
