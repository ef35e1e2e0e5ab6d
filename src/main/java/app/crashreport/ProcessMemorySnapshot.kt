/*
 * Heap use and limit in bytes, plus resident set size when known.
 */
package app.crashreport

internal data class ProcessMemorySnapshot(
    val heapUsedBytes: Long,
    val heapMaxBytes: Long,
    val rssBytes: Long?,
)
