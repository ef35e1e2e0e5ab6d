package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

/**
 * The profiling SDK's coroutine scope holder, which SyncManager hands to its TaskCoordinator. A gap,
 * declared in no file of the first commit; TaskCoordinator.launchProcessing launches on it (and
 * NetworkSyncClient.kt:56 calls its launch), so it is a CoroutineScope.
 */
interface SdkScope : CoroutineScope
