/*
 * Waits for the first non-null text event from the CAN event provider, then asks the VIN helper
 * whether the refuel check applies and, if it does, starts refuel detection on the IO dispatcher.
 */
package app.canbus2

import app.refuel2.runRefuelDetection
import dto.CheckState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import vehicle.display.TextHolder

internal class RefuelNotifier(private val service: CanBusServiceSession) {
    suspend fun notifyRefuel() {
        val textFlow = service.canBusEventsProvider.get().getStateFlow(TextHolder::class.java)
        // Wait for the first matching text event before checking the refuel state
        textFlow.filterNotNull().first()

        val vinCode = service.vinCodeHelper.get()
        if (!vinCode.processEvent(CheckState.REFUEL)) {
            return
        }

        val refuelController = service.refuelController.get()
        // compareAndSet lets only the caller that flips started from false launch detection; later
        // calls while started is true launch nothing.
        if (refuelController.started.compareAndSet(false, true)) {
            refuelController.coroutineScope.launch(refuelController.dispatchers.io) {
                runRefuelDetection(refuelController)
            }
        }
    }
}
