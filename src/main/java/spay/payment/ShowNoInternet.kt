package spay.payment

/**
 * The no-network state of the binding's code check, with its retry (ConfirmBindingOtpCoroutine.kt:22-24).
 * Declared in no first-commit file: written from that use.
 */
internal data class ShowNoInternet(val retry: RetryAction) : BaseState()

/**
 * The loading status the binding's code check shows while it asks the gateway (ConfirmBindingOtpCoroutine.kt:16,
 * `ShowLoading(LoadingContent())`). Declared in no first-commit file: a status with no text of its own.
 */
class LoadingContent : CallConnectAction() {
    override fun getText(): PaymentTitleText? = null
}
