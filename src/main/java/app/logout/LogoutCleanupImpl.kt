package app.logout

import app.coroutine.BooleanPreferenceItem
import app.database2.AppDatabase
import app.database2.MainScreenPositionDao
import app.database2.PageBlockDao
import app.database2.getPref
import app.pages.CustomPagesAccessGate
import app.prefs.DrlIndicatorSetting
import app.prefs.FogIndicatorSetting
import app.prefs.HandbrakeIndicatorSetting
import app.prefs.HighBeamIndicatorSetting
import app.prefs.LowFuelIndicatorSetting
import app.prefs.OpenedDoorIndicatorSetting
import app.prefs.PressBrakeIndicatorSetting
import app.prefs.ResetOnLogoutSetting
import app.prefs.SeatbeltIndicatorSetting
import app.prefs.TurnLightIndicatorSetting
import app.prefs.TurnOffDrlWhenHandbrakeOnSetting
import app.settings.PagesConfig
import app.settings5.SettingsStore
import ru.cyleno.vaglauncher.core.logger.Logger

class LogoutCleanupImpl(
    private val settingsHolder: SettingsStore,
    private val preferences: PagesConfig,
    private val database: dagger.Lazy<AppDatabase>,
    private val customPagesAccessGate: dagger.Lazy<CustomPagesAccessGate>
) : OnLogoutCleanup {

    /**
     * Lazy, so database.get() is first called only when a DAO is needed, and the DAO is then
     * reused.
     */
    private val indicatorDao = lazy { MainScreenPositionDao(database.get()) }
    private val pageBlockDao = lazy { PageBlockDao(database.get()) }

    companion object {
        /**
         * Each of these is saved as true on logout.
         */
        private val cleanupSteps = listOf(
            SeatbeltIndicatorSetting,
            OpenedDoorIndicatorSetting,
            LowFuelIndicatorSetting,
            PressBrakeIndicatorSetting,
            HighBeamIndicatorSetting,
            DrlIndicatorSetting,
            FogIndicatorSetting,
            TurnLightIndicatorSetting,
            HandbrakeIndicatorSetting,
            TurnOffDrlWhenHandbrakeOnSetting
        )
    }

    /**
     * Steps run in sequence; an exception in any step skips the rest, including the access cache
     * invalidation at the end.
     */
    override suspend fun onLogoutCleanup() {
        // Debug: Log caller to track who's calling this method
        val caller = Thread.currentThread().stackTrace.getOrNull(4)?.toString() ?: "unknown"
        Logger.i("LogoutCleanup","LogoutCleanupImpl.onLogoutCleanup() called - resetting wallpaper and indicators. Caller: $caller")

        resetWallpaperSettings()
        resetIndicators()
        // Saved only after the wallpaper and indicator resets have completed without throwing.
        ResetOnLogoutSetting.save(false, preferences)
        deleteStatSelectorItems()
        deleteChartIndicators()
        deleteCustomPageBlocks()

        // Invalidate cached access verification result on logout
        customPagesAccessGate.get().invalidateCache()
    }

    private suspend fun resetWallpaperSettings() {
        val settings = settingsHolder.getSettings()
        // copy keeps every other setting; only the wallpaper is cleared.
        settingsHolder.saveSettings(settings.copy(wallpaper = null))
    }

    private suspend fun resetIndicators() {
        cleanupSteps.forEach { step ->
            step.save(true, preferences)
        }
    }

    private suspend fun deleteChartIndicators() {
        indicatorDao.value.deleteAll()
    }

    private suspend fun deleteStatSelectorItems() {
        BooleanPreferenceItem.preferenceKeys.forEach { prefKey ->
            val value = settingsHolder.getPref(prefKey)
            // Only keys whose stored value is exactly "evverio_metric" are cleared, along with a
            // suffixed companion key, e.g. "slot1" also clears "slot1_evverio_metric".
            if (value == "evverio_metric") {
                settingsHolder.savePref(prefKey, null)
                settingsHolder.savePref(prefKey + "_evverio_metric", null)
            }
        }
    }

    private suspend fun deleteCustomPageBlocks() {
        // No matching blocks means no updates.
        val metricsBlocks = pageBlockDao.value.getByType("evverio_metrics")
        metricsBlocks.forEach { block ->
            pageBlockDao.value.updatePanel(block.id, block.pageId)
        }
    }
}
