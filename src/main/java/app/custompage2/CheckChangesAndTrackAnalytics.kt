package app.custompage2

import ru.cyleno.vaglauncher.core.logger.Logger

internal suspend fun SettingsSelectScreensViewModel.runCheckChangesAndTrackAnalytics() {
    // A failed save is only logged, so closing still happens below.
    try {
        saveSelectedScreens()
    } catch (e: Throwable) {
        Logger.e("SettingsSelectScreensViewModel", "Failed check changes and track analytics", e)
    }

    router.get().exit()
}
