package spay.payment

/**
 * An effect of the pay sheet, as ReviewHint (the fraud-monitoring result) and RevokeSuccess (the
 * revoke's follow-up action) extend it; only RevokeSuccess carries an [effect].
 */
internal abstract class PayEffect {
    open val effect: SuspendableAction? get() = null
}
