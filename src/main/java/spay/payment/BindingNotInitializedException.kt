package spay.payment

/** What RedirectPayInBankFragment throws when it reads its binding without views (:66-67): [ViewBindingErrors.missingBinding]. */
internal val BindingNotInitializedException: IllegalStateException
    get() = ViewBindingErrors.missingBinding
