/*
 * Receives the next frame from the session's channel, yielding a closed result instead of throwing
 * once the channel is closed.
 */
package app.trace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult

internal class ReceiveCoroutine(private val session: RecordingSession) : suspend (CoroutineScope) -> ChannelResult<CanFrame> {

    override suspend fun invoke(scope: CoroutineScope): ChannelResult<CanFrame> = session.frames.receiveCatching()
}
