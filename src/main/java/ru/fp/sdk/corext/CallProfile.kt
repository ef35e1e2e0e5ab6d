package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow

/**
 * TokenRefresher's `settings`, whose flow LoadJob kind 1 collects (LoadJob.kt:14). A gap, declared in no
 * file of the first commit; only the member read is written.
 */
interface CallProfile {
    val flow: Flow<Any?>
}
