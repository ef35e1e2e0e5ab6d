package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

/**
 * The queue NetworkConfig hands blocks to, requestQueue.enqueue(persistent = true, block = ...)
 * (TokenRefresher2.kt:46-49). A gap, declared in no file of the first commit; only the member called.
 */
interface RequestQueue {
    fun enqueue(persistent: Boolean, block: suspend (CoroutineScope) -> Unit)
}
