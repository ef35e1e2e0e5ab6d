package spay.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** Whether the card-selection screen takes a pick: VALID only between its start and stop (CardSelectionFragment.kt:60-68). */
enum class ValidationState { VALID, INVALID }

/** What the card-selection screen is asked to do (CardSelectionFragment.kt:36): go back with the card picked. */
sealed interface CardSelectionEvent {
    data class CardPicked(val card: ListOfCardsResponseBody.PaymentToolInfo.Tool) : CardSelectionEvent
}

/**
 * The card-selection screen's view model (CardSelectionFragment.kt:8, :12), declared in no
 * first-commit file: the SDK's [settings] (CardToolSelectCoroutine.kt:19-20), and from the screen's
 * uses its cards and events (:33, :36), whether the cards can be picked (:42, :53), the validation
 * state (:62, :67) and the pick (the card rows' SwitchLambda kind 10).
 */
open class CardSelectionViewModel : ViewModel() {

    /** The SDK's settings, handed over by the screen from the SDK's component (prepareCardSelection). */
    open var settings: SettingsHolder = SettingsHolder()

    private val cardList = MutableStateFlow<List<Any>>(emptyList())
    val cards: StateFlow<List<Any>> = cardList.asStateFlow()

    private val eventFlow = MutableSharedFlow<CardSelectionEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<CardSelectionEvent> = eventFlow

    private val enabled = MutableStateFlow(true)
    val cardsEnabled: StateFlow<Boolean> = enabled.asStateFlow()

    private var validation = ValidationState.INVALID

    fun setValidationState(state: ValidationState) {
        validation = state
    }

    fun onCardSelected(card: ListOfCardsResponseBody.PaymentToolInfo.Tool) {
        if (validation != ValidationState.VALID || !enabled.value) return
        viewModelScope.launch { eventFlow.emit(CardSelectionEvent.CardPicked(card)) }
    }
}
