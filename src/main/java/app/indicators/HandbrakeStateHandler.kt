/*
 * Turns a handbrake event into a screen-state change in two steps. The viewModel-first constructor
 * builds a handler that stores the event's flag in viewModel.resumePending. It then hands
 * updateScreenState a second handler, built by the flag-first constructor, which returns a copy of
 * IndicatorScreenState with the handbrake and DRL flags recomputed.
 */
package app.indicators

import vehicle.display.Handbrake

class HandbrakeStateHandler private constructor(
    private val mode: Int,
    private val viewModel: IndicatorsViewModel,
    private val enabled: Boolean
) : (Any) -> Any {
    // Handles a handbrake event
    constructor(viewModel: IndicatorsViewModel, enabled: Boolean) : this(0, viewModel, enabled)

    // Updates the screen state from the stored handbrake state
    constructor(enabled: Boolean, viewModel: IndicatorsViewModel) : this(1, viewModel, enabled)

    override fun invoke(result: Any): Any {
        when (mode) {
            0 -> {
                val isEnabled = (result as Handbrake).isEnabled
                viewModel.resumePending = isEnabled
                viewModel.updateScreenState(
                    HandbrakeStateHandler(enabled, viewModel)
                )
                return Unit
            }
            else -> {
                val state = result as IndicatorScreenState
                // Example: enabled true with resumePending true gives true, while enabled false
                // always gives false.
                val handbrakeEnabled = if (enabled) viewModel.resumePending else false
                return state.copy(
                    isDrlEnabled = if (viewModel.parkingSensorsActive && viewModel.updatePending && viewModel.resumePending) false else viewModel.sensorsReady,
                    isHandbrakeEnabled = handbrakeEnabled
                )
            }
        }
    }
}
