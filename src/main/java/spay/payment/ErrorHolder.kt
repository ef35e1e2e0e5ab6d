package spay.payment

/**
 * What BnplViewBinder throws when its screen has no views (BnplViewBinder.kt:105): [ViewBindingErrors.missingBinding].
 * The first commit's throws of `ErrorHolder.INSTANCE` (StatusFlowAction.java:37) throw the object itself.
 */
internal object ErrorHolder : IllegalStateException(ViewBindingErrors.missingBinding.message) {
    val exception: IllegalStateException
        get() = ViewBindingErrors.missingBinding
}
