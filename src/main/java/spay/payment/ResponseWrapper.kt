package spay.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * What the payment source holds (PaymentSourceImpl's state): the last result (read as `result` by
 * SPayBnplViewModel and CardFlowMapper, as `outcome` by SPayViewModel3: one field under two names), the
 * payment tool picked for the payment and a flag, as LoadCardsCoroutine copies it; and, as the payment
 * button reads it (PaymentToolAvailabilityCheck :21, :31-32, :40), whether it met an error and the last
 * event (FailureEvent, CardListEvent, ReasonEvent).
 */
data class ResponseWrapper(
    val result: Any?,
    @JvmField val tool: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
    val flag: Boolean,
    val hasError: Boolean = false,
    val event: Any? = null,
) {
    val outcome: Any? get() = result

    /** The source app/ui/compose3/PayStateLambda.kt:162 reads; no file shows what it holds. */
    val source: Any? get() = null

    companion object {
        /** The data-class copy with its default mask, as the Java callers call it: a set bit keeps that field. */
        @JvmStatic
        fun copy(
            wrapper: ResponseWrapper,
            result: Any?,
            tool: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
            flag: Boolean,
            mask: Int,
        ): ResponseWrapper = wrapper.copy(
            result = if (mask and 1 != 0) wrapper.result else result,
            tool = if (mask and 2 != 0) wrapper.tool else tool,
            flag = if (mask and 4 != 0) wrapper.flag else flag,
        )
    }
}
