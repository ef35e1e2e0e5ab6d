package spay.payment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The no-matching-cards screen's collectors and taps (NoMatchingCardsFragment.kt:63-64, :86-90), in
 * the forms the screen builds them with, declared in no first-commit file. Each collector runs while
 * the screen is started: the state's text into the view, the buttons' state onto the buttons, each
 * event done by the screen (a close through the SDK's router when it has one).
 */
class UiStateCollector private constructor(private val body: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = body()

    constructor(flow: Flow<NoMatchingCardsUiState>, binding: NoMatchingCardsBinding, fragment: NoMatchingCardsFragment) : this({
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { state -> state.content?.let { binding.content.text = it } }
        }
    })

    /** The BNPL order screen's (BnplOrderFragment.kt:48): its title, and the pay button enabled once it can be paid. */
    constructor(flow: Flow<BnplOrderUiState>, fragment: BnplOrderFragment, binding: SpayLayoutPartsOrderBnplBinding, @Suppress("UNUSED_PARAMETER") completion: Any?) : this({
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { state ->
                state.title?.let { binding.spayBnplTitle.text = it }
                binding.spayPayPartsBtn.isEnabled = state.payEnabled
            }
        }
    })
}

class ButtonsStateCollector(
    private val owner: NoMatchingCardsFragment,
    private val flow: Flow<NoMatchingCardsButtonsState>,
    private val binding: NoMatchingCardsBinding,
    @Suppress("UNUSED_PARAMETER") fragment: NoMatchingCardsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state ->
            binding.cancel.isEnabled = state.enabled
            binding.issueCard.isEnabled = state.enabled
            binding.issueCard.visibility = if (state.issueCardVisible) View.VISIBLE else View.GONE
        }
    }
}

class EventsCollector(
    private val owner: NoMatchingCardsFragment,
    private val flow: Flow<NoMatchingCardsEvent>,
    private val fragment: NoMatchingCardsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { event ->
            when (event) {
                NoMatchingCardsEvent.Close -> fragment.router?.exit() ?: fragment.parentFragmentManager.popBackStack()
                is NoMatchingCardsEvent.OpenLink -> fragment.startActivity(event.intent)
            }
        }
    }
}

/** The screen's two taps (NoMatchingCardsFragment.kt:63-64): kind 0 the issue-card button, 1 cancel, each handed to the view model. */
class NoMatchingCardsClickListener(
    private val fragment: NoMatchingCardsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getViewModel().sendAction(if (kind == 0) ScreenAction.ISSUE_CARD else ScreenAction.CANCEL)
    }
}

/** The SDK's screen router as NoMatchingCardsFragment takes it from the component (:75): it closes the screen. */
interface Router {
    fun exit()
}
