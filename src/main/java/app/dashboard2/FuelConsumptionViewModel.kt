package app.dashboard2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.canbus.CanBusStore
import app.classfile.ServiceAdapter
import app.launcher.PermissionChecker
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import appupdate.AppUpdateController
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import text.TextFormatter
import vehicle.display.FuelRemaining
import vehicle.display.PowerReserve

/**
 * The fuel-consumption page: average consumption, mileage, time and average speed of one trip
 * memory ([pageType]), fuel left with its range, the car with its lights, and the warning sign.
 */
@HiltViewModel
class FuelConsumptionViewModel @Inject constructor(
    val router: Router,
    val applicationSettingsHolder: SettingsStore,
    internal val resourceProvider: StringResources,
    internal val applicationsProvider: ApplicationsProvider,
    internal val permissionsUtil: PermissionChecker,
    val carLightsHelper: CanBusStore,
    val canBusEventsProvider: CanEventProvider,
    internal val carDataProvider: ServiceAdapter,
    internal val appUpdateManager: AppUpdateController,
) : ViewModel() {

    /** Set by the fragment on every resume, before the readings of that memory are followed. */
    var pageType: FuelConsumptionHelper.Type = FuelConsumptionHelper.Type.CURRENT

    /** Groups the mileage digits in the default locale, as the car's display does. */
    internal val numberFormat: NumberFormat = NumberFormat.getNumberInstance()

    internal val screenState = MutableStateFlow(FuelConsumptionUiScreenState())

    /** The CAN collectors of the visible page; they live in viewModelScope and stop on pause. */
    internal val jobs = ArrayList<Job>()

    init {
        // A downloaded update is one of the warnings the sign stands for.
        appUpdateManager.updateStateFlow
            .onEach { screenState.update { ScreenEventHandler(this, 6)(it) as FuelConsumptionUiScreenState } }
            .launchIn(viewModelScope)
        carLightsHelper.eventFlow
            .onEach { StateUpdateJob(this)(it) }
            .launchIn(viewModelScope)
    }

    fun onPause() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    fun onAppsClicked() {
        viewModelScope.launch { NavigateToAllAppsJob(this@FuelConsumptionViewModel)() }
    }

    /** The warning sign opens the list of what needs the user's attention. */
    fun onWarningClicked() {
        router.navigateTo(app.launcher.actions.ScreenSpec(4))
    }

    /** Re-checks the warnings and reloads the pictures, as they may change while the page is away. */
    suspend fun updateScreenValues() {
        screenState.update { ScreenEventHandler(this@FuelConsumptionViewModel, 6)(it) as FuelConsumptionUiScreenState }
        LoadStationImageJob(this)()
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
            0f -> 0f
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

        return TextFormatter.formatWithUnit(formattedText, formattedNumber, units)
    }

    fun updateTripSummary(fuel: FuelRemaining?, mileage: PowerReserve?) {
        val litres = fuel?.litres ?: -1
        val distance = mileage?.km ?: -1

        // If either reading is unknown (-1), both parts fall back to placeholders together.
        // Otherwise 40 litres and 500 km give "40 <litres unit> (500 <km unit>)".
        val fuelAndFuelDistance = when (litres == -1 || distance == -1) {
            true -> "--- (---)"
            false -> String.format(
                "%d %s (%d %s)",
                litres,
                resourceProvider.formatString(R.string.core_canbus_litres_unit),
                distance,
                resourceProvider.formatString(R.string.core_canbus_km_unit)
            )
        }

        screenState.update { it.copy(fuel = fuelAndFuelDistance) }
    }

    /**
     * Average speed of the shown memory: its distance divided by its hours. Worked out inside the
     * update, as the mileage and time readings arrive on two threads at once.
     */
    fun refreshConsumption() {
        val units = resourceProvider.formatString(R.string.core_canbus_kmh_unit)
        screenState.update { it.copy(speed = toAverage(units, it.mileageKm.safeDivide(it.timeInHours))) }
    }
}
