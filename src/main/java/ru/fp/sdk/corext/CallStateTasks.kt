package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The task CallStateMonitor launches for a call-forwarding indicator change
 * (`new ForwardingIndicatorTask(holder, indicator, null)`, CallStateMonitor.java:23): it hands the
 * indicator to the holder. A gap, declared in no file of the first commit.
 */
class ForwardingIndicatorTask(
    private val holder: SessionHolder,
    private val indicator: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.callForwarding.value = indicator
    }
}

/**
 * The task CallStateMonitor launches for a call state change
 * (`new SuspendTask2(holder, state, null, 7)`, CallStateMonitor.java:49; kind 7 is the one any file
 * builds): it hands the detected state to the holder. A gap, declared in no file of the first commit.
 */
class SuspendTask2(
    private val holder: SessionHolder,
    private val state: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 7) { "SuspendTask2 kind $kind" }
        holder.callState.value = state
    }
}
