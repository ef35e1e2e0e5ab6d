/*
 * Chooses the car and fuel station pictures for the driving screen and writes them into the view
 * model's car image state, keeping its current road. With snowfall mode on, both built-in pictures
 * switch to winter variants. A non-blank saved path becomes a file Uri for a user car picture,
 * while the built-in car id is still set.
 */
package app.veltebex

import android.net.Uri
import java.io.File
import ru.cyleno.vaglauncher.R

class LoadDrivingCarImageAction(
    private val viewModel: VelteBexViewModel,
) {
    suspend operator fun invoke() {
        val isSnowfallMode = viewModel.settings.shouldShowSnowfall(false)

        val carImagePath = viewModel.appSettingsHolder.readString("custom_car_driving_image_path")
        // A blank or unset path means the built-in car.
        val carImageUri = carImagePath?.takeIf { it.isNotBlank() }?.let { Uri.fromFile(File(it)) }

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
