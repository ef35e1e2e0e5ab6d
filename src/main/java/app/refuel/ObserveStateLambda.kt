package app.refuel

import app.refuel2.SimpleRefuelControllerImpl
import kotlinx.coroutines.CoroutineScope

class ObserveStateLambda(
    val owner: DetectedRefuelHandler,
) {
    /**
     * Collects the controller's refuel events until the calling scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val controller = owner.refuelController.get() as SimpleRefuelControllerImpl
        controller.refuelEvents.collect(RefuelActionLambda(scope, owner))
    }
}
