package pelrozo

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.flow.collectLatest

internal class ObserveComponentContinuation(private val fragment: PelroZoFragment) {
    suspend operator fun invoke() {
        // collectLatest cancels handling of a label when a newer one arrives.
        fragment.store.labels.collectLatest { label ->
            PelroZoLabelHandler(fragment)(label)
        }
    }
}
