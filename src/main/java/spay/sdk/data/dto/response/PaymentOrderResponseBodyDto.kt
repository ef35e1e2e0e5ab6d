package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.PaymentOrderResponseBody

/** The payment answer as the gateway's JSON carries it. */
internal data class PaymentOrderResponseBodyDto(val orderId: String?) {
    fun toModel() = PaymentOrderResponseBody(orderId)
}
