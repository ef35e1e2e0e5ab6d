/*
 * Check state the reducer sets from a CheckFailedMsg text.
 */
package app.events

data class ErrorState(val message: String) : EvveRioSettingsCheckState {
    override fun toString(): String = "Error(message=$message)"
}
