package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block TokenRefresher2.refreshIfStale runs on the IO dispatcher, LoadRecordsCoroutine(count, null)
 * (TokenRefresher2.kt:43): the compiler's class of that file's own suspend lambda (the count its one
 * capture). A gap, declared in no file of the first commit; no file shows which records it reads (nor does
 * any file set the count it runs on: refreshingState stays null), so it is written in its plainest
 * working form: no records.
 */
class LoadRecordsCoroutine(
    val count: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> = emptyList()
}
