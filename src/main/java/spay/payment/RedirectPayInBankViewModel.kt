package spay.payment

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the pay-in-bank screen shows (RedirectPayInBankFragment.kt:87): the session's local id and the title. */
internal data class RedirectPayInBankState(
    val localSessionId: String = "",
    val title: String = "",
)

/**
 * The view model of the pay-in-bank screen (RedirectPayInBankFragment.kt:17, :59), declared in no
 * first-commit file: written from the screen's uses, its [dataState] and [links] (:80, :90), and its
 * click listener's, [getBankUri] and [redirectEvent] (RedirectClickListener.kt:18-35). The bank link
 * opened is the first of [links]; the screen's events go out on [redirectEvents].
 */
internal class RedirectPayInBankViewModel : ScreenEventViewModel(), RedirectBankModel {

    val dataState: StateFlow<RedirectPayInBankState> = MutableStateFlow(RedirectPayInBankState())

    val links: StateFlow<List<SpayBankUri>> = MutableStateFlow(emptyList())

    private val events = MutableSharedFlow<AmountFormatter>(extraBufferCapacity = 1)
    val redirectEvents: SharedFlow<AmountFormatter> = events

    override fun handleEvent(event: ScreenEvent) {}

    override fun getBankUri(context: Context): SpayBankUri? = links.value.firstOrNull()

    override fun redirectEvent(event: AmountFormatter) {
        viewModelScope.launch { events.emit(event) }
    }
}
