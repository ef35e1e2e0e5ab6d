package spay.payment

/**
 * The bank-pay SDK's state reducer as the payment view models are handed it (the providers cast
 * their values to it). Written are the type the built PaySection passes on and [emit], the step by
 * which the pay sheet's content load hands it each state (ContentLoadCoroutine.kt:15, :29).
 */
interface SPaySdkReducer {
    suspend fun emit(state: Any?)

    /** The same step as ConfirmBindingOtpCoroutine.kt:16, :63 name it. */
    suspend fun dispatch(state: Any?) = emit(state)
}
