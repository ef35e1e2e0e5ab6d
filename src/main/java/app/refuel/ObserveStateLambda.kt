package app.refuel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.cyleno.vaglauncher.core.logger.Logger

class ObserveStateLambda(
    val owner: DetectedRefuelHandler,
) {
    /**
     * Collects the controller's refuel events until the calling scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val controller = owner.refuelController.get()
        // The collector of app/refuel/RefuelActionLambda.kt (kind 0): a failed save is logged and
        // swallowed, so one bad event does not end the collection; cancellation still ends it.
        controller.refuelEvents.collect { event ->
            val error = runCatching { owner.handleDetectedRefuel(event) }.exceptionOrNull()
            if (error != null) {
                if (error is CancellationException) throw error
                Logger.e("DetectedRefuelHandler", "Failed to save detected refuel", error)
            }
        }
    }
}
