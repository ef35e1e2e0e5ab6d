package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block TokenRefresher2.refreshIfStale queues on the network config's request queue,
 * SendBatchCoroutine(config, payload, null) (TokenRefresher2.kt:48): the compiler's class of that file's
 * own suspend lambda. A gap, declared in no file of the first commit; NetworkConfig has no member that
 * sends, and no file shows the endpoint, so it is written in its plainest working form: a block that ends
 * at once.
 */
class SendBatchCoroutine(
    val config: NetworkConfig,
    val payload: BatchPayload,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
