/*
 * Holds everything the fuel-consumption page draws: text fields start as "---" and the numeric
 * readings start as -1, meaning not yet known.
 */
package app.dashboard2

import app.lights.CarLightsState
import car.CarImages
import ru.cyleno.vaglauncher.R

/**
 * Its properties are read-only, so updates go through copy and replace only the fields a reading
 * changed; the all-default instance is the page's starting state.
 */
data class FuelConsumptionUiScreenState(
    val type: FuelConsumptionHelper.Type = FuelConsumptionHelper.Type.CURRENT,
    val carImages: CarImages? = null,
    val mileage: CharSequence = "---",
    val time: CharSequence = "---",
    val consumption: CharSequence = "---",
    val fuel: String = "---",
    val speed: CharSequence = "---",
    val isAppHaveWarnings: Boolean = false,
    val mileageKm: Int = -1,
    val timeInHours: Float = -1f,
    val carLightsState: CarLightsState = CarLightsState(),
    val roadImageId: Int = R.drawable.img_road,
    val fuelStationImageId: Int = R.drawable.img_fuel_station,
    // The first commit's field (FuelConsumptionViewModel set it false); CardFlowMapper.kt's mode 22 reads it.
    val isShowFuel: Boolean = false,
)
