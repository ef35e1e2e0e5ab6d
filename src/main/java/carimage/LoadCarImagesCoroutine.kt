package carimage

import settings.items.CarImageUiItem
import app.launcher.actions.SelectCarImageType
import app.scope.ImageOptions
import scope.ImageRequest
import app.scope.ImageSource
import ru.cyleno.vaglauncher.R

/**
 * Publishes CommonError for an empty folder, otherwise Content with one item per file.
 */
suspend fun loadCarImages(viewModel: ParkingViewModel, imageType: SelectCarImageType) {
    val imagesFolder = viewModel.getFolderName(imageType)
    val files = viewModel.storage.loadFiles(imagesFolder)
    if (files.isEmpty()) {
        viewModel.state.value = CommonError(
            viewModel.resources.getString(R.string.select_car_images_empty_folder, imagesFolder)
        )
        return
    }

    val description = when (imageType) {
        SelectCarImageType.PARKING_MAIN -> viewModel.resources.getString(R.string.select_car_images_main_description)
        SelectCarImageType.DRIVING -> viewModel.resources.getString(R.string.select_car_images_driving_description)
        SelectCarImageType.PARKING_SENSORS -> viewModel.resources.getString(R.string.select_car_images_parking_sensor_description)
    }

    val selectedKey = viewModel.getSettingsKey(imageType)
    // An item counts as selected only on an exact absolutePath match with this value.
    val path = viewModel.preferences.readSelected(selectedKey)

    val isSensorContext = when (imageType) {
        SelectCarImageType.PARKING_MAIN, SelectCarImageType.DRIVING -> false
        SelectCarImageType.PARKING_SENSORS -> true
    }

    // Sorted by path as strings, so img10 comes before img2.
    val uiList = files.map { file ->
        val isSelected = path == file.absolutePath
        // Only the selected sensor image is marked flipped; applyCarImage saves that flag.
        val isFlipped = isSensorContext && isSelected

        CarImageUiItem(
            carImageId = file.absolutePath,
            imageRequest = ImageRequest(ImageOptions(source = { ImageSource.Path(file.absolutePath, isFlipped) })),
            isSelected = isSelected,
            isRemovingType = isSensorContext,
            flipped = isFlipped
        )
    }.sortedBy { it.carImageId }.toMutableList()

    // An entry without an image is offered first once something is selected.
    if (!path.isNullOrBlank()) {
        // PARKING_MAIN never gets the no-image entry.
        when (imageType) {
            SelectCarImageType.PARKING_MAIN -> Unit
            SelectCarImageType.DRIVING -> {
                val noImageItem = CarImageUiItem(ImageRequest(ImageOptions(source = { ImageSource.Empty })))
                if (uiList.isEmpty()) uiList.add(noImageItem) else uiList.add(0, noImageItem)
            }
            SelectCarImageType.PARKING_SENSORS -> {
                val noImageItem = CarImageUiItem(ImageRequest(ImageOptions(source = { ImageSource.Empty })))
                if (uiList.isEmpty()) uiList.add(noImageItem) else uiList.add(0, noImageItem)
            }
        }
    }
    viewModel.state.value = Content(uiList, description)
}
