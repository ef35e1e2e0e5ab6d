package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The client id store whose entries SyncManager.applyFilters appends to. A gap, declared in no file of
 * the first commit; only the member read is written.
 */
interface CallSettings {
    val entries: MutableStateFlow<List<Any?>>

    /** The state TokenRefresher's LoadJob kind 2 collects (LoadJob.kt:16). */
    val stateFlow: Flow<Any?>

    /** The state ConfigLoadJob.kt:20 collects (LoadTriple kind 0). */
    val state: Flow<Any?>
}
