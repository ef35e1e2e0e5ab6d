package app.di

import app.settings5.SettingsStore
import java.util.Calendar
import javax.inject.Inject

/**
 * When the winter snowfall is shown (the launcher's snow layer, the winter pictures of the drive
 * screens): from December 15 to January 6, unless the user switched it off in settings. Written
 * from the snowfall branch of the left-out ServiceAdapter, whose other branches are unrelated.
 */
class SnowfallSchedule @Inject constructor(
    private val settings: SettingsStore,
) {

    /**
     * [force] shows it in the season whatever the setting says. The date is the device's local
     * one, and both ends of the season count.
     */
    suspend fun shouldShowSnowfall(force: Boolean): Boolean {
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val inSeason = (month == Calendar.DECEMBER && day >= 15) || (month == Calendar.JANUARY && day <= 6)
        if (!inSeason) return false
        if (force) return true
        // Never stored means on.
        return settings.readBoolean(SHOW_SNOWFALL, true)
    }

    companion object {
        const val SHOW_SNOWFALL = "show_snowfall"
    }
}
