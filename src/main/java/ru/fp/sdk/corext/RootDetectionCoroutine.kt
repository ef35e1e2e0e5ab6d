package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block ScopeLauncher.launch() runs on its scope, RootDetectionCoroutine(this, null)
 * (ScopeLauncher.java:15): the compiler's class of the launcher's own suspend lambda (the launcher its
 * one capture, a null completion). A gap, declared in no file of the first commit; no file shows what the
 * check reads or where its answer goes (the launcher holds only its scope and a SyncManager, of which it
 * calls nothing), so it is written in its plainest working form: a block that ends at once.
 */
class RootDetectionCoroutine(
    val launcher: ScopeLauncher,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
