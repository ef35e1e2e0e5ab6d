package pelrozo

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.flow.collectLatest

internal class ObserveComponentContinuation(private val fragment: PelroZoFragment) {
    suspend operator fun invoke() {
        // collectLatest cancels handling of a label when a newer one arrives.
        // Each label is handled by the lambda's compiled body, CloseWindowContinuation (the store's labels
        // have no values, so every path of it throws).
        @Suppress("UNCHECKED_CAST")
        fragment.store.labels.collectLatest(CloseWindowContinuation(fragment, null) as suspend (Any) -> Unit)
    }
}
