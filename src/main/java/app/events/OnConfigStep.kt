/*
 * Action that pairs a data source with a delta; the Int type allows negative, zero or positive
 * steps.
 */
package app.events

import app.canbus.diagnostics.DataSource

data class OnConfigStep(val source: DataSource, val delta: Int) : Action
