/*
 * Carries out confirmation help effects. For OpenHelp it opens HELP_URL in an ACTION_VIEW activity
 * started from the given context. If no activity can handle the link, it emits a Notice with the
 * no-browser message on the shared flow instead.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpEffect

internal class OpenBrowserCoroutine(
    private val notifier: MutableSharedFlow<Notice>,
    private val context: Context,
) {

    /**
     * Suspends only inside emit; how long it waits depends on the flow's buffer and its
     * subscribers.
     */
    suspend fun run(effect: ConfirmationHelpEffect) {
        // Effects other than OpenHelp match no branch and do nothing.
        when (effect) {
            is ConfirmationHelpEffect.OpenHelp ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(HELP_URL)
                    // Only ActivityNotFoundException is caught here, so any other exception from
                    // starting the activity reaches the caller.
                    ContextCompat.startActivity(context, intent, null)
                } catch (e: ActivityNotFoundException) {
                    // No app can open the link: tell the user instead
                    notifier.emit(
                        Notice(
                            context.getString(R.string.two_fa_error_no_browser)
                        )
                    )
                }
        }
    }
}
