/*
 * Catalog result with the same fields as SwitchConfirmed, kept as a distinct type so the two never
 * compare equal.
 */
package app.events

import app.canbus.diagnostics.DataSource
import app.canbus.diagnostics.ScreenState

data class SwitchMismatch(val source: DataSource, val state: ScreenState) : CatalogResult
