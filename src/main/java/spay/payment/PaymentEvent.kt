package spay.payment

/**
 * An event the pay sheet's holder is handed (SPayFlowCoroutine.kt:30, first commit: ToDirection with
 * the direction of a navigation command). Declared in no first-commit file; only that event.
 */
sealed class PaymentEvent {
    class ToDirection(val direction: Direction) : PaymentEvent()
}

/** Where a ToDirection goes; nothing reads a member of it. Declared in no first-commit file. */
interface Direction
