package app.dashboard2

import app.veltebex.DrivingScreenState
import kotlinx.coroutines.flow.FlowCollector

// Forwards a single field of the incoming screen state, picked by accessmentVariant.
class FuelConsumptionFieldFlow(private val upstream: FlowCollector<Any>, private val accessmentVariant: Int) : FlowCollector<Any> {
    /**
     * The cast must match the variant. Variant 0 expects FuelConsumptionUiScreenState and all
     * others expect DrivingScreenState. A mismatched value throws ClassCastException.
     */
    override suspend fun emit(value: Any) {
        when (accessmentVariant) {
            0 -> {
                upstream.emit((value as FuelConsumptionUiScreenState).fuelStationImageId)
            }
            1 -> {
                upstream.emit((value as DrivingScreenState).speed)
            }
            2 -> {
                upstream.emit((value as DrivingScreenState).child_2)
            }
            3 -> {
                upstream.emit((value as DrivingScreenState).child_1)
            }
            4 -> {
                upstream.emit((value as DrivingScreenState).parent)
            }
            5 -> {
                upstream.emit((value as DrivingScreenState).consumption)
            }
            6 -> {
                upstream.emit((value as DrivingScreenState).overLongPeriodDistance)
            }
            7 -> {
                upstream.emit((value as DrivingScreenState).sinceLaunchPeriodDistance)
            }
            else -> {
                upstream.emit((value as DrivingScreenState).sinceAdapterId)
            }
        }
    }
}
