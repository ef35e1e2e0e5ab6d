/*
 * Publishes one FlagSet to a NetworkReceiverWatcher from four flags fixed at construction, and
 * each run builds a fresh FlagSet, so running the job again republishes the same values.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

class UpdateSettingsJob(
    private val cellInfoEnabled: Boolean,
    private val wifiEnabled: Boolean,
    private val phoneStateEnabled: Boolean,
    private val cellInfoUpdatesEnabled: Boolean,
    private val repository: NetworkReceiverWatcher,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Named arguments tie each flag to its matching FlagSet field.
        val filterConfig = FlagSet(
            cellInfoEnabled = cellInfoEnabled,
            wifiEnabled = wifiEnabled,
            phoneStateEnabled = phoneStateEnabled,
            cellInfoUpdatesEnabled = cellInfoUpdatesEnabled,
        )
        repository.publishState(filterConfig)
    }
}
