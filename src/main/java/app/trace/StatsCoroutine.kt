/*
 * Runs the owner's write loop for the session. A failure other than cancellation marks the session
 * FAILURE, closes its frames channel, cancels the read job and reports the error. The finally
 * block always tries to write the footer with the written and dropped counts and the final status,
 * and reports a footer failure instead of throwing it.
 */
package app.trace

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class StatsCoroutine(
    private val owner: CanTraceRecorder,
    private val sessionRef: Ref.ObjectRef<Any?>,
    private val listener: TraceFileWriter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            owner.runWriteLoop(sessionRef.requireSession())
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
            runCatching {
                sessionRef.requireSession().apply {
                    listener.writeFooter(writtenFrames.get(), droppedFrames.get(), status)
                }
            }.onFailure { owner.handleWriteError(it) }
        }
    }
}
