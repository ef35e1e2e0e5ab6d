package spay.payment

/** What a screen of the bank-pay SDK throws when it touches its views before or after it has them. */
object ViewBindingErrors {
    val missingBinding: IllegalStateException
        get() = IllegalStateException("The screen's views are read outside its view's lifetime")
}
