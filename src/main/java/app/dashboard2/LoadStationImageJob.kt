/*
 * Loads settings, resolves the car light images from them and picks the winter or regular fuel
 * station drawable from the snowfall check.
 */
package app.dashboard2

import kotlinx.coroutines.flow.update
import ru.cyleno.vaglauncher.R

class LoadStationImageJob(val owner: FuelConsumptionViewModel) {

    suspend operator fun invoke() {
        val config = owner.applicationSettingsHolder.loadSettings()
        val shouldShowSnowfall = owner.carDataProvider.shouldShowSnowfall(false)
        val carImages = com.bumptech.glide.d_2.resolveCarLightImages(config)
        // Both values go into one copy, so the other state fields stay as they were.
        owner.screenState.update {
            it.copy(
                carImages = carImages,
                fuelStationImageId = if (shouldShowSnowfall) R.drawable.img_fuel_station_winter_mode else R.drawable.img_fuel_station,
            )
        }
    }
}
