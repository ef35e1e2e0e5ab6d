package appupdate

import app.update.AvailableUpdate
import app.update.FailedUpdateState
import app.update.UpdateNotAvailable
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * Requests update information and hands an available update to the controller.
 * The check flag of the controller is always released afterwards.
 */
internal suspend fun AppUpdateCheck(controller: AppUpdateController) {
    try {
        val checker = controller.checker.get()
        // requestUpdate runs on the default dispatcher; handleUpdateInfo then runs back in the
        // caller's context.
        val state = withContext(checker.dispatchers.defaultDispatcher) { checker.requestUpdate() }
        when (state) {
            is AvailableUpdate -> controller.handleUpdateInfo(state.update)
            UpdateNotAvailable -> Unit
            is FailedUpdateState -> Logger.e("AppUpdateManager", "App update check failed", state.cause)
        }
    } finally {
        // Runs on success, failure and cancellation, so checkInProgress is never left stuck at
        // true.
        controller.checkInProgress.set(false)
    }
}
