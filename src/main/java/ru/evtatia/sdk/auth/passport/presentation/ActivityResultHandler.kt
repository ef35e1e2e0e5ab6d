package ru.evtatia.sdk.auth.passport.presentation

import Vf.t_2
import android.app.Activity
import android.content.Context
import android.net.Uri
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.passport.OauthCancelled
import ru.evtatia.sdk.auth.passport.OauthRedirectReceived
import ru.evtatia.sdk.auth.passport.VkTokenReceived
import ru.evtatia.sdk.auth.qrAuth.navigation.ReturnUrlProvider

/**
 * OauthRedirectReceived is emitted only for RESULT_OK with a non-null data URI. A null Intent, a
 * missing URI or any other code counts as OauthCancelled.
 */
class ActivityResultHandler(
    private val callback: t_2,
    private val context: Context
) : (e.a_2) -> Unit {

    override fun invoke(result: e.a_2) {
        val data: Uri? = result.b?.data
        when {
            result.a == Activity.RESULT_OK && data != null ->
                OauthRedirectReceived(
                    data,
                    ReturnUrlProvider.getReturnUrl(context),
                )

            else -> OauthCancelled
        }.let(callback::e)
    }
}

class VkActivityResultHandler(
    private val context: Context,
    private val callback: t_2
) : (e.a_2) -> Unit {

    override fun invoke(result: e.a_2) {
        result.b.let {
            when (result.a) {
                // RESULT_OK always yields VkTokenReceived, even with a null Intent, in which case
                // token and uuid are null.
                Activity.RESULT_OK -> VkTokenReceived(
                    it?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken"),
                    it?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid"),
                    context.getString(R.string.vk_external_oauth_redirect_url)
                )
                else -> OauthCancelled
            }.let(callback::e)
        }
    }
}
