package app.logout

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.dashboard2.FuelConsumptionHelper
import app.data.BlockRecord
import app.database2.DeleteAllCallable
import app.database2.MainScreenPositionDao
import app.database2.PageBlockDao
import app.pages.CustomPagesAccessGate
import app.prefs.DrlIndicatorSetting
import app.prefs.FogIndicatorSetting
import app.prefs.HandbrakeIndicatorSetting
import app.prefs.HighBeamIndicatorSetting
import app.prefs.LowFuelIndicatorSetting
import app.prefs.OpenedDoorIndicatorSetting
import app.prefs.PressBrakeIndicatorSetting
import app.prefs.SeatbeltIndicatorSetting
import app.prefs.SendTrackInfoToDashboardSetting as ResetOnLogoutSetting
import app.prefs.TurnLightIndicatorSetting
import app.prefs.TurnOffDrlWhenHandbrakeOnSetting
import app.settings.PagesConfig
import app.settings5.SettingsStore
import java.util.concurrent.Callable
import javax.inject.Inject
import ru.cyleno.vaglauncher.core.db.LauncherDatabase
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * The catalogue's binding 51. [ResetOnLogoutSetting] is the one launcher option a purchase turns on
 * (sending the track to the dashboard, LauncherOption.SEND_TRACK_TO_DASHBOARD): the next user has
 * not bought it.
 */
class LogoutCleanupImpl @Inject constructor(
    private val settingsHolder: SettingsStore,
    private val preferences: PagesConfig,
    private val database: dagger.Lazy<LauncherDatabase>,
    private val customPagesAccessGate: dagger.Lazy<CustomPagesAccessGate>
) : OnLogoutCleanup {

    /**
     * Lazy, so database.get() is first called only when a DAO is needed, and the DAO is then
     * reused.
     */
    private val indicatorDao = lazy { database.get().getSettingsDao() }
    private val pageBlockDao = lazy { database.get().getDeviceDao() }

    companion object {
        /**
         * Each of these is saved as true on logout.
         */
        private val cleanupSteps = listOf(
            SeatbeltIndicatorSetting.INSTANCE,
            OpenedDoorIndicatorSetting.INSTANCE,
            LowFuelIndicatorSetting.INSTANCE,
            PressBrakeIndicatorSetting.INSTANCE,
            HighBeamIndicatorSetting.INSTANCE,
            DrlIndicatorSetting.INSTANCE,
            FogIndicatorSetting.INSTANCE,
            TurnLightIndicatorSetting.INSTANCE,
            HandbrakeIndicatorSetting.INSTANCE,
            TurnOffDrlWhenHandbrakeOnSetting.INSTANCE
        )

        /**
         * The CAN data indicator slots' tags, 0 to 3 on each page that has them: the driving and
         * status pages (their layouts' tags) and both fuel-consumption pages (their type's text).
         */
        private val preferenceKeys: List<String> =
            (listOf("driving", "status") + FuelConsumptionHelper.Type.entries.map { it.text })
                .flatMap { page -> (0 until 4).map { "${page}_indicator_$it" } }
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
        ResetOnLogoutSetting.INSTANCE.saveValue(false, preferences)
        deleteStatSelectorItems()
        deleteChartIndicators()
        deleteCustomPageBlocks()

        // Invalidate cached access verification result on logout
        customPagesAccessGate.get().invalidateCache()
    }

    private suspend fun resetWallpaperSettings() {
        val settings = settingsHolder.loadSettings()
        // copy keeps every other setting; only the wallpaper is cleared.
        settingsHolder.saveSettings(settings.copy(customBgUri = null))
    }

    private suspend fun resetIndicators() {
        cleanupSteps.forEach { step ->
            step.saveValue(true, preferences)
        }
    }

    private suspend fun deleteChartIndicators() {
        indicatorDao.value.deleteAll()
    }

    private suspend fun deleteStatSelectorItems() {
        preferenceKeys.forEach { prefKey ->
            val value = settingsHolder.readString(prefKey)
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
            pageBlockDao.value.updatePanel(block.timestamp, block.position)
        }
    }

    private suspend fun MainScreenPositionDao.deleteAll() {
        CoroutinesRoom.execute(database, true, DeleteAllCallable(this, 0))
    }

    /** The blocks of one type on every custom page (BlockRecord's timestamp is the page id, position the panel). */
    private suspend fun PageBlockDao.getByType(type: String): List<BlockRecord> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT `id`,`page_id`,`panel_index`,`block_type`,`config_json`,`config_version` FROM `custom_page_block` WHERE `block_type` = ?",
            1,
        )
        statement.bindString(1, type)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                buildList {
                    while (cursor.moveToNext()) {
                        add(BlockRecord(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5)))
                    }
                }
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    /** Empties one panel of a page: the DAO's block statement deletes the block standing there. */
    private suspend fun PageBlockDao.updatePanel(pageId: Long, panelIndex: Int) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = blockStatement.acquire()
            try {
                statement.bindLong(1, pageId)
                statement.bindLong(2, panelIndex.toLong())
                database.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                blockStatement.release(statement)
            }
        })
    }
}
