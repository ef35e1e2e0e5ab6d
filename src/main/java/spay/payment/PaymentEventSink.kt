package spay.payment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of the card-binding 3-D Secure screen (TdsBindingActivity.kt:14, :20-21). Declared in no
 * first-commit file; written from the screen's uses: the state it watches (:47), which the screen renders
 * through handleState (CreatedLifecycleCoroutine.kt:13), and the steps it is sent on start and stop
 * (:81, :87), kept in [shown].
 */
class PaymentEventSink : ViewModel() {

    private val _state = MutableStateFlow(TdsBindingState())

    val stateFlow: StateFlow<TdsBindingState> get() = _state

    /** Whether the screen is in front: set by its start step, cleared by its stop step. */
    var shown: Boolean = false
        private set

    fun onAction(action: Any) {
        when (action) {
            DefaultFlowStep -> shown = true
            is ErrorMapper -> shown = false
        }
    }
}

/** What the 3-D Secure screen shows: the bank's page to load, and whether it is still loading. */
data class TdsBindingState(val url: String? = null, val isLoading: Boolean = true)

/** The step the 3-D Secure screen sends its view model when it starts (TdsBindingActivity.kt:81). Declared in no first-commit file. */
object DefaultFlowStep
