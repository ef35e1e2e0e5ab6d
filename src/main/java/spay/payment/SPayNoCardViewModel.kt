package spay.payment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the no-card screen shows (SPayNoCardFragment.kt:69-71): its header, the one text its binding keeps (null: the layout's own). */
data class SPayNoCardState(val header: String? = null)

/** What the no-card screen is asked to do (SPayNoCardFragment.kt:67): close, once the payer cancels. */
sealed interface SPayNoCardEvent {
    object Close : SPayNoCardEvent
}

/**
 * The view model of the no-card screen (SPayNoCardFragment.kt:14, :44), declared in no first-commit
 * file: written from the screen's uses, its [eventFlow] and [stateFlow] (:67, :69), and the cancel
 * tap of handlers.ViewClickListener kind 14 (:49). The event flow is a StateFlow, as the screen's
 * collector of it, ObserveStartedFlow.kt:7-8, takes one: null until the payer cancels.
 */
class SPayNoCardViewModel : ViewModel() {

    private val state = MutableStateFlow(SPayNoCardState())
    val stateFlow: StateFlow<SPayNoCardState> = state.asStateFlow()

    private val events = MutableStateFlow<SPayNoCardEvent?>(null)
    val eventFlow: StateFlow<SPayNoCardEvent?> = events.asStateFlow()

    fun onCancelClicked() {
        events.value = SPayNoCardEvent.Close
    }
}
