/*
 * Runs one coroutine body for a CellInfoTracker, chosen by index: 0 fetches cell info once, 1
 * collects the event channel, and other indices collect the prefs' secondary flow.
 */
package ru.fp.sdk.corext

import app.core.AppController
import kotlinx.coroutines.CoroutineScope

class RefreshJob(
    private val owner: CellInfoTracker,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> owner.fetchCellInfo()
            // The event channel uses collector slot 1, while the secondary flow uses slot 0.
            1 -> (owner.dataSource as EventChannels).eventChannel
                .collect(CellInfoCollector(owner, 1))
            else -> (owner.prefs as AppController).secondary
                .collect(CellInfoCollector(owner, 0))
        }
    }
}
