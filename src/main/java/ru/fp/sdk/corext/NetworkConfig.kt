package ru.fp.sdk.corext

/**
 * The network configuration SyncManager holds. A gap, declared in no file of the first commit; no member
 * of it is called there.
 */
interface NetworkConfig
