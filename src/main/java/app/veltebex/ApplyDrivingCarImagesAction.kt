package app.veltebex

import app.launcher.ImageLoaderImpl

class ApplyDrivingCarImagesAction(
    private val view: DrivingFragment,
) {
    operator fun invoke(carImages: DrivingCarImageState) {
        val carImageId = carImages.carImageId
        // Without a drawable id the car image is not loaded at all, even if a Uri is set.
        if (carImageId != null) {
            val uri = carImages.carImageUri
            // The user's picture loads through Glide with the built-in car as its placeholder;
            // without one the built-in car is set directly.
            if (uri != null) {
                (view.imageLoader.get() as ImageLoaderImpl).loadUri(view.binding.car, uri, carImageId)
            } else {
                view.binding.car.setImageResource(carImageId)
            }
        }
        view.binding.road.setImageResource(carImages.roadImageId)
        view.binding.fuelStation.setImageResource(carImages.fuelStationImageId)
    }
}
