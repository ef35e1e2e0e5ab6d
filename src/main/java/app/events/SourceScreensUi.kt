/*
 * Holds one source's state: current indices from telemetry, user-chosen drafts, and switch
 * progress, starting at zero, inactive and Idle.
 */
package app.events

data class EvveRioSourceScreensUi(
    val currentConfigIndex: Int = 0,
    val currentScreenIndex: Int = 0,
    val screensCount: Int = 0,
    val isActive: Boolean = false,
    val draftConfigIndex: Int = 0,
    val draftScreenIndex: Int = 0,
    val switchState: EvveRioSwitchState = EvveRioSwitchState.Idle,
)
