package ru.fp.sdk.corext

/**
 * The reply to a report (ConsentAdapter.sendReport): SyncManager.applyFilters reads whether it is
 * enabled. A gap, declared in no file of the first commit; only the member read is written.
 */
interface Flags {
    val enabled: Boolean
}
