/*
 * Looks up the user-visible application label of an installed package through PackageManager,
 * returning null rather than throwing when it cannot be found.
 */
package spay.payment

import android.content.Context
import android.content.pm.PackageManager

class AppLabelResolver(private val context: Context) {

    fun getAppLabel(packageName: String): String? {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // Only NameNotFoundException is caught, so any other exception still propagates.
            null
        }
    }
}
