package ru.fp.sdk.corext

/**
 * The profiling SDK's client configuration, which SyncManager reads from its Lazy and hands to its
 * TaskCoordinator. A gap, declared in no file of the first commit; no member of it is called there.
 */
class ClientConfig
