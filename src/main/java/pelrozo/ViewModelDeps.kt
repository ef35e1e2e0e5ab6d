package pelrozo

import app.concurrency.AppDispatchers
import provider.Provider

/**
 * Groups the providers that selector 0 of ActionLambda unpacks into PelroZoStore.
 */
class ViewModelDeps(
    val requestManager: com.bumptech.glide.c_2,
    val dispatchers: AppDispatchers,
    val repository: Provider<*>,
    val preferences: Provider<*>,
    val paymentsFlowFacade: Provider<*>,
    val mockServer: Provider<*>,
    val evveRioMetricsProvider: Provider<*>,
    val screenSwitcher: Provider<*>,
    val metricsCatalogRepository: Provider<*>,
)
