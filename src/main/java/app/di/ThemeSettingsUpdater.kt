/*
 * Applies the stored theme and font scale to UiThemeHolder once, then keeps them in sync with
 * later changes. Both follow-up flows are launched in appScope, so they outlive invoke and stop
 * only when that scope is cancelled.
 */
package app.di

import app.launcher.UiConfigurationSnapshot
import app.launcher.UiThemeHolder
import app.settings5.SettingsStore
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import ru.cyleno.vaglauncher.VagComfortableApp

class ThemeSettingsUpdater(
    private val repository: SettingsStore,
    private val application: VagComfortableApp
) {

    suspend operator fun invoke() {
        // Takes only the current settings value. Later theme changes arrive through the flow
        // collected below.
        val settings = repository.settingsChannel.first()
        val fontScale = withContext(repository.dispatchers.io) {
            repository.loadFontScale()
        }

        // The full snapshot is set before the collectors start, so UiThemeHolder has a complete
        // configuration before any single update arrives.
        UiThemeHolder.defaultConfig.value = UiConfigurationSnapshot(fontScale, settings.theme, true)

        // Consecutive equal themes are dropped, so updateTheme runs only when the theme differs
        // from the previous emission. flowOn moves the onEach call onto the main dispatcher.
        repository.settingsChannel.map { it.theme }
            .distinctUntilChanged()
            .onEach(UiThemeHolder::updateTheme)
            .flowOn(application.coroutineDispatchers.main)
            .launchIn(application.appScope)

        // Only writes with the key "font_scale" and a Float value reach updateFontScale. A value
        // of any other type is skipped.
        repository.writeFlow
            .filter { (key, _) -> key == "font_scale" }
            .mapNotNull { (_, value) -> value as? Float }
            .onEach(UiThemeHolder::updateFontScale)
            .flowOn(application.coroutineDispatchers.main)
            .launchIn(application.appScope)
    }
}
