/*
 * Refreshes the metrics catalog for the given address and reports the result to the view model:
 * the counts of metrics and units on success, or the error message on failure.
 */
package app.events

import app.evverio.metric.CatalogRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class SyncUnitsJob(
    val viewModel: LoginViewModel,
    val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This Provider cast matches a mode-0 view model, whose constructor stores a Provider in
        // this field.
        val repository = (viewModel.metricsCatalogRepository as Provider<*>).get() as CatalogRepository
        repository.refresh(source)
            .onSuccess {
                viewModel.dispatch(
                    MetricsCatalogRefreshSucceeded(
                        repository.metrics().size,
                        repository.getUnits().size
                    )
                )
            }
            .onFailure { error ->
                viewModel.dispatch(
                    MetricsCatalogRefreshFailed(
                        error.message ?: ""
                    )
                )
            }
    }
}
