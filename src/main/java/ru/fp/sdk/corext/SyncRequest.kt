package ru.fp.sdk.corext

/**
 * A sync request of a name, its items and a flag, which CellInfoSyncCoroutine queues on the coordinator's
 * metadata queue. A gap, declared in no file of the first commit; only the constructor called is written.
 */
data class SyncRequest(val name: String?, val items: List<Any?>?, val flag: Boolean)
