/*
 * Action whose whole payload is one data source, with no numeric value attached.
 */
package app.events

import app.canbus.diagnostics.DataSource

data class OnApplyConfig(val source: DataSource) : Action
