package app.location

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The device location as the refuel log needs it: whether location may be read, the platform
 * LocationManager, and the stream of fixes. The stream keeps the newest fix, so one offered before
 * a reader waits (the last known GPS fix) still reaches it.
 */
class GeoLocationProvider(private val context: Context) {

    /** The permission check callers reach as `permissions.hasPermission(...)`. */
    val permissions: GeoLocationProvider get() = this

    val locationManager: Lazy<LocationManager> = lazy {
        context.getSystemService(LocationManager::class.java)
    }

    val events = MutableSharedFlow<Location>(replay = 1)

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
