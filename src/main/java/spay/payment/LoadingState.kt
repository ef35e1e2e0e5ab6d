package spay.payment

/** A loading status of the payment screen with the [text] shown under the progress indicator. */
abstract class LoadingState {
    abstract val text: PaymentTitleText?
}
