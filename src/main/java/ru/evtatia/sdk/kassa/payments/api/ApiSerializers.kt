package ru.evtatia.sdk.kassa.payments.api

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The SDK's helper that the e-mail support sheet opens its links with. */
object ApiSerializers {
    /** Opens [url] in the app that views it (the browser), from [context]. */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
