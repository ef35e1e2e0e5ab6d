/*
 * Turns each incoming effect into one side effect: it sets the loading flag, opens the dialer for
 * the stored phone number, composes a support email, or closes the flow through the router.
 * Failures the user needs to see are sent as notices through the shared ComposeState.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import notice.createNotice
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.finishing.failure.CanTraceCommand
import ru.evtatia.sdk.auth.finishing.failure.CheckState
import ru.evtatia.sdk.auth.finishing.failure.Effect
import ru.evtatia.sdk.auth.finishing.failure.FinishingEffect
import ru.evtatia.sdk.auth.finishing.failure.RestoredBaseline
import ru.evtatia.sdk.auth.qrAuth.navigation.sendEmail
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ui.ComposeState

internal class FailureEffectHandler(
    private val context: Context,
    private val phone: String,
    private val effects: ComposeState,
    private val supportEmail: String,
    private val setLoadingEffect: MutableState<Boolean>,
    private val activity: Activity,
    private val router: DefaultNavigationActions
) {

    suspend fun handle(effect: Effect) {
        when (effect) {
            is FinishingEffect -> {
                setLoadingEffect.value = true
            }

            is RestoredBaseline -> {
                try {
                    // ACTION_DIAL only fills the number into the dialer, so no call permission is
                    // needed. Uri.fromParts encodes the phone string rather than parsing it as a
                    // URI.
                    val intentProfile = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
                    context.startActivity(intentProfile)
                } catch (e: ActivityNotFoundException) {
                    // A device with no dialer app throws here, and the user gets a notice instead
                    // of a crash.
                    effects.emit(createNotice(context.getString(R.string.auth_error_no_dialer)))
                }
            }

            is CheckState -> {
                sendEmail(
                    context = context,
                    contract = supportEmail,
                    collector = effects
                )
            }

            is CanTraceCommand -> {
                // This branches the same way as FinishFailureAction: an entry activity host closes
                // through finishWithEntry, and any other host closes through finish.
                if (activity is AuthEntryActivity) {
                    router.finishWithEntry()
                } else {
                    router.finish()
                }
            }
        }
    }
}
