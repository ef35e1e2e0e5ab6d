package spay.payment

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the fraud-review hint shows (FraudReviewHintFragment.kt:88): its three texts and where the link leads. */
internal data class FraudReviewHintState(
    val title: String = "",
    val message: String = "",
    val hyperlink: String = "",
    val link: String = "",
)

/** What the fraud-review hint is asked to do (FraudReviewHintFragment.kt:95). */
internal sealed interface FraudReviewHintEvent {
    /** The payer answered (confirm or cancel): the hint closes. */
    data class Close(val confirmed: Boolean) : FraudReviewHintEvent

    /** The payer tapped the link: the screen starts [intent] (as RefuelActionLambda.kt:401 does for this screen). */
    data class OpenLink(val intent: Intent) : FraudReviewHintEvent
}

/**
 * The view model of the fraud-review hint (FraudReviewHintFragment.kt:15, :56), declared in no
 * first-commit file: written from the screen's uses, its [screenState] and [events] (:83, :92), the
 * shown/hidden status (:103, :108), and the three taps of FraudReviewHintClickListener.
 */
internal class FraudReviewHintViewModel : ViewModel() {

    private val state = MutableStateFlow(FraudReviewHintState())
    val screenState: StateFlow<FraudReviewHintState> = state

    private val eventFlow = MutableSharedFlow<FraudReviewHintEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<FraudReviewHintEvent> = eventFlow

    /** Whether the payer sees the hint now. */
    val loadingStatus = MutableStateFlow(LoadingStatus.Hidden)

    /** The payer's answer, once given: true confirmed, false cancelled. */
    var confirmed: Boolean? = null
        private set

    fun onLoadingStatus(status: LoadingStatus) {
        loadingStatus.value = status
    }

    fun onConfirmClicked() = answer(true)

    fun onCancelClicked() = answer(false)

    fun onHyperlinkClicked() {
        val link = state.value.link
        if (link.isEmpty()) return
        send(FraudReviewHintEvent.OpenLink(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
    }

    private fun answer(confirmed: Boolean) {
        this.confirmed = confirmed
        send(FraudReviewHintEvent.Close(confirmed))
    }

    private fun send(event: FraudReviewHintEvent) {
        viewModelScope.launch { eventFlow.emit(event) }
    }
}
