package ru.fp.sdk.corext

/**
 * A report's key with its items, as SyncManager.applyFilters reads them. A gap, declared in no file of
 * the first commit; only the members read are written.
 */
data class RequestBundle(val key: Any?, val items: List<Any?>)
