package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/** The permission and location checks that the device-fingerprint collectors share. */
object LocationUtils {

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Whether location is switched on (LocationSource recomputes its value only then). */
    @JvmStatic
    fun isEnabled(locationManager: LocationManager): Boolean =
        LocationManagerCompat.isLocationEnabled(locationManager)

    /**
     * The last known location of the enabled providers with the smallest accuracy radius, or null when
     * none has one. LocationSource checks the fine-location permission before it calls this.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getBestLocation(locationManager: LocationManager): Location? =
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .minByOrNull { if (it.hasAccuracy()) it.accuracy else Float.MAX_VALUE }

    /**
     * Whether [record] names a cell: its cell id known when [validateMask], its area code known when
     * [checkLocationId] (TelephonyProvider.kt keeps only such records).
     */
    @JvmStatic
    fun isValid(record: CellRecord, validateMask: Boolean, checkLocationId: Boolean): Boolean =
        (!validateMask || record.cid >= 0) && (!checkLocationId || record.lac >= 0)
}
