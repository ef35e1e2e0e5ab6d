/*
 * Closes the failure flow when invoked as a plain callback, using finishWithEntry when the host is
 * AuthEntryActivity and finish for any other activity.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.app.Activity
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions

internal class FinishFailureAction(
    private val activity: Activity,
    private val router: DefaultNavigationActions,
) : () -> Unit {
    override fun invoke() {
        if (activity is AuthEntryActivity) {
            router.finishWithEntry()
        } else {
            router.finish()
        }
    }
}
