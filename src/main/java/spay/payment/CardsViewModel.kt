package spay.payment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The card list's view model as ClickActionHandler.kt hands it the screen's events (:16-47).
 * Declared in no first-commit file; only the member that file calls. (ProviderFactory3.kt:217-226,
 * out, constructs it with eight named dependencies: they join it when that file comes in.)
 */
open class CardsViewModel : ViewModel() {

    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The events the screen sent, in order, for whoever handles them. */
    val events: SharedFlow<Any> = _events

    fun onEvent(event: Any) {
        _events.tryEmit(event)
    }
}
