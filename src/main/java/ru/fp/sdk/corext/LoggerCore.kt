package ru.fp.sdk.corext

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/**
 * The SDK's logger, declared in no file of the first commit: written from InfoLogEmitter's reads (its
 * context, its level state, log(event, report) and the tag TOKEN), members called only. What log does with
 * an event stands in no file (its send and process stand only as the frames ContinuationDispatch and
 * OwnerContinuation2), so it ends at once.
 */
class LoggerCore(
    val context: Context,
    val state: StateFlow<LogLevel>,
) {
    suspend fun log(event: PaymentSession2, report: Boolean) = Unit

    companion object {
        // The SDK sets its log tags where its hidden strings are made; no file holds this one's text.
        @JvmField
        var TOKEN: String = ""
    }
}
