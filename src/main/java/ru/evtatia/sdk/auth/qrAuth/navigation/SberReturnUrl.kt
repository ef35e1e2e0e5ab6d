package ru.evtatia.sdk.auth.qrAuth.navigation

import android.content.Context
import ru.cyleno.vaglauncher.R

/**
 * The Sber ID return link under the name the loading step's callers use. Its rule is
 * buildSberRedirectUrl's in the merged NavBundleArgs.kt, which stays out of the build.
 */
internal object NavBundleArgs {
    /** scheme://host from the app's resources, or null when either is blank (Sber ID is off). */
    fun sberReturnUrl(context: Context): String? {
        val sberScheme = context.getString(R.string.auth_sber_id_scheme)
        val sberHost = context.getString(R.string.auth_sber_id_host)
        return if (sberScheme.isBlank() || sberHost.isBlank()) null else "$sberScheme://$sberHost"
    }
}
