/*
 * Outcome holding the last snapshot received when the expected one never arrived.
 */
package app.evverio.switcher

import app.canbus.diagnostics.ScreenState as EvveRioScreenState

internal data class Mismatch(val state: EvveRioScreenState) : ActiveState
