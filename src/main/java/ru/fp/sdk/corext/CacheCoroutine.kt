package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Gap: the cache loader LoadPairCoroutine.kt:13 runs beside PageLoadCoroutine with the same name, membership and
 * config. No file shows what it loads, so it ends at once, with a finished Job in the place of PageLoadCoroutine's.
 */
class CacheCoroutine(
    private val name: String,
    private val membership: String?,
    completion: Continuation<*>?,
    private val config: ClientConfig,
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job = Job().also { it.complete() }
}
