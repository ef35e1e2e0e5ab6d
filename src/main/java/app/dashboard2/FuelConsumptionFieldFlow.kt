/*
 * Wraps a collector so that each received state passes on just one of its fields, chosen once at
 * construction by accessmentVariant. Variant 0 expects a FuelConsumptionUiScreenState and every
 * other variant a DrivingScreenState, so a value of the other type makes the cast throw
 * ClassCastException.
 */
package app.dashboard2

import app.veltebex.DrivingScreenState
import kotlinx.coroutines.flow.FlowCollector

// Forwards a single field of the incoming screen state, picked by accessmentVariant.
class FuelConsumptionFieldFlow(private val upstream: FlowCollector<Any>, private val accessmentVariant: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any variant outside 0 to 7, negatives included, falls through to the last branch and
        // forwards carHorizontalBias.
        when (accessmentVariant) {
            0 -> {
                // This is the only branch that reads the fuel-consumption page state instead of
                // the driving state.
                upstream.emit((value as FuelConsumptionUiScreenState).fuelStationImageId)
            }
            1 -> {
                upstream.emit((value as DrivingScreenState).fuel)
            }
            2 -> {
                upstream.emit((value as DrivingScreenState).overLongPeriodTime)
            }
            3 -> {
                upstream.emit((value as DrivingScreenState).sinceLaunchPeriodTime)
            }
            4 -> {
                upstream.emit((value as DrivingScreenState).averageFuelConsumptionFormatted)
            }
            5 -> {
                upstream.emit((value as DrivingScreenState).overLongPeriodFuelConsumptionFormatted)
            }
            6 -> {
                upstream.emit((value as DrivingScreenState).mileageSinceLaunch)
            }
            7 -> {
                upstream.emit((value as DrivingScreenState).mileageOverLongPeriod)
            }
            else -> {
                upstream.emit((value as DrivingScreenState).carHorizontalBias)
            }
        }
    }
}
