/*
 * Catalog result whose whole payload is the data source it names.
 */
package app.events

import app.canbus.diagnostics.DataSource

data class SourceTelemetryLost(val source: DataSource) : CatalogResult
