package app.concurrency

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The coroutine builders as the Java callers reach them (the crash handler blocks its thread on
 * the crash log; decompiled callers launch with the `$default` mask: bit 1 leaves the context
 * empty, bit 2 starts at once).
 */
object CoroutineUtils {
    /** Waits the retryAfter (ms) the server gave with a processing failure (EmailEnterProcessor); none means no wait. */
    suspend fun awaitRetry(retryAfter: Int?) = kotlinx.coroutines.delay(retryAfter?.toLong() ?: 0L)


    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(block = block)

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block,
    )

    @JvmStatic
    fun createJob(): Job = SupervisorJob()

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
