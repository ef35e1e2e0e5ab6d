package app.evverio.switcher

import app.concurrency.AppDispatchers
import app.data.evverio.EvveRioRepository
import app.marker.TelemetryController

/**
 * Holds the repository that sends commands and the metricsProvider whose snapshots are awaited.
 */
internal class EvveRioDependencies(
    val repository: EvveRioRepository,
    val metricsProvider: TelemetryController,
    val dispatchers: AppDispatchers,
)
