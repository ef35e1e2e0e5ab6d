/*
 * Saves the selected screens and then always leaves the screen, logging a failed save instead of
 * stopping the exit.
 */
package app.custompage2

import ru.cyleno.vaglauncher.core.logger.Logger
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun SettingsSelectScreensViewModel.runCheckChangesAndTrackAnalytics() {
    try {
        saveSelectedScreens()
    } catch (e: Throwable) {
        // Cancellation is rethrown so a cancelled scope ends here without exiting.
        if (e is CancellationException) throw e
        Logger.e("SettingsSelectScreensViewModel", "Failed check changes and track analytics", e)
    }

    router.get().exit()
}
