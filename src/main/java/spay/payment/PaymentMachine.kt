package spay.payment

/**
 * The bank-pay SDK's payment machine, the collaborator each payment view model is handed
 * (DependencyFactory builds it from the context, the settings holder, the data contract, the user
 * repository, the config and the app label resolver). Only the type the built PaySection passes on
 * is written, with the metric sink SslWebViewClient sends to. It is the metric facade the view models'
 * base keeps (SPayBaseViewModel2.kt:6: SpayViewModel, SPayBaseViewModel and SPaySdkConfigViewModel hand it
 * their PaymentMachine).
 */
class PaymentMachine : MetricFacade {
    /** A metric goes to the SDK's session journal. */
    internal fun send(event: MetricEvent) = SdkRegistry.record(event)

    /** The name BiometricAuthenticator.kt:47 sends its prompt's metric by. */
    internal fun record(event: MetricEvent) = send(event)
}
