package app.dashboard2

import app.lights.CarLightsState
import carimages.ValueHolder
import ru.cyleno.vaglauncher.R

/**
 * Counters and times use -1 to mean not yet known. Text fields hold "---" until real values
 * arrive.
 */
data class FuelConsumptionUiScreenState(
    val carImages: ValueHolder,
    val titleId: Int,
    val mileage: CharSequence,
    val time: CharSequence,
    val consumption: CharSequence,
    val unit: String,
    val fuel: String,
    val speed: CharSequence,
    val isAppHaveWarnings: Boolean,
    val overLongPeriodFuelConsumption: Float = -1f,
    val mileageSinceLaunch: Int,
    val timeSinceLaunchInHours: Float,
    val mileageOverLongPeriod: Int,
    val timeOverLongPeriodInHours: Float,
    val isShowFuel: Boolean,
    val carLightsState: CarLightsState,
    val roadImageId: Int = R.drawable.img_road,
    val fuelStationImageId: Int
)
