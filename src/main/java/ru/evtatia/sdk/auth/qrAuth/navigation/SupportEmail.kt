package ru.evtatia.sdk.auth.qrAuth.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import notice.Notice
import notice.createNotice
import ru.cyleno.vaglauncher.R

/**
 * The support e-mail under the name the steps' effect handlers call (AuthNavigationUtils.sendEmail).
 * Its body is sendEmail's in the merged AuthNavigationUtils.kt, an R8 grab-bag of many owners'
 * functions that stays out of the build (its AuthScreen is Compose-lowered).
 */
object AuthNavigationUtils {
    /** Opens the mail app on [contract]; without one, the screen says so through [collector]. */
    suspend fun sendEmail(context: Context, contract: String, collector: FlowCollector<Notice>) {
        try {
            // No subject or body: the address alone, with the empty query the grab-bag's join leaves.
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$contract?")))
        } catch (e: ActivityNotFoundException) {
            collector.emit(createNotice(context.getString(R.string.auth_error_no_email_client)))
        }
    }
}
