package ru.fp.sdk.corext

/**
 * The network callbacks SyncManager holds and hands to its TaskCoordinator. A gap, declared in no file
 * of the first commit; no member of it is called there.
 */
interface NetworkSource
