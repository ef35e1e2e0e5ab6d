package app.dashboard2

import com.github.terrakok.cicerone.Router
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.canbus.CanBusStore
import app.classfile.ServiceAdapter
import app.launcher.PermissionChecker
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.lights.CarLightsState
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import appupdate.AppUpdateController
import appupdate.AppUpdateState
import carimages.ValueHolder
import textformat.text
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import vehicle.display.FuelRemaining
import vehicle.display.PowerReserve

class FuelConsumptionViewModel(
    private val router: Router,
    private val applicationSettingsHolder: SettingsStore,
    private val resourceProvider: StringResources,
    private val applicationsProvider: ApplicationsProvider,
    private val permissionsUtil: PermissionChecker,
    private val carLightsHelper: CanBusStore,
    private val canBusEventsProvider: CanEventProvider,
    private val carDataProvider: ServiceAdapter?,
    private val appUpdateManager: AppUpdateController
) : ViewModel() {

    /**
     * Must be set before refreshConsumption is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageType: FuelConsumptionPageType

    private val resultFlow by lazy {
        MutableSharedFlow<Unit>()
    }

    /**
     * "---" is the display placeholder, and -1 counters mean unknown to safeDivide.
     */
    private val screenState = MutableStateFlow(FuelConsumptionUiScreenState(
        carImages = ValueHolder(),
        titleId = 0,
        mileage = "---",
        time = "---",
        consumption = "---",
        unit = "---",
        fuel = "---",
        speed = "---",
        mileageSinceLaunch = -1,
        timeSinceLaunchInHours = -1f,
        mileageOverLongPeriod = -1,
        timeOverLongPeriodInHours = -1f,
        isAppHaveWarnings = false,
        isShowFuel = false,
        carLightsState = CarLightsState(),
        fuelStationImageId = R.drawable.img_fuel_station,
    ))

    init {
        viewModelScope.launch {
            // combine emits only once both flows have produced a value, then again whenever either
            // changes.
            combine(canBusEventsProvider.fuelRemaining, canBusEventsProvider.powerReserve) { fuel, mileage ->
                updateTripSummary(fuel, mileage)
            }.collect()
        }
        appUpdateManager
            .updateStateFlow
            .onEach(action = ::onUpdateStateChanged)
            .launchIn(viewModelScope)
    }

    private fun onUpdateStateChanged(it: AppUpdateState) {
        // Only a downloaded update raises the warning flag; every other state clears it.
        val isAppHaveWarnings = it is AppUpdateState.Downloaded

        this@FuelConsumptionViewModel.screenState.update { getCurrentState ->
            getCurrentState.copy(isAppHaveWarnings = isAppHaveWarnings)
        }
    }

    // Returns null when either value is not yet known (-1).
    private fun Int.safeDivide(divisor: Float): Float? {
        // -1 marks a value not yet known, so no average can be formed. For example, mileage 120
        // with time 1.5f gives 80.0.
        if (divisor == -1f || this == -1) {
            return null
        }

        return when (divisor) {
            // A zero time yields 0f rather than dividing, and toAverage then renders 0f as "---".
            0f -> {
                0f
            }
            else -> this / divisor
        }
    }

    private fun toAverage(units: String, average: Float?): CharSequence {
        // Null (unknown) and 0f (zero time) both show as "---".
        if (average == null || average == 0f) {
            return "---"
        }

        val formattedText = resourceProvider.formatString(R.string.core_canbus_avg_symbol)
        val formattedNumber = String.format("%.1f", average)

        return text(formattedText, formattedNumber, units)
    }

    private fun updateTripSummary(fuel: FuelRemaining, mileage: PowerReserve) {
        val litres = fuel.litres
        val distance = mileage.km

        // If either reading is unknown (-1), both parts fall back to placeholders together.
        // Otherwise 40 litres and 500 km give "40 <litres unit> (500 <km unit>)".
        val fuelAndFuelDistance = when (litres == -1 || distance == -1) {
            true -> {
                "--- (---)"
            }
            false -> {
                String.format(
                    "%d %s (%d %s)",
                    litres,
                    resourceProvider.formatString(R.string.core_canbus_litres_unit),
                    distance,
                    resourceProvider.formatString(R.string.core_canbus_km_unit)
                )
            }
        }

        this@FuelConsumptionViewModel.screenState.update {
            it.copy(fuel = fuelAndFuelDistance)
        }
    }

    fun refreshConsumption() {
        val screenState = screenState.value
        val units = resourceProvider.formatString(R.string.core_canbus_kmh_unit)

        // LongPressButton averages over the long period, Inline over the time since launch.
        val consumptionAverage = when (pageType) {
            FuelConsumptionPageType.LongPressButton -> {
                toAverage(units, screenState.mileageOverLongPeriod.safeDivide(screenState.timeOverLongPeriodInHours))
            }
            FuelConsumptionPageType.Inline -> {
                toAverage(units, screenState.mileageSinceLaunch.safeDivide(screenState.timeSinceLaunchInHours))
            }
        }

        // The result goes into speed, with the kmh unit, as distance divided by hours.
        this@FuelConsumptionViewModel.screenState.value = this@FuelConsumptionViewModel.screenState.value.copy(speed = consumptionAverage)
    }
}
