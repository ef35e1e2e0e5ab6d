/*
 * Holds the whole settings screen state. sources starts with a default entry for every DataSource,
 * so reducer lookups normally find one.
 */
package app.events

import app.canbus.diagnostics.DataSource
import app.payment.Outcome

/**
 * This annotation makes copy as internal as the constructor.
 */
@ConsistentCopyVisibility
data class EvveRioSettingsScreenState internal constructor(
    val ipAddress: String = "",
    val accessOutcome: Outcome? = null,
    val checkState: EvveRioSettingsCheckState = EvveRioSettingsCheckState.Idle,
    val metricsCatalogState: EvveRioMetricsCatalogState = EvveRioMetricsCatalogState.Idle,
    val mockServerAddress: String? = null,
    val sources: Map<DataSource, EvveRioSourceScreensUi> = DataSource.entries.associateWith { EvveRioSourceScreensUi() },
)
