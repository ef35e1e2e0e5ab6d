/*
 * Outcome of a screen switch whose command send failed, keeping the error.
 */
package app.evverio.switcher

internal data class Failed(val error: Throwable) : ActiveState
