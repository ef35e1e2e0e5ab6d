package ru.fp.sdk.corext

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector LoadJob kinds 1-3 collect TokenRefresher's three sources into, TokenCollector(owner, k)
 * (LoadJob.kt:15-19). A gap, declared in no file of the first commit; written plainly: a change of a
 * source refreshes the owner (refresh, gated by its own interval, is the refresher's one job).
 */
class TokenCollector(
    private val owner: TokenRefresher,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.refresh()
    }
}
