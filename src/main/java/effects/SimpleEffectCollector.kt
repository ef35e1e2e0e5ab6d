package effects

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import notice.Notice

/**
 * Carries a screen's notices from its effect handler to the snackbar that shows them, each once.
 * A notice sent before the snackbar collects waits in the buffer, so it still shows.
 */
class SimpleEffectCollector {
    private val channel = Channel<Notice>(Channel.BUFFERED)

    val notices: Flow<Notice> = channel.receiveAsFlow()

    suspend fun emit(notice: Notice) = channel.send(notice)
}
