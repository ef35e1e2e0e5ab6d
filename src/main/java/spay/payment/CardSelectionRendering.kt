package spay.payment

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The card-selection screen's collectors and its preparation (CardSelectionFragment.kt:22, :33-37),
 * in the forms the screen builds them with, declared in no first-commit file. Each collector runs
 * while the screen is started: the cards into the list, a pick handed back to whoever opened the
 * screen, which then closes.
 */
class CardsCollector(
    private val owner: CardSelectionFragment,
    private val flow: Flow<List<Any>>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") binding: SpayLayoutCardSelectionBinding,
    @Suppress("UNUSED_PARAMETER") context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { owner.adapter.items = it }
    }
}

/** Where the screen hands the card picked (its number) to whoever opened it. */
const val CARD_SELECTION_RESULT = "spay.card_selection"

class CardSelectionEventsCollector(
    private val owner: CardSelectionFragment,
    private val flow: Flow<CardSelectionEvent>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val fragment: CardSelectionFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { event ->
            when (event) {
                is CardSelectionEvent.CardPicked -> {
                    fragment.setFragmentResult(CARD_SELECTION_RESULT, bundleOf("cardNumber" to event.card.cardNumber))
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }
}

/**
 * What the screen does once its repository and contract are taken from the SDK's component
 * (CardSelectionFragment.kt:22): its view model gets the SDK's settings from the same component,
 * which the card checks read (CardToolSelectCoroutine.kt:19-20).
 */
fun CardSelectionFragment.prepareCardSelection() {
    val component = ComponentHolder.component?.b as? AppComponentImpl ?: return
    viewModel().settings = component.settingsHolderProvider.get() as SettingsHolder
}
