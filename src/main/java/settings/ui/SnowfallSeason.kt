package settings.ui

import app.settings5.SettingsStore
import java.util.Calendar
import javax.inject.Inject

/**
 * When the launcher's snow may show: from December 15 to January 6 (local date, both ends
 * included), and then only while the "show_snowfall" setting is on (on when never stored).
 * Written from the shrunk owner's shouldShowSnowfall (app/classfile/ServiceAdapter.kt).
 */
class SnowfallSeason @Inject constructor(
    private val settingsStore: SettingsStore,
) {
    /** [date] true asks only whether it is the season, whatever the setting says. */
    suspend fun isSnowfallAvailable(date: Boolean, now: Calendar = Calendar.getInstance()): Boolean {
        val month = now.get(Calendar.MONTH)
        val day = now.get(Calendar.DAY_OF_MONTH)
        val isShowingTime = (month == Calendar.DECEMBER && day >= 15) || (month == Calendar.JANUARY && day <= 6)
        if (!isShowingTime) return false
        if (date) return true
        return settingsStore.readBoolean("show_snowfall", true)
    }
}
