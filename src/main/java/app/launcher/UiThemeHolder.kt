package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The UI configuration the whole app reads before any view exists (MainActivity applies it in
 * attachBaseContext and onCreate and recreates itself when it changes). It starts unloaded, with
 * font scale 1 and the Jetta theme, until the settings are read. The flow itself is the first
 * commit's app/launcher/Constants.java; this holder types it and adds the two updates.
 */
object UiThemeHolder {

    /** Constants.defaultConfig (app/launcher/Constants.java), typed for Kotlin callers. */
    @Suppress("UNCHECKED_CAST")
    val defaultConfig: MutableStateFlow<UiConfigurationSnapshot>
        get() = Constants.defaultConfig as MutableStateFlow<UiConfigurationSnapshot>

    /** The same flow, under the name the font-size screen writes to. */
    val config: MutableStateFlow<UiConfigurationSnapshot> get() = defaultConfig

    /** Constants.configFlow, the read-only view, typed. */
    @Suppress("UNCHECKED_CAST")
    val configFlow: StateFlow<UiConfigurationSnapshot>
        get() = Constants.configFlow as StateFlow<UiConfigurationSnapshot>

    /** A new theme, the font scale kept (copy's mask 2); the result is marked loaded. */
    fun updateTheme(themeId: Int) {
        defaultConfig.update { UiConfigurationSnapshot.copy(it, themeId, 0f, 2) }
    }

    /** A new font scale, the theme kept (copy's mask 1); the result is marked loaded. */
    fun updateFontScale(fontScale: Float) {
        defaultConfig.update { UiConfigurationSnapshot.copy(it, 0, fontScale, 1) }
    }
}
