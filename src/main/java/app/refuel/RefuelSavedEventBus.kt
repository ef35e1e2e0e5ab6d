package app.refuel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Announces each refuel saved from CAN detection (the refuel toast on the indicator pages); the
 * decompiled app/refuel/EventChannelHolder is this bus under another name. A buffered channel,
 * so the handler's trySend never suspends and a refuel saved while no page collects is shown
 * once a page does; each event reaches one collector.
 */
class RefuelSavedEventBus {
    val events = Channel<RefuelSavedEvent>(Channel.BUFFERED)
    val eventFlow: Flow<RefuelSavedEvent> = events.receiveAsFlow()
}
