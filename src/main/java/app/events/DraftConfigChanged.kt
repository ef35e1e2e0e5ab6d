/*
 * Catalog result that pairs a data source with an integer config value; equality compares both
 * fields.
 */
package app.events

import app.canbus.diagnostics.DataSource

data class DraftConfigChanged(val source: DataSource, val value: Int) : CatalogResult
