package spay.sdk.view

import android.view.View

/**
 * The bank-pay SDK's pay button, as ClickDispatcher kind 24 calls it (ClickDispatcher.kt:234).
 * Declared in no first-commit file, and the click's body stands in none.
 */
class SPayButton {
    companion object {
        @JvmStatic
        fun a(button: SPayButton, v: View?) {}
    }
}
