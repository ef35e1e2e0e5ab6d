package ru.evtatia.sdk.kassa.payments.ui.view

import android.view.View

/**
 * The checkout SDK's bank card view, as ClickDispatcher kind 21 calls it (ClickDispatcher.kt:222).
 * Declared in no first-commit file, and the click's body stands in none.
 */
class BankCardView {
    companion object {
        @JvmStatic
        fun j(view: BankCardView, v: View?) {}
    }
}
