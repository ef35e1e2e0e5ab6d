package carimage

import settings.items.CarImageUiItem
import app.launcher.actions.SelectCarImageType
import app.scope.ImageSource

suspend fun applyCarImage(viewModel: ParkingViewModel, imageType: SelectCarImageType, item: CarImageUiItem) {
    val key = viewModel.getSettingsKey(imageType)
    // Null for any source other than a path, such as the no-image entry.
    val imagePath = (item.imageRequest.source as? ImageSource.Path)?.value
    viewModel.preferences.run {
        savePref(key, imagePath)
        when(imageType) {
            SelectCarImageType.PARKING_MAIN, SelectCarImageType.DRIVING -> Unit
            // The flip flag goes under a fixed key, separate from the per-type selection key.
            SelectCarImageType.PARKING_SENSORS -> savePref(key = "custom_car_parking_sensors_image_flip", value = item.flipped)
        }
    }
    // Dismissed only after both values are saved.
    viewModel.back.dismiss()
}
