/*
 * Outcome of a screen switch whose expected snapshot arrived, carrying that snapshot.
 */
package app.evverio.switcher

import app.canbus.diagnostics.ScreenState as EvveRioScreenState

internal data class Confirmed(val state: EvveRioScreenState) : ActiveState
