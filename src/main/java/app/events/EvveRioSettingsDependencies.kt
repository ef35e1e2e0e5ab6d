package app.events

import app.concurrency.AppDispatchers
import app.data.evverio.EvveRioRepository
import app.evverio.switcher.EvveRioDependencies
import app.marker.TelemetryController
import app.payment2.PaymentsHost
import app.settings.PagesConfig
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import javax.inject.Inject

/**
 * What the box's settings screen builds its store from. The address goes to [preferences], where
 * the box's client ([telemetry]) reads and observes it; the screen shows that client's readings
 * and switches the box's config and screen through [repository]. The box link is a paid feature,
 * checked through [payments].
 */
class EvveRioSettingsDependencies @Inject constructor(
    val dispatchers: AppDispatchers,
    val preferences: PagesConfig,
    val repository: EvveRioRepository,
    val telemetry: TelemetryController,
    val payments: dagger.Lazy<PaymentsHost>,
) {
    val storeFactory: StoreFactory = DefaultStoreFactory()

    internal val switcher: EvveRioDependencies get() = EvveRioDependencies(repository, telemetry, dispatchers)

    fun createExecutor(onClose: () -> Unit, onShowMessage: (String) -> Unit): EvveRioSettingsExecutor =
        EvveRioSettingsExecutor(this, onClose, onShowMessage)
}
