package app.indicator

import kotlinx.coroutines.flow.update
import ru.cyleno.vaglauncher.R
import scope.AndroidResource
import scope.CacheEnabled
import scope.FileResource
import scope.HorizontalFlipTransform
import scope.ImageRequest
import scope.ScopeNode

/**
 * The car picture of the parking page: the user's own image when one is set (mirrored when the
 * flip setting is on), with the built-in parking drawable as the fallback.
 */
suspend fun loadParkingImageSettings(viewModel: ParkingViewModel) {
    val settings = viewModel.appSettingsHolder
    val path = settings.readString("custom_car_parking_sensors_image_path")
    var flip = false
    // The flip setting is read only when a custom path is set; with no path, flip stays false.
    if (!path.isNullOrBlank()) {
        flip = settings.readBoolean("custom_car_parking_sensors_image_flip", false)
    }
    // No path leaves the source empty, so the loader shows the built-in drawable.
    val node = ScopeNode(null, { node: ScopeNode ->
        node.parent = path?.takeIf { it.isNotBlank() }?.let(::FileResource)
        node.root = AndroidResource(R.drawable.img_jetta_parking)
        node.includes.add(CacheEnabled)
        // flip adds the mirror on top of the cross-fade.
        if (flip) {
            node.excludes.add(HorizontalFlipTransform)
        }
    }, 1)
    viewModel.trajectoryStateFlow.update { ParkingSensorsCarImageState(ImageRequest(node)) }
}
