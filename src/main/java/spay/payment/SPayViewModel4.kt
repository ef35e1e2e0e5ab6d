/*
 * Base view model for the payment section: it exposes the shared selected card id, sends analytics
 * events, and turns view actions into an event or a RefreshLoop dispatch.
 */
package spay.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class SPayViewModel4(
    machine: PaymentMachine,
    dataContract: SPayDataContract,
    reducers: SPaySdkReducer,
) : PaySectionBase(machine, dataContract, reducers) {

    val stateFlow = MutableStateFlow(SdkState(null))

    /**
     * Throws ClassCastException at construction unless the data contract is a ViewModelState.
     */
    val dataState = (dataContract as ViewModelState).selectedCardIdFlow.asStateFlow()

    fun showError(action: Ag, message: String?) {
        // The "Error" param is added only when a message exists; otherwise the event carries null
        // params.
        val actionParams = message?.let { mapOf("Error" to it) }
        val event = MetricEvent(
            action = action,
            view = 11,
            actionType = 12,
            actionParams = actionParams,
        )

        analytics.send(event)
    }

    open fun handleEvent(event: ViewActions) {
        when (event) {
            ViewActions.disappeared -> {
                showError(Ag.LC_STATUS_VIEW_DISAPPEARED, null)
            }
            ViewActions.refresh -> (dispatcher as EventDispatcher).dispatch(RefreshLoop)
            else -> { }
        }
    }
}
