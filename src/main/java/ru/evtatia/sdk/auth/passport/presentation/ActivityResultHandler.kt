/*
 * Turns the result of an external sign-in activity into one action and dispatches it through the
 * ActionSink. ActivityResultHandler serves the Sber ID return. It needs RESULT_OK plus a data Uri.
 * VkActivityResultHandler serves the VK ID return and needs only RESULT_OK. Any other outcome
 * becomes CancelledResult.
 */
package ru.evtatia.sdk.auth.passport.presentation

import actions.ActionSink
import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.passport.CancelledResult
import ru.evtatia.sdk.auth.passport.HandleBindSberIdResponse
import ru.evtatia.sdk.auth.passport.HandleBindVkIdResponse
import ru.evtatia.sdk.auth.qrAuth.navigation.NavBundleArgs

class ActivityResultHandler(
    private val callback: ActionSink,
    private val context: Context
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        val data: Uri? = result.data?.data
        when {
            // An OK result that has no Uri is treated the same as a cancel.
            result.resultCode == Activity.RESULT_OK && data != null ->
                HandleBindSberIdResponse(
                    data,
                    NavBundleArgs.sberReturnUrl(context),
                )

            else -> CancelledResult
        }.let(callback::dispatch)
    }
}

class VkActivityResultHandler(
    private val context: Context,
    private val callback: ActionSink
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        result.data.let {
            when (result.resultCode) {
                // The extras are read with safe calls, so an OK result with no Intent still
                // dispatches HandleBindVkIdResponse, with a null token and a null uuid.
                Activity.RESULT_OK -> HandleBindVkIdResponse(
                    it?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken"),
                    it?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid"),
                    context.getString(R.string.vk_external_oauth_redirect_url)
                )
                else -> CancelledResult
            }.let(callback::dispatch)
        }
    }
}
