package app.marker

internal class MetricsCatalogRefresher(
    private val owner: TelemetryController,
    private val key: String,
) {
    /** Loads the metrics catalog for the given key. */
    suspend fun refresh() {
        // The key is the Mini-FIS IP address this poller was started with.
        owner.metricsCatalogRepository.loadUnit(key)
    }
}
