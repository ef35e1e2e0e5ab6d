package app.veltebex

import androidx.lifecycle.ViewModel
import app.classfile.ServiceAdapter
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.cyleno.vaglauncher.R
import text.TextFormatter
import vehicle.display.FuelRemaining
import vehicle.display.PowerReserve

/**
 * Модель представления (ViewModel) для экрана бортового компьютера.
 * Управляет состоянием данных, получаемых от шины CAN, и форматирует их
 * для отображения в [DrivingFragment].
 */
@HiltViewModel
class VelteBexViewModel @Inject constructor(
    internal val resourceProvider: StringResources,
    val router: Router,
    val canBusEventsProvider: CanEventProvider,
    internal val settings: ServiceAdapter,
    val appSettingsHolder: SettingsStore,
) : ViewModel() {
    /**
     * Placeholder text is shown until the first CAN event is reduced in, and the car starts at the
     * beginning of the road (nothing of the tank used).
     */
    internal val screenState = MutableStateFlow(
        DrivingScreenState(
            fuel = "---",
            overLongPeriodTime = "--:--",
            sinceLaunchPeriodTime = "--:--",
            runtimeFuelConsumptionFormatted = "---",
            runtimeFuelConsumptionUnits = "",
            averageFuelConsumptionFormatted = "---",
            overLongPeriodFuelConsumptionFormatted = "---",
            mileageSinceLaunch = "---",
            mileageOverLongPeriod = "---",
            carHorizontalBias = 0.0f,
        )
    )

    /**
     * The car image fields start null, so ApplyDrivingCarImagesAction skips the car image until
     * carImageId is set.
     */
    internal val drivingCarState = MutableStateFlow(
        DrivingCarImageState(
            roadImageId = R.drawable.img_road,
            fuelStationImageId = R.drawable.img_fuel_station,
            carImageUri = null,
            carImageId = null,
        )
    )

    /**
     * Bound to the default locale at construction; later locale changes are not picked up.
     */
    internal val numberFormat: NumberFormat = NumberFormat.getNumberInstance()
    internal val fuelVolume: AtomicInteger = AtomicInteger(0)

    /** The CAN collectors of the visible page; they live in viewModelScope and stop on pause. */
    internal val jobs: ArrayList<Job> = arrayListOf()

    /**
     * Updates fuel text and car position in one copy; all other screen fields keep their values.
     */
    internal fun updateFuelState(
        fuelRemaining: FuelRemaining,
        powerReserve: PowerReserve,
        appliedAlpha: Float,
    ) {
        // -1 marks a missing value
        val fuelText = when (fuelRemaining.litres) {
            -1 -> "---"
            else -> TextFormatter.formatWithUnit(
                null,
                fuelRemaining.litres.toString(),
                resourceProvider.formatString(R.string.core_canbus_litres_unit),
            )
        }

        // Unlike litres, a missing range (-1) falls back to PowerReserve's own formatting
        // rather than a fixed dash.
        val rangeText = when (powerReserve.km) {
            -1 -> powerReserve.format(resourceProvider)
            else -> TextFormatter.formatWithUnit(
                null,
                powerReserve.km.toString(),
                resourceProvider.formatString(R.string.core_canbus_km_unit),
            )
        }

        screenState.update { LabelUpdate(appliedAlpha, fuelText, rangeText)(it) as DrivingScreenState }
    }

    internal suspend fun loadFuelVolume() {
        fuelVolume.set(appSettingsHolder.readInt(55, "prefs_fuel_volume"))
    }
}
