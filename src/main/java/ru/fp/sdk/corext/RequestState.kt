package ru.fp.sdk.corext

/**
 * The device state TokenRefresher.refresh reads (TokenRefresher.kt:62) and compares with the last one
 * (:65): its error, status, response and cancelled flag (:67-70), handed on as the entry
 * WaitingQueueFlushCoroutine queues (an ItemTagSet). A gap, declared in no file of the first commit;
 * compared by value, so a data class.
 */
data class RequestState(
    val error: Throwable? = null,
    val cancelled: Boolean = false,
    val response: Any? = null,
    val status: Int? = null,
) : ItemTagSet
