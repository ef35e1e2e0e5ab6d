package app.events

import app.concurrency.AppDispatchers
import app.settings.PagesConfig
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import javax.inject.Inject

/**
 * What the box's settings screen builds its store from. The address goes to [preferences], where
 * the box's client (TelemetryController) reads and observes it.
 */
class EvveRioSettingsDependencies @Inject constructor(
    val dispatchers: AppDispatchers,
    val preferences: PagesConfig,
) {
    val storeFactory: StoreFactory = DefaultStoreFactory()

    fun createExecutor(onClose: () -> Unit, onShowMessage: (String) -> Unit): EvveRioSettingsExecutor =
        EvveRioSettingsExecutor(dispatchers, preferences, onClose, onShowMessage)
}
