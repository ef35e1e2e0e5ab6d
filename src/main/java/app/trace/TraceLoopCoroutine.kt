/*
 * Consumes the owner's command channel until it closes. A disabled setting or a DisableEvent stops
 * recording with its reason. An enabled setting starts a session only when no write job is active:
 * it creates the trace file, then links a bounded frame channel to a read job and a write job.
 * Both jobs are created lazily and started only after the session is published, because they look
 * it up through the shared reference.
 */
package app.trace

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class TraceLoopCoroutine(private val owner: CanTraceRecorder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (signal in owner.commands) {
            when (signal) {
                is CanTraceCommand.SettingChanged -> if (!signal.enabled) owner.stopRecording(DisableReason.USER_DISABLED) else {
                    val current = owner.session
                    // A new session starts only when no writer is still active
                    if (current?.writeJob?.isActive != true) {
                        // Clears any finished session first, so a failed file creation leaves no
                        // session set.
                        owner.session = null
                        val startedAtMillis = owner.clock.get().currentTimeMillis()
                        runCatching {
                            owner.traceFileWriter.get().createTraceFile(CanTraceFileHeader(startedAtMillis))
                        }.onSuccess { fileWriter ->
                            val sessionRef = Ref.ObjectRef<Any?>()
                            val onDropped = SessionCallback(sessionRef, 0)
                            // Holds up to 2048 frames; when full, the oldest is evicted and handed
                            // to the callback, which counts it as dropped.
                            val frames = Channel<CanFrame>(2048, BufferOverflow.DROP_OLDEST) { onDropped(it) }
                            val readJob = owner.managerScope.launch(
                                start = CoroutineStart.LAZY,
                                block = FailureCoroutine(owner, sessionRef, frames),
                            )
                            val writeJob = owner.managerScope.launch(
                                start = CoroutineStart.LAZY,
                                block = StatsCoroutine(owner, sessionRef, fileWriter),
                            )
                            val session = RecordingSession(startedAtMillis, frames, fileWriter, readJob, writeJob)
                            sessionRef.element = session
                            owner.session = session
                            owner.setRunning(session)
                            // Reader starts before writer, each resolving the session through
                            // sessionRef assigned above.
                            readJob.start()
                            writeJob.start()
                        }.onFailure { owner.handleWriteError(it) }
                    }
                }
                is DisableEvent -> owner.stopRecording(signal.reason)
            }
        }
    }
}
