package spay.payment

/**
 * An event the pay sheet's holder is handed (SPayFlowCoroutine.kt:30, first commit: ToDirection with
 * the direction of a navigation command), or the pay-in-parts order screen's view model. Declared in no
 * first-commit file; only the events sent.
 */
sealed class PaymentEvent {
    class ToDirection(val direction: Direction) : PaymentEvent()

    /** The pay-in-parts agreement box was ticked or cleared (BnplPartsOrderFragment.kt:110, AgreementCheckListener.kt:15). */
    class UpdateCheckBoxAgreementStatus(val isChecked: Boolean) : PaymentEvent()
}

/** Where a ToDirection goes; nothing reads a member of it. Declared in no first-commit file. */
interface Direction
