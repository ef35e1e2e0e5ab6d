/*
 * Maps one CAN bus reading onto a copy of DrivingScreenState, choosing the field to fill by the
 * caseIndex fixed at construction. Indices 0 to 5 expect the time, consumption and mileage events
 * in the order the branches list them, and any other index handles MileageOverLongPeriod. Text
 * comes from the view model's resource provider and number format. For the marker value, each
 * branch falls back to the event's own formatting.
 */
package app.veltebex

import ru.cyleno.vaglauncher.R
import text.TextFormatter
import vehicle.display.AverageFuelConsumptionOverLongPeriod
import vehicle.display.AverageFuelConsumptionSinceLaunch
import vehicle.display.MileageOverLongPeriod
import vehicle.display.MileageSinceLaunch
import vehicle.display.RuntimeFuelConsumption
import vehicle.display.TimeOverLongPeriod
import vehicle.display.TimeSinceLaunch

// Applies one kind of CAN bus event to the screen state; a reading of -1 means "no value".
class StateReducer(
  private val viewModel: VelteBexViewModel,
  private val caseIndex: Int,
) : (Any, Any) -> Any {
  /**
   * The event type must match caseIndex. A mismatched pairing throws ClassCastException instead of
   * returning the old state.
   */
  override fun invoke(
    rawEvent: Any,
    rawState: Any,
  ): DrivingScreenState =
    when (caseIndex) {
      // For example, caseIndex 0 with 95 minutes goes through TextFormatter.formatMinutes, while
      // -1 lets the event format its own duration.
      0 -> {
        val event = rawEvent as TimeSinceLaunch
        val s = rawState as DrivingScreenState
        s.copy(
          sinceLaunchPeriodTime =
            if (event.minutes == -1) event.formatDuration(viewModel.resourceProvider) else TextFormatter.formatMinutes(event.minutes, viewModel.resourceProvider),
        )
      }
      1 -> {
        val event = rawEvent as TimeOverLongPeriod
        val s = rawState as DrivingScreenState
        s.copy(
          overLongPeriodTime =
            if (event.minutes == -1) event.formatDuration(viewModel.resourceProvider) else TextFormatter.formatMinutes(event.minutes, viewModel.resourceProvider),
        )
      }
      2 -> {
        val event = rawEvent as RuntimeFuelConsumption
        val s = rawState as DrivingScreenState
        // The marker shows "---". Other values keep one decimal, so 7.46f becomes "7.5".
        // String.format uses the default locale, so the decimal separator may be a comma.
        s.copy(
          runtimeFuelConsumptionFormatted = if (event.value == -1.0f) "---" else String.format("%.1f", event.value),
          runtimeFuelConsumptionUnits = viewModel.resourceProvider.formatString(event.units.resId),
        )
      }
      3 -> {
        val event = rawEvent as AverageFuelConsumptionSinceLaunch
        val s = rawState as DrivingScreenState
        s.copy(
          averageFuelConsumptionFormatted =
            if (event.value == -1.0f) {
              event.format(viewModel.resourceProvider)
            } else {
              // Unlike the marker branch, a real value is wrapped with the average symbol as a
              // prefix and the unit string.
              val formatted = event.format(viewModel.resourceProvider)
              val units = viewModel.resourceProvider.formatString(event.units.resId)
              TextFormatter.formatWithUnit(viewModel.resourceProvider.formatString(R.string.core_canbus_avg_symbol), formatted, units)
            },
        )
      }
      // Same composition as case 3, but the result goes to the over-long-period consumption field.
      4 -> {
        val event = rawEvent as AverageFuelConsumptionOverLongPeriod
        val s = rawState as DrivingScreenState
        s.copy(
          overLongPeriodFuelConsumptionFormatted =
            if (event.value == -1.0f) {
              event.format(viewModel.resourceProvider)
            } else {
              val formatted = event.format(viewModel.resourceProvider)
              val units = viewModel.resourceProvider.formatString(event.units.resId)
              TextFormatter.formatWithUnit(viewModel.resourceProvider.formatString(R.string.core_canbus_avg_symbol), formatted, units)
            },
        )
      }
      5 -> {
        val event = rawEvent as MileageSinceLaunch
        val s = rawState as DrivingScreenState
        s.copy(
          mileageSinceLaunch =
            if (event.km == -1) {
              event.format(viewModel.resourceProvider)
            } else {
              // Kilometres pass through the view model's number format and then get the km unit
              // with no prefix.
              val formatted = viewModel.numberFormat.format(event.km)
              val units = viewModel.resourceProvider.formatString(R.string.core_canbus_km_unit)
              TextFormatter.formatWithUnit(null, formatted, units)
            },
        )
      }
      else -> {
        // Every caseIndex outside 0..5, including negatives, lands here.
        val event = rawEvent as MileageOverLongPeriod
        val s = rawState as DrivingScreenState
        s.copy(
          mileageOverLongPeriod =
            if (event.km == -1) {
              event.format(viewModel.resourceProvider)
            } else {
              val formatted = viewModel.numberFormat.format(event.km)
              TextFormatter.formatWithUnit(null, formatted, viewModel.resourceProvider.formatString(R.string.core_canbus_km_unit))
            },
        )
      }
    }
}
