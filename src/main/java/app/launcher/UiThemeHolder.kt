package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.cyleno.vaglauncher.R

/**
 * The UI configuration the whole app reads before any view exists (MainActivity applies it in
 * attachBaseContext and onCreate and recreates itself when it changes). It starts unloaded, with
 * font scale 1 and the Jetta theme, until the settings are read.
 */
object UiThemeHolder {

    val defaultConfig: MutableStateFlow<UiConfigurationSnapshot> =
        MutableStateFlow(UiConfigurationSnapshot(1f, R.style.Theme_VagComfortable_VW_Jetta, false))

    /** The same flow, under the name the font-size screen writes to. */
    val config: MutableStateFlow<UiConfigurationSnapshot> get() = defaultConfig

    /** Read-only view for consumers. */
    val configFlow: StateFlow<UiConfigurationSnapshot> = defaultConfig.asStateFlow()

    fun updateTheme(themeId: Int) {
        defaultConfig.update { it.copy(themeId = themeId, isLoaded = true) }
    }

    fun updateFontScale(fontScale: Float) {
        defaultConfig.update { it.copy(fontScale = fontScale, isLoaded = true) }
    }
}
