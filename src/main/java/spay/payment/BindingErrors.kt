package spay.payment

/**
 * What SPayNoCardFragment throws when it touches its binding outside its view's lifetime
 * (SPayNoCardFragment.kt:48, :62): the SDK's one such error, [ViewBindingErrors.missingBinding].
 */
object BindingErrors {
    val notInitialized: IllegalStateException
        get() = ViewBindingErrors.missingBinding
}
