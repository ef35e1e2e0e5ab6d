package app.dashboard2

import android.net.Uri
import car.CarImages
import java.io.File
import kotlinx.coroutines.flow.update
import ru.cyleno.vaglauncher.R

class LoadStationImageJob(val owner: FuelConsumptionViewModel) {

    suspend operator fun invoke() {
        // Config and the snowfall flag are both read before the state is written. When snowfall is
        // on, the winter station image is used.
        val config = owner.applicationSettingsHolder.loadSettings()
        val shouldShowSnowfall = owner.carDataProvider.shouldShowSnowfall(false)
        // The car of the chosen style, or the user's own picture over it; the styles have no
        // separate light overlays.
        val carImages = CarImages(
            imageUri = config.customCarImagePath?.takeIf { it.isNotBlank() }?.let { Uri.fromFile(File(it)) } ?: Uri.EMPTY,
            placeholder = config.carImageRes,
            frontFogImage = 0,
            beamLightImage = 0,
            leftTurnLightImage = 0,
            rightTurnLightImage = 0,
        )
        owner.screenState.update {
            it.copy(
                carImages = carImages,
                fuelStationImageId = if (shouldShowSnowfall) R.drawable.img_fuel_station_winter_mode else R.drawable.img_fuel_station,
            )
        }
    }
}
