/*
 * Downloads metrics.js from the host, parses it into a snapshot and writes it out. It then holds
 * the snapshot in memory and publishes its metrics on the state flow. Any failure is logged and
 * returned as a failed Result.
 */
package app.evverio.metric

import ru.cyleno.vaglauncher.core.logger.Logger

suspend fun MetricsCatalogRepository.loadMetricsCatalog(host: String): Result<Unit> = runCatching {
    val url = "http://$host/metrics.js"
    // use closes the response body even when reading it throws.
    val body = remote.fetchResponseBody(url).use { it.string() }
    val snapshot = MetricsCatalogParser.parseCatalog(body)
    MetricsCatalogRepository.writeSnapshot(this, snapshot)
    // These run only after the write succeeds, so a failed write keeps the previous snapshot.
    this.snapshot = snapshot
    stateFlow.value = snapshot.metrics
    Logger.i(
        "EvveRioMetricsCatalog",
        "evveRio: справочник metrics.js обновлён (" +
            "${snapshot.metrics.size} метрик, ${snapshot.units.size} единиц)",
    )
}.onFailure { e ->
    Logger.w(
        "EvveRioMetricsCatalog",
        "evveRio: не удалось обновить справочник metrics.js с $host: ${e.message}",
        e,
    )
}
