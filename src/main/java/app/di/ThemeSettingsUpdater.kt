package app.di

import app.flows.MappedFlow
import app.launcher.UiConfigurationSnapshot
import app.launcher.UiThemeHolder
import app.settings5.SettingsStore
import kotlinx.coroutines.flow.distinctUntilChanged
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

    /**
     * Seeds the default config from one settings read before either flow is launched, so the UI
     * has a theme and font scale before the first emission arrives.
     */
    suspend operator fun invoke() {
        val settings = repository.settingsChannel.first()
        // The font scale is loaded on the repository's io dispatcher; the caller suspends until it
        // returns.
        val fontScale = withContext(repository.dispatchers.io) {
            repository.loadFontScale()
        }

        UiThemeHolder.defaultConfig.value = UiConfigurationSnapshot(
            theme = settings.theme,
            fontScale = fontScale,
            normalizeContainerSizes = true
        )

        // Repeated equal values are dropped, so updateTheme runs only when the mapped value
        // changes. flowOn makes the onEach call run on main. The collection lives in appScope, and
        // invoke returns without waiting for it.
        SettingsMappingFlow(repository.settingsChannel, 1)
            .distinctUntilChanged()
            .onEach(UiThemeHolder::updateTheme)
            .flowOn(application.coroutineDispatchers.main)
            .launchIn(application.appScope)

        // Unlike the theme flow, every emission reaches updateFontScale, including repeats.
        MappedFlow(MappedFlow(MappedFlow(repository.writeFlow, 2), 4), 3)
            .onEach(UiThemeHolder::updateFontScale)
            .flowOn(application.coroutineDispatchers.main)
            .launchIn(application.appScope)
    }
}
