package spay.payment

import android.content.Context

/**
 * The screen that ContextualCollectorCoroutine.kt:19 hands each collected value with its context.
 * Declared in no first-commit file: only the hook that file calls.
 */
interface PaymentContextScreen {
    fun handleState(value: Any?, context: Context)
}
