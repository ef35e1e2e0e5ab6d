package app.veltebex

import app.launcher.ImageLoaderImpl
import scope.ImageLoader

class ApplyDrivingCarImagesAction(
    private val view: DrivingFragment,
) {
    suspend operator fun invoke(carImages: DrivingCarImageState) {
        val carImageId = carImages.carImageId
        // Without a drawable id the car image is not loaded at all, even if a Uri is set.
        if (carImageId != null) {
            val loader = view.imageLoader.get() as ImageLoader
            (loader as ImageLoaderImpl).loadUri(
                view.binding.carImage,
                carImages.carImageUri,
                carImageId,
            )
        }
        view.binding.roadImage.setImageResource(carImages.roadImageId)
        view.binding.fuelStationImage.setImageResource(carImages.fuelStationImageId)
    }
}
