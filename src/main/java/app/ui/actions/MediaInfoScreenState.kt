/*
 * Immutable snapshot rendered by MediaInfoBinder; every change goes through copy() on the view
 * model's StateFlow. The defaults show a play icon and assume permission is granted until onResume
 * checks it.
 */
package app.ui.actions

import androidx.annotation.DrawableRes
import ru.cyleno.vaglauncher.R

data class MediaInfoScreenState(

    val trackTitle: String? = null,
    val trackArtist: String? = null,

    val trackDuration: Int = 0,           // duration in milliseconds
    val trackDurationFormatted: String = "",
    val trackPosition: Int = 0,           // current position in milliseconds
    val trackPositionFormatted: String = "", // current position formatted string
    val trackArtworkUrl: String? = null,

    @DrawableRes val playPauseButtonResource: Int = R.drawable.ic_play,
    val isMediaPermissionsGranted: Boolean = true,

    val packageName: String? = null,
)
