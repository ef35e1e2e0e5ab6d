package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The no-card screen's two collectors (SPayNoCardFragment.kt:67, :71), in the suspend-block form
 * (owner, flow, completion, target) the screen builds them with, declared in no first-commit file.
 * The events go through the screen's own ObserveStartedFlow.kt (its extension over this screen:
 * collect while STARTED, each value to [performViewBinding]); the state puts its header in the view.
 */
class NoCardEventCollector(
    private val owner: SPayNoCardFragment,
    private val flow: StateFlow<SPayNoCardEvent?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val fragment: SPayNoCardFragment,
) {
    suspend fun run() = owner.observeStartedFlow(flow, fragment)
}

class NoCardStateViewCollector(
    private val owner: SPayNoCardFragment,
    private val flow: Flow<SPayNoCardState>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val binding: SPayNoCardBinding,
) {
    suspend fun run() = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state -> state.header?.let { binding.header.text = it } }
    }
}

/**
 * What the no-card screen does with an event (ObserveStartedFlow.kt:14), a member it calls but no
 * file declares: a close leaves the screen.
 */
fun SPayNoCardFragment.performViewBinding(event: Any?) {
    if (event == SPayNoCardEvent.Close) parentFragmentManager.popBackStack()
}
