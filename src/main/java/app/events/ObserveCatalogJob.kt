package app.events

import app.evverio.metric.CatalogRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/** Follows the metrics catalogue: a catalogue at hand shows its counts on the catalogue row. */
class ObserveCatalogJob(
    val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = (viewModel.metricsCatalogRepository as Provider<*>).get() as CatalogRepository
        repository.catalog.collect { metrics ->
            if (metrics.isNotEmpty()) {
                viewModel.dispatch(MetricsCatalogRefreshSucceeded(metrics.size, repository.getUnits().size))
            }
        }
    }
}
