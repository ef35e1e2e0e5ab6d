package ru.fp.sdk.corext

/**
 * The batch TokenRefresher2.refreshIfStale queues for sending, BatchPayload(null, records)
 * (TokenRefresher2.kt:44). A gap, declared in no file of the first commit; its first part is given null by
 * its one caller.
 */
data class BatchPayload(val header: Any?, val records: List<Any?>)
