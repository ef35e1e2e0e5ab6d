package app.dashboard2

import kotlinx.coroutines.flow.update
import ru.cyleno.vaglauncher.R
import text.TextFormatter
import vehicle.display.AverageFuelConsumptionOverLongPeriod
import vehicle.display.AverageFuelConsumptionSinceLaunch
import vehicle.display.MileageOverLongPeriod
import vehicle.display.MileageSinceLaunch
import vehicle.display.TimeOverLongPeriod
import vehicle.display.TimeSinceLaunch

// eventKind selects the handled input: 0-5 are trip computer events, any other value maps a screen state
class ScreenEventHandler(
    val owner: FuelConsumptionViewModel,
    val eventKind: Int,
) : (Any?) -> Any? {

    /**
     * The readings arrive on several threads at once, so each write swaps the state atomically.
     * eventKind picks the cast applied to input. An input of the wrong type for that kind throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        val resources = owner.resourceProvider
        val screenState = owner.screenState
        when (eventKind) {
            0, 3 -> {
                // A value of -1 lets the event format itself, with no average symbol or unit. Any
                // other value gets the average symbol and its unit.
                val (value, formatted, unitsRes) = when (input) {
                    is AverageFuelConsumptionSinceLaunch -> Triple(input.value, input.format(resources), input.units.resId)
                    else -> (input as AverageFuelConsumptionOverLongPeriod).let {
                        Triple(it.value, it.format(resources), it.units.resId)
                    }
                }
                val consumption: CharSequence = if (value == -1.0f) {
                    formatted
                } else {
                    TextFormatter.formatWithUnit(
                        resources.formatString(R.string.core_canbus_avg_symbol),
                        formatted,
                        resources.formatString(unitsRes),
                    )
                }
                screenState.update { it.copy(consumption = consumption) }
                return Unit
            }
            1, 4 -> {
                val km = when (input) {
                    is MileageSinceLaunch -> input.km
                    else -> (input as MileageOverLongPeriod).km
                }
                val mileage: CharSequence = if (km == -1) {
                    "---"
                } else {
                    // km is grouped with the view model's number format.
                    TextFormatter.formatWithUnit(null, owner.numberFormat.format(km), resources.formatString(R.string.core_canbus_km_unit))
                }
                screenState.update { it.copy(mileage = mileage, mileageKm = km) }
                // Mileage and time updates refresh the average speed afterwards. The consumption
                // events (kinds 0 and 3) do not.
                owner.refreshConsumption()
                return Unit
            }
            2, 5 -> {
                val (minutes, noValue) = when (input) {
                    is TimeSinceLaunch -> input.minutes to input.formatDuration(resources)
                    else -> (input as TimeOverLongPeriod).let { it.minutes to it.formatDuration(resources) }
                }
                // For -1 the event formats its own placeholder; otherwise the text comes from minutes.
                val time = if (minutes == -1) noValue else TextFormatter.formatMinutes(minutes, resources)
                screenState.update { it.copy(time = time, timeInHours = if (minutes == -1) -1f else minutes / 60f) }
                owner.refreshConsumption()
                return Unit
            }
            else -> {
                // This branch only returns a new state and does not write screenState. The flag is
                // true if the app is not the default home, a permission is missing, or an update
                // is downloaded.
                val current = input as FuelConsumptionUiScreenState
                return current.copy(
                    isAppHaveWarnings = !owner.applicationsProvider.isDefaultHome() ||
                        !owner.permissionsUtil.hasAllPermissions() ||
                        owner.appUpdateManager.updateStateFlow.value != null,
                )
            }
        }
    }
}
