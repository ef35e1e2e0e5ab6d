package ru.fp.sdk.corext

/**
 * An entry that one of SyncManager's coordinator frames (ListSyncContinuation, ListRefreshContinuation)
 * queues on its TaskCoordinator (only passed on to SyncManager.pushHistory). A gap, declared in no file of
 * the first commit; no member of it is used.
 */
interface BaseInfo
