/*
 * Fills the view model's state for one picture type. If the type's folder has no files, the state
 * is an error. Otherwise each file becomes an item that is marked selected when its absolute path
 * equals the saved path. For parking-sensor pictures the items can flip, and the selected one
 * carries the saved flip. Items are sorted by path, and a built-in no-image entry may be put
 * first.
 */
package carimage

import app.launcher.actions.SelectCarImageType
import ru.cyleno.vaglauncher.R
import scope.AndroidResource
import scope.ImageRequest
import scope.ScopeNode
import settings.items.CarImageUiItem

suspend fun loadCarImages(viewModel: CarImageViewModel, imageType: SelectCarImageType) {
    val imagesFolder = viewModel.getFolderName(imageType)
    val files = viewModel.storage.loadFiles(imagesFolder)
    if (files.isEmpty()) {
        viewModel.state.value = CommonError(
            viewModel.resources.formatString(R.string.select_car_images_empty_folder, imagesFolder)
        )
        return
    }

    val description = when (imageType) {
        SelectCarImageType.PARKING_MAIN -> viewModel.resources.getString(R.string.select_car_images_main_description)
        SelectCarImageType.DRIVING -> viewModel.resources.getString(R.string.select_car_images_driving_description)
        SelectCarImageType.PARKING_SENSORS -> viewModel.resources.getString(R.string.select_car_images_parking_sensor_description)
    }

    val selectedKey = viewModel.getSettingsKey(imageType)
    val path = viewModel.preferences.readString(selectedKey)

    val isSensorContext = when (imageType) {
        SelectCarImageType.PARKING_MAIN, SelectCarImageType.DRIVING -> false
        SelectCarImageType.PARKING_SENSORS -> true
    }
    // The flip saved with the selected top view.
    val savedFlip = isSensorContext && viewModel.preferences.readBoolean("custom_car_parking_sensors_image_flip", false)

    val uiList = files.map { file ->
        val isSelected = path == file.absolutePath
        // Only the selected sensor image is shown flipped; applyCarImage saves that flag.
        val isFlipped = savedFlip && isSelected

        CarImageUiItem(
            carImageId = file.absolutePath,
            imageRequest = CarImageViewModel.imageRequestOf(file.absolutePath, isFlipped),
            selected = isSelected,
            canFlipImage = isSensorContext,
            flipped = isFlipped,
        )
    }.sortedBy { it.carImageId }.toMutableList()

    // An entry without an image (the page's built-in car) is offered first once something is
    // selected. PARKING_MAIN never gets it.
    if (!path.isNullOrBlank()) {
        val builtIn = when (imageType) {
            SelectCarImageType.PARKING_MAIN -> null
            SelectCarImageType.DRIVING -> R.drawable.img_veltebex_passat
            SelectCarImageType.PARKING_SENSORS -> R.drawable.img_jetta_parking
        }
        if (builtIn != null) {
            // This entry's node resolves to the built-in drawable rather than a file, so applying
            // it saves a null path. On the next load the path is then blank, and the entry is not
            // offered again until a file is chosen.
            uiList.add(0, CarImageUiItem(ImageRequest(ScopeNode(null, { node: ScopeNode -> node.root = AndroidResource(builtIn) }, 1))))
        }
    }
    viewModel.state.value = Content(uiList, description)
}
