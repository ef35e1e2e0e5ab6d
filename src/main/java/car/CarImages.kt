package car

import android.net.Uri
import androidx.annotation.DrawableRes

/**
 * The pictures of one car for the car view: the body (a file or content Uri, with a drawable shown
 * while it loads) and the four light overlays drawn over it. A light without its own art is 0.
 */
data class CarImages(
    val imageUri: Uri,
    @DrawableRes val placeholder: Int,
    @DrawableRes val frontFogImage: Int,
    @DrawableRes val beamLightImage: Int,
    @DrawableRes val leftTurnLightImage: Int,
    @DrawableRes val rightTurnLightImage: Int,
)
