/*
 * Catalog result that pairs a data source with an integer screen value; equality compares both
 * fields.
 */
package app.events

import app.canbus.diagnostics.DataSource

data class DraftScreenChanged(val source: DataSource, val value: Int) : CatalogResult
