package spay.payment

/** What FraudReviewHintFragment throws when it reads its binding without views (:59, :81): [ViewBindingErrors.missingBinding]. */
internal val NullBindingError: IllegalStateException
    get() = ViewBindingErrors.missingBinding
