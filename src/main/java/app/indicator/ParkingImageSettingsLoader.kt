package app.indicator

import app.database2.SupportUtils
import kotlinx.coroutines.flow.update
import scope.ImageRequest
import scope.ScopeNode

suspend fun loadParkingImageSettings(viewModel: ParkingViewModel) {
    val settings = viewModel.appSettingsHolder
    val path = SupportUtils.fetchSuspend(settings, "custom_car_parking_sensors_image_path")
    var flip = false
    // The flip setting is read only when a custom path is set; with no path, flip stays false.
    if (!path.isNullOrBlank()) {
        flip = settings.readBoolean("custom_car_parking_sensors_image_flip", false)
    }
    // Kind 0 builds the node from the custom path, which may be null.
    val node = ScopeNode(configure = ParkingImageLambda(path, flip, 0))
    viewModel.trajectoryStateFlow.update { CarImageState(ImageRequest(node)) }
}
