/*
 * Reads this app's version name, version code and package name from the package manager into an
 * AppVersionInfo, with the code passed as a string.
 */
package app.version

import android.content.Context
import android.os.Build
import appinfo.AppVersionInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppVersionProvider @Inject constructor(@ApplicationContext val appContext: Context) {

    fun getVersionInfo(): AppVersionInfo {
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        val applicationInfo = appContext.applicationInfo

        // A null versionName becomes an empty string.
        val versionName = packageInfo.versionName.orEmpty()
        // From Android P the long code is read; older releases only offer the deprecated int
        // field.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }

        return AppVersionInfo(
            versionName,
            versionCode.toString(),
            packageInfo.packageName,
        )
    }
}
