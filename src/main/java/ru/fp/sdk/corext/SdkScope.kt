package ru.fp.sdk.corext

/**
 * The profiling SDK's coroutine scope holder, which SyncManager hands to its TaskCoordinator. A gap,
 * declared in no file of the first commit; no member of it is called there.
 */
interface SdkScope
