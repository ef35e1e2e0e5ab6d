package ru.fp.sdk.corext

/**
 * Sends a bundle's key as a report and answers the reply's Flags (SyncManager.applyFilters). A gap,
 * declared in no file of the first commit; only the member called is written.
 */
interface ConsentAdapter {
    suspend fun sendReport(key: Any?): Flags
}
