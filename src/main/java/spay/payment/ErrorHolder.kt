package spay.payment

/** What BnplViewBinder throws when its screen has no views (BnplViewBinder.kt:105): [ViewBindingErrors.missingBinding]. */
internal object ErrorHolder {
    val exception: IllegalStateException
        get() = ViewBindingErrors.missingBinding
}
