package app.refuel2

import kotlinx.coroutines.flow.flow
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

        val eventProvider = controller.canEventProvider

        val distanceFlow = TypedFlow(
            eventProvider.dependencies.repositoryProvider.get()
                .getStateFlow(DistanceValue::class.java),
            0,
        )

        val fuelFlow = TypedFlow(
            eventProvider.dependencies.repositoryProvider.get()
                .getStateFlow(FuelRemaining::class.java),
            1,
        )

        // Emits a tick every 5 seconds
        val periodicFlow = flow {
            // Ticks keep processing going even when no CAN values change.
            while (true) {
                kotlinx.coroutines.delay(5000)
                emit(TimerTick)
            }
        }

        listOf(distanceFlow, fuelFlow, periodicFlow)
            .merge()
            .collect {
                // Emitted values are ignored; any source simply triggers processing at a freshly
                // read time.
                val tickTime = controller.currentTimeInMsProvider()
                controller.processTickAt(tickTime)
            }
    }
