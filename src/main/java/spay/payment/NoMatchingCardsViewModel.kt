package spay.payment

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** What the no-matching-cards screen shows (NoMatchingCardsFragment.kt:85): its text (null: the layout's own) and the link the issue-card button opens. */
data class NoMatchingCardsUiState(val content: String? = null, val issueCardLink: String? = null)

/** The screen's two buttons (NoMatchingCardsFragment.kt:87): taps are taken only while the screen is started. */
data class NoMatchingCardsButtonsState(val enabled: Boolean = false, val issueCardVisible: Boolean = true)

/** What the screen is asked to do (NoMatchingCardsFragment.kt:89): close, or open the card-issue link. */
sealed interface NoMatchingCardsEvent {
    object Close : NoMatchingCardsEvent
    data class OpenLink(val intent: Intent) : NoMatchingCardsEvent
}

/**
 * The view model of the no-matching-cards screen (NoMatchingCardsFragment.kt:12, :55), declared in
 * no first-commit file: written from the screen's uses, its three flows (:85-89), [sendAction] with
 * the screen's start and stop (:94, :101), and the two taps of NoMatchingCardsClickListener (:63-64).
 */
class NoMatchingCardsViewModel : ViewModel() {

    private val ui = MutableStateFlow(NoMatchingCardsUiState())
    val uiState: StateFlow<NoMatchingCardsUiState> = ui.asStateFlow()

    private val buttons = MutableStateFlow(NoMatchingCardsButtonsState())
    val buttonsState: StateFlow<NoMatchingCardsButtonsState> = buttons.asStateFlow()

    private val eventFlow = MutableSharedFlow<NoMatchingCardsEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<NoMatchingCardsEvent> = eventFlow

    fun sendAction(action: ScreenAction) {
        when (action) {
            ScreenAction.ON_START -> buttons.value = buttons.value.copy(enabled = true)
            ScreenAction.ON_STOP -> buttons.value = buttons.value.copy(enabled = false)
            ScreenAction.ISSUE_CARD -> {
                val link = ui.value.issueCardLink
                if (!link.isNullOrEmpty()) send(NoMatchingCardsEvent.OpenLink(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
            }
            ScreenAction.CANCEL -> send(NoMatchingCardsEvent.Close)
            else -> Unit
        }
    }

    private fun send(event: NoMatchingCardsEvent) {
        viewModelScope.launch { eventFlow.emit(event) }
    }
}
