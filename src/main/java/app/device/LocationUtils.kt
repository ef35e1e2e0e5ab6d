package app.device

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The permission check that the device-fingerprint collectors share. */
object LocationUtils {

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
