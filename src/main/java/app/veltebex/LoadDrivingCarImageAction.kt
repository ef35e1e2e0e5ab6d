package app.veltebex

import com.bumptech.glide.e_2
import preferences.fetchSuspend
import ru.cyleno.vaglauncher.R

class LoadDrivingCarImageAction(
    private val viewModel: VelteBexViewModel,
) {
    suspend operator fun invoke() {
        // Snowfall mode selects the winter variants of both drawables below.
        val isSnowfallMode = viewModel.settings.shouldShowSnowfall(false)

        val carImagePath = viewModel.appSettingsHolder.fetchSuspend("custom_car_driving_image_path")
        val carImageUri = e_2.I(carImagePath)

        // The road image is carried over from the current state; only the car and fuel-station
        // images change here.
        viewModel.drivingCarState.value = viewModel.drivingCarState.value.copy(
            carImageUri = carImageUri,
            carImageId = if (isSnowfallMode) {
                R.drawable.img_veltebex_passat_winter_mode
            } else {
                R.drawable.img_veltebex_passat
            },
            roadImageId = viewModel.drivingCarState.value.roadImageId,
            fuelStationImageId = when {
                isSnowfallMode -> R.drawable.img_fuel_station_winter_mode
                else -> R.drawable.img_fuel_station
            },
        )
    }
}
