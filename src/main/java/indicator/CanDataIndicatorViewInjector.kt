package indicator

import app.analytics.AnalyticsTracker
import app.concurrency.AppDispatchers
import app.launcher2.InstalledAppsRepository
import app.payment2.PaymentsHost
import app.coroutines.SerialDataRepository
import app.marker.TelemetryController
import app.resources.StringResources
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import com.github.terrakok.cicerone.Router
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.evverio.metric.CatalogRepository
import app.launcher.CanBusEventFilter

/**
 * What a CAN data indicator view takes from the app graph. The view is inflated inside the
 * screens' layouts, not injected, so it reads these through the application's entry point; each
 * slot builds its own app.evverio.CanDataIndicatorController (with its [IndicatorSources]) from them.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CanDataIndicatorViewInjector {
    val canBusEventsProvider: dagger.Lazy<CanEventProvider>
    val canBusEventFilter: dagger.Lazy<CanBusEventFilter>
    val applicationsProvider: dagger.Lazy<InstalledAppsRepository>
    val router: dagger.Lazy<Router>
    val infoStorage: dagger.Lazy<SettingsStore>
    val dispatchers: AppDispatchers
    val eventTracker: dagger.Lazy<AnalyticsTracker>
    val resourceProvider: dagger.Lazy<StringResources>
    val evveRioMetricsCatalog: dagger.Lazy<CatalogRepository>
    val paymentsFlowFacade: dagger.Lazy<PaymentsHost>
    val exhaustStateProvider: dagger.Lazy<SerialDataRepository>
    val telemetryController: dagger.Lazy<TelemetryController>
}
