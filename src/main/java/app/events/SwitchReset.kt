/*
 * Catalog result whose whole payload is the data source it names.
 */
package app.events

import app.canbus.diagnostics.DataSource

data class SwitchReset(val source: DataSource) : CatalogResult
