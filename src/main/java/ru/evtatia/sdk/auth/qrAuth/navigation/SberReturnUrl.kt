package ru.evtatia.sdk.auth.qrAuth.navigation

import android.content.Context

/**
 * The Sber ID return link under the name the loading step's callers use: the merged NavBundleArgs.kt's
 * buildSberRedirectUrl.
 */
internal object NavBundleArgs {
    /** scheme://host from the app's resources, or null when either is blank (Sber ID is off). */
    fun sberReturnUrl(context: Context): String? = context.buildSberRedirectUrl()
}
