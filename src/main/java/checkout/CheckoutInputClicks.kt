package checkout

import ru.evtatia.sdk.kassa.payments.ui.CheckoutTextInputView

/**
 * The checkout input's icon click, ClickDispatcher kind 23 (ClickDispatcher.kt:230). Declared in no
 * first-commit file, and its body stands in none: only the call.
 */
object CheckoutInputClicks {
    fun onIconClick(view: CheckoutTextInputView) {}
}
