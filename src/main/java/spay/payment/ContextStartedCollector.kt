/*
 * Suspend block that runs a CardSelectionCoroutine over the flow, view model and context while the
 * fragment is at least STARTED, cancelling it on stop and restarting it afterward.
 */
package spay.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ContextStartedCollector(
    val owner: CardSelectionFragment,
    val flow: Y9.Y_2<*>,
    val viewModel: CardSelectionViewModel,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, CardSelectionCoroutine(flow, null, viewModel, context))
}
