package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

/**
 * The registry TokenRefresher.start submits its four LoadJobs to (TokenRefresher.kt:117-120). A gap,
 * declared in no file of the first commit; only the member called is written.
 */
interface TaskRunner {
    fun submit(job: suspend (CoroutineScope) -> Unit)
}
