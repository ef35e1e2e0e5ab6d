/*
 * Callable that closes the host activity with RESULT_CANCELED and does nothing when no activity is
 * given.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import android.app.Activity

internal class FinishWithCancelAction(
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
