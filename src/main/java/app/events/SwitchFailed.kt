/*
 * Catalog result that pairs a data source with a failure kind; equality compares both fields.
 */
package app.events

import app.canbus.diagnostics.DataSource

data class SwitchFailed(val source: DataSource, val kind: FailureKind) : CatalogResult
