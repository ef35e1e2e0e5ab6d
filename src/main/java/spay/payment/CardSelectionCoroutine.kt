package spay.payment

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The block ContextStartedCollector runs while the card-selection screen is STARTED,
 * `CardSelectionCoroutine(flow, null, viewModel, context)` (ContextStartedCollector.kt:20; the null is the
 * compiler's completion slot). Declared in no first-commit file, and no file shows its steps, so it ends at once.
 */
class CardSelectionCoroutine(
    @Suppress("UNUSED_PARAMETER") flow: Y9.Y_2<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") viewModel: CardSelectionViewModel,
    @Suppress("UNUSED_PARAMETER") context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
