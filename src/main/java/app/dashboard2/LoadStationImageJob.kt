package app.dashboard2

import V9.z_2
import ru.cyleno.vaglauncher.R

class LoadStationImageJob(val owner: FuelConsumptionViewModel) : suspend (z_2) -> Unit {

    override suspend fun invoke(scope: z_2) {
        // Config and the snowfall flag are both read before the state is written. When snowfall is
        // on, the winter station image is used.
        val config = owner.applicationSettingsHolder.loadConfig()
        val shouldShowSnowfall = owner.carDataProvider.shouldShowSnowfall(false) as Boolean
        val screenState = owner.screenState
        screenState.l(FuelConsumptionUiScreenState.`copy$default`(screenState.value as FuelConsumptionUiScreenState,
            com.bumptech.glide.d_2.C(config), 0, null, null, null, null, null, false, 0, 0.0f, 0, 0.0f,
            false, null, if (shouldShowSnowfall) R.drawable.img_fuel_station_winter_mode else R.drawable.img_fuel_station,
            131070))
    }
}
