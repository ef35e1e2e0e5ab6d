package app.events

import app.concurrency.AppDispatchers
import app.data.evverio.EvveRioRepository
import app.evverio.switcher.EvveRioDependencies
import app.marker.TelemetryController
import app.payment2.PaymentsHost
import app.settings.PagesConfig
import app.ui.TextCallback
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import javax.inject.Inject
import javax.inject.Provider

/**
 * What the box's settings screen builds its store from. The address goes to [preferences], where
 * the box's client ([telemetry]) reads and observes it; the screen shows that client's readings
 * and switches the box's config and screen through [repository]. The box link is a paid feature,
 * checked through [payments].
 */
class EvveRioSettingsDependencies @Inject internal constructor(
    val dispatchers: AppDispatchers,
    val preferences: PagesConfig,
    val repository: EvveRioRepository,
    val telemetry: TelemetryController,
    val payments: dagger.Lazy<PaymentsHost>,
    private val switchers: Provider<EvveRioDependencies>,
) {
    val storeFactory: StoreFactory = DefaultStoreFactory()

    /** A new one on each read, from the graph's binding (the first commit's hand copy: IndexedProvider index 0). */
    internal val switcher: EvveRioDependencies get() = switchers.get()

    /**
     * The screen's store executor, the first commit's LoginViewModel in its box-settings mode:
     * [navigation] opens the purchase screen when the link is not bought, [onShowMessage] says why
     * it is unavailable. No mock server is run in this build.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun createExecutor(
        navigation: NavigationCallback,
        onShowMessage: (String) -> Unit,
    ): Executor<Action, Action, EvveRioSettingsScreenState, EvveRioSettingsMsg, Nothing> = LoginViewModel(
        dispatchers,
        Provider { repository },
        Provider { preferences },
        Provider { payments.get() },
        Provider<Any?> { null },
        Provider { telemetry },
        Provider { switcher },
        Provider { telemetry.metricsCatalogRepository },
        navigation,
        TextCallback(onShowMessage),
    ) as Executor<Action, Action, EvveRioSettingsScreenState, EvveRioSettingsMsg, Nothing>

    /** Shows the stored address and checks access when the screen opens. */
    fun createBootstrapper(): EvveRioSettingsStart = EvveRioSettingsStart(dispatchers, preferences)
}
