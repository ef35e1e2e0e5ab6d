package spay.payment

/**
 * The bank-pay SDK's payment machine, the collaborator each payment view model is handed
 * (DependencyFactory builds it from the context, the settings holder, the data contract, the user
 * repository, the config and the app label resolver). Only the type the built PaySection passes on
 * and the metric sink SslWebViewClient sends to are written.
 */
class PaymentMachine {
    /** A metric goes to the SDK's session journal. */
    internal fun send(event: MetricEvent) = SdkRegistry.record(event)
}
