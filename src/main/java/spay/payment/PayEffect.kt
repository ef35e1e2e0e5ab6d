package spay.payment

/**
 * An effect of the pay sheet, as ReviewHint (the fraud-monitoring result) and RevokeSuccess (the
 * revoke's follow-up action) extend it; only RevokeSuccess carries an [effect]. An AmountFormatter, as
 * the pay sheet hands RevokeSuccess on inside HandleRevokeTokenResult (ContentLoadCoroutine.kt:27).
 */
abstract class PayEffect : AmountFormatter() {
    internal open val effect: SuspendableAction? get() = null
}
