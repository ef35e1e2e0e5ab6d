package app.refuel

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Announces each refuel saved from CAN detection (the refuel toast on the indicator pages). One
 * buffered slot lets the handler's tryEmit deliver without suspending.
 */
class RefuelSavedEventBus {
    val events = MutableSharedFlow<RefuelSavedEvent>(extraBufferCapacity = 1)
}
