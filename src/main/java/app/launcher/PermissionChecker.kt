/*
 * Reports whether the app holds the special and runtime permissions it depends on.
 * hasAllPermissions chains overlay, system-settings write, notification-listener access and three
 * runtime permissions with &&, so it stops at the first one that is missing. The
 * notification-listener check picks its method by API level.
 */
package app.launcher

import ru.cyleno.vaglauncher.service.NotificationListenerServiceImpl as NotificationListener
import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

class PermissionChecker @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext val context: Context,
) {

    fun hasAllPermissions() =
        Settings.canDrawOverlays(context) &&
            Settings.System.canWrite(context) &&
            isNotificationListenerEnabled() &&
            hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            hasPermission(Manifest.permission.READ_PHONE_STATE)

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Both lazy values are touched only on API 27 and above, through
     * isNotificationListenerEnabled.
     */
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val notificationListenerComponent by lazy {
        ComponentName(context, NotificationListener::class.java)
    }

    fun isNotificationListenerEnabled() = if (Build.VERSION.SDK_INT >= 27) {
        notificationManager.isNotificationListenerAccessGranted(notificationListenerComponent)
    } else {
        // On API levels below 27, the secure setting listing enabled listener components is read
        // and searched for a fixed package-name fragment. A missing setting becomes an empty
        // string and yields false, and any exception also yields false.
        runCatching {
            val enabledListeners = Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners"
            ) ?: ""
            enabledListeners.contains("ru.cyleno.vaglauncher")
        }.getOrDefault(false)
    }
}
