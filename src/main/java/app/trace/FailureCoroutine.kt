/*
 * Reads parsed CAN bus messages, stamps each with the injected clock's current time, counts it as
 * received on the session and offers it to the frame channel. A failure other than cancellation
 * marks the session FAILURE, closes its frames channel, cancels its read job and reports the error
 * to the owner. The channel is closed on every exit path.
 */
package app.trace

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

internal class FailureCoroutine(
    private val owner: CanTraceRecorder,
    private val sessionRef: Ref.ObjectRef<Any?>,
    private val channel: Channel<CanFrame>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            owner.canBusEventsProvider.get().parsedMessages.collect { message ->
                val frame = CanFrame(message.id, message.length, message.data, owner.clock.get().currentTimeMillis())
                sessionRef.requireSession().receivedFrames.incrementAndGet()
                // trySend does not suspend, so collection keeps pace with the bus even when the
                // writer lags.
                channel.trySend(frame)
            }
        } catch (cause: Throwable) {
            if (cause !is CancellationException) {
                sessionRef.requireSession().apply {
                    status = DisableReason.FAILURE
                    frames.close()
                    readJob.cancel()
                }
                owner.handleWriteError(cause)
            }
        } finally {
            channel.close()
        }
    }
}
