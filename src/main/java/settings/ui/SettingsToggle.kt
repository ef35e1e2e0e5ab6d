package settings.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.coroutine.BooleanPreferenceItem
import ru.cyleno.vaglauncher.R

/**
 * The switches of the UI settings screen. Each is stored under [key] in the settings store (or,
 * for a switch with a typed [preference], there), where the screens that use it read it back.
 */
enum class SettingsToggle(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val key: String?,
    val defaultValue: Boolean,
    val preference: BooleanPreferenceItem? = null,
) {
    /** Read by the all-apps button: the classic list (ScreenSpec 0) instead of favourites (1). */
    NAVIGATE_TO_ALL_APPS(R.string.settings_ui_navigate_to_all_apps, R.drawable.ic_settings_item, "navigate_to_all_apss", false),

    /** Read by the status screen's compass. */
    SHOW_COMPASS(R.string.settings_ui_show_compass, R.drawable.ic_settings_item, "show_compass", false),

    /** Read by the main screen's snow; listed only in the snow season. */
    SHOW_SNOWFALL(R.string.settings_ui_show_snowfall, R.drawable.ic_settings_item, "show_snowfall", true),
}
