/*
 * Drawable ids and an optional user car picture for the driving screen.
 */
package app.veltebex

import android.net.Uri

data class DrivingCarImageState(
    val roadImageId: Int,
    val fuelStationImageId: Int,
    val carImageId: Int?,
    val carImageUri: Uri?,
)
