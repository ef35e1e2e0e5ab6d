/*
 * Runs one coroutine body for a StateRefresher, chosen by index: 0 and 1 collect repository or
 * dispatcher state into an ItemsCollector with the same slot, and other indices refresh once.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

class SyncJob(
    private val owner: StateRefresher,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> owner.repository.stateFlow
                .collect(ItemsCollector(owner, 0))
            1 -> owner.dispatcher.stateFlow
                .collect(ItemsCollector(owner, 1))
            else -> owner.refreshSuspend()
        }
    }
}
