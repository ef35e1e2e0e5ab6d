package spay.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The BNPL order screen's title and whether it can be paid (BnplOrderFragment.kt:44). */
data class BnplOrderUiState(val title: String? = null, val payEnabled: Boolean = false)

/** The card the parts are paid from (BnplOrderFragment.kt:50): its title on the card-selection button. */
data class BnplCardState(val cardTitle: String? = null)

/** Where the BNPL order screen goes (BnplOrderFragment.kt:53): to the card selection. */
sealed interface BnplNavigationEvent {
    object OpenCardSelection : BnplNavigationEvent
}

/** What the screen does on the view model's word (BnplOrderFragment.kt:64): hand the payer's choice back and close. */
sealed interface BnplCommand {
    data class Finish(val pay: Boolean) : BnplCommand
}

/** The tap events FragmentClickForwarder hands the view model (FragmentClickForwarder.kt:14-16): cancel and the card choice; the pay tap is DefaultStateObject. */
object IdleStatus

object PaymentOptionSelected

/** A view model that takes its screen's taps as events (FragmentClickForwarder.kt:14). */
interface EventViewModel {
    fun onEvent(event: Any)
}

/**
 * The view model of the BNPL order screen (BnplOrderFragment.kt:9, :13), declared in no
 * first-commit file: written from the screen's uses, its seven flows (:44-66), the three taps
 * (FragmentClickForwarder) and the agreement box (AgreementCheckedListener). Paying is allowed once
 * the payer accepts the agreement.
 */
class PaymentPresenter : ViewModel(), EventViewModel {

    private val ui = MutableStateFlow(BnplOrderUiState())
    val uiState: StateFlow<BnplOrderUiState> = ui.asStateFlow()

    private val card = MutableStateFlow(BnplCardState())
    val cardState: StateFlow<BnplCardState> = card.asStateFlow()

    private val navigation = MutableSharedFlow<BnplNavigationEvent>(extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<BnplNavigationEvent> = navigation

    /** Messages the screen shows in a dialog. */
    private val dialogs = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val dialogEvents: SharedFlow<String> = dialogs

    /** The order's description. */
    private val info = MutableStateFlow<String?>(null)
    val orderInfo: StateFlow<String?> = info.asStateFlow()

    private val commandFlow = MutableSharedFlow<BnplCommand>(extraBufferCapacity = 1)
    val commands: SharedFlow<BnplCommand> = commandFlow

    /** The payment schedule: each part's date and amount. */
    private val scheduleFlow = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 16)
    val schedule: SharedFlow<Pair<String, String>> = scheduleFlow

    override fun onEvent(event: Any) {
        when (event) {
            DefaultStateObject.INSTANCE -> if (ui.value.payEnabled) send(commandFlow, BnplCommand.Finish(pay = true))
            IdleStatus -> send(commandFlow, BnplCommand.Finish(pay = false))
            PaymentOptionSelected -> send(navigation, BnplNavigationEvent.OpenCardSelection)
        }
    }

    fun onAgreementChecked(checked: Boolean) {
        ui.value = ui.value.copy(payEnabled = checked)
    }

    private fun <T> send(flow: MutableSharedFlow<T>, value: T) {
        viewModelScope.launch { flow.emit(value) }
    }
}
