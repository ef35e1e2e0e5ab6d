/*
 * Carries the car picture's image request, or null when there is none to load.
 */
package app.indicator

import scope.ImageRequest

data class ParkingSensorsCarImageState (
    val imageRequest: ImageRequest?
)
