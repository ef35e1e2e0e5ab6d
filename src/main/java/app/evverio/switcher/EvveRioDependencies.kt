/*
 * Groups the injected repository, telemetry controller and dispatchers so the screen switcher
 * takes them as one parameter.
 */
package app.evverio.switcher

import app.concurrency.AppDispatchers
import app.data.evverio.EvveRioRepository
import app.marker.TelemetryController
import javax.inject.Inject

internal class EvveRioDependencies @Inject constructor(
    val repository: EvveRioRepository,
    val metricsProvider: TelemetryController,
    val dispatchers: AppDispatchers,
)
