package spay.sdk.data.dto.response

/**
 * The gateway's answer to the payment-token call.
 * No built screen reads its fields yet; the gateway call that answers with it is declared in
 * spay.payment.SdkApi.
 */
internal class PaymentTokenResponseBodyDto
