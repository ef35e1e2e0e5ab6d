package app.dashboard2

import Y9.A0_2
import app.launcher2.InstalledAppsRepository
import java.text.NumberFormat
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.password.enter.presentation.b_2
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
     * eventKind picks the cast applied to input. An input of the wrong type for that kind throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (eventKind) {
            0 -> {
                val event = input as AverageFuelConsumptionSinceLaunch
                val resources = owner.resourceProvider
                val consumption: CharSequence
                // A value of -1 lets the event format itself, with no average symbol or unit. Any
                // other value gets the average symbol and its unit.
                if (event.value == -1.0f) {
                    consumption = event.format(resources)
                } else {
                    val valueStr = event.format(resources)
                    val units = resources.formatString(event.units.resId)
                    consumption = TextFormatter.joinWithUnit(resources.formatString(R.string.core_canbus_avg_symbol), valueStr, units)
                }
                val screenState = owner.screenState
                val value = screenState.value as FuelConsumptionUiScreenState
                // The mask keeps fields whose bit is set. 262127 is 0x3FFEF, with every bit set
                // except bit 4, so only the fifth field, the consumption text, is replaced.
                screenState.l(FuelConsumptionUiScreenState.`copy$default`(value, null, 0, null, null, consumption, null, null,
                    false, 0, 0.0f, 0, 0.0f, false, null, 0, 262127))
                return Unit
            }
            1 -> {
                val event = input as MileageSinceLaunch
                val km = event.km
                val resources = owner.resourceProvider
                val mileage: CharSequence
                if (km == -1) {
                    mileage = event.format(resources)
                } else {
                    // km is formatted with the NumberFormat held in owner.resultFlow, so the
                    // grouping follows that formatter.
                    val valueStr = (owner.resultFlow.value as NumberFormat).format(km)
                    val units = resources.formatString(R.string.core_canbus_km_unit)
                    mileage = TextFormatter.joinWithUnit(null, valueStr, units)
                }
                val screenState = owner.screenState
                val value = screenState.value as FuelConsumptionUiScreenState
                screenState.l(FuelConsumptionUiScreenState.`copy$default`(value, null, 0, mileage, null, null, null, null,
                    false, event.km, 0.0f, 0, 0.0f, false, null, 0, 261115))
                // Mileage and time updates refresh consumption afterwards. The consumption events
                // (kinds 0 and 3) do not.
                owner.refreshConsumption()
                return Unit
            }
            2 -> {
                val event = input as TimeSinceLaunch
                val minutes = event.minutes
                val resources = owner.resourceProvider
                // For -1 the event formats its own duration. Otherwise
                // TextFormatter.placeholderFor builds the text from minutes.
                val time: Any = if (minutes == -1) event.formatDuration(resources) else TextFormatter.placeholderFor(minutes, resources)
                val update = b_2(22, time, event)
                com.bumptech.glide.e_2.Q(owner.screenState, update)
                owner.refreshConsumption()
                return Unit
            }
            3 -> {
                val event = input as AverageFuelConsumptionOverLongPeriod
                val resources = owner.resourceProvider
                val consumptionOverPeriod: CharSequence
                if (event.value == -1.0f) {
                    consumptionOverPeriod = event.format(resources)
                } else {
                    val valueStr = event.format(resources)
                    val units = resources.formatString(event.units.resId)
                    consumptionOverPeriod = TextFormatter.joinWithUnit(resources.formatString(R.string.core_canbus_avg_symbol), valueStr, units)
                }
                val screenState = owner.screenState
                val value = screenState.value as FuelConsumptionUiScreenState
                screenState.l(FuelConsumptionUiScreenState.`copy$default`(value, null, 0, null, null, consumptionOverPeriod, null, null,
                    false, 0, 0.0f, 0, 0.0f, false, null, 0, 262127))
                return Unit
            }
            4 -> {
                val event = input as MileageOverLongPeriod
                val km = event.km
                val resources = owner.resourceProvider
                val mileageOver: CharSequence
                if (km == -1) {
                    mileageOver = event.format(resources)
                } else {
                    val valueStr = (owner.resultFlow.value as NumberFormat).format(km)
                    mileageOver = TextFormatter.joinWithUnit(null, valueStr, resources.formatString(R.string.core_canbus_km_unit))
                }
                val screenState = owner.screenState
                val value = screenState.value as FuelConsumptionUiScreenState
                screenState.l(FuelConsumptionUiScreenState.`copy$default`(value, null, 0, mileageOver, null, null, null, null,
                    false, 0, 0.0f, event.km, 0.0f, false, null, 0, 258043))
                owner.refreshConsumption()
                return Unit
            }
            5 -> {
                val event = input as TimeOverLongPeriod
                val minutes = event.minutes
                val resources = owner.resourceProvider
                val time: Any = if (minutes == -1) event.formatDuration(resources) else TextFormatter.placeholderFor(minutes, resources)
                val update = b_2(23, event, time)
                com.bumptech.glide.e_2.Q(owner.screenState, update)
                owner.refreshConsumption()
                return Unit
            }
            else -> {
                // This branch only returns a new state and does not write screenState. The flag is
                // true if the app is not the default home, the permission is missing, or an update
                // value is present.
                val current = input as FuelConsumptionUiScreenState
                return FuelConsumptionUiScreenState.`copy$default`(current, null, 0, null, null, null, null, null,
                    !(owner.applicationsProvider as InstalledAppsRepository).isDefaultHome() ||
                        !owner.permissionsUtil.isGranted() ||
                        (owner.appUpdateManager.updates.state as A0_2<*>).value != null,
                    0, 0.0f, 0, 0.0f, false, null, 0, 261887)
            }
        }
    }
}
