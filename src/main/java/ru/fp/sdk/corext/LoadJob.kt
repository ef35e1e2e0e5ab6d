/*
 * Runs one coroutine body for a TokenRefresher, chosen by index: 0 refreshes once, 1 and 2 collect
 * settings or tracker state, and any other index collects repository state into a TokenCollector.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

class LoadJob(
    private val owner: TokenRefresher,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> owner.refresh()
            // The collector slot is one below the job index.
            1 -> owner.settings.flow
                .collect(TokenCollector(owner, 0))
            2 -> owner.tracker.stateFlow
                .collect(TokenCollector(owner, 1))
            else -> owner.repository.stateFlow
                .collect(TokenCollector(owner, 2))
        }
    }
}
