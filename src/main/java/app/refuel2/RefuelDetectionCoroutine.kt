package app.refuel2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import ru.cyleno.vaglauncher.core.logger.Logger
import vehicle.display.DistanceValue
import vehicle.display.FuelRemaining

/**
 * Suspends until cancelled, because the state flows and the timer loop never complete.
 */
suspend fun runRefuelDetection(controller: SimpleRefuelControllerImpl) {
        Logger.i("SimpleRefuelControllerImpl", "Refuel detection started")

        val currentTime = controller.currentTimeInMsProvider()
        // Restores the baseline before collection starts, so the first tick already sees it.
        controller.restoreBaseline(currentTime)

        val eventProvider = controller.canBusEventsProvider.delegate.get()
        // Bus speed and fuel become the controller's own Speed and Fuel events; an empty state
        // (no frame yet) is skipped.
        val distanceFlow = eventProvider.getStateFlow(DistanceValue::class.java)
            .filterNotNull().map { Speed((it as DistanceValue).value) }
        val fuelFlow = eventProvider.getStateFlow(FuelRemaining::class.java)
            .filterNotNull().map { Fuel((it as FuelRemaining).litres) }

        // Emits a tick every 5 seconds
        val periodicFlow = flow {
            // Ticks keep processing going even when no CAN values change.
            while (true) {
                kotlinx.coroutines.delay(5000)
                emit(NoneEvent)
            }
        }

        listOf(distanceFlow, fuelFlow, periodicFlow)
            .merge()
            .collect { event ->
                // Every value, a tick included, is handled at a freshly read time.
                val tickTime = controller.currentTimeInMsProvider()
                controller.handleEvent(event as CanEvent, tickTime)
            }
    }
