/*
 * Saves the tapped picture's file path under the type's settings key, plus the flip flag for
 * parking-sensor pictures, then closes the screen.
 */
package carimage

import app.launcher.actions.SelectCarImageType
import scope.FileResource
import settings.items.CarImageUiItem

suspend fun applyCarImage(viewModel: CarImageViewModel, imageType: SelectCarImageType, item: CarImageUiItem) {
    val key = viewModel.getSettingsKey(imageType)
    // Null for the no-image entry, which has only the built-in picture.
    val imagePath = (item.imageRequest.parentNode as? FileResource)?.path
    viewModel.preferences.run {
        savePref(key, imagePath)
        when (imageType) {
            SelectCarImageType.PARKING_MAIN, SelectCarImageType.DRIVING -> Unit
            // The flip key is shared, so it holds the flip of whichever sensor picture was applied
            // last.
            SelectCarImageType.PARKING_SENSORS -> savePref(key = "custom_car_parking_sensors_image_flip", value = item.flipped)
        }
    }
    viewModel.router.exit()
}
